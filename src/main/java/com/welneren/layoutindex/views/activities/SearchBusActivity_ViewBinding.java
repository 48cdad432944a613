/*
 * Binds the four views SearchBusActivity declares with @BindView and routes clicks on
 * btn_left_back to its onClickBack. unbind nulls those fields, removes the listener so it no
 * longer holds the activity, and throws IllegalStateException if called twice.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchBusActivity_ViewBinding implements Unbinder {
  private SearchBusActivity target;

  private View btnLeftBackView;

  public SearchBusActivity_ViewBinding(SearchBusActivity target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.edtSearchBox = Utils.findRequiredViewAsType(source, R.id.edt_search_box, "field 'edtSearchBox'", EditText.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // The back button has no activity field. It is kept here only so unbind can detach its
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    btnLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBusActivity target = this.target;
    // target is nulled next, so any later call lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.edtSearchBox = null;
    target.txtMessage = null;
    target.lblTitle = null;

    btnLeftBackView.setOnClickListener(null);
    btnLeftBackView = null;
  }
}
