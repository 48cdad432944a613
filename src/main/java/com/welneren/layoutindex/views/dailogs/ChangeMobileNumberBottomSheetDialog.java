/*
 * Bottom-sheet form that takes the current and new mobile numbers. When both are non-blank after
 * trimming, it dismisses the sheet and hands them to a MobileChangeListener. The listener is the
 * constructor's Context cast to MobileChangeListener, so the host must implement it.
 * onTextChangedOne runs on edits to either number field and switches the submit button to the pink
 * selector once both fields hold text.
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

public class ChangeMobileNumberBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.currentNumber)
    EditText currentNumber;

    @BindView(R.id.newNumber)
    EditText newNumber;


    @BindView(R.id.txt_mesg)
    TextView txt_mesg;

    private Context context;




    private static ChangeMobileNumberBottomSheetDialog instance;

    MobileChangeListener listener;


    public interface MobileChangeListener{
        void onMobileChanged(String currentNumber, String newNumber);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v){
        dismiss();
    }

    protected void onTextChangedOne(CharSequence text) {
        // Both fields are checked whichever one changed, since the binding sends edits from either
        // field here.
        if(currentNumber.getText().toString().trim().length()>0&& newNumber.getText().toString().trim().length()>0){
            btn_submit.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        }

    }

    @OnClick(R.id.btn_submit)
    public void onClickApply(View v){
        // There is no format check. For example, ' 12 ' and '9' pass and are reported as '12' and
        // '9'. If either field is blank, txt_mesg is shown with its layout text instead.
        if( currentNumber.getText().toString().trim().length()>0&&newNumber.getText().toString().trim().length()>0) {
            txt_mesg.setVisibility(View.GONE);
            dismiss();
            listener.onMobileChanged(currentNumber.getText().toString().trim(), newNumber.getText().toString().trim());
        }else {
                txt_mesg.setVisibility(View.VISIBLE);

        }
    }

    public static ChangeMobileNumberBottomSheetDialog getInstance(Context context){
        if (instance==null){
            return new ChangeMobileNumberBottomSheetDialog(context);
        }
        return instance;
    }

    public ChangeMobileNumberBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException if the context does not implement MobileChangeListener.
        listener = (MobileChangeListener) context;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_number, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }
}
