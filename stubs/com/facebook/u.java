// Stand-in for the Facebook SDK's GraphResponse (obfuscated `u`): carries the error of a failed Graph call, else null.
package com.facebook;

public class u {
    public final String error;

    u(String error) {
        this.error = error;
    }
}
