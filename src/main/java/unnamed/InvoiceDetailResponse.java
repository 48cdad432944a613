/*
 * Holds an invoice reply: a status flag, a message and, under data, the invoice's page, form and
 * number as strings. InvoiceResponse2 has the same three inner keys but extends BaseApiResponse,
 * so there the status is a primitive.
 */
package unnamed;

public class InvoiceDetailResponse {
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;
    @JsonFieldMarker
    @JsonName(value = "message")
    private String message;
    @JsonFieldMarker
    @JsonName(value = "data")
    private InvoiceDetail data;

    /**
     * Non-static inner class, so constructing it with new needs an enclosing
     * InvoiceDetailResponse.
     */
    public class InvoiceDetail {
        @JsonName(value = "page")
        @JsonFieldMarker
        private String page;
        @JsonName(value = "form")
        @JsonFieldMarker
        private String form;
        @JsonName(value = "invoiceNumber")
        @JsonFieldMarker
        private String invoiceNumber;

        public String getPage() {
            return this.page;
        }

        public String getForm() {
            return this.form;
        }

        public String getInvoiceNumber() {
            return this.invoiceNumber;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public InvoiceDetail getData() {
        return this.data;
    }
}
