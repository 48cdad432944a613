/*
 * Bottom-sheet form that collects the current email, a new email and a repeat of the new email.
 * After dismissing the sheet, it passes the trimmed new and current values to an
 * EmailChangeListener. The listener is the Context given to the constructor, cast to
 * EmailChangeListener, so the hosting context must implement it. onClickApply validates the input.
 * onTextChangedOne runs on edits to the repeat field and restyles the submit button once that
 * field holds non-blank text.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class ChangeEmailBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.currentEmail)
    EditText currentEmail;

    @BindView(R.id.new_email)
    EditText newEmail;

    @BindView(R.id.repeatEmail)
    EditText repeatEmail;

    @BindView(R.id.txt_mesg)
    TextView txt_mesg;

    private Context context;




    private static ChangeEmailBottomSheetDialog instance;

    EmailChangeListener listener;


    public interface EmailChangeListener{
        void onEmailChanged(String newEmail,String currentEmail);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v){
        dismiss();
    }

    protected void onTextChangedOne(CharSequence text) {
        if(repeatEmail.getText().toString().trim().length()>0){
            btnSubmit.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        }

    }

    @OnClick(R.id.btn_submit)
    public void onClickApply(View v){
        txt_mesg.setVisibility(View.GONE);
        if(newEmail.getText().toString().equals(repeatEmail.getText().toString()) && !newEmail.getText().toString().trim().isEmpty() &&!repeatEmail.getText().toString().trim().isEmpty() &&!currentEmail.getText().toString().trim().isEmpty()){
            dismiss();

                listener.onEmailChanged(newEmail.getText().toString().trim(),currentEmail.getText().toString().trim());


        }else if(!(newEmail.getText().toString().equals(repeatEmail.getText().toString())) ){
            txt_mesg.setText("Email addresses didn’t match, try again");
                txt_mesg.setVisibility(View.VISIBLE);
        }else {
            txt_mesg.setVisibility(View.VISIBLE);
        }
    }

    public static ChangeEmailBottomSheetDialog getInstance(Context context){
        if (instance==null){
            return new ChangeEmailBottomSheetDialog(context);
        }
        return instance;
    }

    public ChangeEmailBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException if the context does not implement EmailChangeListener.
        listener = (EmailChangeListener) context;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_change_email, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }
}
