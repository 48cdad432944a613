/*
 * Bottom sheet built from the dialog_no_internet layout with cancel and try-again buttons. The
 * constructor stores the optional retry listener and then builds the view at once through
 * create(), where ButterKnife wires the buttons to the click methods below.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class NoInternetBottomSheetDialog extends BottomSheetDialog {

    @OnClick
    public void onClickCancel(View view) {
        // Uses hide() rather than dismiss(), so the dialog stays attached and the same object can
        // be shown again.
        hide();
    }

    @OnClick
    public void onClickTryAgain(View view) {
        // The listener is optional; when it is null, try again only hides the sheet.
        if (tryAgainListener != null) {
            tryAgainListener.onTryAgain();
        }
        hide();

    }



    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
        ButterKnife.bind(this, view);
        setContentView(view);

    }

    public NoInternetBottomSheetDialog(Context context, OnTryAgainListener tryAgainListener) {
        super(context);
        this.tryAgainListener = tryAgainListener;
        // Called from the constructor so the content view and bindings exist before the first
        // show().
        create();
    }

    public interface OnTryAgainListener {
        void onTryAgain();
    }

    private OnTryAgainListener tryAgainListener;
}
