/*
 * Binds the show-time row. The container, arrow, right strip and time text are found in the row
 * view and written into the holder, and unbind sets them back to null so the holder stops
 * referencing the views.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class SelectedItemAdapter$ShowTimeHolder_ViewBinding implements Unbinder {
    private SelectedItemAdapter.ShowTimeHolder target;

    public SelectedItemAdapter$ShowTimeHolder_ViewBinding(SelectedItemAdapter.ShowTimeHolder target, View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_main_container, "field 'layoutContainer'", RelativeLayout.class);
        target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
        // Fetched without a type argument because the holder declares it as a plain View.
        target.vwRightWhite = Utils.findRequiredView(source, R.id.vw_right_white, "field 'vwRightWhite'");
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedItemAdapter.ShowTimeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on this binding holds no holder; the local copy is the one cleared below.
        this.target = null;

        target.layoutContainer = null;
        target.imgRightArrow = null;
        target.vwRightWhite = null;
        target.txtTime = null;
    }
}
