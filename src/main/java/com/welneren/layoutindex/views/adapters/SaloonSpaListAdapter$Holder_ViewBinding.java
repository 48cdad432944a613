/*
 * Connects a stylist row holder to its item view. The constructor stores six display views and the
 * select-treatment button in the holder, then attaches click handlers to three views. The button
 * calls onClickSelectTreatment, the stylist name layout calls onClickStylistName and the salon
 * name layout calls onClickSalonName. unbind nulls the holder's fields and detaches those three
 * listeners, and it may run only once.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaloonSpaListAdapter$Holder_ViewBinding implements Unbinder {
  private SaloonSpaListAdapter.Holder target;

  /**
   * Each view that gets a click handler is kept in its own field so unbind can remove the listener
   * from that same view.
   */
  private View selectTreatmentView;

  private View stylistNameView;

  private View salonNameView;

  @UiThread
  public SaloonSpaListAdapter$Holder_ViewBinding(final SaloonSpaListAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the inflated layout or the view is
    // not of the requested class; the quoted text names the field in that message.
    target.txt_stylist_name = Utils.findRequiredViewAsType(source, R.id.txt_stylist_name, "field 'txt_stylist_name'", TextView.class);
    target.txt_saloon_specialization = Utils.findRequiredViewAsType(source, R.id.txt_saloon_specialization, "field 'txt_saloon_specialization'", TextView.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.rating_bar_doctor = Utils.findRequiredViewAsType(source, R.id.rating_bar_doctor, "field 'rating_bar_doctor'", MaterialRatingBar.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_salon_name = Utils.findRequiredViewAsType(source, R.id.txt_salon_name, "field 'txt_salon_name'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast to
    // Button for the field.
    selectTreatmentView = Utils.findRequiredView(source, R.id.btn_select_treatment, "field 'btn_select_treatment' and method 'onClickSelectTreatment'");
    target.btn_select_treatment = Utils.castView(selectTreatmentView, R.id.btn_select_treatment, "field 'btn_select_treatment'", Button.class);
    // Debouncing drops repeated clicks that follow each other quickly, so one tap gives one
    // handler call.
    selectTreatmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTreatment(p0);
      }
    });
    stylistNameView = Utils.findRequiredView(source, R.id.layout_stylist_name, "method 'onClickStylistName'");
    stylistNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStylistName(p0);
      }
    });
    salonNameView = Utils.findRequiredView(source, R.id.layout_salon_name, "method 'onClickSalonName'");
    salonNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSalonName(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaloonSpaListAdapter.Holder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_stylist_name = null;
    target.txt_saloon_specialization = null;
    target.id_flowlayout = null;
    target.rating_bar_doctor = null;
    target.txt_price = null;
    target.txt_salon_name = null;
    target.btn_select_treatment = null;

    selectTreatmentView.setOnClickListener(null);
    selectTreatmentView = null;
    stylistNameView.setOnClickListener(null);
    stylistNameView = null;
    salonNameView.setOnClickListener(null);
    salonNameView = null;
  }
}
