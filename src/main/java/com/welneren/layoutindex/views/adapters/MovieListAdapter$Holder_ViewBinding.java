/*
 * Binds a MovieListAdapter.Holder to its row. The constructor assigns the progress view, the movie
 * image, the name, rate and genre texts, and both layout containers. It then hooks two click
 * targets: the item container calls onClickItem and the book button calls onClickBook. Both
 * clickable views are kept so unbind can detach their listeners after clearing the holder fields;
 * a second unbind throws.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieListAdapter$Holder_ViewBinding implements Unbinder {
  private MovieListAdapter.Holder target;

  private View itemContainerView;

  private View bookButtonView;

  public MovieListAdapter$Holder_ViewBinding(final MovieListAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.imgProgressView = Utils.findRequiredViewAsType(source, R.id.img_progress_view, "field 'imgProgressView'", LzImageProgressView.class);
    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.img_movie, "field 'imgMovie'", ImageView.class);
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.txt_movie_name, "field 'txtMovieName'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
    target.txt_movie_type = Utils.findRequiredViewAsType(source, R.id.txt_movie_type, "field 'txt_movie_type'", TextView.class);
    target.layout_img_container = Utils.findRequiredViewAsType(source, R.id.layout_img_container, "field 'layout_img_container'", RelativeLayout.class);
    // The item container is both a field and a click target, so it is looked up once as a required
    // view, with a description naming both uses.
    view = Utils.findRequiredView(source, R.id.layout_item_container, "field 'layout_item_container' and method 'onClickItem'");
    // Searching the container itself works because findViewById returns the view when its own id
    // matches; this step only casts it to RelativeLayout.
    target.layout_item_container = Utils.findOptionalViewAsType(view, R.id.layout_item_container, "field 'layout_item_container'", RelativeLayout.class);
    itemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book, "method 'onClickBook'");
    bookButtonView = view;
    // The book button is not stored in the holder; only its click is forwarded, through a
    // debouncing listener that drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBook(v);
      }
    });
  }

  @Override
  public void unbind() {
    MovieListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProgressView = null;
    target.imgMovie = null;
    target.txtMovieName = null;
    target.txtRate = null;
    target.txt_movie_type = null;
    target.layout_img_container = null;
    target.layout_item_container = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
    bookButtonView.setOnClickListener(null);
    bookButtonView = null;
  }
}
