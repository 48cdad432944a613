/*
 * Connects FavouritesActivity's annotated fields and click handlers to views found under the given
 * root, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * the six fields. It then gives both retry buttons and the back button debounced listeners that
 * call onTryAgain and onClickBack. The three button views are held in fields only so that unbind
 * can detach their listeners.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavouritesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private FavouritesActivity target;

  private View networkTryAgainView;

  private View techTryAgainView;

  private View backView;

  public FavouritesActivity_ViewBinding(final FavouritesActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the root or
    // its view has a different type.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.rvFavourite = Utils.findRequiredViewAsType(source, R.id.rv_favourite, "field 'rvFavourite'", RecyclerView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.layout_data = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layout_data'", RelativeLayout.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    networkTryAgainView = view;
    // Clicks arriving before the listener re-enables itself are dropped, so a quick double tap on
    // retry starts only one load.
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
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    FavouritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.abTextTitle = null;
    target.rvFavourite = null;
    target.txt_message = null;
    target.layout_data = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;

    // Removing each listener breaks the view's reference back to the activity through the
    // anonymous listener.
    networkTryAgainView.setOnClickListener(null);
    networkTryAgainView = null;
    techTryAgainView.setOnClickListener(null);
    techTryAgainView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
