/*
 * Collects the first step of a new event (name, description, organizer name, mobile, email and an
 * optional gallery image) and hands it on as an EventCreateRequest. Each watched field re-runs a
 * silent validateForm on every edit, which sets formValid and recolours the Continue button.
 * Continue then either opens the show-time step or re-runs validateForm with messages and focus.
 * The image moves from a permission check, through the gallery chooser and onActivityResult, into
 * imagePath. Removing it or leaving the screen resets it and calls
 * ImageStorage.scheduleThumbnailCleanup.
 */
package com.welneren.layoutindex.views.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.ImageStorage;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.EventCreateRequest;

public class CreateEventActivity extends BaseActivity {

   //vew
   @BindView(R.id.ab_text_title)
   TextView abTextTitle;
   @BindView(R.id.edt_event_name)
   EditText edt_event_name;
   @BindView(R.id.edt_description)
   EditText edt_description;
   @BindView(R.id.edt_organizer_name)
   EditText edt_organizer_name;
   @BindView(R.id.edt_mobile_number)
   EditText edt_mobile_number;
   @BindView(R.id.edt_email)
   EditText edt_email;
   @BindView(R.id.txt_image_path)
   TextView txt_image_path;
   @BindView(R.id.layout_image_upload)
   RelativeLayout layout_image_upload;
   @BindView(R.id.layout_image_path)
   RelativeLayout layout_image_path;
   @BindView(R.id.btn_continue)
   Button btn_continue;
   @BindView(R.id.scroller)
   NestedScrollView scroller;

   //var
   private boolean formValid=false;
   /**
    * Holds the path ImageStorage.saveThumbnail returned, or "" when there is no image; it is read
    * when the request is built and when the next step opens.
    */
   private String imagePath = "";

   //on click

   @OnClick(R.id.btn_left_back)
   public void onClickBack(View v) {
      onBackPressed();
   }

