/*
 * A validation message bottom sheet: the caller fills a subtitle and a data text, and either
 * cancel button closes it without any callback. The layout is inflated and bound in the
 * constructor, so both setters work right after construction.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class MessageValidationBottomSheetDialog extends BottomSheetDialog {

    private static MessageValidationBottomSheetDialog instance;
    private Context context;

    @BindView(R.id.text_sub_title)
    TextView text_sub_title;

    @BindView(R.id.text_data)
    TextView text_data;


    @OnClick({R.id.btn_cancel, R.id.btn_cancel_action})
    public void onClickCancel(View view) {
        dismiss();
    }

    /**
     * Returns the stored instance when set, and otherwise a new dialog that is not stored here.
     */
    public static MessageValidationBottomSheetDialog getInstance(Context context) {
        if (instance == null) {
            return new MessageValidationBottomSheetDialog(context);
        } else {
            return instance;
        }

    }

    /**
     * Writes into the text_data view bound in create; calling it again replaces the earlier text.
     */
    public void setData(String data){
        text_data.setText(data);
    }

    public void setSubTitle(String subTitle){
        text_sub_title.setText(subTitle);
    }

    public MessageValidationBottomSheetDialog(Context context){
        super(context);
        this.context = context;
        create();
    }

    @Override
    public void create(){
        View view = getLayoutInflater().inflate(R.layout.dialog_validation_message, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }
}
