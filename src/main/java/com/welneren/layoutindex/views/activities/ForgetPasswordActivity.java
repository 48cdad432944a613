/*
 * Runs a password reset for a mobile number through three AuthRequestService calls. A number of at
 * least ten trimmed characters, entered from the button or the keyboard's Done action, sends
 * forgetPassword. On success a verification sheet collects a pin, which verifyOtp sends to
 * resetPassword. On success a ChangePasswordBottomSheet opens. onPasswordChanged, the listener
 * method this activity implements, then sends mobile, code and new password to
 * resetPasswordConfirm before opening login and finishing. Every call shows progress first and
 * hides it on both outcomes, and non-null error text is toasted.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.dailogs.ChangePasswordBottomSheet;
import com.welneren.layoutindex.views.dailogs.UserVerificationBottomSheetDialog;

import unnamed.AuthRequestService;
import unnamed.ForgetPasswordRequest;
import unnamed.BaseApiResponse;
import unnamed.StatusResponse;

public class ForgetPasswordActivity extends BaseActivity implements ChangePasswordBottomSheet.PasswordChangeListener {
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.btn_forget)
    Button btnForget;

    private AuthRequestService presenter;
    /**
     * Passed unchanged to LoginActivity.startLogin once the reset succeeds.
     */
    int loginFlag = 1;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_forget)
    public void onClickForgetPassword(View v) {
        // Fewer than ten trimmed characters ignores the tap silently. Lengths above ten still pass
        // here, while onTextChangedOne styles the button as active only at exactly ten.
        if (edtMobile.getText().toString().trim().length() < 10) {
            return;
        }
        initDependencies();
    }


    /**
     * Runs on every text change. It rereads the field rather than the argument and only changes
     * the background; clicks are still delivered either way.
     */
    protected void onTextChangedOne(CharSequence text) {
        if (edtMobile.getText().toString().trim().length() == 10) {
            btnForget.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        } else {
            btnForget.setBackgroundColor(ActivityCompat.getColor(this, R.color.disable_bg_proceed_btn));
        }
    }

    private void initDependencies() {

        // Resend also enters here, so each resend shows progress and sends a fresh forgetPassword
        // request.
        showProgress();

        ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
        forgetPasswordRequest.mobile = edtMobile.getText().toString().trim();
        presenter.forgetPassword(userToken, forgetPasswordRequest, new AuthRequestService.Callbacks.PasswordCallback() {
            @Override
            public void onSuccess(StatusResponse tokenResponse) {
                hideProgress();
                UserVerificationBottomSheetDialog dialog = UserVerificationBottomSheetDialog.getInstance(context, "", "", "", edtMobile.getText().toString().trim());
                dialog.setListener(new UserVerificationBottomSheetDialog.VerificationListener() {
                    @Override
                    public void onSubmit(String pin, String firstName, String otp, String email) {
                        dialog.dismiss();
                        verifyOtp(pin);
                    }

                    @Override
                    public void onResend(boolean isResend, String name, String email, String mobile) {
                        initDependencies();
                    }
                });
                // Keeps the keyboard up for entering the pin. Being non-cancelable, the sheet
                // closes only through its own submit path.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.setCancelable(false);
                dialog.show();

            }

            @Override
            public void onError(String data) {
                hideProgress();
                if (data != null) {
                    showShortToast(data);
                }

            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initViews();
        // Returning false for short input or other actions leaves the key to the default handling.
        // Done with enough characters starts the request, hides the keyboard and consumes the
        // event.
        edtMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (edtMobile.getText().toString().trim().length() < 10) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    initDependencies();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputMethodManager.hideSoftInputFromWindow(ForgetPasswordActivity.this.getCurrentFocus().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

    }

    private void initViews() {
        abTextTitle.setText("FORGET PASSWORD");
        presenter = new AuthRequestService(this, apiService);
    }

    /**
     * The pin is final so the success callback can hand it to the password sheet.
     */
    private void verifyOtp(final String pin) {
        showProgress();
        ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
        forgetPasswordRequest.mobile = edtMobile.getText().toString().trim();
        forgetPasswordRequest.code = pin;
        presenter.resetPassword(userToken, forgetPasswordRequest, new AuthRequestService.Callbacks.UserCallback() {

            @Override
            public void onSuccess(BaseApiResponse resetPasswordResponse) {
                hideProgress();

                // The mobile number and verified pin go to the sheet; the final reset needs both
                // together with the new password.
                ChangePasswordBottomSheet changePasswordBottomSheet = ChangePasswordBottomSheet.getInstance(ForgetPasswordActivity.this.context, edtMobile.getText().toString().trim(), pin);
                changePasswordBottomSheet.setCanceledOnTouchOutside(true);
                changePasswordBottomSheet.show();

            }

            @Override
            public void onError(String data) {
                hideProgress();
                if (data != null) {
                    showShortToast(data);
                }
                hideProgress();
            }
        });
    }

    @Override
    public void onPasswordChanged(String password, String mobileNo, String otp) {
        onPasswordChangeConfirmed(password, mobileNo, otp);
    }


    private void onPasswordChangeConfirmed(String password, String mobileNo, String otp) {
        resetPassword(mobileNo, otp, password);
    }

    private void resetPassword(String mobileNo, String otp, String password) {
        showProgress();
        ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
        forgetPasswordRequest.code = otp;
        forgetPasswordRequest.mobile = mobileNo;
        forgetPasswordRequest.password = password;
        presenter.resetPasswordConfirm(userToken, forgetPasswordRequest, new AuthRequestService.Callbacks.UserCallback() {
            @Override
            public void onSuccess(BaseApiResponse resetPasswordResponse) {
                hideProgress();
                if (resetPasswordResponse.getMessage() != null) {
                    showShortToast(resetPasswordResponse.getMessage());
                }
                // Login opens whether or not a message came back. Finishing removes this screen,
                // so back does not return to the reset flow.
                LoginActivity.startLogin(context,loginFlag);
                ForgetPasswordActivity.this.finish();
            }

            @Override
            public void onError(String data) {
                hideProgress();
                if (data != null) {
                    showShortToast(data);
                }

            }
        });
    }
}
