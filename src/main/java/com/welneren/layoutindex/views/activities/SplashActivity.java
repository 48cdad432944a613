/*
 * Runs at app start: on each resume it refuses rooted devices with an alert, and otherwise asks
 * the server for the latest Android version. If the server version, with dots removed and parsed
 * as an integer, is larger than the built-in one, an update sheet is shown. Otherwise, and on any
 * exception while setting up the sheet, initDependencies routes to home or login and finishes the
 * splash. A failed version request only shows a toast and leaves the splash open.
 */
package com.welneren.layoutindex.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.RootDetector;
import com.welneren.layoutindex.views.dailogs.AppVersionBottomSheetDialog;

import unnamed.ApiClient;
import unnamed.StatusResponse2;

/**
 * @description : SplashActivity used for loading app at start time, until the main screen Loads
 */

public class SplashActivity extends BaseActivity {
    ApiClient versionService;
    /**
     * Request code passed to the login screen.
     */
    int loginRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RootDetector rootDetector = new RootDetector();
        // Runs on every resume, so returning to the splash repeats both the root check and the
        // version request.
        if (rootDetector.isDeviceRooted()) {
            showAlert("This device is rooted. You can't use this app.");
        } else {
            checkAppVersion();
        }


    }

    /**
     * OK sends the user to the home screen and finishes this activity; nothing on this path
     * reaches initDependencies.
     */
    public void showAlert(String message) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        finish();

                    }
                });

        alertDialog.show();

    }

    /**
     * A logged-in user goes to home with the stored user data, and anyone else goes to login. The
     * splash finishes in both cases.
     */
    private void initDependencies() {

        if (isLoggedIn()) {
            HomeActivity.launch(this, sessionManager.getUserData(), "","");
        } else {
            LoginActivity.startLogin(this, loginRequestCode);
            slideToLeft();
        }
        finish();
    }

    private void checkAppVersion() {
        versionService = new ApiClient(context);
        versionService.requestWithRetry(userToken, new ApiClient.TokenCallback.ResponseCallback() {
            @Override
            public void onSuccess(StatusResponse2 response) {
                // A parse failure leaves 0 here, which keeps the comparison below false, so
                // startup continues without the sheet. A server value "4.1" becomes 41.
                int versionApi = 0;
                try {
                    versionApi = Integer.parseInt(response.getData().getAndroid().replaceAll("\\.",""));

                }catch (Exception e){}
                int versionCode = 0;
                try {
                    // The built-in string goes through the same dot removal, "3.9" becoming 39, so
                    // a server value of 41 shows the sheet.
                    versionCode = Integer.parseInt("3.9".replaceAll("\\.",""));

                }catch (Exception e){ }


                try {
                    if(versionCode<versionApi) {
                        // A status of 2 sets the flag passed to the sheet as forceFully.
                        Boolean forceFully   = (response.getData().getStatus().intValue() == 2);
                        final AppVersionBottomSheetDialog dialog= new AppVersionBottomSheetDialog(context,response.getData().getMessage(),forceFully);
                        dialog.setListener(new AppVersionBottomSheetDialog.VersionActionListener(){
                            @Override
                            public void onOk() {
                                // OK opens the store page, and the exception is swallowed if no
                                // app can handle the link. Neither outcome moves past the splash.
                                Uri uri = Uri.parse("market://details?id=com.example.layoutindex&hl=en");
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                } catch (ActivityNotFoundException e) { }
                            }

                            @Override
                            public void onCancel() {
                                initDependencies();
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);

                        // Showing is posted to the handler and skipped if the activity is already
                        // finishing by the time it runs.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if(!((Activity) context).isFinishing()) {
                                    dialog.show();
                                }
                            }
                        },0);
                    }else{
                        initDependencies();
                    }
                }catch(Exception exception){
                    initDependencies();
                }

            }
            @Override
            public void onError(String message, int flag) {
                 showShortToast(message);
            }
        });
    }


}
