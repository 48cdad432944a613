/*
 * Attaches one debounced handler, onClickDoctorSearch, to the three search fields found under the
 * root view, and keeps each field so unbind can remove its listener. No FirstActivity field is
 * assigned, so unbind only detaches listeners and clears its own references.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstActivity_ViewBinding implements Unbinder {
  /**
   * Read only by unbind's null check; the listeners call the constructor's final target parameter
   * instead.
   */
  private FirstActivity target;

  private View doctorNameView;

  private View hospitalView;

  private View specializationView;

  public FirstActivity_ViewBinding(final FirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_doctor_name, "method 'onClickDoctorSearch'");
    doctorNameView = view;
    // The three listeners are separate instances but call the same method, so the handler cannot
    // tell the fields apart except by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_hospital, "method 'onClickDoctorSearch'");
    hospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_specialization, "method 'onClickDoctorSearch'");
    specializationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctorSearch(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doctorNameView.setOnClickListener(null);
    doctorNameView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;
    specializationView.setOnClickListener(null);
    specializationView = null;
  }
}
