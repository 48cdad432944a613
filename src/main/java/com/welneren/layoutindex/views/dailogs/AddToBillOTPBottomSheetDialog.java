/*
 * Verifies a one-time code for the phone number passed to newInstance, using the same
 * static-service and arguments pattern as the phone-number sheet. onCreateView reads the number
 * and token, disables pay, and attaches a watcher that enables pay once the trimmed code has at
 * least four characters. Pay sends the number and code to validateAddToBillOtp; success dismisses
 * the sheet and passes the returned mobileOtpId to the OnOtpSubmitListener. Resend clears the
 * input, requests a new code through fetchSingle, and shows a confirmation dialog when that
 * succeeds. Errors from either call are shown under the field with a red underline.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

import unnamed.AuthRequestService;
import unnamed.BaseApiResponse;
import unnamed.MobileCodeRequest;

public class AddToBillOTPBottomSheetDialog extends BaseProgressSheet {
    @BindView(R.id.edt_otp)
    EditText edt_otp;
    @BindView(R.id.btn_resend)
    Button btn_resend;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.txt_error_message)
    TextView txt_error_message;
    @BindView(R.id.view)
    View view_line;

    OnOtpSubmitListener listener;
    /**
     * This is static, so every instance uses the service from the most recent newInstance call.
     */
    private static AuthRequestService apiService;
    private String number, token;
    private View view;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        dismiss();
    }

    /**
     * The field and error state are cleared before the request, so a failed resend shows only its
     * own message.
     */
    @OnClick(R.id.btn_resend)
    public void onClickReSend(View v) {
        edt_otp.setText("");
        txt_error_message.setVisibility(View.GONE);
        view_line.setBackgroundColor(ActivityCompat.getColor(context, R.color.gray_line));
        resendOtp(number);
    }

    /**
     * Pay is enabled only at four or more trimmed characters, but this still requires a non-empty
     * trimmed code before submitting.
     */
    @OnClick(R.id.btn_pay)
    public void onClickPay(View v) {
        if (edt_otp.getText().toString().trim().length() != 0) {
            submitOtp();
        }
    }

    public static AddToBillOTPBottomSheetDialog newInstance(String number, String token, AuthRequestService apiService) {
        Bundle args = new Bundle();
        args.putString("number", number);
        args.putString("token", token);
        AddToBillOTPBottomSheetDialog fragment = new AddToBillOTPBottomSheetDialog();
        fragment.setArguments(args);
        AddToBillOTPBottomSheetDialog.apiService = apiService;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the container argument is not used.
        view = getLayoutInflater().inflate(R.layout.dialog_add_to_bill_otp, null);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Missing arguments become "", and that value is what submitOtp and resendOtp send.
        number = bundle.getString("number", "");
        token = bundle.getString("token", "");

        btn_pay.setEnabled(false);
        edt_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                txt_error_message.setText("");
                txt_error_message.setVisibility(View.GONE);
                view_line.setBackgroundColor(ActivityCompat.getColor(context, R.color.gray_line));

                int len = s.toString().trim().length();
                // For example, "123" keeps pay disabled and "1234" enables it. Surrounding spaces
                // do not count.
                setPayEnabled(len >= 4);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Pressing done on the keyboard only moves focus to pay and does not submit. Returning
        // false lets the default editor handling still run.
        edt_otp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    btn_pay.requestFocus();
                }
                return false;
            }
        });

        return view;
    }

    /**
     * The enabled state and the background always change together, so the button's look matches
     * whether it accepts clicks.
     */
    private void setPayEnabled(boolean enabled) {
        btn_pay.setEnabled(enabled);
        if (enabled) {
            btn_pay.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
        } else {
            btn_pay.setBackgroundColor(ActivityCompat.getColor(context, R.color.app_black_transparent));
        }
    }

    public void setListener(OnOtpSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * The code is read before progress is shown, and any earlier error is cleared so a new failure
     * replaces it.
     */
    private void submitOtp() {
        String otp = edt_otp.getText().toString().trim();

        showProgress();
        txt_error_message.setText("");
        txt_error_message.setVisibility(View.GONE);
        view_line.setBackgroundColor(ActivityCompat.getColor(context, R.color.gray_line));

        MobileCodeRequest request = new MobileCodeRequest();
        // The request pairs the stored number from the arguments with the trimmed code the user
        // entered.
        request.setMobile(number);
        request.setCode(otp);

        apiService.validateAddToBillOtp(token, request, new AuthRequestService.Callbacks.FailureCallback() {
            @Override
            public void onSuccess(BaseApiResponse data) {
                hideProgress();
                dismiss();
                // The sheet is dismissed before the listener gets the id from the response.
                // setListener must have been called first.
                listener.onOtpVerified(data.getMobileOtpId());
            }

            @Override
            public void onError(String error, int code) {
                txt_error_message.setText(error);
                txt_error_message.setVisibility(View.VISIBLE);
                view_line.setBackgroundColor(ActivityCompat.getColor(context, R.color.error_red));
                hideProgress();
            }
        });
    }

    /**
     * This uses the same fetchSingle request as the phone-number sheet and sends only the number.
     */
    private void resendOtp(String phoneNumber) {
        showProgress();
        MobileCodeRequest request = new MobileCodeRequest();
        request.setMobile(phoneNumber);
        apiService.fetchSingle(token, request, new AuthRequestService.Callbacks.SingleResultCallback() {
            @Override
            public void onSuccess(BaseApiResponse data) {
                hideProgress();
                showOtpSentMessage();
            }

            @Override
            public void onError(String error, int code) {
                txt_error_message.setText(error);
                txt_error_message.setVisibility(View.VISIBLE);
                view_line.setBackgroundColor(ActivityCompat.getColor(context, R.color.error_red));
                hideProgress();
            }
        });
    }

    /**
     * The message includes the stored number in parentheses. The OK handler is empty, so tapping
     * it just closes the alert.
     */
    private void showOtpSentMessage() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        alertDialogBuilder.setTitle("Message");
        alertDialogBuilder.setMessage("We have sent an OTP on your number( " + number + " )");
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.show();
    }

    public interface OnOtpSubmitListener {
        void onOtpVerified(String mobileOtpId);
    }
}
