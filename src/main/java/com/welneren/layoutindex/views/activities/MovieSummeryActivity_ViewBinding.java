/*
 * Binds views from the inflated layout under source into the fields of a MovieSummeryActivity, and
 * routes clicks on five buttons to its handler methods. The constructor looks up each view by id
 * and casts it to the field's type. For each clickable view it also keeps the View in a private
 * field, so that unbind can detach the listener later. unbind nulls every bound field and
 * listener; calling it a second time throws, so it is meant to be called once, after the views are
 * no longer used.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieSummeryActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  private MovieSummeryActivity target;

  /**
   * The five clickable views are kept separately from the target's fields, because a view bound
   * only to a method, such as the two try-again buttons, has no target field to reach it through.
   */
  private View cabIbBackView;

  private View btnAddPromoCodeView;

  private View btnPayNowView;

  private View btnNetworkTryAgainView;

  private View btnTechTryAgainView;

  public MovieSummeryActivity_ViewBinding(MovieSummeryActivity target, View source) {
    this.target = target;

    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed this id.
    View view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    // castView is used here instead of findRequiredViewAsType because the same untyped View is
    // also needed below to attach the listener.
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    cabIbBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
    target.layoutPriceDerails = Utils.findRequiredViewAsType(source, R.id.layout_price_derails, "field 'layoutPriceDerails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_promo_code, "field 'btnAddPromoCode' and method 'onClickPromoCode'");
    target.btnAddPromoCode = Utils.castView(view, R.id.btn_add_promo_code, "field 'btnAddPromoCode'", Button.class);
    btnAddPromoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPromoCode(v);
      }
    });
    target.txtSeatNumbers = Utils.findRequiredViewAsType(source, R.id.txt_seat_numbers, "field 'txtSeatNumbers'", TextView.class);
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.txt_movie_name, "field 'txtMovieName'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
    target.txtTheaterName = Utils.findRequiredViewAsType(source, R.id.txt_location_name, "field 'txtTheaterName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.txtSeatCount = Utils.findRequiredViewAsType(source, R.id.txt_seat_count, "field 'txtSeatCount'", TextView.class);
    target.txtTicketClass = Utils.findRequiredViewAsType(source, R.id.txt_ticket_class, "field 'txtTicketClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClickPayNow'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayNow(v);
      }
    });
    target.txt_seat_count_data = Utils.findRequiredViewAsType(source, R.id.txt_seat_count_data, "field 'txt_seat_count_data'", TextView.class);
    target.txt_seat_numbers_data = Utils.findRequiredViewAsType(source, R.id.txt_seat_numbers_data, "field 'txt_seat_numbers_data'", TextView.class);
    target.txt_ticket_class_data = Utils.findRequiredViewAsType(source, R.id.txt_ticket_class_data, "field 'txt_ticket_class_data'", TextView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // This button is bound only to a method, so no target field is set; only the View is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    btnNetworkTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    // Both try-again buttons call the same onTryAgain, which can tell them apart only through the
    // View it receives.
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    btnTechTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
  }

  @Override
  public void unbind() {
    MovieSummeryActivity target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the guard above holds even if a later step throws.
    this.target = null;

    // Nulling the fields stops the activity from holding view references once the bindings are
    // released.
    target.abTextTitle = null;
    target.cabIbBack = null;
    target.rvPaymentMethod = null;
    target.layoutPriceDerails = null;
    target.btnAddPromoCode = null;
    target.txtSeatNumbers = null;
    target.txtMovieName = null;
    target.txtRate = null;
    target.txtTheaterName = null;
    target.date = null;
    target.time = null;
    target.txtSeatCount = null;
    target.txtTicketClass = null;
    target.btnPayNow = null;
    target.txt_seat_count_data = null;
    target.txt_seat_numbers_data = null;
    target.txt_ticket_class_data = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Each listener captures the constructor's target, so a view that outlives the binding would
    // keep the activity reachable until its listener is removed.
    cabIbBackView.setOnClickListener(null);
    cabIbBackView = null;
    btnAddPromoCodeView.setOnClickListener(null);
    btnAddPromoCodeView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    btnNetworkTryAgainView.setOnClickListener(null);
    btnNetworkTryAgainView = null;
    btnTechTryAgainView.setOnClickListener(null);
    btnTechTryAgainView = null;
  }
}
