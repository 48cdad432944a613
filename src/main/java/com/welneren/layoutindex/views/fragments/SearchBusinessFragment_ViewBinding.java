/*
 * Connects SearchBusinessFragment to its inflated layout. The constructor looks up the
 * RecyclerView and both error containers by id, stores them in the fragment's fields, and gives
 * both retry buttons debounced listeners that call onTryAgain(). unbind() undoes all of this once
 * and throws if it is called again.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchBusinessFragment_ViewBinding implements Unbinder {
  private SearchBusinessFragment target;

  private View networkTryAgainView;

  private View techTryAgainView;

  @UiThread
  public SearchBusinessFragment_ViewBinding(final SearchBusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is not in the layout or
    // the view there has a different type.
    target.mRvBusinessList = Utils.findRequiredViewAsType(source, R.id.rv_business_list, "field 'mRvBusinessList'", RecyclerView.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    // The button views are kept so that unbind() can remove their click listeners later.
    networkTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    techTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means any later unbind() call fails the check above.
    this.target = null;

    target.mRvBusinessList = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;

    networkTryAgainView.setOnClickListener(null);
    networkTryAgainView = null;
    techTryAgainView.setOnClickListener(null);
    techTryAgainView = null;
  }
}
