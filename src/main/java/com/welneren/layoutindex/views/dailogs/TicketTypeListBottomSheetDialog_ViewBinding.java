/*
 * Stores the ticket-type RecyclerView on a TicketTypeListBottomSheetDialog and forwards
 * cancel-button clicks, debounced, to its onClickCancel. unbind() nulls that field, removes the
 * listener and throws if called twice.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTypeListBottomSheetDialog_ViewBinding implements Unbinder {
  private TicketTypeListBottomSheetDialog target;

  private View viewCancel;

  public TicketTypeListBottomSheetDialog_ViewBinding(
      final TicketTypeListBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Bound before create() configures the list, which reads this field; a missing view, or one
    // that isn't a RecyclerView, fails here.
    target.rvTicketTypeList = Utils.findRequiredViewAsType(source, R.id.rv_ticket_type_list, "field 'rvTicketTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketTypeListBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTicketTypeList = null;

    // Removing the listener drops the reference that the anonymous listener holds to the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
