/*
 * Binds a MovieCastAdapter.MovieCastHolder to its row by finding the character and actor texts by
 * id and storing them in the holder. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class MovieCastAdapter$MovieCastHolder_ViewBinding implements Unbinder {
  private MovieCastAdapter.MovieCastHolder target;

  public MovieCastAdapter$MovieCastHolder_ViewBinding(MovieCastAdapter.MovieCastHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, citing the quoted description, when the id is
    // absent or the view is not a TextView.
    target.txt_character = Utils.findRequiredViewAsType(source, R.id.txt_character, "field 'txt_character'", TextView.class);
    target.txt_actor = Utils.findRequiredViewAsType(source, R.id.txt_actor, "field 'txt_actor'", TextView.class);
  }

  @Override
  public void unbind() {
    MovieCastAdapter.MovieCastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_character = null;
    target.txt_actor = null;
  }
}
