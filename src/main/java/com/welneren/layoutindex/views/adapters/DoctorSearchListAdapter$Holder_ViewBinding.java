/*
 * Connects a DoctorSearchListAdapter.Holder to its row: the title and unit TextViews are stored in
 * the holder, and the title, unit and item container each get a debounced click listener that
 * calls the holder's onClickItem. The three clicked views are kept in fields so unbind() can
 * remove their listeners as well as null the holder's fields.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorSearchListAdapter$Holder_ViewBinding implements Unbinder {
  private DoctorSearchListAdapter.Holder target;

  /**
   * Kept only so unbind() can detach this view's click listener; the two fields below serve the
   * same purpose.
   */
  private View viewTxtTitle;

  private View viewTxtUnit;

  private View viewLayoutItemContainer;

  public DoctorSearchListAdapter$Holder_ViewBinding(final DoctorSearchListAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onClickItem'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    viewTxtTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_unit, "field 'txtUnit' and method 'onClickItem'");
    target.txtUnit = Utils.castView(view, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    viewTxtUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    // The container is looked up only for its click handler; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_item_container, "method 'onClickItem'");
    viewLayoutItemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorSearchListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtUnit = null;

    viewTxtTitle.setOnClickListener(null);
    viewTxtTitle = null;
    viewTxtUnit.setOnClickListener(null);
    viewTxtUnit = null;
    viewLayoutItemContainer.setOnClickListener(null);
    viewLayoutItemContainer = null;
  }
}
