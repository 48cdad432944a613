/*
 * Binds the activity's view fields and click handlers from a root view, and unbind reverses this.
 * The constructor looks up each required view by id, casts it and assigns the matching field. For
 * the six clickable views it keeps a reference and installs a debouncing listener that forwards to
 * the activity's handler. unbind clears the target once, nulls every field and detaches each
 * listener; calling it a second time throws.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpaPaymentSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the marker that the bindings
   * were already cleared.
   */
  private SpaPaymentSummaryActivity target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View viewSubmit;

  private View viewAddPromoCode;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewLeftBack;

  private View viewAddMoreService;

  /**
   * findRequiredView throws if an id is missing from source. The description strings name the
   * field or method in that error.
   */
  public SpaPaymentSummaryActivity_ViewBinding(final SpaPaymentSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.layout_price_derails = Utils.findRequiredViewAsType(source, R.id.layout_price_derails, "field 'layout_price_derails'", LinearLayout.class);
    target.layout_service_list = Utils.findRequiredViewAsType(source, R.id.layout_service_list, "field 'layout_service_list'", LinearLayout.class);
    target.txt_saloon_specialization = Utils.findRequiredViewAsType(source, R.id.txt_saloon_specialization, "field 'txt_saloon_specialization'", TextView.class);
    target.txt_stylist_name = Utils.findRequiredViewAsType(source, R.id.txt_stylist_name, "field 'txt_stylist_name'", TextView.class);
    target.txt_salon_name = Utils.findRequiredViewAsType(source, R.id.txt_salon_name, "field 'txt_salon_name'", TextView.class);
    target.txt_salon_address = Utils.findRequiredViewAsType(source, R.id.txt_salon_address, "field 'txt_salon_address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
    // Submit is both a field and a click target, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself on the
    // main thread, which limits duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_promo_code, "field 'btnAddPromoCode' and method 'onClickPromoCode'");
    target.btnAddPromoCode = Utils.castView(view, R.id.btn_add_promo_code, "field 'btnAddPromoCode'", Button.class);
    viewAddPromoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPromoCode(clicked);
      }
    });
    target.rating_bar_doctor = Utils.findRequiredViewAsType(source, R.id.rating_bar_doctor, "field 'rating_bar_doctor'", MaterialRatingBar.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // Both retry buttons forward to the same onTryAgain handler, and neither is stored in a field.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    viewNetworkTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    viewTechTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_more_service, "method 'onClickAddMore'");
    viewAddMoreService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddMore(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpaPaymentSummaryActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.layout_price_derails = null;
    target.layout_service_list = null;
    target.txt_saloon_specialization = null;
    target.txt_stylist_name = null;
    target.txt_salon_name = null;
    target.txt_salon_address = null;
    target.date = null;
    target.time = null;
    target.rvPaymentMethod = null;
    target.btn_submit = null;
    target.btnAddPromoCode = null;
    target.rating_bar_doctor = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Removing the listeners means the views no longer reach the activity through these callbacks.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAddPromoCode.setOnClickListener(null);
    viewAddPromoCode = null;
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewAddMoreService.setOnClickListener(null);
    viewAddMoreService = null;
  }
}
