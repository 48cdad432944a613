/*
 * Groups the models for validating a promo code on a booking. PromoRequest is the one the caller
 * fills, through setters and public fields; the other classes have only getters. A decoded
 * PromoResponse leads from its data key to PromoValidation, which links the booked slot, the
 * salon, the payment gateways and a valid-code flag. AppointmentSlot in turn holds treatments and
 * a price summary made of PriceResponse.PriceItem rows. Every nested class except PromoRequest is
 * non-static, so creating one with new needs an enclosing BookingModels instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import unnamed.PriceResponse.PriceItem;

public class BookingModels {
    public class PaymentGatewayInfo {
        @JsonFieldMarker
        @JsonName(value = "id")
        private String id;
        @JsonName(value = "icon")
        @JsonFieldMarker
        private String icon;
        @JsonName(value = "gateway_name")
        @JsonFieldMarker
        private String gatewayName;

        public String getId() {
            return this.id;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getGatewayName() {
            return this.gatewayName;
        }
    }

    public class PromoValidation {
        @JsonName(value = "bookingDetails")
        @JsonFieldMarker
        private AppointmentSlot bookingDetails;
        @JsonName(value = "paymentGateways")
        @JsonFieldMarker
        private List<PaymentGatewayInfo> paymentGateways;
        @JsonName(value = "salonData")
        @JsonFieldMarker
        private SalonDetails salonData;
        /**
         * Primitive boolean, so an absent isValidPromoCode key leaves it false, and a missing
         * answer reads the same as an invalid code.
         */
        @JsonName(value = "isValidPromoCode")
        @JsonFieldMarker
        private boolean validPromoCode;

        public AppointmentSlot getBookingDetails() {
            return this.bookingDetails;
        }

        public SalonDetails getSalonData() {
            return this.salonData;
        }

        public List<PaymentGatewayInfo> getPaymentGateways() {
            return this.paymentGateways;
        }

        public boolean isValidPromoCode() {
            return this.validPromoCode;
        }
    }

    /**
     * Adds the data payload to the inherited message, status and OTP id. The data key is bound to
     * a field named promoValidation, so the getter name differs from the key.
     */
    public class PromoResponse extends BaseApiResponse {
        @JsonName(value = "data")
        @JsonFieldMarker
        private PromoValidation promoValidation;

        public PromoValidation getPromoValidation() {
            return this.promoValidation;
        }
    }

    /**
     * Static, unlike its siblings, so it can be created as new BookingModels.PromoRequest() with
     * no outer instance. promoCode, frimiId, frimiMobile and mobileOtpId are public, and frimiId
     * and frimiMobile have no setter, so they can only be written directly.
     */
    public static class PromoRequest {
        @JsonFieldMarker
        @JsonName(value = "promo_code")
        public String promoCode;
        @JsonName(value = "source")
        @JsonFieldMarker
        private String source;
        @JsonName(value = "userKey")
        @JsonFieldMarker
        private String userKey;
        @JsonName(value = "stylistId")
        @JsonFieldMarker
        private String stylistId;
        @JsonName(value = "department")
        @JsonFieldMarker
        private String department;
        @JsonName(value = "salonId")
        @JsonFieldMarker
        private String salonId;
        @JsonName(value = "start")
        @JsonFieldMarker
        private String start;
        @JsonName(value = "frimi_id")
        @JsonFieldMarker
        public String frimiId;
        @JsonName(value = "frimi_mobile")
        @JsonFieldMarker
        public String frimiMobile;
        @JsonName(value = "paymentGateway")
        @JsonFieldMarker
        private String paymentGateway;
        @JsonName(value = "mobile_otp_id")
        @JsonFieldMarker
        public String mobileOtpId;
        @JsonName(value = "payment")
        @JsonFieldMarker
        private String payment;
        @JsonName(value = "device")
        @JsonFieldMarker
        private String device;
        /**
         * Starts as an empty list, so a request that never calls setTreatments carries an empty
         * list rather than null.
         */
        @JsonFieldMarker
        @JsonName(value = "treatments")
        private ArrayList<String> treatments = new ArrayList();

        public void setSource(String str) {
            this.source = str;
        }

        public void setUserKey(String str) {
            this.userKey = str;
        }

        public void setStylistId(String str) {
            this.stylistId = str;
        }

        public void setDepartment(String str) {
            this.department = str;
        }

        public void setSalonId(String str) {
            this.salonId = str;
        }

        public void setStart(String str) {
            this.start = str;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show up in
         * this request. Passing null replaces the default empty list with null.
         */
        public void setTreatments(ArrayList<String> list) {
            this.treatments = list;
        }

        public void setPromoCode(String str) {
            this.promoCode = str;
        }

        public void setPaymentGateway(String str) {
            this.paymentGateway = str;
        }

        public void setPayment(String str) {
            this.payment = str;
        }

        public void setDevice(String str) {
            this.device = str;
        }

        public void setMobileOtpId(String str) {
            this.mobileOtpId = str;
        }
    }

    /**
     * Booking detail returned inside PromoValidation. date and time stay as raw strings, and
     * summary reuses PriceResponse.PriceItem, whose value is also a string.
     */
    public class AppointmentSlot {
        @JsonName(value = "treatments")
        @JsonFieldMarker
        private ArrayList<ServiceItem> treatments;
        @JsonName(value = "time")
        @JsonFieldMarker
        private String time;
        @JsonName(value = "summary")
        @JsonFieldMarker
        private List<PriceItem> summary;
        @JsonFieldMarker
        @JsonName(value = "date")
        private String date;

        public String getDate() {
            return this.date;
        }

        public String getTime() {
            return this.time;
        }

        public ArrayList<ServiceItem> getTreatments() {
            return this.treatments;
        }

        public List<PriceItem> getSummary() {
            return this.summary;
        }
    }
}
