// Stand-in for the Facebook SDK's CallbackManager.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    /** onActivityResult: no Facebook login activity is ever started, so no result is this manager's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
