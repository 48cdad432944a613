// Stand-in for the Facebook SDK's LoginResult.
package com.facebook.login;

public class LoginResult {
    private final String token;

    public LoginResult(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return token;
    }
}
