// Stand-in for the Facebook SDK's LoginButton: Facebook's sign-in service can't be had here. A click logs in with the
// account signed in on this device (com.facebook.o.deviceAccount); with none, as on a device without Facebook, the
// login ends cancelled. The answer comes later on the main thread, as the SDK's does after its login screen.
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.f;
import com.facebook.i;
import com.facebook.login.LoginManager;
import com.facebook.login.o;

import java.util.List;

public class LoginButton extends Button {
    private i<o> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(List<String> permissions) {
    }

    /** registerCallback(CallbackManager, FacebookCallback). */
    public void a(f callbackManager, i<o> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (com.facebook.o.deviceAccount == null) {
                    callback.a();
                    return;
                }
                String token = "stand-in-" + com.facebook.o.deviceAccount.optString("id");
                LoginManager.getInstance().token = token;
                callback.a(new o(token));
            }
        });
        return handled;
    }
}
