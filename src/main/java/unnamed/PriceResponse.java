/*
 * Models a price reply. Under data, PriceData holds label/value rows, an analytics total and the
 * payment options. value and total_ga are strings, so any sum or comparison needs parsing first.
 * PriceItem is also reused by BookingModels.AppointmentSlot for its summary.
 */
package unnamed;

import java.util.List;

public class PriceResponse {
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;
    @JsonName(value = "data")
    @JsonFieldMarker
    private PriceData data;

    /**
     * Both label and value are strings, so a numeric-looking value must be parsed before any
     * arithmetic.
     */
    public class PriceItem {
        @JsonName(value = "label")
        @JsonFieldMarker
        private String label;
        @JsonFieldMarker
        @JsonName(value = "value")
        private String value;

        public String getLabel() {
            return this.label;
        }

        public String getValue() {
            return this.value;
        }
    }

    public class AnalyticsTotal {
        @JsonFieldMarker
        @JsonName(value = "total_ga")
        private String totalGa;

        public String getTotalGa() {
            return this.totalGa;
        }
    }

    /**
     * id is a String here, while SeatMapResponse.PaymentGatewayOption holds its id as an int, so
     * compare them only after converting one side.
     */
    public class PaymentOption {
        @JsonName(value = "icon")
        @JsonFieldMarker
        private String icon;
        @JsonName(value = "name")
        @JsonFieldMarker
        private String name;
        @JsonName(value = "id")
        @JsonFieldMarker
        private String id;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getIcon() {
            return this.icon;
        }
    }

    public class PriceData {
        @JsonName(value = "price_data")
        @JsonFieldMarker
        private List<PriceItem> priceData;
        @JsonName(value = "analytics_data")
        @JsonFieldMarker
        private AnalyticsTotal analyticsData;
        /**
         * The singular key payment_gateway maps to the plural field paymentGateways, which holds a
         * list.
         */
        @JsonName(value = "payment_gateway")
        @JsonFieldMarker
        private List<PaymentOption> paymentGateways;

        public List<PriceItem> getPriceData() {
            return this.priceData;
        }

        public AnalyticsTotal getAnalyticsData() {
            return this.analyticsData;
        }

        public List<PaymentOption> getPaymentGateways() {
            return this.paymentGateways;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public PriceData getData() {
        return this.data;
    }
}
