package com.welneren.layoutindex.views.dailogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welneren.layoutindex.R;

import unnamed.em;

public class ProgressDialogFragment extends em {
    /**
     * TAG is public and not final, so any caller can reassign it.
     */
    public static String TAG = "ViewProgressDialog";

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        a(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        // Inflated without attaching to the container, so the caller attaches the returned view.
        View v = inflater.inflate(R.layout.dialog_progress, container, false);
        b(false);
        return v;
    }

    @Override
    public void e() {
        super.e();
        Dialog dialog = b();
        // The dialog can be null here, so the full-screen size is applied only when one exists.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
