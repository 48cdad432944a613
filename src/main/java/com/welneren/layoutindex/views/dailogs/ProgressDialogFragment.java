/*
 * A full-screen dialog fragment that cannot be cancelled and shows the dialog_progress layout.
 * onCreate picks the theme, onCreateView inflates the layout and blocks cancellation, and onStart
 * stretches the dialog window over the whole screen.
 */
package com.welneren.layoutindex.views.dailogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welneren.layoutindex.R;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    /**
     * Tag string that callers can use when adding or looking up this fragment.
     */
    public static String TAG = "ViewProgressDialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed.
        setStyle(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_progress, container, false);
        setCancelable(false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog's window exists by then. getDialog returns null
            // when the fragment is used without a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
