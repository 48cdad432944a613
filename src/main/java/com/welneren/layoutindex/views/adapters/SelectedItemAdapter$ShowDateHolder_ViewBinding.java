/*
 * Fills the date-row holder's four view fields from the inflated row and nulls them again on
 * unbind. Unlike the other row bindings, the container here is cast to LinearLayout, so the
 * show-date layout must use that type for this id or the lookup throws.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class SelectedItemAdapter$ShowDateHolder_ViewBinding implements Unbinder {
    private SelectedItemAdapter.ShowDateHolder target;

    public SelectedItemAdapter$ShowDateHolder_ViewBinding(SelectedItemAdapter.ShowDateHolder target, View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_main_container, "field 'layoutContainer'", LinearLayout.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtDateNum = Utils.findRequiredViewAsType(source, R.id.txt_date_num, "field 'txtDateNum'", TextView.class);
        target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedItemAdapter.ShowDateHolder target = this.target;
        // Clearing this.target first makes any later unbind call throw, so each binding unbinds at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.txtDate = null;
        target.txtDateNum = null;
        target.txtMonth = null;
    }
}
