// Stand-in for the Facebook SDK's LoginResult (obfuscated `o`): a() = getAccessToken().
package com.facebook.login;

public class o {
    private final String token;

    public o(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
