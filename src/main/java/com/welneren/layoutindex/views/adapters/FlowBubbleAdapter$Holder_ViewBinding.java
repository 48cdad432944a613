/*
 * Connects a FlowBubbleAdapter.Holder to its row by finding the flow item button in the source
 * view and storing it in btnFLowItem; unbind nulls that field and throws if it is called a second
 * time.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class FlowBubbleAdapter$Holder_ViewBinding implements Unbinder {
  private FlowBubbleAdapter.Holder target;

  public FlowBubbleAdapter$Holder_ViewBinding(FlowBubbleAdapter.Holder target, View source) {
    this.target = target;

    target.btnFLowItem = Utils.findRequiredViewAsType(source, R.id.btn_flow_item, "field 'btnFLowItem'", Button.class);
  }

  @Override
  public void unbind() {
    FlowBubbleAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFLowItem = null;
  }
}
