/*
 * A bottom-sheet fragment for entering a promo code. Input is forced to upper case. A text watcher
 * enables and recolours the Apply button only while the trimmed text is non-empty. Apply dismisses
 * the sheet and passes the trimmed code to the listener registered with setListener. Fields and
 * click handlers are bound with ButterKnife in onCreateView.
 */
package com.welneren.layoutindex.views.dailogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welneren.layoutindex.R;

public class AddPromoCodeBottomSheetDialog extends BottomSheetDialogFragment {

    @BindView(R.id.edt_promo_code)
    EditText edtPromoCode;

    @BindView(R.id.btn_apply)
    Button btn_apply;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view){
        dismiss();
    }

    @OnClick(R.id.btn_apply)
    public void onClickApply(View view){
        // Dismisses before calling the listener, which must have been set through setListener
        // before the user taps Apply.
        if(edtPromoCode.getText().toString().length()!=0) {
            dismiss();
            listener.onPromoApplied(edtPromoCode.getText().toString().trim());
        }

    }

    /**
     * Receives the applied code. Set through setListener, typically right after newInstance.
     */
    AddPromoCodeBottomSheetDialog.PromoApplyListener listener;

    public interface PromoApplyListener{
        public void onPromoApplied(String promoText);

    }

    public static AddPromoCodeBottomSheetDialog newInstance(){
        return new AddPromoCodeBottomSheetDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment places the returned view in its
        // dialog.
        View view= getLayoutInflater().inflate(R.layout.dialog_add_promo_code, null);
        // Binding must come before the lines below, which use the bound fields.
        ButterKnife.bind(this,view );

        // Resizes the dialog window when the keyboard opens so the code field stays visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Letters are converted as they are entered, so typing "save10" shows "SAVE10".
        edtPromoCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s){
                // Whitespace-only text counts as empty, so "  " disables Apply and switches it to
                // the grey background.
                if(!s.toString().trim().isEmpty()){
                    btn_apply.setEnabled(true);
                    btn_apply.setBackground(ActivityCompat.getDrawable(getContext(),R.drawable.selector_btn_pink_bg));
                }else{
                    btn_apply.setEnabled(false);
                    btn_apply.setBackground(ActivityCompat.getDrawable(getContext(),R.drawable.selector_btn_light_gray_bg));
                }
            }
        });

        return view;
    }

    public void setListener(AddPromoCodeBottomSheetDialog.PromoApplyListener listener){
        this.listener=listener;
    }
}
