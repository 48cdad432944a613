/*
 * Asks the user to turn on location in a bottom sheet: continue opens the system location source
 * settings screen and closes the sheet, and cancel only closes it.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welneren.layoutindex.R;

public class GPSBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    private Context context;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        dismiss();
    }

    @OnClick(R.id.btn_continue)
    public void onClickContinue(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starts the settings screen before dismissing, using the context stored when the view was
        // created.
        context.startActivity(intent);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_gps, null);
        ButterKnife.bind(this, view);
        context = getContext();
        return view;
    }
}
