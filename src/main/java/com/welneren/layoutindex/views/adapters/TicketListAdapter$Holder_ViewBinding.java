/*
 * Connects a TicketListAdapter.Holder to its row view. It fills the title and price fields and
 * routes taps on the remove button to the holder's onClickCancel. unbind() nulls the fields,
 * detaches that click listener and throws if called a second time.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketListAdapter$Holder_ViewBinding implements Unbinder {
   private TicketListAdapter.Holder target;
   private View clickView;

   public TicketListAdapter$Holder_ViewBinding(final TicketListAdapter.Holder target, View view) {
      this.target = target;
      target.txt_title = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txt_title'", TextView.class);
      target.txt_price_des = Utils.findRequiredViewAsType(view, R.id.txt_price_des, "field 'txt_price_des'", TextView.class);
      // The view parameter is reused to hold the remove button, which clickView keeps so that
      // unbind can take its listener off.
      view = Utils.findRequiredView(view, R.id.btn_remove, "method 'onClickCancel'");
      this.clickView = view;
      // ButterKnife's debouncing listener ignores further taps until its pending reset runs on the
      // main thread, so a quick double tap triggers onClickCancel only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickCancel(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      TicketListAdapter.Holder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.txt_title = null;
         target.txt_price_des = null;
         // The listener is removed from the button, so a later tap can no longer reach the unbound
         // holder.
         this.clickView.setOnClickListener(null);
         this.clickView = null;
      }
   }
}
