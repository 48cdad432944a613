/*
 * A bottom sheet fragment base class that can show and hide a blocking spinner dialog on top of
 * itself. The Context saved in onAttach is used to build the dialog the first time showProgress
 * runs. Later calls reuse that dialog until hideProgress dismisses it and drops the reference, so
 * the next show builds a new one.
 */
package com.welneren.layoutindex.views.dailogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welneren.layoutindex.R;

public class BaseProgressSheet extends BottomSheetDialogFragment {
    public Context context;
    private Dialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for showProgress, which builds the dialog from it. Before the first attach this
        // field is still null.
        this.context = context;
    }

    public void showProgress() {
        if (progressDialog == null) {
            try {
                progressDialog = new ProgressDialog(context, R.style.Progressbar);
                progressDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The content is replaced after show(), once the dialog has built its own view, so
                // the spinner layout is what stays on screen.
                progressDialog.setContentView(R.layout.dialog_progress_spinner);
            } catch (Exception e) {
            }
        }

        // Re-shows a kept dialog that is no longer visible. It is skipped if construction failed
        // before the field was assigned.
        if (progressDialog != null && !progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the field makes the next showProgress build a fresh dialog. A dialog that
            // is already hidden is left in place.
            progressDialog = null;
        }
    }
}
