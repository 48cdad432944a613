/*
 * A yes/no dialog that shows a message and reports the answer together with the item id it was
 * built for, so one listener can serve several confirmations. The layout is set and bound in
 * onCreate, which Dialog runs when the dialog is first created or shown, and the message is
 * written there.
 */
package com.welneren.layoutindex.views.dailogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

public class ConfirmationDialog extends Dialog {

    public interface ConfirmationListener {
        void onConfirmationResult(int itemId, boolean isAgree);
    }

    private ConfirmationListener listener;
    private int itemId;
    private String message;

    @BindView(R.id.text_sub_title)
    TextView textSubTitle;

    @BindView(R.id.btn_no)
    Button mBtnNo;
    @BindView(R.id.btn_yes)
    Button mBtnYes;


    @OnClick(R.id.btn_yes)
    public void onClickAddProceed(View v) {
        dismiss();
        // For ConfirmationDialog(ctx, 42, msg, l) this calls l.onConfirmationResult(42, true); the
        // No button sends false. Closing the dialog with back calls neither.
        listener.onConfirmationResult(itemId, true);
    }

    @OnClick(R.id.btn_no)
    public void onClickCancel(View v) {
        dismiss();
        listener.onConfirmationResult(itemId, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation);
        ButterKnife.bind(this);
        textSubTitle.setText(message);
    }

    public ConfirmationDialog(Context context, int itemId, String message, ConfirmationListener listener) {
        super(context);
        this.itemId = itemId;
        this.message = message;
        this.listener = listener;
    }
}
