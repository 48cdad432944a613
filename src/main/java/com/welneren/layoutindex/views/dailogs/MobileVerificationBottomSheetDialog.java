/*
 * A bottom sheet that takes a verification code and passes it to a listener given to the
 * constructor; cancel only closes it. Unlike the message sheets, its constructor does not call
 * create, so the layout is inflated and bound only when create runs.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class MobileVerificationBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.edt_code)
    EditText edtMobileVerificationCode;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        dismiss();
    }

    /**
     * The sheet is dismissed first, then the trimmed code is passed on to the constructor's
     * listener.
     */
    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View view) {
        dismiss();
        listener.onCodeSubmitted(edtMobileVerificationCode.getText().toString().trim());
    }

    /**
     * Binds edtMobileVerificationCode, which onClickSubmit reads; until this runs the field is
     * null.
     */
    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_mobile_verification_pin, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public MobileVerificationBottomSheetDialog(Context context, VerificationListener listener) {
        super(context);
        // The listener is required, because onClickSubmit calls it without a null check.
        this.listener = listener;
    }

    VerificationListener listener;

    public interface VerificationListener {
        void onCodeSubmitted(String pinCode);
    }
}
