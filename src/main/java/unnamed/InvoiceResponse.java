/*
 * Parses an invoice reply: api_status and message sit at the top level, and data unpacks into
 * InvoiceData with page, form and invoiceNumber strings.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceResponse {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    @SerializedName(value = "data")
    @Expose
    private InvoiceData data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public InvoiceData getData() {
        return data;
    }

    public class InvoiceData {
        @SerializedName(value = "page")
        @Expose
        private String page;
        @SerializedName(value = "form")
        @Expose
        private String form;
        @SerializedName(value = "invoiceNumber")
        @Expose
        private String invoiceNumber;

        public String getPage() {
            return page;
        }

        public String getForm() {
            return form;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

    }
}
