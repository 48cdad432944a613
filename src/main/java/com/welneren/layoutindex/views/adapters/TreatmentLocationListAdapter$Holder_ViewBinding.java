/*
 * Fills the title text and dot image fields of a TreatmentLocationListAdapter.Holder. It also
 * sends taps on the layout_item_container view to the holder's onClickItem. unbind() nulls both
 * fields, removes that click listener and throws if called a second time.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreatmentLocationListAdapter$Holder_ViewBinding implements Unbinder {
   private TreatmentLocationListAdapter.Holder target;
   private View clickView;

   public TreatmentLocationListAdapter$Holder_ViewBinding(final TreatmentLocationListAdapter.Holder target, View view) {
      this.target = target;
      target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
      target.img_dot = Utils.findRequiredViewAsType(view, R.id.img_dot, "field 'img_dot'", ImageView.class);
      // The container is looked up inside the row and kept in clickView so that unbind can detach
      // its listener later.
      view = Utils.findRequiredView(view, R.id.layout_item_container, "method 'onClickItem'");
      this.clickView = view;
      // ButterKnife's debouncing listener drops repeat taps until its reset is posted back on the
      // main thread, so one quick double tap selects only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickItem(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      TreatmentLocationListAdapter.Holder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.txtTitle = null;
         target.img_dot = null;
         this.clickView.setOnClickListener(null);
         this.clickView = null;
      }
   }
}
