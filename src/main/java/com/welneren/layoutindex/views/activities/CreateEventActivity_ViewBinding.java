/*
 * Binds CreateEventActivity's views and click handlers by resource id, and unbind later clears
 * them. The constructor fills each annotated field on the target and attaches a debounced listener
 * for each click method. It keeps its own references to the clicked views so unbind can detach
 * them, including back, import and remove, which have no field on the target.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welneren.layoutindex.R;

public class CreateEventActivity_ViewBinding implements Unbinder {
  private CreateEventActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View viewBack;

  private View viewContinue;

  private View viewRemoveImage;

  private View viewImportImage;

  public CreateEventActivity_ViewBinding(final CreateEventActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another view type, so a
    // layout change fails at bind time.
    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.edt_event_name = Utils.findRequiredViewAsType(source, R.id.edt_event_name, "field 'edt_event_name'", EditText.class);
    target.edt_description = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edt_description'", EditText.class);
    target.edt_organizer_name = Utils.findRequiredViewAsType(source, R.id.edt_organizer_name, "field 'edt_organizer_name'", EditText.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.txt_image_path = Utils.findRequiredViewAsType(source, R.id.txt_image_path, "field 'txt_image_path'", TextView.class);
    target.layout_image_upload = Utils.findRequiredViewAsType(source, R.id.layout_image_upload, "field 'layout_image_upload'", RelativeLayout.class);
    target.layout_image_path = Utils.findRequiredViewAsType(source, R.id.layout_image_path, "field 'layout_image_path'", RelativeLayout.class);
    // btn_continue is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onClickContinue'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    viewContinue = view;
    // The debouncing listener keeps a quick double tap from running onClickContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue(p0);
      }
    });
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_import_event_image, "method 'onClickImportImage'");
    viewImportImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImportImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_img, "method 'onClickRemoveImage'");
    viewRemoveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateEventActivity target = this.target;
    // A second unbind fails loudly instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abTextTitle = null;
    target.edt_event_name = null;
    target.edt_description = null;
    target.edt_organizer_name = null;
    target.edt_mobile_number = null;
    target.edt_email = null;
    target.txt_image_path = null;
    target.layout_image_upload = null;
    target.layout_image_path = null;
    target.btn_continue = null;
    target.scroller = null;

    // Listeners are detached so the views no longer hold the activity through their handlers.
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImportImage.setOnClickListener(null);
    viewImportImage = null;
    viewRemoveImage.setOnClickListener(null);
    viewRemoveImage = null;
  }
}
