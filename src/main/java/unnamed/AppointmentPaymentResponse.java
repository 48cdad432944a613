/*
 * Holds a payment-setup reply: an api_status flag, a message and a data object pairing an
 * appointment id with the payment methods offered for it. The nested types are non-static inner
 * classes, so creating one with new needs an enclosing instance. Every field is boxed or a
 * reference type and reads null when unset.
 */
package unnamed;

import java.util.List;

public class AppointmentPaymentResponse {
    @avz
    @awb(a = "api_status")
    private Boolean apiStatus;
    @avz
    @awb(a = "data")
    private AppointmentPayment data;
    @avz
    @awb(a = "message")
    private String message;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public AppointmentPayment getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public class PaymentMethodInfo {
        @avz
        @awb(a = "id")
        private Integer id;
        @avz
        @awb(a = "name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class AppointmentPayment {
        @avz
        @awb(a = "appointment_id")
        private Integer appointmentId;
        @avz
        @awb(a = "payment_methods")
        private List<PaymentMethodInfo> paymentMethods;

        public Integer getAppointmentId() {
            return appointmentId;
        }

        public List<PaymentMethodInfo> getPaymentMethods() {
            return paymentMethods;
        }
    }
}
