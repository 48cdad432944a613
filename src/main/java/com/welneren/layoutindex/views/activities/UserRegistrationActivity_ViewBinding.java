/*
 * Butter Knife binding for the registration screen: the constructor looks up each required view in
 * the source tree, stores it in the activity's fields, and wires click and checked-change
 * listeners to the activity's handler methods. Views that carry listeners are also kept in private
 * fields so unbind can detach those listeners later. unbind clears every activity field and
 * listener, and it can succeed only once per binding.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private UserRegistrationActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is nulled separately.
   */
  private View leftBackView;

  private View radioMaleView;

  private View radioFemaleView;

  private View createView;

  private View signInView;

  private View titleView;

  private View userImageView;

  /**
   * Each findRequiredView call throws when the id is missing from source, so the layout must
   * contain every id used here; a view of the wrong class fails in castView.
   */
  public UserRegistrationActivity_ViewBinding(final UserRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    // One lookup serves both the cabIbBack field and the click handler, and castView checks that
    // it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    leftBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling the previous one, so a double tap does not run onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.viewFirstName = Utils.findRequiredView(source, R.id.view_first_name, "field 'viewFirstName'");
    target.viewFirstNameCircle = Utils.findRequiredView(source, R.id.view_first_name_circle, "field 'viewFirstNameCircle'");
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.viewLastName = Utils.findRequiredView(source, R.id.view_last_name, "field 'viewLastName'");
    target.viewLastNameCircle = Utils.findRequiredView(source, R.id.view_last_name_circle, "field 'viewLastNameCircle'");
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtNic = Utils.findRequiredViewAsType(source, R.id.edt_nic, "field 'edtNic'", EditText.class);
    // Both radio buttons route to onGenderSelected with the button and its new checked state.
    view = Utils.findRequiredView(source, R.id.radio_male, "field 'radioMale' and method 'onGenderSelected'");
    target.radioMale = Utils.castView(view, R.id.radio_male, "field 'radioMale'", RadioButton.class);
    radioMaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGenderSelected(buttonView, isChecked);
      }
    });
    // Same handler as radioMale; onGenderSelected tells the two apart by the buttonView it is
    // passed.
    view = Utils.findRequiredView(source, R.id.radio_female, "field 'radioFemale' and method 'onGenderSelected'");
    target.radioFemale = Utils.castView(view, R.id.radio_female, "field 'radioFemale'", RadioButton.class);
    radioFemaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGenderSelected(buttonView, isChecked);
      }
    });
    // Field-only bindings like these need no private reference, since unbind has no listener to
    // detach from them.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edtCountry'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtRePassword = Utils.findRequiredViewAsType(source, R.id.edt_re_password, "field 'edtRePassword'", EditText.class);
    target.textRequiredFields = Utils.findRequiredViewAsType(source, R.id.text_requried_fields, "field 'textRequiredFields'", TextView.class);
    // Create-button clicks reach onClickCreate through the same debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClickCreate'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sign_in, "field 'textSignIn' and method 'onClickSign'");
    target.textSignIn = Utils.castView(view, R.id.text_sign_in, "field 'textSignIn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSign(v);
      }
    });
    // The title text is clickable and calls onClickUserType.
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title' and method 'onClickUserType'");
    target.txt_title = Utils.castView(view, R.id.txt_title, "field 'txt_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserType(v);
      }
    });
    // The view with id img_business is bound to imgUser and must be a CircleImageView; clicking it
    // calls onClickUpdateImage.
    view = Utils.findRequiredView(source, R.id.img_business, "field 'imgUser' and method 'onClickUpdateImage'");
    target.imgUser = Utils.castView(view, R.id.img_business, "field 'imgUser'", CircleImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateImage(v);
      }
    });
    target.scroll_container = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scroll_container'", ScrollView.class);
  }

  /**
   * Clears the activity's view fields and removes the listeners set in the constructor, so the
   * views stop referencing the activity.
   */
  @Override
  public void unbind() {
    UserRegistrationActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work, so a repeat call is rejected even if a later step throws.
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.edtFirstName = null;
    target.viewFirstName = null;
    target.viewFirstNameCircle = null;
    target.edtLastName = null;
    target.viewLastName = null;
    target.viewLastNameCircle = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.edtNic = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioGroup = null;
    target.edtAddress = null;
    target.edtCity = null;
    target.edtCountry = null;
    target.edtPassword = null;
    target.edtRePassword = null;
    target.textRequiredFields = null;
    target.btnCreate = null;
    target.textSignIn = null;
    target.txt_title = null;
    target.imgUser = null;
    target.scroll_container = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
    ((CompoundButton) radioMaleView).setOnCheckedChangeListener(null);
    radioMaleView = null;
    ((CompoundButton) radioFemaleView).setOnCheckedChangeListener(null);
    radioFemaleView = null;
    createView.setOnClickListener(null);
    createView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
  }
}
