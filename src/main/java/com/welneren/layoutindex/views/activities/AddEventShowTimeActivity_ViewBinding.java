/*
 * Binds AddEventShowTimeActivity's annotated fields and click methods in Butter Knife style. The
 * constructor looks up each required view in the inflated layout, assigns the activity's fields,
 * and attaches four click listeners that call back into the activity. It keeps the clicked views
 * so unbind can detach those listeners and null every field. Construction needs the layout already
 * set; unbind may run only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddEventShowTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private AddEventShowTimeActivity target;

  private View continueView;

  private View backView;

  private View addShowTimeView;

  private View addTicketView;

  public AddEventShowTimeActivity_ViewBinding(final AddEventShowTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted description appears in that
    // error message.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.txt_message_show_time = Utils.findRequiredViewAsType(source, R.id.txt_message_show_time, "field 'txt_message_show_time'", TextView.class);
    target.txt_message_ticket_group = Utils.findRequiredViewAsType(source, R.id.txt_message_ticket_group, "field 'txt_message_ticket_group'", TextView.class);
    target.rv_ticket_groups = Utils.findRequiredViewAsType(source, R.id.rv_ticket_groups, "field 'rv_ticket_groups'", RecyclerView.class);
    target.rv_show_time = Utils.findRequiredViewAsType(source, R.id.rv_show_time, "field 'rv_show_time'", RecyclerView.class);
    // btn_continue is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onClickContinue'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    continueView = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a double
    // tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickContinue(clickedView);
      }
    });
    // The back button binds only a method, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_show_time, "method 'onClickShowTime'");
    addShowTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShowTime(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_ticket, "method 'onClickTicket'");
    addTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTicket(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddEventShowTimeActivity target = this.target;
    // A second unbind fails fast instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.txt_message_show_time = null;
    target.txt_message_ticket_group = null;
    target.rv_ticket_groups = null;
    target.rv_show_time = null;
    target.btn_continue = null;

    // Clearing listeners stops the views from holding references to the activity after unbinding.
    continueView.setOnClickListener(null);
    continueView = null;
    backView.setOnClickListener(null);
    backView = null;
    addShowTimeView.setOnClickListener(null);
    addShowTimeView = null;
    addTicketView.setOnClickListener(null);
    addTicketView = null;
  }
}
