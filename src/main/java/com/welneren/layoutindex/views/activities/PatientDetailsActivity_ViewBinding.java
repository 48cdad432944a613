/*
 * Looks up every view the patient details screen needs from the given root view, stores each one
 * in a field of the target activity, and wires six of them to the activity's click handlers.
 * unbind later undoes both. The constructor needs a layout that holds all these ids, because each
 * lookup is required and throws an exception naming the field when its id is missing or the view
 * has another type. The six View fields exist only so that unbind can detach the listeners after
 * the target's own fields are cleared.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PatientDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private PatientDetailsActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener; the other View fields below do
   * the same for their views.
   */
  private View viewBtnLeftBack;

  private View viewPatientTitle;

  private View viewTxtSriLankan;

  private View viewTxtMaldivian;

  private View viewTxtForeign;

  private View viewBtnSubmit;

  /**
   * Runs the lookups in order, and the first missing or mistyped view stops the constructor with
   * an exception, leaving the earlier fields of target already set.
   */
  public PatientDetailsActivity_ViewBinding(final PatientDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    // This description string goes into the exception message if the lookup fails, so it names
    // both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    viewBtnLeftBack = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset it posts
    // to the view has run, so a rapid double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_title, "field 'patientTitle' and method 'onClickUserType'");
    target.patientTitle = Utils.castView(view, R.id.patient_title, "field 'patientTitle'", TextView.class);
    viewPatientTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserType(p0);
      }
    });
    // The three country views share onClickUserCountry, so that handler must tell them apart by
    // the View it receives.
    view = Utils.findRequiredView(source, R.id.txt_sri_lankan, "field 'txtSriLankan' and method 'onClickUserCountry'");
    target.txtSriLankan = Utils.castView(view, R.id.txt_sri_lankan, "field 'txtSriLankan'", TextView.class);
    viewTxtSriLankan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserCountry(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_maldivian, "field 'txt_maldivian' and method 'onClickUserCountry'");
    target.txt_maldivian = Utils.castView(view, R.id.txt_maldivian, "field 'txt_maldivian'", TextView.class);
    viewTxtMaldivian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserCountry(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_foreign, "field 'txtForeign' and method 'onClickUserCountry'");
    target.txtForeign = Utils.castView(view, R.id.txt_foreign, "field 'txtForeign'", TextView.class);
    viewTxtForeign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserCountry(p0);
      }
    });
    // These inputs and labels are bound without listeners, so unbind only has to null their
    // fields.
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
    target.edtNicNumber = Utils.findRequiredViewAsType(source, R.id.edt_nic_number, "field 'edtNicNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.txtDoctorType = Utils.findRequiredViewAsType(source, R.id.txt_doctor_type, "field 'txtDoctorType'", TextView.class);
    target.txtSessionDate = Utils.findRequiredViewAsType(source, R.id.txt_session_date, "field 'txtSessionDate'", TextView.class);
    target.txtSessionTime = Utils.findRequiredViewAsType(source, R.id.txt_session_time, "field 'txtSessionTime'", TextView.class);
    target.txtHospitalName = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txtHospitalName'", TextView.class);
    target.txtHospitalAddress = Utils.findRequiredViewAsType(source, R.id.txt_hospital_address, "field 'txtHospitalAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    target.scroll_container = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scroll_container'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so a second call finds null and
    // throws instead of touching released views.
    PatientDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.patientTitle = null;
    target.txtSriLankan = null;
    target.txt_maldivian = null;
    target.txtForeign = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtMobileNumber = null;
    target.edtNicNumber = null;
    target.edtEmail = null;
    target.txtDoctorName = null;
    target.txtDoctorType = null;
    target.txtSessionDate = null;
    target.txtSessionTime = null;
    target.txtHospitalName = null;
    target.txtHospitalAddress = null;
    target.btn_submit = null;
    target.scroll_container = null;

    // Removing the listeners drops the anonymous listeners that hold the target, so the views no
    // longer keep the activity reachable through them.
    viewBtnLeftBack.setOnClickListener(null);
    viewBtnLeftBack = null;
    viewPatientTitle.setOnClickListener(null);
    viewPatientTitle = null;
    viewTxtSriLankan.setOnClickListener(null);
    viewTxtSriLankan = null;
    viewTxtMaldivian.setOnClickListener(null);
    viewTxtMaldivian = null;
    viewTxtForeign.setOnClickListener(null);
    viewTxtForeign = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
