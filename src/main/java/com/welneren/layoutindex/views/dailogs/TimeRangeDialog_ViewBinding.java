/*
 * Routes a TimeRangeDialog's close button to onClickBack and its set button to onClickContinue
 * through debouncing listeners, holding the views only for unbind(). Here source is the dialog
 * window's decor view, because TimeRangeDialog binds with ButterKnife.bind(this).
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeRangeDialog_ViewBinding implements Unbinder {
  private TimeRangeDialog target;

  private View viewClose;

  private View viewSet;

  public TimeRangeDialog_ViewBinding(final TimeRangeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickBack'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onClickContinue'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimeRangeDialog target = this.target;
    // A second unbind() throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
  }
}
