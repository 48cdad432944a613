/*
 * Connects a DoctorListAdapter.Holder to its row view: the constructor finds the slot-list
 * container LinearLayout and the doctor name and specialization TextViews and stores them in the
 * holder, and unbind() nulls them again and forgets the holder.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class DoctorListAdapter$Holder_ViewBinding implements Unbinder {
  private DoctorListAdapter.Holder target;

  public DoctorListAdapter$Holder_ViewBinding(DoctorListAdapter.Holder target, View source) {
    this.target = target;

    target.layoutFlowListContainer = Utils.findRequiredViewAsType(source, R.id.layout_flow_list_container, "field 'layoutFlowListContainer'", LinearLayout.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.txtDoctorSpecialization = Utils.findRequiredViewAsType(source, R.id.txt_doctor_specialization, "field 'txtDoctorSpecialization'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorListAdapter.Holder target = this.target;
    // unbind() may run once per binding; a repeat call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFlowListContainer = null;
    target.txtDoctorName = null;
    target.txtDoctorSpecialization = null;
  }
}
