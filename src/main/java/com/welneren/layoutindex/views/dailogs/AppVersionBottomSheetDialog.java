/*
 * Bottom-sheet dialog that shows a caller-supplied message with an OK button and a cancel button
 * that can be hidden, and reports the user's choice to a VersionActionListener. The constructor
 * stores the message and the hideCancel flag before calling create. create inflates the layout,
 * binds the views and applies both values. setListener must be called before either button is
 * clicked, because both handlers call the listener unconditionally.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class AppVersionBottomSheetDialog extends BottomSheetDialog {

    private Context context;
    private String message;
    private VersionActionListener listener;
    /**
     * create unboxes this value, so passing null to the constructor makes create throw a
     * NullPointerException.
     */
    private Boolean hideCancel = false;
    @BindView(R.id.btn_cancel)
     ImageButton btnCancel;

    @BindView(R.id.txt_message)
     TextView txtMessage;


    public interface VersionActionListener {
        void onOk();
        void onCancel();
    }

    public AppVersionBottomSheetDialog(Context context,String message,Boolean hideCancel) {
        super(context);
        this.context = context;
        this.message = message;
        this.hideCancel = hideCancel;
        create();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v){
        // The sheet is dismissed first and the listener notified second, so the callback runs with
        // the sheet already closing.
        dismiss();
        listener.onCancel();
    }

    @OnClick(R.id.btn_ok)
    public void onClickOk(View v){
        dismiss();
        listener.onOk();
    }

    public void setListener(VersionActionListener listener){
        this.listener = listener;
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_app_version, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        txtMessage.setText(message);
        // GONE removes the cancel button from the layout entirely, leaving OK as the only way to
        // answer.
        if(hideCancel){
            btnCancel.setVisibility(View.GONE);
        }else{
            btnCancel.setVisibility(View.VISIBLE);
        }
    }
}
