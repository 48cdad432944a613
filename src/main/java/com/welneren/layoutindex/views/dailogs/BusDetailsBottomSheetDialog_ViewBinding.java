/*
 * Binds a BusDetailsBottomSheetDialog to its layout. The proceed button and the from and to text
 * fields are stored into the dialog. Debounced click listeners on those three views and on the
 * cancel button forward to onClickProceed, onClickFrom, onClickTo and onClickCancel. unbind clears
 * the three fields, removes all four listeners, and throws if it has already run.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusDetailsBottomSheetDialog_ViewBinding implements Unbinder {
  private BusDetailsBottomSheetDialog target;

  private View viewBtnProceed;

  private View viewEdtFrom;

  private View viewEdtTo;

  private View viewBtnCancel;

  public BusDetailsBottomSheetDialog_ViewBinding(BusDetailsBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, so a layout lacking
    // any of these views fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'onClickProceed'");
    target.btn_proceed = Utils.findRequiredViewAsType(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
    viewBtnProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickProceed(doClick);
      }
    });
    // A click on the from text field is handled like a button press and forwarded to onClickFrom,
    // which opens the boarding list through the dialog's listener.
    view = Utils.findRequiredView(source, R.id.edt_from, "field 'edt_from' and method 'onClickFrom'");
    target.edt_from = Utils.findRequiredViewAsType(view, R.id.edt_from, "field 'edt_from'", TextView.class);
    viewEdtFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickFrom(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_to, "field 'edt_to' and method 'onClickTo'");
    target.edt_to = Utils.findRequiredViewAsType(view, R.id.edt_to, "field 'edt_to'", TextView.class);
    viewEdtTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickTo(doClick);
      }
    });
    // Cancel gets a listener but no field, so viewBtnCancel is the only reference unbind can use
    // to detach it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClickCancel(doClick);
      }
    });
  }

  @Override
  public void unbind() {
    BusDetailsBottomSheetDialog target = this.target;
    // Nulling target before any cleanup means a second unbind throws here and never reaches the
    // view references, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_proceed = null;
    target.edt_from = null;
    target.edt_to = null;

    viewBtnProceed.setOnClickListener(null);
    viewBtnProceed = null;
    viewEdtFrom.setOnClickListener(null);
    viewEdtFrom = null;
    viewEdtTo.setOnClickListener(null);
    viewEdtTo = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
