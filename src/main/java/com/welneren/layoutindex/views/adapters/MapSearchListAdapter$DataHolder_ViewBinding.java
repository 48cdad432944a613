/*
 * Binds a MapSearchListAdapter.DataHolder to its row. The constructor finds the business name
 * text, the address text and the type icon by id and assigns them to the holder's fields. Each
 * lookup throws an exception naming the field if the view is missing or of another type. unbind
 * clears those fields and may run only once.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class MapSearchListAdapter$DataHolder_ViewBinding implements Unbinder {
  private MapSearchListAdapter.DataHolder target;

  public MapSearchListAdapter$DataHolder_ViewBinding(MapSearchListAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.textBusinessName = Utils.findRequiredViewAsType(source, R.id.txt_business_name, "field 'textBusinessName'", TextView.class);
    target.textBusinessAddress = Utils.findRequiredViewAsType(source, R.id.txt_business_address, "field 'textBusinessAddress'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapSearchListAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBusinessName = null;
    target.textBusinessAddress = null;
    target.imgType = null;
  }
}
