/*
 * Carries the body of the make-appointment call as ten fixed string fields. Gson serializes them
 * under the snake_case keys given in each SerializedName. Every field is set once in the
 * constructor and none has a getter, so the object is only ever written out as JSON.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The body of make-appointment: the patient's details for a doctor's session. */
public class MakeAppointmentRequest {
    @SerializedName(value = "user_key")
    private final String userKey;
    @SerializedName(value = "session_id")
    private final String sessionId;
    @SerializedName(value = "nic")
    private final String nic;
    @SerializedName(value = "passport")
    private final String passport;
    @SerializedName(value = "mobile")
    private final String mobile;
    @SerializedName(value = "title")
    private final String title;
    @SerializedName(value = "local")
    private final String local;
    @SerializedName(value = "email")
    private final String email;
    @SerializedName(value = "first_name")
    private final String firstName;
    @SerializedName(value = "last_name")
    private final String lastName;

    /**
     * Arguments are all strings and are taken in field order. Swapping nic and passport, or the
     * first and last name, would still compile but would send the values under the wrong keys.
     */
    public MakeAppointmentRequest(String userKey, String sessionId, String nic, String passport, String mobile, String title, String local, String email, String firstName, String lastName) {
        this.userKey = userKey;
        this.sessionId = sessionId;
        this.nic = nic;
        this.passport = passport;
        this.mobile = mobile;
        this.title = title;
        this.local = local;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
