/*
 * A log-out confirmation bottom sheet that builds and binds its layout as soon as it is
 * constructed. Two buttons just close it, and the log-out button closes it and then notifies the
 * listener.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class LogOutBottomSheetDialog extends BottomSheetDialog {

    private static LogOutBottomSheetDialog instance;
    private Context context;

    @BindView(R.id.btn_cancel_log_out)
    Button btn_cancel_log_out;

    @BindView(R.id.btn_log_out)
    Button btn_log_out;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        dismiss();
    }

    @OnClick(R.id.btn_cancel_log_out)
    public void onClickHide(View view) {
        dismiss();
    }



    @OnClick(R.id.btn_log_out)
    public void onClickApply(View view) {
        dismiss();
        listener.onLogOut();
    }


    /**
     * Returns the stored instance when one is set and otherwise a new dialog; this method does not
     * store the new dialog.
     */
    public static LogOutBottomSheetDialog getInstance(Context context) {
        if (instance == null) {
            return new LogOutBottomSheetDialog(context);
        } else {
            return instance;
        }

    }

    LogOutListener listener;

    public interface LogOutListener {
        void onLogOut();
    }



    public LogOutBottomSheetDialog(Context context){
        super(context);
        this.context = context;
        // The context itself must implement LogOutListener, or this cast throws
        // ClassCastException.
        listener = (LogOutListener) context;
        // Calling create here binds the buttons at construction, before the dialog is shown.
        create();
    }

    @Override
    public void create(){
        View view = getLayoutInflater().inflate(R.layout.dialog_user_log_out, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

}
