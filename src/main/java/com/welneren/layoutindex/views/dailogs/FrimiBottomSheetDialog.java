/*
 * Collects either an ID or a mobile number in a bottom sheet and passes the one given to a submit
 * listener. Watchers on the two fields enable the submit button only while the field just edited
 * holds exactly ten characters after trimming. They also lock the other field while the edited one
 * holds some other non-empty text. A submit click checks the ID field first, dismisses the sheet,
 * and calls the matching listener method.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welneren.layoutindex.R;

public class FrimiBottomSheetDialog extends BottomSheetDialogFragment {


    @BindView(R.id.edt_frimi_id)
    EditText edt_frimi_id;

    @BindView(R.id.edt_frimi_mobile)
    EditText edt_frimi_mobile;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Must be set through setListener before submit is clicked, since onClickApply calls it
     * without a null check.
     */
    FrimiSubmitListener listener;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        dismiss();
    }

    /**
     * The ID wins when both fields hold text. When both are empty, nothing happens and the sheet
     * stays open. The ID check uses the trimmed length, the mobile check the raw length, and the
     * value passed on is trimmed.
     */
    @OnClick(R.id.btn_submit)
    public void onClickApply(View view) {

        if(edt_frimi_id.getText().toString().trim().length() != 0 ){
            dismiss();
            listener.onIdSubmitted(edt_frimi_id.getText().toString().trim());
        }else if(edt_frimi_mobile.getText().toString().length() != 0){
            dismiss();
            listener.onMobileSubmitted(edt_frimi_mobile.getText().toString().trim());
        }
    }

    public interface FrimiSubmitListener {
        void onIdSubmitted(String frimiId);
        void onMobileSubmitted(String frimiMobile);
    }

    /**
     * Takes no arguments and sets none; the listener is attached separately.
     */
    public static FrimiBottomSheetDialog newInstance() {
        FrimiBottomSheetDialog fragment = new FrimiBottomSheetDialog();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, then binds, so the fields below
        // exist before the watchers are added.
        View view = getLayoutInflater().inflate(R.layout.dialog_frimi, null);
        ButterKnife.bind(this, view);

        edt_frimi_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a trimmed length of exactly ten enables submit and switches it to the pink
                // background; 9 or 11 characters disable it and switch it to the gray one.
                if(s.toString().trim().length() == 10 ){
                    btn_submit.setEnabled(true);
                    btn_submit.setBackground(androidx.core.app.ActivityCompat.getDrawable(getContext() ,R.drawable.selector_btn_pink_bg));
                }else{
                    btn_submit.setEnabled(false);
                    btn_submit.setBackground(androidx.core.app.ActivityCompat.getDrawable(getContext() ,R.drawable.selector_btn_light_gray_bg));
                    // Reached only below or above ten: a length of 0 frees the mobile field again,
                    // and any other length locks it. Typing ten digits one at a time locks the
                    // mobile field at the first digit. At the tenth digit it stays locked while
                    // submit turns on.
                    if(s.toString().trim().length() == 0){
                        edt_frimi_mobile.setEnabled(true);
                    }else{
                        edt_frimi_mobile.setEnabled(false);
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Mirror of the ID watcher with the roles swapped: ten trimmed characters enable submit,
        // and otherwise the ID field is locked unless this field is empty.
        edt_frimi_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().trim().length() == 10 ){
                    btn_submit.setEnabled(true);
                    btn_submit.setBackground(androidx.core.app.ActivityCompat.getDrawable(getContext() ,R.drawable.selector_btn_pink_bg));
                }else{
                    btn_submit.setEnabled(false);
                    btn_submit.setBackground(androidx.core.app.ActivityCompat.getDrawable(getContext() ,R.drawable.selector_btn_light_gray_bg));
                    if(s.toString().trim().length() == 0){
                        edt_frimi_id.setEnabled(true);
                    }else{
                        edt_frimi_id.setEnabled(false);
                    }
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

    public void setListener(FrimiSubmitListener listener){
        this.listener = listener;
    }
}
