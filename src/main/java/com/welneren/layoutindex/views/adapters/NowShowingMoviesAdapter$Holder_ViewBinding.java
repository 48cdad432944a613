/*
 * Binds a NowShowingMoviesAdapter.Holder to its row. The movie image and the progress view are
 * found by id and stored in the holder, and the item container gets a debouncing listener that
 * forwards taps to onClickItem. The container is kept only so unbind can remove that listener
 * after clearing the fields. unbind throws if the binding was already cleared.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NowShowingMoviesAdapter$Holder_ViewBinding implements Unbinder {
  private NowShowingMoviesAdapter.Holder target;

  private View itemContainerView;

  public NowShowingMoviesAdapter$Holder_ViewBinding(final NowShowingMoviesAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.img_movie, "field 'imgMovie'", ImageView.class);
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onClickItem'");
    itemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    NowShowingMoviesAdapter.Holder target = this.target;
    // target is nulled first, so any later call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMovie = null;
    target.imgProgressView = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
