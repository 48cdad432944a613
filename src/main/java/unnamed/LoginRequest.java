/*
 * Login request body that carries the mobile number and password under the keys mobile and
 * password.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName(value = "mobile")
    @Expose
    public String mobile;
    @SerializedName(value = "password")
    @Expose
    public String password;

}
