/*
 * Asks for a mobile number and passes the trimmed text to the hosting context, which must
 * implement MobileNumberListener. The constructor casts the context to that listener and calls
 * create() to inflate and bind the layout. Only then does it install the keyboard handler, because
 * txt_number is null before binding. Submitting by button or by the keyboard's Next action sends
 * the number, and cancelling calls initDependencies before closing.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class EnterMobileNumberBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.txt_number)
    EditText txt_number;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        listener.initDependencies();
        dismiss();
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View v) {
        dismiss();
        listener.onMobileNumberSubmitted(txt_number.getText().toString().trim());
    }

    protected void onTextChangedOne(CharSequence s){
        // Reads txt_number rather than s, and clearing the field does not restore the earlier
        // background.
        if (txt_number.getText().toString().trim().length() >0) {
            btn_submit.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        }

    }

    private Context context;
    MobileNumberListener listener;

   public  interface MobileNumberListener {
        void onMobileNumberSubmitted(String mobileNumber);
        void initDependencies();
    }
    private static EnterMobileNumberBottomSheetDialog instance;
    /**
     * Returns the static instance when it is non-null, otherwise a new sheet.
     */
    public static EnterMobileNumberBottomSheetDialog getInstance(Context context) {
        return (instance == null) ? new EnterMobileNumberBottomSheetDialog(context) : instance;
    }

    public EnterMobileNumberBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        listener = (MobileNumberListener) context;
        create();

        txt_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // Next, not Done, triggers submission here. hide() leaves the dialog object alive
                // but invisible, whereas the submit button calls dismiss().
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txt_number.getWindowToken(), 0);
                    hide();
                    listener.onMobileNumberSubmitted(txt_number.getText().toString().trim());

                    handled = true;

                }

                return handled;

            }

        });

    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_mobile_number, null);
        ButterKnife.bind(this, view);

        setContentView(view);



    }
}
