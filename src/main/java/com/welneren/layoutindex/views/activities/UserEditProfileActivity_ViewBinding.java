/*
 * Connects UserEditProfileActivity to its profile-editing layout. The constructor looks up every
 * view in source by id. Some views only fill activity fields, some only get a click handler, and
 * most get both. Each click handler is a debounced listener that calls one activity method.
 * Several views share a method: both image views call onClickUpdateImage, both gender views call
 * onGenderSelected, and both try-again buttons call onTryAgain. unbind sets all 22 fields to null
 * and removes the listeners from all 12 views it kept; it throws if called twice.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserEditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; later calls find it null and throw.
   */
  private UserEditProfileActivity target;

  /**
   * The view fields from here down keep each view that got a listener, because unbind needs them
   * to remove it. Views without a listener are not kept.
   */
  private View viewBtnLeftBack;

  private View viewImgUpload;

  private View viewImgProfileImage;

  private View viewTxtCountry;

  private View viewRadioMale;

  private View viewRadioFemale;

  private View viewTxtVerifyEmail;

  private View viewTxtTitle;

  private View viewBtnUpdate;

  private View viewBtnNetworkTryAgain;

  private View viewBtnTechTryAgain;

  private View viewTxtVerifyNum;

  public UserEditProfileActivity_ViewBinding(final UserEditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    // One lookup serves both the cabIbBack field and the onClickBack handler. The description
    // names both, so an error message identifies both uses.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
    // castView checks that the view already found is an ImageButton; it does not search again.
    target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
    viewBtnLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
    // edt_mobile_name and edt_email are bound as TextView, while the other edt_ fields are bound
    // as EditText.
    target.edt_mobile_name = Utils.findRequiredViewAsType(source, R.id.edt_mobile_name, "field 'edt_mobile_name'", TextView.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", TextView.class);
    target.edt_nic = Utils.findRequiredViewAsType(source, R.id.edt_nic, "field 'edt_nic'", EditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.edt_old_password = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edt_old_password'", EditText.class);
    // img_upload and img_profile_image both call onClickUpdateImage with the tapped view. The
    // activity can therefore tell which one was pressed only from that argument.
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'img_upload' and method 'onClickUpdateImage'");
    target.img_upload = Utils.castView(view, R.id.img_upload, "field 'img_upload'", ImageView.class);
    viewImgUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateImage(v);
      }
    });
    // The view is cast to CircleImageView from the de.hdodenhof library. The layout must declare
    // that class at this id, or the cast fails.
    view = Utils.findRequiredView(source, R.id.img_profile_image, "field 'imgUser' and method 'onClickUpdateImage'");
    target.imgUser = Utils.castView(view, R.id.img_profile_image, "field 'imgUser'", CircleImageView.class);
    viewImgProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdateImage(v);
      }
    });
    // The field is called edtCountry but is cast to TextView; taps on it call
    // onClickCountrySearch.
    view = Utils.findRequiredView(source, R.id.txt_country, "field 'edtCountry' and method 'onClickCountrySearch'");
    target.edtCountry = Utils.castView(view, R.id.txt_country, "field 'edtCountry'", TextView.class);
    viewTxtCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCountrySearch(v);
      }
    });
    // Both gender views call the same onGenderSelected handler. They are cast to TextView, not
    // RadioButton, so any checked state is up to the activity.
    view = Utils.findRequiredView(source, R.id.radio_male, "field 'rMale' and method 'onGenderSelected'");
    target.rMale = Utils.castView(view, R.id.radio_male, "field 'rMale'", TextView.class);
    viewRadioMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_female, "field 'rFemale' and method 'onGenderSelected'");
    target.rFemale = Utils.castView(view, R.id.radio_female, "field 'rFemale'", TextView.class);
    viewRadioFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_verify_email, "field 'txt_verify_email' and method 'onClickChangeEmail'");
    target.txt_verify_email = Utils.castView(view, R.id.txt_verify_email, "field 'txt_verify_email'", TextView.class);
    viewTxtVerifyEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeEmail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title' and method 'onClickTitle'");
    target.txt_title = Utils.castView(view, R.id.txt_title, "field 'txt_title'", TextView.class);
    viewTxtTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClickUpdate'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdate(v);
      }
    });
    // These three containers are fields only, with no click handling.
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    // The network and technical try-again buttons get no field. Both call onTryAgain, so the
    // activity receives the pressed view and no other indication of which one it was.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    viewBtnNetworkTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    viewBtnTechTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain(v);
      }
    });
    // This view is bound only for its click and is not exposed as a field.
    view = Utils.findRequiredView(source, R.id.txt_verify_num, "method 'onClickMobileVerify'");
    viewTxtVerifyNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMobileVerify(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditProfileActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.cabIbBack = null;
    target.edt_first_name = null;
    target.edt_last_name = null;
    target.edt_mobile_name = null;
    target.edt_email = null;
    target.edt_nic = null;
    target.edt_city = null;
    target.edt_address = null;
    target.edt_password = null;
    target.edt_old_password = null;
    target.img_upload = null;
    target.imgUser = null;
    target.edtCountry = null;
    target.rMale = null;
    target.rFemale = null;
    target.txt_verify_email = null;
    target.txt_title = null;
    target.btnUpdate = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.layout_container = null;

    // Each view is cleared right after its listener is removed. This leaves the binding holding no
    // views once unbind returns.
    viewBtnLeftBack.setOnClickListener(null);
    viewBtnLeftBack = null;
    viewImgUpload.setOnClickListener(null);
    viewImgUpload = null;
    viewImgProfileImage.setOnClickListener(null);
    viewImgProfileImage = null;
    viewTxtCountry.setOnClickListener(null);
    viewTxtCountry = null;
    viewRadioMale.setOnClickListener(null);
    viewRadioMale = null;
    viewRadioFemale.setOnClickListener(null);
    viewRadioFemale = null;
    viewTxtVerifyEmail.setOnClickListener(null);
    viewTxtVerifyEmail = null;
    viewTxtTitle.setOnClickListener(null);
    viewTxtTitle = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewBtnNetworkTryAgain.setOnClickListener(null);
    viewBtnNetworkTryAgain = null;
    viewBtnTechTryAgain.setOnClickListener(null);
    viewBtnTechTryAgain = null;
    viewTxtVerifyNum.setOnClickListener(null);
    viewTxtVerifyNum = null;
  }
}
