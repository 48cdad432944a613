/*
 * Shows email, call and cancel buttons for claiming a business. Email and call first dismiss the
 * sheet and then launch an external app through the stored context. Email opens a chooser over
 * apps that handle a mailto address, with a fixed subject, and call opens the dialer with the
 * stored phone number without placing the call. The BusinessProfileActivity is used only by the
 * permission helpers, and create(), called from the constructor, inflates and binds the layout.
 */
package com.welneren.layoutindex.views.dailogs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BusinessProfileActivity;

/**
 * Offers to claim a business by email or phone. The activity is used for the runtime permission
 * check. The context starts the email and dial intents.
 */
public class ClaimBusinessBottomSheetDialog extends BottomSheetDialog {
    private static ClaimBusinessBottomSheetDialog instance;

    @BindView(R.id.btn_email)
    Button btnEmail;

    @BindView(R.id.btn_call)
    Button btnCall;

    private Context context;
    private String email;
    private String phone;
    private BusinessProfileActivity activity;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        dismiss();
    }

    @OnClick(R.id.btn_email)
    public void onClickEmail(View v) {
        dismiss();
        sendEmail();

    }

    @OnClick(R.id.btn_call)
    public void onClickCall(View v) {
        dismiss();
        callPhone();

    }

    /**
     * The argument order differs from the constructor's: the activity comes first here and last
     * there. Returns the static instance when it is non-null, otherwise a new dialog.
     */
    public static ClaimBusinessBottomSheetDialog getInstance(BusinessProfileActivity activity, Context context, String email, String phone) {
        return (instance == null) ? new ClaimBusinessBottomSheetDialog(context, email, phone, activity) : instance;
    }

    public ClaimBusinessBottomSheetDialog(Context context, String email, String phone, BusinessProfileActivity activity) {
        super(context);
        this.context = context;
        this.email = email;
        this.phone = phone;
        this.activity = activity;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_claim_business, null);
        ButterKnife.bind(this, view);
        setContentView(view);


    }


    private void sendEmail() {

        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
        // fromParts puts the address in the scheme-specific part and encodes it, and ACTION_SENDTO
        // with a mailto URI limits the choice to email apps.
        Uri data = Uri.fromParts("mailto", email, null);
        emailSelectorIntent.setData(data);
        emailSelectorIntent.putExtra(Intent.EXTRA_SUBJECT, "Claim Business");
        emailSelectorIntent.putExtra(Intent.EXTRA_TEXT, "");
        // The extra text is empty, so the mail body starts blank.
        context.startActivity(Intent.createChooser(emailSelectorIntent, "Send email..."));

    }


    private void dialPhone() {

        // The URI is "tel:" followed by the raw number; ACTION_DIAL only prefills the dialer.
        Uri number = Uri.parse("tel:" + phone);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
        context.startActivity(dialIntent);

    }


    private void callPhone() {
        // API 23 is where runtime permissions begin, hence the version split.
        if (Build.VERSION.SDK_INT >= 23) {

            if (!hasCallPermission()) {
                // ACTION_DIAL needs no permission, so the dialer opens even when CALL_PHONE is
                // missing.
                dialPhone();
            } else {
                dialPhone();
            }

        } else {
            dialPhone();
        }
    }

    private void requestCallPermission() {

        // Both branches send the same request with code 0. The answer is delivered to the
        // activity's onRequestPermissionsResult, not to this dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CALL_PHONE)) {

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 0);

        } else {

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 0);

        }
    }

    private boolean hasCallPermission() {
        // Returns true only when CALL_PHONE is currently granted for the activity.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            return false;

        }else
            return true;
    }
}
