/*
 * Reports whether an active network is connected. It stores the application context in a static
 * field, queries ConnectivityManager through it, and on no connection shows a short toast on the
 * UI thread.
 */
package com.welneren.layoutindex.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

public class NetworkUtils {

    private static Context context;


    public static boolean checkInternetConnection(Context context) {

        // Must be set before isConnected2, which reads this static field.
        NetworkUtils.context = context.getApplicationContext();
        boolean isConnected2 = isConnected2();

        if (!isConnected2) {
            // A non-Activity context makes the cast throw; that is caught, so no toast shows but
            // the result is still returned.
            try {

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This context is the captured parameter, which shadows the static field,
                        // so the toast uses the caller's context.
                        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
            }
        }
        return isConnected2;
    }


    private static boolean isConnected2() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        // With no active network, getActiveNetworkInfo returns null and the result is false.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {

            return true;
        }
        return false;
    }

}
