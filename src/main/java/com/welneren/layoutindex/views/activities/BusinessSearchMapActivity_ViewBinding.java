/*
 * Connects BusinessSearchMapActivity's fields to the views in its layout and wires three click
 * handlers. The constructor looks up each view by id and type, and a missing view or wrong type
 * raises an error whose message names the field. The three clickable views are kept in fields so
 * that unbind can detach their listeners. unbind nulls every field and may run only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusinessSearchMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BusinessSearchMapActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View nearMeView;

  private View twentyFourView;

  public BusinessSearchMapActivity_ViewBinding(final BusinessSearchMapActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    // The description names both the field and the handler, so a lookup error shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another handled
    // click, before the first has settled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search_box, "field 'edtSearch'", EditText.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.rvBusinessList = Utils.findRequiredViewAsType(source, R.id.rv_business_list, "field 'rvBusinessList'", RecyclerView.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_near_me, "field 'layoutNearMe' and method 'onViewClickedNearMe'");
    target.layoutNearMe = Utils.castView(view, R.id.layout_near_me, "field 'layoutNearMe'", RelativeLayout.class);
    nearMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedNearMe();
      }
    });
    target.layoutTwentyFour = Utils.findRequiredViewAsType(source, R.id.layout_twenty_four, "field 'layoutTwentyFour'", RelativeLayout.class);
    target.txtNearMe = Utils.findRequiredViewAsType(source, R.id.txt_near_me, "field 'txtNearMe'", TextView.class);
    // The 24-hour handler is attached to the text view txt_twenty_four, matching the annotation on
    // the activity method.
    view = Utils.findRequiredView(source, R.id.txt_twenty_four, "field 'txtTwentyFour' and method 'onViewClickedTwentyFour'");
    target.txtTwentyFour = Utils.castView(view, R.id.txt_twenty_four, "field 'txtTwentyFour'", TextView.class);
    twentyFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTwentyFour();
      }
    });
    target.layout_search_box_container = Utils.findRequiredViewAsType(source, R.id.layout_search_box_container, "field 'layout_search_box_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BusinessSearchMapActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.edtSearch = null;
    target.txt_message = null;
    target.rvBusinessList = null;
    target.layout_tab = null;
    target.layoutNearMe = null;
    target.layoutTwentyFour = null;
    target.txtNearMe = null;
    target.txtTwentyFour = null;
    target.layout_search_box_container = null;

    backView.setOnClickListener(null);
    backView = null;
    nearMeView.setOnClickListener(null);
    nearMeView = null;
    twentyFourView.setOnClickListener(null);
    twentyFourView = null;
  }
}
