package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Parses a seat-map reply. data holds a list of seats under busseat and a list of payment
 * gateways, and another payment_gateway list is also mapped at the top level. Each Seat gives its
 * box as top, left, width and height, plus a Passenger record with gender, state and number.
 * Seat.selected and Passenger.remark carry no mapping annotations; code changes them after parsing
 * through the public field and setRemark.
 */
public class SeatBookingResponse extends BaseApiResponse implements Serializable {
    @SerializedName(value = "data")
    @Expose
    private SeatData data;
    @SerializedName(value = "payment_gateway")
    @Expose
    private List<PaymentGateway> paymentGateways = null;


    public SeatData getData() {
        return data;
    }

    public class PaymentGateway implements Serializable {
        @SerializedName(value = "id")
        @Expose
        private Integer id;
        @SerializedName(value = "name")
        @Expose
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    public static class SeatData implements Serializable {
        @SerializedName(value = "busseat")
        @Expose
        private List<Seat> busSeats;
        /**
         * Uses the same payment_gateway key name as the outer field but sits inside data.
         * getPaymentGateways returns only this nested list.
         */
        @SerializedName(value = "payment_gateway")
        @Expose
        private List<PaymentGateway> paymentGateways;

        public List<Seat> getBusSeats() {
            return busSeats;
        }

        public List<PaymentGateway> getPaymentGateways() {
            return paymentGateways;
        }
    }

    public static class Seat implements Serializable {
        @SerializedName(value = "resourceData")
        @Expose
        private Passenger resourceData;
        /**
         * Position and size are ints and fall back to 0 when a key is missing, so a seat without
         * them gets zero offsets and zero size.
         */
        @SerializedName(value = "height")
        @Expose
        private int height;
        @SerializedName(value = "width")
        @Expose
        private int width;
        @SerializedName(value = "top")
        @Expose
        private int top;
        @SerializedName(value = "left")
        @Expose
        private int left;
        /**
         * Public and unannotated, so any code can toggle it directly. It starts false.
         */
        public boolean selected;

        public Passenger getResourceData() {
            return resourceData;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getTop() {
            return top;
        }

        public int getLeft() {
            return left;
        }


    }

    public static class Passenger implements Serializable {
        @SerializedName(value = "gender")
        @Expose
        private String gender;
        @SerializedName(value = "state")
        @Expose
        private String state;
        @SerializedName(value = "number")
        @Expose
        private String number;
        /**
         * Has no mapping annotations and is changed only through setRemark.
         */
        private String remark;

        public String getGender() {
            return gender;
        }

        public String getState() {
            return state;
        }

        public String getNumber() {
            return number;
        }

        /**
         * The only setter among the mapped Passenger fields, so gender can be overwritten after
         * parsing while state and number stay as received.
         */
        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
