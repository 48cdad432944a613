/*
 * Collects a new password twice and, once both entries match and are not blank, closes the sheet
 * and hands the trimmed password, with the userId and authToken given at construction, to the
 * hosting context, which must implement PasswordChangeListener. The constructor stores its
 * arguments and calls create(), which inflates the layout, binds the fields through ButterKnife
 * and installs a keyboard handler. The submit button and the keyboard Done action run the same
 * checks, and typing in the repeat field recolours the submit button.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class ChangePasswordBottomSheet extends BottomSheetDialog {

    @BindView(R.id.new_password)
    EditText new_password;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.edt_repeart_password)
    EditText edt_repeart_password;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        dismiss();
    }


    /**
     * Called by the binding's text watcher on each edit of the repeat field. It reads the field
     * rather than s and only ever switches the background on, so clearing the field leaves the
     * pink background in place.
     */
    protected void onTextChangedOne(CharSequence s){
        if (edt_repeart_password.getText().toString().trim().length() >0) {
            btn_submit.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        }

    }




    @OnClick(R.id.btn_submit)
    public void onClickApply(View v) {


        // The comparison uses the untrimmed text, so "abc " against "abc" shows the toast, while
        // the listener later receives the trimmed value.
        if (!edt_repeart_password.getText().toString().equals(new_password.getText().toString())) {

            Toast.makeText(context, "Password not same", Toast.LENGTH_SHORT).show();

        } else {
            // Entries that match but are blank, such as two spaces in each field, fall through
            // here with no toast, and the sheet stays open.
            if (!new_password.getText().toString().trim().isEmpty() && !edt_repeart_password.getText().toString().trim().isEmpty()) {
                dismiss();
                listener.onPasswordChanged(new_password.getText().toString().trim(), userId, authToken);

            }
        }




    }



    private Context context;
    PasswordChangeListener listener;

    public  interface PasswordChangeListener {
        void onPasswordChanged(String password,String userId,String authToken);
    }
    private static ChangePasswordBottomSheet instance;
    /**
     * Returns the static instance when it is non-null, otherwise a new sheet. The context must
     * implement PasswordChangeListener, or the constructor's cast throws ClassCastException.
     */
    public static ChangePasswordBottomSheet getInstance(Context context,String userId,String authToken) {
        return (instance == null) ? new ChangePasswordBottomSheet(context,userId,authToken) : instance;
    }

    String userId, authToken;
    public ChangePasswordBottomSheet(Context context, String userId, String authToken) {
        super(context);
        this.context = context;
        this.userId = userId;
        this.authToken = authToken;
        listener = (PasswordChangeListener) context;
        // create() runs last, so the bound fields and the editor listener exist before the sheet
        // is shown.
        create();

    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        ButterKnife.bind(this, view);

        setContentView(view);


        edt_repeart_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // Only the Done key is handled; for any other action false is returned, so the
                // default editor behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!edt_repeart_password.getText().toString().equals(new_password.getText().toString())) {
                        Toast.makeText(context, "Password not same", Toast.LENGTH_SHORT).show();

                    } else {
                        if (!new_password.getText().toString().trim().isEmpty() && !edt_repeart_password.getText().toString().trim().isEmpty()) {
                            dismiss();
                            listener.onPasswordChanged(new_password.getText().toString().trim(), userId, authToken);

                        }
                    }



                    // The keyboard is hidden whatever the outcome, including after a mismatch
                    // toast.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_repeart_password.getWindowToken(), 0);


                    handled = true;

                }

                return handled;

            }

        });

    }
}
