/*
 * A request body naming a user key, an invoice number and the device, as public fields with JSON
 * keys.
 */
package unnamed;

import java.io.Serializable;

public class InvoiceRequest implements Serializable {

    @JsonFieldMarker
    @JsonFieldName(value = "user_key")
    public String userKey;

    @JsonFieldMarker
    @JsonFieldName(value = "invoice_number")
    public String invoiceNumber;

    @JsonFieldMarker
    @JsonFieldName(value = "device")
    public String device;
}
