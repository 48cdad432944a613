/*
 * Parses a pricing reply with the same keys as AnalyticsPricingResponse, but its nested types live
 * inside PricingDetails. data holds an analytics object, a list of price choices and a list of
 * payment methods. The analytics object is AnalyticsPricingResponse.Analytics, so both replies
 * share one type for total_ga, and a change to that class affects both.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PricingResponse {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    @SerializedName(value = "data")
    @Expose
    private PricingDetails data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public PricingDetails getData() {
        return data;
    }

    public class PricingDetails {
        /**
         * Declared before prices here but mapped by key, so field order makes no difference to
         * parsing.
         */
        @SerializedName(value = "analytics_data")
        @Expose
        private AnalyticsPricingResponse.Analytics analyticsData;
        @SerializedName(value = "prices")
        @Expose
        private List<PriceChoice> prices;
        @SerializedName(value = "payment_methods")
        @Expose
        private List<PaymentMethod> paymentMethods;

        public List<PriceChoice> getPrices() {
            return prices;
        }

        public AnalyticsPricingResponse.Analytics getAnalyticsData() {
            return analyticsData;
        }

        public List<PaymentMethod> getPaymentMethods() {
            return paymentMethods;
        }

        /**
         * Label and value are both text, so a numeric price in value must be parsed by whoever
         * reads it.
         */
        public class PriceChoice {
            @SerializedName(value = "label")
            @Expose
            private String label;
            @SerializedName(value = "value")
            @Expose
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

        }

        /**
         * The id is an Integer, not the String used by
         * AnalyticsPricingResponse.PaymentMethodOption. Gson also accepts a quoted number for it,
         * but a non-numeric id makes the whole parse fail. A missing id gives null.
         */
        public class PaymentMethod {
            @SerializedName(value = "id")
            @Expose
            private Integer id;
            @SerializedName(value = "name")
            @Expose
            private String name;
            @SerializedName(value = "icon")
            @Expose
            private String icon;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

        }
    }
}
