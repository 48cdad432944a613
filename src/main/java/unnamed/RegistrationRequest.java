/*
 * Sign-up request body: personal details, contact data, a password, the fb_token value, a
 * verification code and location, each a public string written under its key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    @Expose
    @SerializedName(value = "title")
    public String title;
    /**
     * The JSON keys f_name and l_name differ from the field names. Renaming the fields keeps the
     * wire format, but changing the annotations changes it.
     */
    @SerializedName(value = "f_name")
    @Expose
    public String firstName;
    @SerializedName(value = "l_name")
    @Expose
    public String lastName;
    @SerializedName(value = "address")
    @Expose
    public String address;
    @SerializedName(value = "email")
    @Expose
    public String email;
    @Expose
    @SerializedName(value = "nic")
    public String nic;
    @SerializedName(value = "password")
    @Expose
    public String password;
    @SerializedName(value = "mobile")
    @Expose
    public String mobile;
    @SerializedName(value = "fb_token")
    @Expose
    public String fbToken;
    @Expose
    @SerializedName(value = "gender")
    public String gender;
    @Expose
    @SerializedName(value = "verification_code")
    public String verificationCode;
    /**
     * As with every field here, city and country are left out of the JSON when null, unless the
     * Gson instance serialises nulls.
     */
    @Expose
    @SerializedName(value = "city")
    public String city;
    @Expose
    @SerializedName(value = "country")
    public String country;

    /** Always sent empty: the picture is uploaded after the account is made. */
    @Expose
    @SerializedName(value = "profile_pic")
    public String profilePic;

}
