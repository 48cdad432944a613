/*
 * Connects EventSummeryActivity to its layout. The constructor looks up each view by id, casts it
 * and stores it in the activity's field, then wires five click targets to the activity's handlers.
 * ButterKnife.bind in the activity's onCreate creates this object. unbind reverses it, nulling
 * every field and click listener the constructor set. Both try-again buttons route to the same
 * onTryAgain handler.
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

public class EventSummeryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private EventSummeryActivity target;

  /**
   * Views that received click listeners, kept so that unbind can clear those listeners.
   */
  private View viewAddPromoCode;

  private View viewPayNow;

  private View viewNetworkTryAgain;

  private View viewTechTryAgain;

  private View viewLeftBack;

  /**
   * source is the root view to search. The findRequired helpers throw when an id is absent or the
   * view has the wrong type, with the given field or method description in the message.
   */
  public EventSummeryActivity_ViewBinding(final EventSummeryActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txt_event_name, "field 'txtEventName'", TextView.class);
    target.txtTheaterName = Utils.findRequiredViewAsType(source, R.id.txt_theater_name, "field 'txtTheaterName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.txtTicketClass = Utils.findRequiredViewAsType(source, R.id.txt_ticket_class, "field 'txtTicketClass'", TextView.class);
    target.txtSeatNumbers = Utils.findRequiredViewAsType(source, R.id.txt_seat_numbers, "field 'txtSeatNumbers'", TextView.class);
    target.txtSeatCount = Utils.findRequiredViewAsType(source, R.id.txt_seat_count, "field 'txtSeatCount'", TextView.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
    // The promo and Pay now buttons are looked up once and serve as both the field value and the
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_add_promo_code, "field 'btnAddPromoCode' and method 'onClickPromoCode'");
    target.btnAddPromoCode = Utils.castView(view, R.id.btn_add_promo_code, "field 'btnAddPromoCode'", Button.class);
    viewAddPromoCode = view;
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPromoCode(v);
      }
    });
    target.layoutPriceDerails = Utils.findRequiredViewAsType(source, R.id.layout_price_derails, "field 'layoutPriceDerails'", LinearLayout.class);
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
    target.txt_ticket_class_data = Utils.findRequiredViewAsType(source, R.id.txt_ticket_class_data, "field 'txt_ticket_class_data'", TextView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // The try-again and back buttons are click targets with no activity field.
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
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. It clears the target reference first, then each
   * view field, then removes the listeners so the views stop holding references to the activity.
   */
  @Override
  public void unbind() {
    EventSummeryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.txtEventName = null;
    target.txtTheaterName = null;
    target.date = null;
    target.time = null;
    target.txtTicketClass = null;
    target.txtSeatNumbers = null;
    target.txtSeatCount = null;
    target.rvPaymentMethod = null;
    target.btnAddPromoCode = null;
    target.layoutPriceDerails = null;
    target.btnPayNow = null;
    target.txt_seat_count_data = null;
    target.txt_seat_numbers_data = null;
    target.txt_ticket_class_data = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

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
