/*
 * Looks up txtMessage and abTextTitle under the root view and gives the back and home buttons
 * debounced listeners that call onClickBack and onClickTryAgain. unbind throws if it has already
 * run. Otherwise it clears both fields and detaches both listeners.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FrimiPaymentActivity_ViewBinding implements Unbinder {
  private FrimiPaymentActivity target;

  private View backView;

  /**
   * The button whose handler is onClickTryAgain, held only so unbind can remove its listener.
   */
  private View homeView;

  public FrimiPaymentActivity_ViewBinding(final FrimiPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    // The id is btn_home, but the bound method is onClickTryAgain; both handlers end in
    // onBackPressed.
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickTryAgain'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryAgain(v);
      }
    });
  }

  @Override
  public void unbind() {
    FrimiPaymentActivity target = this.target;
    // The null check makes a second unbind fail rather than touch views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
    target.abTextTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
