/*
 * Connects a LatestEventsAdapter.Holder to its row. The constructor finds the date, month, year
 * and name texts, the event image and the progress view in the source view, and stores them in the
 * holder. It also sends clicks on the item container to onClickItem through a debouncing listener.
 * unbind nulls all six fields and detaches the click listener, and calling it twice throws.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LatestEventsAdapter$Holder_ViewBinding implements Unbinder {
  private LatestEventsAdapter.Holder target;

  private View clickView;

  public LatestEventsAdapter$Holder_ViewBinding(final LatestEventsAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_month = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txt_month'", TextView.class);
    target.txt_year = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txt_year'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    // findRequiredView throws if the layout lacks the item container, naming onClickItem in its
    // message.
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onClickItem'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LatestEventsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_date = null;
    target.txt_month = null;
    target.txt_year = null;
    target.txt_name = null;
    target.imgEvent = null;
    target.imgProgressView = null;

    // The listener is removed before the reference is dropped, since the view would otherwise keep
    // calling into the holder through the captured target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
