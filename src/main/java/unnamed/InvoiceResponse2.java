/*
 * Same invoice payload as InvoiceDetailResponse, built on BaseApiResponse, so status, message and
 * mobile OTP id come from the parent.
 */
package unnamed;

public class InvoiceResponse2 extends BaseApiResponse {
    /**
     * Bound to the data key but named invoiceData, which is why the getter is getInvoiceData
     * rather than getData.
     */
    @JsonFieldMarker
    @JsonName(value = "data")
    private InvoiceData invoiceData;

    public InvoiceData getInvoiceData() {
        return this.invoiceData;
    }

    public class InvoiceData {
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
}
