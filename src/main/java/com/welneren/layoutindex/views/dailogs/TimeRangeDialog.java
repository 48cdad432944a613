/*
 * Plain, title-less dialog with back and continue buttons. Each button closes the dialog and then
 * tells the optional listener which one was pressed. Its layout is set and bound in onCreate,
 * which the platform runs when the dialog is first created or shown, not in the constructor.
 */
package com.welneren.layoutindex.views.dailogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

public class TimeRangeDialog extends Dialog {

    @OnClick
    public void onClickBack(View view) {
        dismiss();
        if (listener != null) {
            listener.onBack();
        }
    }

    @OnClick
    public void onClickContinue(View view) {
        dismiss();
        if (listener != null) {
            listener.onContinue();
        }
    }

    public interface OnTimeRangeActionListener {
        void onBack();
        void onContinue();
    }

    private OnTimeRangeActionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_range);
        ButterKnife.bind(this);

        // Not cancelable, so the back key and outside taps do nothing; only the two buttons close
        // the dialog.
        setCancelable(false);
    }

    public TimeRangeDialog(Context context, OnTimeRangeActionListener listener) {
        super(context);
        this.listener = listener;
    }
}
