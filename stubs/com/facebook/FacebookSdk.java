// Stand-in for the Facebook SDK's FacebookSdk: Facebook's sign-in service can't be had here.
package com.facebook;

import android.content.Context;

import org.json.JSONObject;

public class FacebookSdk {
    /** The Facebook account signed in on this device; null, as on a device without Facebook, ends every login cancelled. */
    public static JSONObject deviceAccount;

    /** sdkInitialize: nothing to set up without the Facebook service. */
    public static void sdkInitialize(Context context) {
    }
}
