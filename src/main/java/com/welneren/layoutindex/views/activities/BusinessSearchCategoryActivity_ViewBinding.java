/*
 * Binds the activity's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id, assigns it to the matching field, and attaches
 * click listeners that forward to the activity's handler methods. unbind reverses this by nulling
 * the fields and detaching the listeners, and it can run only once per binding.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusinessSearchCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null value marks the binding as already cleared.
   */
  private BusinessSearchCategoryActivity target;

  /**
   * Each clickable view is held separately so unbind can remove its listener after the activity's
   * fields are cleared.
   */
  private View viewBack;

  private View viewNearMe;

  private View viewAll;

  private View viewTwentyFour;

  private View viewSearch;

  public BusinessSearchCategoryActivity_ViewBinding(final BusinessSearchCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the text names
    // the field in that error message.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    viewBack = view;
    // The debouncing listener collapses rapid repeat taps into one call to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_near_me, "field 'layoutNearMe' and method 'onViewClickedNearMe'");
    target.layoutNearMe = Utils.castView(view, R.id.layout_near_me, "field 'layoutNearMe'", RelativeLayout.class);
    viewNearMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedNearMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onViewClickedAll'");
    target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedAll();
      }
    });
    // The twenty-four layout gets no listener; the click is wired to the text view bound below.
    target.layoutTwentyFour = Utils.findRequiredViewAsType(source, R.id.layout_twenty_four, "field 'layoutTwentyFour'", RelativeLayout.class);
    target.txtNearMe = Utils.findRequiredViewAsType(source, R.id.txt_near_me, "field 'txtNearMe'", TextView.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'txtAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_twenty_four, "field 'txtTwentyFour' and method 'onViewClickedTwentyFour'");
    target.txtTwentyFour = Utils.castView(view, R.id.txt_twenty_four, "field 'txtTwentyFour'", TextView.class);
    viewTwentyFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedTwentyFour();
      }
    });
    target.rvBusinessList = Utils.findRequiredViewAsType(source, R.id.rv_business_list, "field 'rvBusinessList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClickSearch'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", ImageButton.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSearchCategoryActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.layoutNearMe = null;
    target.layoutAll = null;
    target.layoutTwentyFour = null;
    target.txtNearMe = null;
    target.txtAll = null;
    target.txtTwentyFour = null;
    target.rvBusinessList = null;
    target.btn_right = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // these anonymous classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNearMe.setOnClickListener(null);
    viewNearMe = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewTwentyFour.setOnClickListener(null);
    viewTwentyFour = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
