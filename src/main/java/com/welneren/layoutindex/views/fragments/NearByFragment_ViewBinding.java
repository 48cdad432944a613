/*
 * Connects NearByFragment's @BindView fields and its search box click handler to views in the
 * inflated layout, and undoes it on unbind. The constructor looks up each view by id and casts it;
 * a missing view or a wrong type throws with the field name in the message. unbind works once: it
 * nulls the fields and removes the click listener, and a second call throws.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  /**
   * Kept so unbind can still remove the click listener after the target field is nulled.
   */
  private View searchBoxView;

  public NearByFragment_ViewBinding(final NearByFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_search_box, "field 'layoutSearchBox' and method 'onClickSearchBox'");
    target.layoutSearchBox = Utils.castView(view, R.id.layout_search_box, "field 'layoutSearchBox'", RelativeLayout.class);
    searchBoxView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClickSearchBox.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSearchBox(clickedView);
      }
    });
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    NearByFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSearchBox = null;
    target.rvCategoryList = null;
    target.seekBar = null;
    target.textDistance = null;

    searchBoxView.setOnClickListener(null);
    searchBoxView = null;
  }
}
