/*
 * Parses a user's purchase history: data unpacks into PurchaseData, which holds one UserInfo and a
 * list of Purchase records. UserInfo and Purchase are inner classes of PurchaseData, which is
 * itself an inner class, so Java code names them through both outer types. Every class in the tree
 * implements Serializable, so the whole reply can go through Java serialization, and a nested type
 * added later needs the same interface to keep that working.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class UserPurchasesResponse implements Serializable {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    @SerializedName(value = "data")
    @Expose
    private PurchaseData data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public PurchaseData getData() {
        return data;
    }

    public class PurchaseData implements Serializable {
        @SerializedName(value = "user")
        @Expose
        private UserInfo user;
        /**
         * Null when the purchases key is missing. An empty JSON array gives an empty list instead.
         */
        @SerializedName(value = "purchases")
        @Expose
        private List<Purchase> purchases;

        public UserInfo getUser() {
            return user;
        }

        public List<Purchase> getPurchases() {
            return purchases;
        }

        public class Purchase implements Serializable {
            @SerializedName(value = "ref_number")
            @Expose
            private String refNumber;
            @SerializedName(value = "event_title")
            @Expose
            private String eventTitle;
            @SerializedName(value = "event_date")
            @Expose
            private String eventDate;
            @SerializedName(value = "event_time")
            @Expose
            private String eventTime;
            @SerializedName(value = "event_venue")
            @Expose
            private String eventVenue;
            @SerializedName(value = "source_type")
            @Expose
            private String sourceType;
            /**
             * seatCount is an Integer that may be null, while amount stays a string, so totals
             * need both parsing and a null check before any arithmetic.
             */
            @SerializedName(value = "seat_count")
            @Expose
            private Integer seatCount;
            @SerializedName(value = "amount")
            @Expose
            private String amount;

            public String getRefNumber() {
                return refNumber;
            }

            public String getEventTitle() {
                return eventTitle;
            }

            public String getEventDate() {
                return eventDate;
            }

            public String getEventTime() {
                return eventTime;
            }

            public String getEventVenue() {
                return eventVenue;
            }

            public String getSourceType() {
                return sourceType;
            }

            public Integer getSeatCount() {
                return seatCount;
            }

            public String getAmount() {
                return amount;
            }

        }

        /**
         * Holds first name, last name and image under f_name, l_name and image, the same name keys
         * that RegistrationRequest sends.
         */
        public class UserInfo implements Serializable {
            @SerializedName(value = "f_name")
            @Expose
            private String firstName;
            @SerializedName(value = "l_name")
            @Expose
            private String lastName;
            @SerializedName(value = "image")
            @Expose
            private String image;

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getImage() {
                return image;
            }

        }
    }
}
