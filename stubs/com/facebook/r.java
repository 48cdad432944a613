// Stand-in for the Facebook SDK's GraphRequest (obfuscated `r`): a "me" request answered from the account signed in
// on this device (com.facebook.o.deviceAccount); without one it fails as Graph does for an invalid token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public class r {
    public interface c {
        void a(JSONObject object, u response);
    }

    private final String token;
    private final c callback;
    private Bundle parameters = new Bundle();

    private r(String token, c callback) {
        this.token = token;
        this.callback = callback;
    }

    /** newMeRequest(AccessToken, GraphJSONObjectCallback). */
    public static r a(String token, c callback) {
        return new r(token, callback);
    }

    /** setParameters. */
    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    /** executeAsync: the answer comes on the main thread, as the SDK's does. */
    public void j() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject account = o.deviceAccount;
                if (token == null || account == null || !token.equals(LoginManager.getInstance().token)) {
                    callback.a(null, new u("Invalid OAuth access token."));
                    return;
                }
                JSONObject me = new JSONObject();
                String fields = parameters.getString("fields", "id,name");
                try {
                    for (String field : fields.split(",")) {
                        if (account.has(field.trim())) me.put(field.trim(), account.get(field.trim()));
                    }
                } catch (org.json.JSONException e) {
                    callback.a(null, new u(e.getMessage()));
                    return;
                }
                callback.a(me, new u(null));
            }
        });
    }
}
