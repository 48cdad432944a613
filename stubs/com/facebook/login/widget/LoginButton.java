// Stand-in for the Facebook SDK's LoginButton: Facebook's sign-in service can't be had here. A click logs in with the
// account signed in on this device (com.facebook.FacebookSdk.deviceAccount); with none, as on a device without Facebook, the
// login ends cancelled. The answer comes later on the main thread, as the SDK's does after its login screen.
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(List<String> permissions) {
    }

        public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (com.facebook.FacebookSdk.deviceAccount == null) {
                    callback.onCancel();
                    return;
                }
                String token = "stand-in-" + com.facebook.FacebookSdk.deviceAccount.optString("id");
                LoginManager.getInstance().token = token;
                callback.onSuccess(new LoginResult(token));
            }
        });
        return handled;
    }
}
