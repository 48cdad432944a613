/*
 * Connects a salon location row holder to its item view. The constructor stores the title text and
 * the dot image in the holder and sends clicks on the item container to the holder's onClickItem.
 * unbind clears those fields and removes the click listener.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SalonLocationListAdapter$SalonLocationHolder_ViewBinding implements Unbinder {
  private SalonLocationListAdapter.SalonLocationHolder target;

  private View itemContainerView;

  @UiThread
  public SalonLocationListAdapter$SalonLocationHolder_ViewBinding(final SalonLocationListAdapter.SalonLocationHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img_dot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'img_dot'", ImageView.class);
    // Kept in a field so unbind can detach the listener from this same view.
    itemContainerView = Utils.findRequiredView(source, R.id.layout_item_container, "method 'onClickItem'");
    // The debouncing listener drops repeated clicks that come in quick succession, so one tap
    // gives one onClickItem call.
    itemContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalonLocationListAdapter.SalonLocationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.img_dot = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
