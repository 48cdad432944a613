/*
 * Carries the body shared by the profile update calls as public, mutable string fields. Gson's
 * SerializedName binds each field to its snake_case key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The body of the profile update calls: each call sends the fields it sets. */
public class ProfileUpdateRequest {
    @SerializedName(value = "user_key")
    public String userKey;
    /**
     * First and last name go out as f_name and l_name, not as first_name and last_name the way the
     * appointment body sends them.
     */
    @SerializedName(value = "f_name")
    public String firstName;
    @SerializedName(value = "l_name")
    public String lastName;
    @SerializedName(value = "address")
    public String address;
    @SerializedName(value = "city")
    public String city;
    @SerializedName(value = "country")
    public String country;
    @SerializedName(value = "country_code")
    public String countryCode;
    @SerializedName(value = "email")
    public String email;
    @SerializedName(value = "email_secret")
    public String emailSecret;
    @SerializedName(value = "gender")
    public String gender;
    @SerializedName(value = "nic")
    public String nic;
    /**
     * The field is named mobileNumber in code but goes out under the key mobile.
     */
    @SerializedName(value = "mobile")
    public String mobileNumber;
    @SerializedName(value = "old_password")
    public String oldPassword;
    @SerializedName(value = "otp")
    public String otp;
    @SerializedName(value = "password")
    public String password;
    /**
     * remove_image is sent as a string, not a boolean, so the caller picks its text.
     */
    @SerializedName(value = "remove_image")
    public String removeImage;
    @SerializedName(value = "user_type")
    public String userType;
}
