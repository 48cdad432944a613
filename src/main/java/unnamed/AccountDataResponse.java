/*
 * Holds the parsed answer of the account data call: the api_status flag inherited from
 * BaseApiResponse, and a nested data object with the account string and the user's profile.
 */
package unnamed;

/** The answer of ApiService.getAccountData: the user's account and profile. */
public class AccountDataResponse extends BaseApiResponse {
    @JsonName(value = "data")
    private AccountData data;

    public boolean getApiStatus() {
        return apiStatus;
    }

    public AccountData getData() {
        return data;
    }

    public static class AccountData {
        @JsonName(value = "account")
        public String account;
        @JsonName(value = "profile")
        private UserInfo profile;

        public UserInfo getProfile() {
            return profile;
        }
    }
}
