/*
 * Looks up the five views of a cinema row inside the given root view, stores them straight into
 * the holder's fields, and clears them again on unbind. The constructor must run before the
 * holder's fields are read, and unbind may run only once for each binding.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class SelectedItemAdapter$CinemaHolder_ViewBinding implements Unbinder {
    private SelectedItemAdapter.CinemaHolder target;

    public SelectedItemAdapter$CinemaHolder_ViewBinding(SelectedItemAdapter.CinemaHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row lacks that id or the view
        // has another type, so a mismatched layout fails when the holder is built.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_main_container, "field 'layoutContainer'", RelativeLayout.class);
        target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
        // vwRightWhite is only colored, so it is fetched as a plain View with no type check.
        target.vwRightWhite = Utils.findRequiredView(source, R.id.vw_right_white, "field 'vwRightWhite'");
        target.txtHeader1 = Utils.findRequiredViewAsType(source, R.id.txt_header1, "field 'txtHeader1'", TextView.class);
        target.txtHeader2 = Utils.findRequiredViewAsType(source, R.id.txt_header2, "field 'txtHeader2'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedItemAdapter.CinemaHolder target = this.target;
        // A second unbind throws here instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.imgRightArrow = null;
        target.vwRightWhite = null;
        target.txtHeader1 = null;
        target.txtHeader2 = null;
    }
}