   /**
    * Must equal the code tested in onRequestPermissionsResult, or a grant would never open the
    * picker.
    */
   private static final int PERMISSION_REQUEST_CODE = 1005;
   @OnClick(R.id.txt_import_event_image)
   public void onClickImportImage(View v) {
      // Without the permission the picker is deferred until onRequestPermissionsResult reports a
      // grant.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
              != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(this,
                 new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                 PERMISSION_REQUEST_CODE);
      } else {
         openGalleryPicker();
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == RESULT_OK) {
         // 393 must match the request code passed to startActivityForResult in openGalleryPicker.
         if (requestCode == 393) {
            try {
               Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
               String savedPath = ImageStorage.saveThumbnail(bitmap, CreateEventActivity.this);
               // Keeps only the last path segment for display, e.g. "/x/y/thumb.jpg" gives
               // "thumb.jpg"; the length check covers "/", which splits to an empty array.
               String[] splitedString = savedPath.split("/");
               String txtPath = "";
               if (splitedString.length != 0)
                  txtPath = splitedString[splitedString.length - 1];
               // An empty saved path means no thumbnail was written, so the UI and imagePath stay
               // unchanged.
               if (savedPath.isEmpty()) {
                  showShortToast("Image not found.");
                  return;
               }
               imagePath = savedPath;
               txt_image_path.setText(txtPath);
               layout_image_path.setVisibility(View.VISIBLE);
               layout_image_upload.setVisibility(View.GONE);
            } catch (IOException e) {
               e.printStackTrace();
               showShortToast("Image not found.");
            }
         }
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == PERMISSION_REQUEST_CODE) {
         // A cancelled request can return an empty grantResults, which counts as a denial here.
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGalleryPicker();
         } else {
            Toast.makeText(context, "Permission Denied, You cannot access gallery.", Toast.LENGTH_LONG).show();
         }
      }
   }

   @OnClick(R.id.btn_remove_img)
   public void onClickRemoveImage(View v) {
      // Resets the same state a successful pick sets, in reverse, so the upload prompt shows
      // again.
      imagePath = "";
      layout_image_upload.setVisibility(View.VISIBLE);
      layout_image_path.setVisibility(View.GONE);
      txt_image_path.setText("");
      ImageStorage.scheduleThumbnailCleanup();
   }

   @OnClick(R.id.btn_continue)
   public void onClickContinue(View v) {
      // formValid is only as fresh as the last edit seen by formWatcher.
      if(formValid){
         EventCreateRequest data;
         // Ticket and show-time lists start empty; the five text values are trimmed, and a missing
         // user gives an empty user key.
         data= new EventCreateRequest(new ArrayList<EventCreateRequest.TicketData>(),new ArrayList<EventCreateRequest.ShowtimeData>(),
                 edt_email.getText().toString().trim(),
                 edt_mobile_number.getText().toString().trim(),
                 edt_organizer_name.getText().toString().trim(),edt_description.getText().toString().trim()
                 ,"","",imagePath,edt_event_name.getText().toString().trim(),user==null?"":user.getUserKey(),"android");
         openShowTimeStep(data);
      }else {
         // Not valid yet, so this run shows a message and focuses the first failing field.
         validateForm(true);
      }

   }

   @Override
   public void onBackPressed() {
      ImageStorage.scheduleThumbnailCleanup();
      super.onBackPressed();
   }


   /*Life Cycle*/
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_create_event);
      ButterKnife.bind(this);
      initDependencies();

   }


   /*Functions*/

   private void initDependencies() {
      abTextTitle.setText("CREATE AN EVENT");
      // The watchers are added before the user prefill below, so those setText calls already run
      // validation and set the button state.
      edt_event_name.addTextChangedListener(formWatcher);
      edt_organizer_name.addTextChangedListener(formWatcher);
      edt_mobile_number.addTextChangedListener(formWatcher);
      edt_email.addTextChangedListener(formWatcher);

      if(user!=null){
         edt_mobile_number.setText(user.getMobile());
         edt_email.setText(user.getEmail());
         edt_organizer_name.setText(user.getFirstName()+" "+user.getLastName());
      }
   }

   private void openShowTimeStep(EventCreateRequest data) {
      AddEventShowTimeActivity.start(this,imagePath,data);
      slideToLeft();
   }


   //private
   private boolean validateForm(boolean isFirstValidate) {
      // Checks in a fixed order and stops at the first failure; with isFirstValidate false it only
      // returns the result. Description is not checked.
      if (edt_event_name.getText().toString().trim().isEmpty() ) {
         if(isFirstValidate){
            edt_event_name.requestFocus();;
            showFieldError(edt_event_name, "Event name is required.");
         }
         return false;
      }
      if (edt_organizer_name.getText().toString().trim().isEmpty()) {
         if(isFirstValidate){
            edt_organizer_name.requestFocus();
            showFieldError(edt_organizer_name, "Organizer name is required.");
         }
         return false;
      }
      if (edt_mobile_number.getText().toString().trim().isEmpty() ) {
         if(isFirstValidate){
            edt_mobile_number.requestFocus();;
            showFieldError(edt_mobile_number, "Mobile number is required.");
         }
         return false;
      }
      if (edt_email.getText().toString().trim().isEmpty() ) {
         if(isFirstValidate){
            edt_email.requestFocus();;
            showFieldError(edt_email, "Email is required.");
         }
         return false;
      }
      // A non-empty email must also match the platform email pattern.
      if (!Patterns.EMAIL_ADDRESS.matcher(edt_email.getText().toString().trim()).matches()) {
         if(isFirstValidate){
            edt_email.requestFocus();;
            showFieldError(edt_email, "Please enter valid email address.");
         }
         return false;
      }
      return true;
   }

   private void openGalleryPicker() {
      Intent intent = new Intent();
      intent.setType("image/*");
      intent.setAction(Intent.ACTION_GET_CONTENT);
      // Routed through a chooser; the result comes back to onActivityResult.
      startActivityForResult(Intent.createChooser(intent, "Select File"), 393);
   }

   /**
    * onTextChanged alone does the work: pink selector when valid, grey colour otherwise.
    */
   TextWatcher formWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         if(validateForm(false)){
            btn_continue.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
            formValid = true;
         }else {
            formValid = false;
            btn_continue.setBackgroundColor(ActivityCompat.getColor(context, R.color.app_gray_btn));
         }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {

      }


      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   private void showFieldError(final EditText editText, String message) {
      if (message != null) {
         showValidationSheet("Validation Message", message);
      }
      // Posting defers the focus and scroll to a later pass of the UI thread's queue, after the
      // validation sheet call has run.
      scroller.post(new Runnable() {
         @Override
         public void run() {
            editText.requestFocus();
            scroller.scrollTo(0, editText.getBottom());
         }
      });
   }
}
