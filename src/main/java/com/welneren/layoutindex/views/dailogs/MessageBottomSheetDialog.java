/*
 * A message bottom sheet whose subtitle is set by the caller and whose two cancel buttons close it
 * and then notify an optional listener. Its layout is inflated and bound in the constructor.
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

/**
 * Bottom sheet dialog that shows a message
 */
public class MessageBottomSheetDialog extends BottomSheetDialog {

    private static MessageBottomSheetDialog instance;
    private Context context;

    @BindView(R.id.text_sub_title)
    TextView text_sub_title;

    private MessageCancelListener listener;

    /**
     * Both cancel ids share this handler; with no listener set, a click only dismisses the sheet.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_cancel_action})
    public void onClickCancel(View view) {
        dismiss();
        if(listener != null)
            listener.onCancel();
    }

    /**
     * Returns the stored instance if set, and otherwise a new dialog that this method does not
     * store.
     */
    public static MessageBottomSheetDialog getInstance(Context context) {
        if (instance == null) {
            return new MessageBottomSheetDialog(context);
        } else {
            return instance;
        }

    }

    /**
     * Works right after construction, because the constructor's create call has already bound the
     * subtitle view.
     */
    public void setSubTitle(String subTitle){
        text_sub_title.setText(subTitle);
    }

    public MessageBottomSheetDialog(Context context){
        super(context);
        this.context = context;
        create();
    }

    @Override
    public void create(){
        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public void setListener(MessageCancelListener listener){
        this.listener = listener;
    }

    public interface MessageCancelListener {
        void onCancel();
    }
}
