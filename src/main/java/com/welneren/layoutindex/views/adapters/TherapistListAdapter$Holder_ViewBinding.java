/*
 * Fills the view fields of a TherapistListAdapter.Holder from one row view and clears them again.
 * The constructor looks up each required child by its id and casts it to the declared type, so the
 * holder's fields are set as soon as this object exists. unbind() nulls every field and may be
 * called only once.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import butterknife.internal.Utils;

public class TherapistListAdapter$Holder_ViewBinding implements Unbinder {
   private TherapistListAdapter.Holder target;

   public TherapistListAdapter$Holder_ViewBinding(TherapistListAdapter.Holder target, View view) {
      this.target = target;
      // findRequiredViewAsType throws when the id is absent from the row or the view has another
      // class, and the quoted text names the field in that error.
      target.itemContainer = Utils.findRequiredViewAsType(view, R.id._layout_item_container, "field 'itemContainer'", LinearLayout.class);
      target.txt_stylist_name = Utils.findRequiredViewAsType(view, R.id.txt_stylist_name, "field 'txt_stylist_name'", TextView.class);
      target.txt_saloon_specialization = Utils.findRequiredViewAsType(view, R.id.txt_saloon_specialization, "field 'txt_saloon_specialization'", TextView.class);
      target.img_therapist = Utils.findRequiredViewAsType(view, R.id.img_therapist, "field 'img_therapist'", ImageView.class);
      target.rating_bar_doctor = Utils.findRequiredViewAsType(view, R.id.rating_bar_doctor, "field 'rating_bar_doctor'", MaterialRatingBar.class);
   }

   @Override
   public void unbind() {
      TherapistListAdapter.Holder target = this.target;
      if (target == null) {
         // Reached on a second unbind(), because the first call set target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.itemContainer = null;
         target.txt_stylist_name = null;
         target.txt_saloon_specialization = null;
         target.img_therapist = null;
         target.rating_bar_doctor = null;
      }
   }
}
