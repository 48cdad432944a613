/*
 * Bottom sheet that shows the text passed in and offers cancel and OK; OK dismisses the sheet and
 * then calls initDependencies() on the listener. The listener is the context itself, cast in the
 * constructor, so the context must implement OnLoginConfirmListener or construction throws
 * ClassCastException. obtain() reuses the static instance field when it is set, and otherwise
 * builds a sheet with the given text.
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

public class UserLoginBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.text_data)
    TextView textData;
    private String text;

    @OnClick
    public void onClickCancel(View view) {
        dismiss();
    }

    @OnClick
    public void onClickApply(View view) {
        dismiss();
        listener.initDependencies();
    }


    public interface OnLoginConfirmListener {
        void initDependencies();
    }

    OnLoginConfirmListener listener;
    private static UserLoginBottomSheetDialog instance;

    private Context context;

    public static UserLoginBottomSheetDialog obtain(Context context, String _text) {
        UserLoginBottomSheetDialog instance = UserLoginBottomSheetDialog.instance;
        if (instance == null)
            instance = new UserLoginBottomSheetDialog(context, _text);

        return instance;
    }

    public UserLoginBottomSheetDialog(Context context, String _text) {
        super(context);
        this.context = context;
        // Stored before create(), which writes it into textData; a reused instance keeps its first
        // text.
        this.text = _text;
        listener = (OnLoginConfirmListener) context;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_user_log_in, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        textData.setText(text);
    }
}
