// Stand-in for the Facebook SDK's CallbackManager (obfuscated `f`; `f.a.a()` = Factory.create()).
package com.facebook;

import android.content.Intent;

public class f {
    /** onActivityResult: no Facebook login activity is ever started, so no result is this manager's. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class a {
        public static f a() {
            return new f();
        }
    }
}
