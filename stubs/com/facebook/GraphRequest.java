// Stand-in for the Facebook SDK's GraphRequest: a "me" request answered from the account signed in
// on this device (com.facebook.FacebookSdk.deviceAccount); without one it fails as Graph does for an invalid token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final String token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(String token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(String token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** executeAsync: the answer comes on the main thread, as the SDK's does. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject account = FacebookSdk.deviceAccount;
                if (token == null || account == null || !token.equals(LoginManager.getInstance().token)) {
                    callback.onCompleted(null, new GraphResponse("Invalid OAuth access token."));
                    return;
                }
                JSONObject me = new JSONObject();
                String fields = parameters.getString("fields", "id,name");
                try {
                    for (String field : fields.split(",")) {
                        if (account.has(field.trim())) me.put(field.trim(), account.get(field.trim()));
                    }
                } catch (org.json.JSONException e) {
                    callback.onCompleted(null, new GraphResponse(e.getMessage()));
                    return;
                }
                callback.onCompleted(me, new GraphResponse(null));
            }
        });
    }
}
