/*
 * Holds a parsed pricing reply. Gson maps the top-level api_status, message and data keys onto the
 * outer fields, and data unpacks into PricingData: a list of price options, one analytics object
 * and a list of payment methods. Values are exposed only through getters and nothing in the class
 * checks or converts them, so a key the server leaves out stays null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnalyticsPricingResponse {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    @SerializedName(value = "data")
    @Expose
    private PricingData data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public PricingData getData() {
        return data;
    }

    /**
     * Sits under data. Each of its three fields is null when its key is absent.
     */
    public class PricingData {
        @SerializedName(value = "prices")
        @Expose
        private List<PriceOption> prices;
        @SerializedName(value = "analytics_data")
        @Expose
        private Analytics analyticsData;
        @SerializedName(value = "payment_methods")
        @Expose
        private List<PaymentMethodOption> paymentMethods;

        public List<PriceOption> getPrices() {
            return prices;
        }

        public Analytics getAnalyticsData() {
            return analyticsData;
        }

        public List<PaymentMethodOption> getPaymentMethods() {
            return paymentMethods;
        }

    }

    /**
     * Value is kept as text, so a numeric price arrives as a string and must be parsed before any
     * arithmetic.
     */
    public class PriceOption {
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
     * Only total_ga is mapped. PricingResponse reuses this type for its own analytics_data.
     */
    public class Analytics {
        @SerializedName(value = "total_ga")
        @Expose
        private String totalGa;

        public String getTotalGa() {
            return totalGa;
        }

    }

    /**
     * The id is a String here, while PricingResponse.PricingDetails.PaymentMethod maps the same
     * keys with an Integer id.
     */
    public class PaymentMethodOption {
        @SerializedName(value = "id")
        @Expose
        private String id;
        @SerializedName(value = "name")
        @Expose
        private String name;
        @SerializedName(value = "icon")
        @Expose
        private String icon;

        public String getId() {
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
