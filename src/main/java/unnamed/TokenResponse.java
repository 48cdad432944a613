/*
 * Adds the access_token string to what BaseApiResponse parses; getAccessToken returns it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse extends BaseApiResponse {
    @SerializedName(value = "access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
