/*
 * Request body naming a user key and an invoice number, written as user_key and invoice_number. It
 * also implements Serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InvoiceRequest2 implements Serializable {
    @Expose
    @SerializedName(value = "user_key")
    public String userKey;
    @Expose
    @SerializedName(value = "invoice_number")
    public String invoiceNumber;
}
