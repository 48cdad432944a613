/*
 * Binds the views of an AddTicketBottomSheetDialog layout to the dialog's fields and routes clicks
 * on save, the two seating toggles and cancel to its handler methods. Each clickable view is
 * found, cast into its field when the dialog has one, kept in a private field, and given a
 * debouncing listener that forwards to the dialog. unbind may run only once: it nulls the six
 * dialog fields and detaches the four listeners.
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
 * A null target after unbind is what makes a second unbind call fail.
 */
public class AddTicketBottomSheetDialog_ViewBinding implements Unbinder {
  private AddTicketBottomSheetDialog target;

  /**
   * The raw views are kept so that unbind can remove the click listeners set on them.
   */
  private View viewBtnSave;

  private View viewTxtFreeSeating;

  private View viewRadioDesignatedSeats;

  private View viewBtnCancel;

  public AddTicketBottomSheetDialog_ViewBinding(AddTicketBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // The three text fields have no click handler, so they are found and cast in one call.
    target.edt_block_name = Utils.findRequiredViewAsType(source, R.id.edt_block_name, "field 'edt_block_name'", EditText.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.edt_quantity = Utils.findRequiredViewAsType(source, R.id.edt_quantity, "field 'edt_quantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickSave'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    // Clicks on the free-seating view go to onClickSriLankan, which sets seatingType to "Free
    // Seating".
    view = Utils.findRequiredView(source, R.id.txt_free_seating, "field 'txt_free_seating' and method 'onClickSriLankan'");
    target.txt_free_seating = Utils.castView(view, R.id.txt_free_seating, "field 'txt_free_seating'", TextView.class);
    viewTxtFreeSeating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSriLankan(p0);
      }
    });
    // Clicks on the designated-seats view go to onClickForeign.
    view = Utils.findRequiredView(source, R.id.radio_designated_seats, "field 'radio_designated_seats' and method 'onClickForeign'");
    target.radio_designated_seats = Utils.castView(view, R.id.radio_designated_seats, "field 'radio_designated_seats'", TextView.class);
    viewRadioDesignatedSeats = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForeign(p0);
      }
    });
    // Cancel has no field on the dialog; only its listener is bound.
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
    AddTicketBottomSheetDialog target = this.target;
    // Unbinding twice fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_block_name = null;
    target.edt_price = null;
    target.edt_quantity = null;
    target.btn_save = null;
    target.txt_free_seating = null;
    target.radio_designated_seats = null;

    // Detaching each listener stops later clicks from reaching the unbound dialog.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTxtFreeSeating.setOnClickListener(null);
    viewTxtFreeSeating = null;
    viewRadioDesignatedSeats.setOnClickListener(null);
    viewRadioDesignatedSeats = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
