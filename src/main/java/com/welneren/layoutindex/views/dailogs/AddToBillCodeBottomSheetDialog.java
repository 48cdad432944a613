/*
 * Collects a phone number in a bottom sheet and sends it through a shared AuthRequestService, then
 * reports the number to an OnBillCodeAddedListener. newInstance stores the number and token in the
 * fragment arguments and the service in a static field, and onCreateView reads them back when it
 * builds the view. A watcher enables send only for a ten-character number that
 * AppUtils.isValidMobile accepts. A send shows progress; success dismisses the sheet and notifies
 * the listener, while an error keeps the sheet open and shows the message in red.
 */
package com.welneren.layoutindex.views.dailogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;

import unnamed.AuthRequestService;
import unnamed.BaseApiResponse;
import unnamed.MobileCodeRequest;

public class AddToBillCodeBottomSheetDialog extends BaseProgressSheet {
    @BindView(R.id.edt_phone_num)
    EditText edt_phone_num;
    @BindView(R.id.txt_error_message)
    TextView txt_error_message;
    @BindView(R.id.view)
    View view_line;
    @BindView(R.id.btn_send)
    Button btn_send;

    /**
     * This is static, so every instance uses the service from the most recent newInstance call.
     */
    private static AuthRequestService apiService;
    private String number;
    private String token;
    OnBillCodeAddedListener listener;


    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        dismiss();
    }

    /**
     * The empty-input return is a second guard, because the watcher already keeps send disabled
     * unless the input is a valid ten-character number.
     */
    @OnClick(R.id.btn_send)
    public void onClick(View v) {
        String phon_num = edt_phone_num.getText().toString().trim();
        if (phon_num.length() == 0) {
            return;
        }
        sendPhoneNumber(phon_num);
    }

    /**
     * The number and token go into the arguments bundle, while the service is stored in the static
     * field.
     */
    public static AddToBillCodeBottomSheetDialog newInstance(String number, String token, AuthRequestService apiService) {
        Bundle args = new Bundle();
        args.putString("number", number);
        args.putString("token", token);
        AddToBillCodeBottomSheetDialog fragment = new AddToBillCodeBottomSheetDialog();
        fragment.setArguments(args);
        AddToBillCodeBottomSheetDialog.apiService = apiService;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container argument is not used.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_to_bill, null);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // A missing argument becomes "", which the validity check below then rejects.
        number = bundle.getString("number", "");
        token = bundle.getString("token", "");

        // Send starts disabled and is enabled only when the stored number is already valid. In
        // that case the number is also prefilled.
        btn_send.setEnabled(false);
        if (AppUtils.isValidMobile(number)) {
            edt_phone_num.setText(number);
            btn_send.setEnabled(true);
            btn_send.setBackground(ActivityCompat.getDrawable(context,R.drawable.selector_btn_pink_bg));
        }

        edt_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit clears any earlier server error and resets the underline colour.
                txt_error_message.setText("");
                txt_error_message.setVisibility(View.GONE);
                view_line.setBackgroundColor(ActivityCompat.getColor(context,R.color.gray_line));

                String phone = s.toString();
                // Only an input of exactly ten characters can enable send. For example, a
                // nine-character entry disables it without calling isValidMobile.
                if (s.length() == 10) {
                    if (AppUtils.isValidMobile(phone)) {
                        btn_send.setEnabled(true);
                        btn_send.setBackground(ActivityCompat.getDrawable(context,R.drawable.selector_btn_pink_bg));
                    } else {
                        btn_send.setEnabled(false);
                        btn_send.setBackgroundColor(ActivityCompat.getColor(context,R.color.app_black_transparent));
                    }
                } else {
                    btn_send.setEnabled(false);
                    btn_send.setBackgroundColor(ActivityCompat.getColor(context,R.color.app_black_transparent));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        return view;
    }

    public void setListener(OnBillCodeAddedListener listener) {
        this.listener = listener;
    }

    /**
     * Progress stays visible until one of the two callbacks hides it.
     */
    private void sendPhoneNumber(final String phoneNumber) {
        showProgress();
        MobileCodeRequest request = new MobileCodeRequest();
        request.setMobile(phoneNumber);
        apiService.fetchSingle(token, request, new AuthRequestService.Callbacks.SingleResultCallback() {
            @Override
            public void onSuccess(BaseApiResponse data) {
                hideProgress();
                dismiss();
                listener.onCodeAdded(phoneNumber);
            }

            // On error the sheet stays open with the server message shown and the underline turned
            // red, so the user can edit the number and retry.
            @Override
            public void onError(String error, int code) {
                txt_error_message.setText(error);
                txt_error_message.setVisibility(View.VISIBLE);
                view_line.setBackgroundColor(ActivityCompat.getColor(context, R.color.error_red));
                hideProgress();
            }
        });
    }

    public interface OnBillCodeAddedListener {
        void onCodeAdded(String phoneNumber);
    }
}
