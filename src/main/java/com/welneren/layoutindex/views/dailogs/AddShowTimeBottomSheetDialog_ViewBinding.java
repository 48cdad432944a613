/*
 * Binds the views of an AddShowTimeBottomSheetDialog layout to the dialog's fields and routes
 * their clicks to its handler methods. The constructor looks up each required id in the source
 * view, casts it when the dialog keeps a typed field, keeps the raw view in a private field, and
 * attaches a DebouncingOnClickListener that forwards to the matching dialog method. unbind
 * reverses this once: it nulls the dialog's fields and detaches every listener it added.
 */
package com.welneren.layoutindex.views.dailogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound dialog until unbind; a null target marks the bindings as already cleared.
 */
public class AddShowTimeBottomSheetDialog_ViewBinding implements Unbinder {
  private AddShowTimeBottomSheetDialog target;

  /**
   * The five raw views are kept only so unbind can remove the listeners attached to them.
   */
  private View viewTxtDate;

  private View viewTxtStartTime;

  private View viewTxtEndTime;

  private View viewBtnSave;

  private View viewBtnCancel;

  public AddShowTimeBottomSheetDialog_ViewBinding(AddShowTimeBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'onClickStartDate'");
    target.txtDate = Utils.castView(view, R.id.txt_date, "field 'txtDate'", TextView.class);
    viewTxtDate = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClickStartDate
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txt_start_time' and method 'onClickStartTime'");
    target.txt_start_time = Utils.castView(view, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
    viewTxtStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txt_end_time' and method 'onClickEndTime'");
    target.txt_end_time = Utils.castView(view, R.id.txt_end_time, "field 'txt_end_time'", TextView.class);
    viewTxtEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndTime(p0);
      }
    });
    target.edt_location = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edt_location'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickSave'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    // The cancel button is bound only for its click, so the dialog has no field for it and no cast
    // is needed.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShowTimeBottomSheetDialog target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txt_start_time = null;
    target.txt_end_time = null;
    target.edt_location = null;
    target.btn_save = null;

    // Removing the listeners stops the views from calling back into a dialog that has been
    // unbound.
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewTxtStartTime.setOnClickListener(null);
    viewTxtStartTime = null;
    viewTxtEndTime.setOnClickListener(null);
    viewTxtEndTime = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
