/*
 * Fills the seat name, seat price, check button and container fields of a
 * TicketTypesListAdapter.Holder from one row view. No click is bound here, because the holder
 * installs its own row listener. unbind() nulls the four fields and throws on a second call.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class TicketTypesListAdapter$Holder_ViewBinding implements Unbinder {
   private TicketTypesListAdapter.Holder target;

   public TicketTypesListAdapter$Holder_ViewBinding(TicketTypesListAdapter.Holder target, View view) {
      this.target = target;
      // Each lookup throws if the id is missing from the row layout or the view is of another
      // class, and names the field in the message.
      target.txtSeatName = Utils.findRequiredViewAsType(view, R.id.txt_seat_name, "field 'txtSeatName'", TextView.class);
      target.txtSeatPrice = Utils.findRequiredViewAsType(view, R.id.txt_seat_price, "field 'txtSeatPrice'", TextView.class);
      target.btnCheck = Utils.findRequiredViewAsType(view, R.id.btn_check, "field 'btnCheck'", ImageButton.class);
      target.item_container = Utils.findRequiredViewAsType(view, R.id.item_container, "field 'item_container'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      TicketTypesListAdapter.Holder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes any later unbind() take the exception branch.
         this.target = null;
         target.txtSeatName = null;
         target.txtSeatPrice = null;
         target.btnCheck = null;
         target.item_container = null;
      }
   }
}
