/*
 * Connects an EventListAdapter.Holder to its event row: the constructor finds eleven views by id,
 * stores them in the holder's fields, and attaches debounced click listeners that send image taps
 * to onClickMore and button taps to onClickBook. The image and button views are also kept in their
 * own fields so unbind() can remove those listeners after nulling all eleven holder fields.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventListAdapter$Holder_ViewBinding implements Unbinder {
  private EventListAdapter.Holder target;

  /**
   * Held only so unbind() can clear the image's click listener; viewBtnBook does the same for the
   * button.
   */
  private View viewImgEvent;

  private View viewBtnBook;

  public EventListAdapter$Holder_ViewBinding(final EventListAdapter.Holder target, View source) {
    this.target = target;

    View view;
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    // Views with a click handler are first found as plain Views, so the same reference can both
    // get the listener and be cast for the field.
    view = Utils.findRequiredView(source, R.id.img_event, "field 'imgEvent' and method 'onClickMore'");
    target.imgEvent = Utils.castView(view, R.id.img_event, "field 'imgEvent'", ImageView.class);
    viewImgEvent = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // passed on, so a fast double tap reaches onClickMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore(v);
      }
    });
    target.eventName = Utils.findRequiredViewAsType(source, R.id.txt_event_name, "field 'eventName'", TextView.class);
    target.txtEventVenue = Utils.findRequiredViewAsType(source, R.id.txt_event_venue, "field 'txtEventVenue'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layoutDetails'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onClickBook'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    viewBtnBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBook(v);
      }
    });
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.layout_img_container = Utils.findRequiredViewAsType(source, R.id.layout_img_container, "field 'layout_img_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EventListAdapter.Holder target = this.target;
    // Throws on a second unbind(), since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProgressView = null;
    target.imgEvent = null;
    target.eventName = null;
    target.txtEventVenue = null;
    target.txtDate = null;
    target.txtMonth = null;
    target.txtYear = null;
    target.layoutDetails = null;
    target.btnBook = null;
    target.layoutDate = null;
    target.layout_img_container = null;

    viewImgEvent.setOnClickListener(null);
    viewImgEvent = null;
    viewBtnBook.setOnClickListener(null);
    viewBtnBook = null;
  }
}
