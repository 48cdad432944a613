/*
 * Wires a ShowTimeListAdapter.Holder to its row layout in the Butter Knife style. The constructor
 * looks up each required view in source by id, casts it into the holder's field, and throws if one
 * is absent. It then routes btn_remove taps through a debouncing listener to onClickCancel. unbind
 * reverses this once, nulling the fields and detaching the listener; a second call throws
 * IllegalStateException.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShowTimeListAdapter$Holder_ViewBinding implements Unbinder {
  private ShowTimeListAdapter.Holder target;

  /**
   * Kept so unbind can remove the click listener from this view after the holder's btn_remove
   * field has been cleared.
   */
  private View btnRemoveView;

  public ShowTimeListAdapter$Holder_ViewBinding(final ShowTimeListAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time_des = Utils.findRequiredViewAsType(source, R.id.txt_time_des, "field 'txt_time_des'", TextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btn_remove' and method 'onClickCancel'");
    target.btn_remove = Utils.castView(view, R.id.btn_remove, "field 'btn_remove'", ImageButton.class);
    btnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowTimeListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check instead of nulling
    // the fields twice.
    this.target = null;

    target.txt_title = null;
    target.txt_time_des = null;
    target.txt_location = null;
    target.btn_remove = null;

    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
  }
}
