/*
 * Binds CreateEventSummaryActivity's views and its two click handlers by resource id, and unbind
 * later clears them. The constructor fills eleven fields on the target, then attaches debounced
 * listeners for back and continue. unbind nulls those fields and detaches both listeners, so a
 * second call is an error.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welneren.layoutindex.R;

public class CreateEventSummaryActivity_ViewBinding implements Unbinder {
  private CreateEventSummaryActivity target;

  /**
   * Kept because back has no field on the target; unbind needs this reference to detach its
   * listener.
   */
  private View viewBack;

  private View viewContinue;

  public CreateEventSummaryActivity_ViewBinding(final CreateEventSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.txt_des = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txt_des'", TextView.class);
    target.txt_event_title = Utils.findRequiredViewAsType(source, R.id.txt_event_title, "field 'txt_event_title'", TextView.class);
    target.txt_organizer_name = Utils.findRequiredViewAsType(source, R.id.txt_organizer_name, "field 'txt_organizer_name'", TextView.class);
    target.txt_tel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txt_tel'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.layout_show_time = Utils.findRequiredViewAsType(source, R.id.layout_show_time, "field 'layout_show_time'", LinearLayout.class);
    target.img_event = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'img_event'", ImageView.class);
    target.layout_blocks = Utils.findRequiredViewAsType(source, R.id.layout_blocks, "field 'layout_blocks'", LinearLayout.class);
    target.layout_show_time_container = Utils.findRequiredViewAsType(source, R.id.layout_show_time_container, "field 'layout_show_time_container'", LinearLayout.class);
    target.layout_blocks_container = Utils.findRequiredViewAsType(source, R.id.layout_blocks_container, "field 'layout_blocks_container'", LinearLayout.class);
    // Back and continue are click-only, so they are found with findRequiredView and never cast to
    // a field type.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickContinue'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateEventSummaryActivity target = this.target;
    // Clearing target first makes any later unbind call throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.txt_des = null;
    target.txt_event_title = null;
    target.txt_organizer_name = null;
    target.txt_tel = null;
    target.txt_email = null;
    target.layout_show_time = null;
    target.img_event = null;
    target.layout_blocks = null;
    target.layout_show_time_container = null;
    target.layout_blocks_container = null;

    // Detaching the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
