/*
 * Binds the five views SearchActivity declares with @BindView and routes clicks on btn_left_back
 * to its onClickBack. unbind nulls those fields, removes the listener, and throws
 * IllegalStateException if called a second time.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnLeftBackView;

  /**
   * A missing id or a wrong view type fails here with an exception that names the field.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.edtSearchBox = Utils.findRequiredViewAsType(source, R.id.edt_search_box, "field 'edtSearchBox'", EditText.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // The back button has no activity field. It is kept here only so unbind can remove its
    // listener, which captured the activity.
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
    SearchActivity target = this.target;
    // Nulling target first turns any repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.edtSearchBox = null;
    target.txtMessage = null;
    target.lblTitle = null;
    target.progressBar1 = null;

    btnLeftBackView.setOnClickListener(null);
    btnLeftBackView = null;
  }
}
