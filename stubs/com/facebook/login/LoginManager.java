// Stand-in for the Facebook SDK's LoginManager: Facebook's sign-in service can't be had here. It holds the token of
// the stand-in login (see com.facebook.login.widget.LoginButton) until logOut.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    /** Access token of the current login, null when logged out. */
    public String token;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        token = null;
    }
}
