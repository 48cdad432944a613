/*
 * Appointment body built on BaseRequest. The constructor sets only the inherited user key; every
 * other field is a public string filled in afterwards, covering patient identity, doctor,
 * hospital, payment and promo details.
 */
package unnamed;

public class DoctorAppointmentRequest extends BaseRequest {
    @avz
    @awb(a = "session_id")
    public String sessionId;
    /**
     * nationalId and passportNumber are separate fields and can be set independently.
     */
    @avz
    @awb(a = "nic")
    public String nationalId;
    @avz
    @awb(a = "passport")
    public String passportNumber;
    @avz
    @awb(a = "mobile")
    public String mobile;
    @avz
    @awb(a = "title")
    public String title;
    @avz
    @awb(a = "local")
    public String localFlag;
    @avz
    @awb(a = "email")
    public String email;
    @avz
    @awb(a = "first_name")
    public String firstName;
    @avz
    @awb(a = "last_name")
    public String lastName;
    /**
     * userKeyText is its own field, distinct from the inherited userKey. The constructor does not
     * fill it, so it stays null unless assigned.
     */
    @avz
    @awb(a = "user_key")
    public String userKeyText;
    @avz
    @awb(a = "appointment_id")
    public String appointmentId;
    @avz
    @awb(a = "payment_method")
    public String paymentMethod;
    @avz
    @awb(a = "payment")
    public String payment;
    @avz
    @awb(a = "promo_code")
    public String promoCode;
    @avz
    @awb(a = "doctor_id")
    public String doctorId;
    @avz
    @awb(a = "hosp_name")
    public String hospName;
    @avz
    @awb(a = "doc_name")
    public String docName;
    @avz
    @awb(a = "spec_name")
    public String specName;
    @avz
    @awb(a = "hospital_id")
    public String hospitalId;
    @avz
    @awb(a = "specialization_id")
    public String specializationId;
    @avz
    @awb(a = "date")
    public String date;
    
    public DoctorAppointmentRequest(String userKey) {
        super(userKey);
    }
}
