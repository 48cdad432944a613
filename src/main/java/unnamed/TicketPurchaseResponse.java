/*
 * Models the reply to a ticket purchase. Under data, PurchaseResult holds a payment flag, a title
 * and subtitle, a list of label/value rows, and a TicketInfo with event name, payment method,
 * quantity and prices. All nested classes are non-static inner classes, so creating one with new
 * needs an enclosing TicketPurchaseResponse.
 */
package unnamed;

import java.util.List;

public class TicketPurchaseResponse {
    @JsonFieldMarker
    @JsonName(value = "api_status")
    private Boolean apiStatus;
    @JsonFieldMarker
    @JsonName(value = "message")
    private String message;
    @JsonName(value = "data")
    @JsonFieldMarker
    private PurchaseResult data;

    /**
     * Each row keeps its data_type as a string beside the value, so interpreting the value is left
     * to whoever reads the row.
     */
    public class FormField {
        @JsonName(value = "label")
        @JsonFieldMarker
        private String label;
        @JsonName(value = "value")
        @JsonFieldMarker
        private String value;
        @JsonName(value = "data_type")
        @JsonFieldMarker
        private String dataType;

        public String getLabel() {
            return this.label;
        }

        public String getValue() {
            return this.value;
        }

        public String getDataType() {
            return this.dataType;
        }
    }

    public class PurchaseMessage {
        @JsonName(value = "sub")
        @JsonFieldMarker
        private String sub;
        @JsonName(value = "main_title")
        @JsonFieldMarker
        private String mainTitle;

        public String getMainTitle() {
            return this.mainTitle;
        }

        public String getSub() {
            return this.sub;
        }
    }

    public class PurchaseResult {
        @JsonName(value = "purchase_info")
        @JsonFieldMarker
        private List<FormField> purchaseInfo;
        /**
         * Boxed Boolean with three states: true, false, or null when unset. An if on it unboxes
         * and throws when it is null.
         */
        @JsonName(value = "payment_status")
        @JsonFieldMarker
        private Boolean paymentStatus;
        @JsonName(value = "purchase_message")
        @JsonFieldMarker
        private PurchaseMessage purchaseMessage;
        /**
         * The analytics_data key holds a TicketInfo, the same type that carries the ticket
         * details.
         */
        @JsonFieldMarker
        @JsonName(value = "analytics_data")
        private TicketInfo analyticsData;

        public Boolean getPaymentStatus() {
            return this.paymentStatus;
        }

        public PurchaseMessage getPurchaseMessage() {
            return this.purchaseMessage;
        }

        public List<FormField> getPurchaseInfo() {
            return this.purchaseInfo;
        }

        public TicketInfo getAnalyticsData() {
            return this.analyticsData;
        }
    }

    public class TicketInfo {
        @JsonName(value = "event_name")
        @JsonFieldMarker
        private String eventName;
        @JsonName(value = "payment_method")
        @JsonFieldMarker
        private String paymentMethod;
        /**
         * Integer, null when unset. ticket_prices beside it is held as one string, not a list.
         */
        @JsonName(value = "ticket_quantity")
        @JsonFieldMarker
        private Integer ticketQuantity;
        @JsonName(value = "ticket_prices")
        @JsonFieldMarker
        private String ticketPrices;

        public String getEventName() {
            return this.eventName;
        }

        public Integer getTicketQuantity() {
            return this.ticketQuantity;
        }

        public String getPaymentMethod() {
            return this.paymentMethod;
        }

        public String getTicketPrices() {
            return this.ticketPrices;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public PurchaseResult getData() {
        return this.data;
    }
}
