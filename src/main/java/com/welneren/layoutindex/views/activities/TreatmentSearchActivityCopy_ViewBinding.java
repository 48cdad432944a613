/*
 * Connects a TreatmentSearchActivityCopy to its layout. The constructor finds five views in source
 * by id and assigns them to the activity's fields, then sends debounced clicks on btn_left_back to
 * onClickBack. unbind undoes this: it clears the fields, detaches the click listener, and can run
 * only once.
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

public class TreatmentSearchActivityCopy_ViewBinding implements Unbinder {
  private TreatmentSearchActivityCopy target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View viewBtnLeftBack;

  public TreatmentSearchActivityCopy_ViewBinding(final TreatmentSearchActivityCopy target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that uses the given description if the id is missing from
    // source or the view has another type.
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.edtSearchBox = Utils.findRequiredViewAsType(source, R.id.edt_search_box, "field 'edtSearchBox'", EditText.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewBtnLeftBack = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an accepted one, so a
    // double tap cannot call onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    TreatmentSearchActivityCopy target = this.target;
    // target is set to null on the first call, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.edtSearchBox = null;
    target.txtMessage = null;
    target.lblTitle = null;
    target.progressBar1 = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    viewBtnLeftBack.setOnClickListener(null);
    viewBtnLeftBack = null;
  }
}
