/*
 * Binds BookEventFragment's list, message text and two error panels to the inflated layout, and
 * sends clicks on both try-again buttons to onTryAgain. The buttons are kept so that unbind can
 * detach their listeners. unbind nulls every bound field and throws if called a second time.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookEventFragment_ViewBinding implements Unbinder {
  private BookEventFragment target;

  /**
   * Held only so that unbind can remove the retry listener; viewTechTryAgain serves the same
   * purpose for the other button.
   */
  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  public BookEventFragment_ViewBinding(final BookEventFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has another type, so
    // initDependencies2 can use these fields without null checks.
    target.mRvEventList = Utils.findRequiredViewAsType(source, R.id.rv_event_list, "field 'mRvEventList'", RecyclerView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message_events, "field 'txtMessage'", TextView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    viewNetworkTryAgain = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap starts one loadEvents call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgain(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    viewTechTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgain(view);
      }
    });
  }

  @Override
  public void unbind() {
    BookEventFragment target = this.target;
    // target is nulled first, so a repeated unbind throws instead of touching views whose
    // listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEventList = null;
    target.txtMessage = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;

    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
  }
}
