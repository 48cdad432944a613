/*
 * Connects BusSeatSummeryActivity to its layout for ButterKnife. The constructor finds each
 * required view by id in source, casts it into the matching activity field, and hooks the five
 * clickable views to the activity's handlers. The clickable views are kept in fields so unbind can
 * detach their listeners. unbind nulls every field and can run only once per binding, after the
 * constructor has set all five views.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusSeatSummeryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the binding was already
   * cleared.
   */
  private BusSeatSummeryActivity target;

  /**
   * This field and the next four hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View viewAddPromoCode;

  private View viewPayNow;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewLeftBack;

  /**
   * Every lookup is required: a missing id throws, and the quoted description names the field or
   * method in the message.
   */
  public BusSeatSummeryActivity_ViewBinding(final BusSeatSummeryActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.txtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'txtBusName'", TextView.class);
    target.txt_bus_type = Utils.findRequiredViewAsType(source, R.id.txt_bus_type, "field 'txt_bus_type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.txt_seat_count = Utils.findRequiredViewAsType(source, R.id.txt_seat_count, "field 'txt_seat_count'", TextView.class);
    target.txt_seat_numbers = Utils.findRequiredViewAsType(source, R.id.txt_seat_numbers, "field 'txt_seat_numbers'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_boarding = Utils.findRequiredViewAsType(source, R.id.txt_boarding, "field 'txt_boarding'", TextView.class);
    target.txt_bus_route = Utils.findRequiredViewAsType(source, R.id.txt_bus_route, "field 'txt_bus_route'", TextView.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
    target.layoutPriceDerails = Utils.findRequiredViewAsType(source, R.id.layout_price_derails, "field 'layoutPriceDerails'", LinearLayout.class);
    // The promo and pay buttons each fill a field and also get a click handler, so the view is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_add_promo_code, "field 'btnAddPromoCode' and method 'onClickPromoCode'");
    target.btnAddPromoCode = Utils.castView(view, R.id.btn_add_promo_code, "field 'btnAddPromoCode'", Button.class);
    viewAddPromoCode = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has run its re-enable step. A quick double tap therefore reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPromoCode(v);
      }
    });
    // onClickPayNow may disable this same button, which the activity reaches through btnPayNow.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClickPayNow'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    viewPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayNow(v);
      }
    });
    target.txt_seat_count_data = Utils.findRequiredViewAsType(source, R.id.txt_seat_count_data, "field 'txt_seat_count_data'", TextView.class);
    target.txt_seat_numbers_data = Utils.findRequiredViewAsType(source, R.id.txt_seat_numbers_data, "field 'txt_seat_numbers_data'", TextView.class);
    target.txt_destination_data = Utils.findRequiredViewAsType(source, R.id.txt_destination_data, "field 'txt_destination_data'", TextView.class);
    target.txt_boarding_data = Utils.findRequiredViewAsType(source, R.id.txt_boarding_data, "field 'txt_boarding_data'", TextView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // Both try-again buttons share onTryAgain. Neither has an activity field, so only the listener
    // fields here hold them.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    viewNetworkTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    viewTechTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    // The back button calls onClickBack, which forwards to onBackPressed.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusSeatSummeryActivity target = this.target;
    // A second unbind fails here, before it reaches the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call reaches the check above.
    this.target = null;

    // After this, activity code that touches these view fields gets null.
    target.abTextTitle = null;
    target.txtBusName = null;
    target.txt_bus_type = null;
    target.date = null;
    target.time = null;
    target.txt_seat_count = null;
    target.txt_seat_numbers = null;
    target.txt_destination = null;
    target.txt_boarding = null;
    target.txt_bus_route = null;
    target.rvPaymentMethod = null;
    target.layoutPriceDerails = null;
    target.btnAddPromoCode = null;
    target.btnPayNow = null;
    target.txt_seat_count_data = null;
    target.txt_seat_numbers_data = null;
    target.txt_destination_data = null;
    target.txt_boarding_data = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and those
    // listeners hold the activity.
    viewAddPromoCode.setOnClickListener(null);
    viewAddPromoCode = null;
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
    viewNetworkTryAgain.setOnClickListener(null);
    viewNetworkTryAgain = null;
    viewTechTryAgain.setOnClickListener(null);
    viewTechTryAgain = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
