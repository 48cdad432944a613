// Stand-in for the Facebook SDK's LoginManager under its obfuscated name `m`: a() = getInstance(), b() = logOut().
package com.facebook.login;

public class m extends LoginManager {
    public static m a() {
        return (m) getInstance();
    }

    public void b() {
        logOut();
    }
}
