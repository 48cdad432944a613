/*
 * Body for getPriceDetails. The constructor sets the inherited user key plus the appointment id,
 * payment method and promo code, and no setters follow.
 */
package unnamed;

public class PaymentDetailsRequest extends BaseRequest {
    @awb(a = "appointment_id")
    String appointmentId;
    @avz
    @awb(a = "payment_method")
    String paymentMethod;
    @avz
    @awb(a = "promo_code")
    String promoCode;
    
    public PaymentDetailsRequest(String userKey, String appointmentId, String paymentMethod, String promoCode) {
        super(userKey);
        this.appointmentId = appointmentId;
        this.paymentMethod = paymentMethod;
        this.promoCode = promoCode;
    }
}
