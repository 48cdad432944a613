/*
 * Wires the ticket-price row's views into its holder. It uses the same container, arrow and strip
 * ids as the cinema row, plus a title and a price text, so both row layouts must define those
 * three ids with matching view types.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class SelectedItemAdapter$TicketPriceHolder_ViewBinding implements Unbinder {
    private SelectedItemAdapter.TicketPriceHolder target;

    public SelectedItemAdapter$TicketPriceHolder_ViewBinding(SelectedItemAdapter.TicketPriceHolder target,
            View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_main_container, "field 'layoutContainer'", RelativeLayout.class);
        target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
        target.vwRightWhite = Utils.findRequiredView(source, R.id.vw_right_white, "field 'vwRightWhite'");
        target.txtHeader1 = Utils.findRequiredViewAsType(source, R.id.txt_header1, "field 'txtHeader1'", TextView.class);
        // txt_price is required as well; if the id is missing, binding stops here with an
        // exception before the holder can be used.
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedItemAdapter.TicketPriceHolder target = this.target;
        // Guards against a double unbind, which would otherwise set already-null fields again
        // without complaint.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.imgRightArrow = null;
        target.vwRightWhite = null;
        target.txtHeader1 = null;
        target.txtPrice = null;
    }
}
