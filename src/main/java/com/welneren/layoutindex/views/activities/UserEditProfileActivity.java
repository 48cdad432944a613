/*
 * Lets the signed-in user view and edit their profile. loadProfile fetches the current data,
 * bindProfile fills the form and attaches the text watchers, and submitProfileUpdate sends the
 * form; uploadProfileImage follows when a newly cropped photo is pending. A photo comes from the
 * camera or the gallery after runtime permission checks, goes through a square UCrop step, and
 * onActivityResult stores the cropped file path in imagePath. Email and mobile changes take two
 * calls each: a request call opens an OTP sheet, and a verify call sends the OTP and writes the
 * new value into the form. The flags profileChanged, profileSaved, imageCleared and hasServerImage
 * are shared by all these paths, and a successful save makes leaving the screen report result code
 * 200.
 */
package com.welneren.layoutindex.views.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.CAMERA;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.utils.ImageStorage;
import com.welneren.layoutindex.views.adapters.UserTypeAdapter;
import com.welneren.layoutindex.views.dailogs.ChangeEmailBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.ChangeMobileNumberBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.ChooseSelectImageBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserTypeBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserUpdateMessageBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserVerificationBottomSheetDialog;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AuthRequestService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.ImageUploadRequest;
import unnamed.AppShareResponse;
import unnamed.BaseApiResponse;
import unnamed.UserRequest;
import unnamed.ProfileResponse;
import unnamed.ProfileUpdateRequest;
import unnamed.UserProfileResponse;

public class UserEditProfileActivity extends BaseActivity implements UserTypeAdapter.UserTypeSelectListener, ChangeEmailBottomSheetDialog.EmailChangeListener, ChangeMobileNumberBottomSheetDialog.MobileChangeListener {

    /**
     * Kept as a field so onUserTypeSelected can dismiss it. onClickTitle replaces it on every
     * click, so the selection callback relies on the title having been clicked first.
     */
    UserTypeBottomSheetDialog userTypeDialog;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.cab_ib_back)
    ImageButton cabIbBack;
    @BindView(R.id.img_upload)
    ImageView img_upload;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_email)
    TextView edt_email;
    @BindView(R.id.edt_mobile_name)
    TextView edt_mobile_name;
    @BindView(R.id.edt_nic)
    EditText edt_nic;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.edt_last_name)
    EditText edt_last_name;
    @BindView(R.id.edt_first_name)
    EditText edt_first_name;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.edt_old_password)
    EditText edt_old_password;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.txt_verify_email)
    TextView txt_verify_email;
    @BindView(R.id.txt_country)
    TextView edtCountry;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    /**
     * userType stays null until onUserTypeSelected sets it, and submitProfileUpdate sends it as it
     * is. The email and mobile pairs are stored so that Resend and OTP verification reuse the
     * exact values the user entered.
     */
    String userType, currentMobileNumber, newMobileNumber, currentEmail, newEmail;

    /**
     * Created in setupViews. Every server call in this screen goes through it, so it must be set
     * before loadProfile runs.
     */
    private AuthRequestService apiService3;
    private String verificationType;

    /**
     * Gates onClickUpdate. Any edit sets it: text watchers, gender, user type, a finished crop, or
     * clearing an image that exists on the server. A successful profile save resets it.
     */
    private boolean profileChanged = false;
    /**
     * An empty string means no new photo is waiting. A finished crop sets it to the cropped file
     * path, which makes the next successful save go on to upload the image.
     */
    private String imagePath = "";
    /**
     * Once true, onBackPressed reports result code 200 to the caller. A save sets it even when the
     * image upload that follows fails.
     */
    private boolean profileSaved = false;
    /**
     * Sent as removeImage, "1" or "0". It is set only when an image that exists on the server is
     * cleared, and a later finished crop resets it, so the new image is uploaded instead of
     * removed.
     */
    private boolean imageCleared = false;
    /**
     * True when the loaded profile has a non-empty image URL or after an upload succeeds. It
     * decides whether clearing the photo counts as an unsaved change.
     */
    private boolean hasServerImage = false;

    /**
     * Waits 300 ms on the current thread's looper, then animates alpha from 0 to 1 over 500 ms.
     * About 550 ms after the call the view sits near alpha 0.5. Before the delay ends the view
     * keeps whatever alpha it already had.
     */
    private void fadeIn(final View target) {
        Handler handle = new Handler();
        handle.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        //start animation
                        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
                        fadeAnim.addUpdateListener(
                                new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        // The value is a Float because the animator was built with
                                        // ofFloat.
                                        Float value = (Float) animation.getAnimatedValue();
                                        target.setAlpha(value);
                                    }
                                });
                        fadeAnim.setDuration(500);
                        // With a repeat count of 0 the animation plays once, so the restart mode
                        // has no visible effect.
                        fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                        fadeAnim.setRepeatCount(0);
                        fadeAnim.start();
                        //end animation
                    }
                },
                300);
    }

    /**
     * Called only after a successful load. It shows the form, hides both error panels and fades
     * the form in.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);

        fadeIn(layout_container);
    }

    /**
     * The three containers are exclusive: exactly one is visible after each of these helpers runs.
     */
    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);

        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);

        fadeIn(layout_technical_error_container);
    }

    /**
     * loadProfile returns before its callback fires, so alpha 0 is set first. A 199 or 500 error
     * then fades the panel back in from 0, while 204 and other codes make the panels opaque again
     * directly.
     */
    @OnClick(R.id.btn_try_again)
    public void onTryAgain(View v) {
        loadProfile();

        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    /**
     * Each click builds a fresh dialog and stores it, so onUserTypeSelected dismisses the one
     * currently shown.
     */
    @OnClick(R.id.layout_title)
    public void onClickTitle(View v) {
        userTypeDialog = new UserTypeBottomSheetDialog(context);
        userTypeDialog.setCancelable(true);
        userTypeDialog.show();
    }

    /**
     * The switch matches only txt_country, giving type "country" and title "Enter Country". The
     * null type and "Search" title are only fallbacks. Request code 2001 matches the case that
     * writes the picked country back in onActivityResult.
     */
    @OnClick({R.id.txt_country})
    public void onClickCountrySearch(View v) {
        String searchType = null;
        String searchTitle = "Search";

        switch (v.getId()) {
            case R.id.txt_country:
                searchType = "country";
                searchTitle = "Enter Country";
                break;
        }

        int SEARCH_CODE = 2001;
        Intent intent = new Intent(context, SearchBusActivity.class);
        intent.putExtra("SEARCH_TYPE", searchType);
        intent.putExtra("SEARCH_CODE", SEARCH_CODE);
        intent.putExtra("SEARCH_TITLE", searchTitle);
        startActivityForResult(intent, SEARCH_CODE);
    }

    @BindView(R.id.radio_female)
    TextView rFemale;
    @BindView(R.id.radio_male)
    TextView rMale;

    private String gender;
    /**
     * Highlights the tapped option and resets the other one to no background and hint colour. The
     * gender string set here is what submitProfileUpdate sends.
     */
    @OnClick({R.id.radio_female, R.id.radio_male})
    void onGenderSelected(View v) {
        switch (v.getId()) {
            case R.id.radio_female:
                this.profileChanged = true;
                btnUpdate.setBackgroundResource(R.drawable.selector_btn_pink_bg);
                this.gender = "Female";
                rFemale.setBackgroundResource(R.drawable.bg_rounded_corner);
                rFemale.setTextColor(getResources().getColor(R.color.app_white));
                rMale.setBackgroundResource(0);
                rMale.setTextColor(getResources().getColor(R.color.edt_hint_color));
                break;
            case R.id.radio_male:
                this.profileChanged = true;
                btnUpdate.setBackgroundResource(R.drawable.selector_btn_pink_bg);
                this.gender = "Male";
                rMale.setBackgroundResource(R.drawable.bg_rounded_corner);
                rMale.setTextColor(getResources().getColor(R.color.app_white));
                rFemale.setBackgroundResource(0);
                rFemale.setTextColor(getResources().getColor(R.color.edt_hint_color));
                break;
        }
    }


    @OnClick(R.id.btn_update)
    public void onClickUpdate(View v) {
        // Without a change nothing is sent, so tapping the button on an untouched form does
        // nothing.
        if (!profileChanged) {
            return;
        }

        submitProfileUpdate();
    }

    @OnClick(R.id.txt_change_email)
    public void onClickChangeEmail(View v) {
        ChangeEmailBottomSheetDialog bottomSheetDialog = ChangeEmailBottomSheetDialog.getInstance(context);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }

    /**
     * Builds one request from every form field except email, which changes only through the OTP
     * flow. The mobile number is read from the display view, which only bindProfile and
     * verifyMobileChange set. On success the sheet shown depends on whether a new photo is
     * pending. The flags are updated after either branch.
     */
    private void submitProfileUpdate() {

        ProfileUpdateRequest req = new ProfileUpdateRequest();

        req.userKey = user.userKey;
        req.firstName = edt_first_name.getText().toString();
        req.lastName = edt_last_name.getText().toString();
        req.mobileNumber = edt_mobile_name.getText().toString();
        req.address = edt_address.getText().toString();
        req.nic = edt_nic.getText().toString();
        req.userType = userType;
        // The password is only changed when a new one was entered
        if (edt_password.getText().toString().length() > 0) {
            req.password = edt_password.getText().toString();
            req.oldPassword = edt_old_password.getText().toString();
        }

        req.gender = gender;
        req.city = edt_city.getText().toString();

        req.country = edtCountry.getText().toString();

        // Example: clearing a server image gives "1"; clearing and then cropping a new one resets
        // imageCleared, so "0" is sent and the new file is uploaded.
        req.removeImage = imageCleared ? "1" : "0";
        showProgress();
        apiService3.registerUser(userToken, req, new AuthRequestService.Callbacks.RegisterCallback() {

            @Override
            public void onSuccess(ProfileResponse userUpdateResponse) {
                hideProgress();
                // With no pending photo the server message is shown, and its OK leaves the screen.
                // Otherwise the upload call shows its own message sheet, which does not leave the
                // screen.
                if (imagePath.isEmpty()) {
                    showUpdateMessage(userUpdateResponse.getMessage());
                } else {
                    uploadProfileImage();
                }
                profileSaved = true;
                profileChanged = false;
            }


            @Override
            public void onError(String message) {
                hideProgress();
                // A null error message only hides the progress indicator; profileChanged stays
                // true so the user can retry.
                if (message != null)
                    showMessageSheet(message);
            }
        });
    }

    /**
     * OK calls onBackPressed, so leaving through this sheet reports 200 only if a profile save has
     * succeeded during this visit.
     */
    private void showUpdateMessage(String message) {
        UserUpdateMessageBottomSheetDialog bottomSheetDialog = UserUpdateMessageBottomSheetDialog.getInstance(context, message);
        bottomSheetDialog.setListener(new UserUpdateMessageBottomSheetDialog.UpdateMessageListener() {
            @Override
            public void onOk() {
                onBackPressed();
            }
        });
        bottomSheetDialog.show();

    }


    /**
     * Reads the whole cropped file and sends it Base64 encoded, together with its file name, in a
     * second request that follows a successful profile save.
     */
    private void uploadProfileImage() {
        if (imagePath == null) {
            showMessageSheet("Image not found. Please try again.");
            return;
        }

        File imageFile = new File(imagePath);
        ImageUploadRequest req = new ImageUploadRequest();
        req.userKey = user.getUserKey();
        req.image = AppUtils.encodeFileToBase64(imagePath);
        req.filename = imageFile.getName();
        showProgress();
        apiService3.fetchStatus(userToken, req, new AuthRequestService.Callbacks.StatusCallback() {
            @Override
            public void onSuccess(UserProfileResponse imageUploadResponse) {
                hideProgress();
                showMessageSheet("Profile update successful.");
                // Marks that the server now holds an image, so clearing it later counts as a
                // change.
                hasServerImage = true;
            }

            @Override
            public void onError(String message) {
                hideProgress();
                if (message != null)
                    showMessageSheet(message);
            }
        });
    }

    @OnClick(R.id.txt_change_mobile_num)
    public void onClickMobileVerify(View v) {
        ChangeMobileNumberBottomSheetDialog bottomSheetDialog = ChangeMobileNumberBottomSheetDialog.getInstance(context);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }

    @OnClick(R.id.cab_ib_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    /**
     * Every exit through this method schedules thumbnail cleanup. setResult must come before
     * super, because super finishes the activity and the result is taken at that point.
     */
    @Override
    public void onBackPressed() {
        ImageStorage.scheduleThumbnailCleanup();
        if (this.profileSaved) {
            setResult(200);
        }
        super.onBackPressed();
    }

    /**
     * Camera capture needs both storage and camera permission, while the gallery needs only
     * storage. Denied permissions are requested with codes 1007 and 1006, and
     * onRequestPermissionsResult reopens the source once they are granted. The dialog is dismissed
     * after any choice.
     */
    @OnClick(R.id.img_upload)
    public void onClickUpdateImage(View v) {
        final ChooseSelectImageBottomSheetDialog dialog = new ChooseSelectImageBottomSheetDialog(this);
        dialog.setListener(new ChooseSelectImageBottomSheetDialog.ImageSourceListener() {
            @Override
            public void onImageSourceSelected(ChooseSelectImageBottomSheetDialog.ImageSource imageSource) {
                switch (imageSource) {
                    case CAMERA:
                        if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(context, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(UserEditProfileActivity.this, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, 1007);
                        } else {
                            openCamera();
                        }
                        break;
                    case GALLERY:
                        if (ContextCompat.checkSelfPermission(UserEditProfileActivity.this,
                                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // requesting permission to access external storage
                            ActivityCompat.requestPermissions(UserEditProfileActivity.this,
                                    new String[]{WRITE_EXTERNAL_STORAGE},
                                    1006);
                        } else {
                            openGallery();
                        }
                        break;
                    case CLEAR:
                        clearProfileImage();
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Clearing only an unsaved local crop discards it without enabling the update button, because
     * nothing on the server changes. Emptying imagePath stops a later save from uploading it.
     */
    private void clearProfileImage() {
        if (hasServerImage) {
            this.imageCleared = true;
            this.profileChanged = true;
            btnUpdate.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        }

        this.imagePath = "";
        img_upload.setVisibility(View.VISIBLE);
        imgUser.setVisibility(View.GONE);

        ImageStorage.scheduleThumbnailCleanup();
    }

    /**
     * The camera file path is restored before anything else, because the activity can be recreated
     * while the camera app is open, and case 100 needs that path. Views are bound before
     * setupViews, which uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit_profile);
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("CAMERA_IMAGE_PATH", cameraImagePath);
        }
        ButterKnife.bind(this);
        setupViews();
        Log.i("Camera", "onCreate: ");
    }

    /**
     * Creates the service used by every request and then starts the first profile load, so it must
     * run after ButterKnife binding.
     */
    private void setupViews() {
        apiService3 = new AuthRequestService(context, apiService);

        abTextTitle.setText("SIGN UP");

        apiService3 = new AuthRequestService(this, apiService);

        abTextTitle.setText("Edit Profile");
        loadProfile();
    }

    /**
     * Loaded from the user_type resource array. The server title is a numeric index into it: title
     * "2" shows the third entry.
     */
    private String[] userTypes;

    /**
     * Only response codes 204, 199 and 500 get a visible reaction. 204 and any other error code
     * make the error containers opaque again, after a retry has made them transparent. The user key
     * here comes from sessionManager, while the update requests use user.userKey.
     */
    private void loadProfile() {
        UserRequest userRequest = new UserRequest();
        userRequest.userKey = sessionManager.getUser().userKey;
        apiService3.fetchCount(userToken, userRequest, new AuthRequestService.Callbacks.CountCallback() {
            @Override
            public void onSuccess(AppShareResponse userResponse) {
                // The form is filled before it is made visible and faded in.
                bindProfile(userResponse);
                initDependencies();
            }

            @Override
            public void onError(String message, int responseCode) {
                switch (responseCode) {
                    // 204 shows the message as a toast and leaves the current layout. 199 and 500
                    // switch to the network and technical error panels.
                    case 204:
                        showShortToast(message);
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                    case 199:
                        showNetworkError();
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    default:
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                }
            }

        });
    }

    /**
     * Null image: the upload placeholder is shown and hasServerImage is left unchanged. Empty
     * image: the placeholder is shown and hasServerImage is false. Otherwise the server image is
     * loaded, unless a local crop already exists in imageUri, which takes precedence. Text
     * watchers are attached only after the fields are filled, so filling them does not mark the
     * profile changed.
     */
    private void bindProfile(AppShareResponse userResponse) {
        if (userResponse.getData().getImage() != null) {
            if (userResponse.getData().getImage().isEmpty()) {
                img_upload.setVisibility(View.VISIBLE);
                hasServerImage = false;
            } else {
                imgUser.setVisibility(View.VISIBLE);
                img_upload.setVisibility(View.GONE);
                if (imageUri == null) {
                    Picasso.with(context).load(userResponse.getData().getImage()).into(imgUser, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            imgUser.setBackgroundResource(R.drawable.ic_profile_black);
                        }
                    });
                } else {
                    loadImageUri(imageUri);
                }
                hasServerImage = true;
            }
        } else {
            img_upload.setVisibility(View.VISIBLE);
        }


        // A title that is not a number or falls outside the array throws, and the exception is
        // swallowed, leaving the title view unchanged.
        try {
            if (userResponse.getData().getTitle() != null) {
                userTypes = getResources().getStringArray(R.array.user_type);
                txt_title.setText(userTypes[Integer.parseInt(userResponse.getData().getTitle())]);
            }
        } catch (Exception e) {

        }
        edt_first_name.setText(userResponse.getData().getFirstName());
        edt_last_name.setText(userResponse.getData().getLastName());
        edt_mobile_name.setText(userResponse.getData().getMobile());
        edt_email.setText(userResponse.getData().getEmail());
        edt_nic.setText(userResponse.getData().getNic());
        edt_city.setText(userResponse.getData().getCity());
        edtCountry.setText(userResponse.getData().getCountry());
        edt_address.setText(userResponse.getData().getAddress());

        // Any gender value other than "Male" or "Female" leaves gender unset, so the update then
        // sends null unless the user picks one.
        if ("Male".equals(userResponse.getData().getGender())) {
            this.gender = "Male";
            rMale.setBackgroundResource(R.drawable.bg_rounded_corner);
            rMale.setTextColor(getResources().getColor(R.color.app_white));
            rFemale.setBackgroundResource(0);
            rFemale.setTextColor(getResources().getColor(R.color.edt_hint_color));
        }
        if ("Female".equals(userResponse.getData().getGender())) {
            this.gender = "Female";
            rFemale.setBackgroundResource(R.drawable.bg_rounded_corner);
            rFemale.setTextColor(getResources().getColor(R.color.app_white));
            rMale.setBackgroundResource(0);
            rMale.setTextColor(getResources().getColor(R.color.edt_hint_color));
        }

        edt_first_name.addTextChangedListener(textWatcher);
        edt_last_name.addTextChangedListener(textWatcher);
        // The mobile watcher does the same as the shared watcher and fires whenever
        // verifyMobileChange writes the new number.
        edt_mobile_name.addTextChangedListener(mobileTextWatcher);
        edt_email.addTextChangedListener(textWatcher);
        edt_nic.addTextChangedListener(textWatcher);
        edt_city.addTextChangedListener(textWatcher);
        edt_address.addTextChangedListener(textWatcher);
        edt_password.addTextChangedListener(textWatcher);
        edtCountry.addTextChangedListener(textWatcher);
    }

    /**
     * The first argument is the new address and the second the current one. Resend repeats this
     * request with the same pair. The verification dialog cannot be cancelled, and the keyboard is
     * forced open.
     */
    private void requestEmailChange(String newEmail, String currentEmail) {
        this.currentEmail = currentEmail;
        this.newEmail = newEmail;
        ProfileUpdateRequest req = new ProfileUpdateRequest();
        req.userKey = user.userKey;
        // The current address goes in email and the new one in emailSecret; verifyEmailChange
        // sends the same mapping.
        req.email = this.currentEmail;
        req.emailSecret = this.newEmail;
        showProgress();
        apiService3.removeItem(userToken, req, new AuthRequestService.Callbacks.RemoveCallback() {
            @Override
            public void onSuccess(BaseApiResponse statusResponse) {
                hideProgress();
                verificationType = "Email";
                String message = statusResponse.getMessage();

                // The three empty strings fill the other slots; the new address is passed as the
                // last argument, for the dialog to display.
                final UserVerificationBottomSheetDialog dialog = UserVerificationBottomSheetDialog.getInstance(context, "", "", "", newEmail);
                dialog.setListener(new UserVerificationBottomSheetDialog.VerificationListener() {
                    @Override
                    public void onSubmit(String pass, String firstName, String lastName, String rePassword) { // Pass is otp
                        dialog.dismiss();
                        // The dialog hands the OTP back through its first parameter.
                        emailOtp = pass;

                        verifyEmailChange(emailOtp, currentEmail, newEmail);
                    }

                    @Override
                    public void onResend(boolean authenticate, String firstName, String lastName, String email) { // Resend
                        dialog.dismiss();
                        // Resend dismisses this sheet and repeats the whole request, and a
                        // successful repeat opens a new sheet.
                        requestEmailChange(newEmail, currentEmail);
                    }
                });
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onError(String s) {
                hideProgress();
                if (s != null) {
                    showShortToast(s);
                }
            }
        });
    }

    private String emailOtp;
    private String mobileOtp;
    /**
     * The OTP is sent together with the same two addresses used in requestEmailChange.
     */
    private void verifyEmailChange(String pendingEmailOtp, String currentEmail, String newEmail) {
        this.currentEmail = currentEmail;
        this.newEmail = newEmail;

        ProfileUpdateRequest req = new ProfileUpdateRequest();

        req.userKey = user.userKey;

        req.otp = pendingEmailOtp;
        req.email = this.currentEmail;
        req.emailSecret = this.newEmail;

        showProgress();
        apiService3.updateEmail(userToken, req, new AuthRequestService.Callbacks.CreateCallback() {
            @Override
            public void onSuccess(BaseApiResponse statusResponse) {
                // Setting the text fires textWatcher, so profileChanged becomes true and the
                // update button is recoloured even though the email was saved by this call.
                edt_email.setText(newEmail);
                hideProgress();
                if (statusResponse.getMessage() != null) {
                    showUpdateMessage(statusResponse.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                hideProgress();
                if (e != null) {
                    showShortToast(e);
                }
            }
        });
    }

    /**
     * The first argument is kept as currentMobileNumber and the second as newMobileNumber. Resend
     * reuses the stored pair.
     */
    private void requestMobileChange(String currentNumber, String newNumber) {

        this.currentMobileNumber = currentNumber;
        this.newMobileNumber = newNumber;


        ProfileUpdateRequest req = new ProfileUpdateRequest();

        req.userKey = user.userKey;
        // The current number goes in mobileNumber and the new one in countryCode;
        // verifyMobileChange sends the same mapping.
        req.mobileNumber = this.currentMobileNumber;
        req.countryCode = this.newMobileNumber;

        showProgress();
        apiService3.setMobileVerification(userToken, req, new AuthRequestService.Callbacks.UpdateCallback() {
            @Override
            public void onSuccess(BaseApiResponse statusResponse) {
                hideProgress();
                if (statusResponse.getMessage() != null) {
                    showShortToast(statusResponse.getMessage());
                }
                verificationType = "Mobile";
                // The sheet is given the current number, not the new one.
                final UserVerificationBottomSheetDialog dialog = UserVerificationBottomSheetDialog.getInstance(context, "", "", "", currentMobileNumber);
                dialog.setListener(new UserVerificationBottomSheetDialog.VerificationListener() {
                    @Override
                    public void onSubmit(String pass, String firstName, String lastName, String rePassword) { // Pass is otp
                        dialog.dismiss();
                        mobileOtp = pass;

                        // The OTP is sent with the stored pair, so a later Resend and this
                        // submission use identical numbers.
                        verifyMobileChange(mobileOtp, currentMobileNumber, newMobileNumber);

                    }

                    @Override
                    public void onResend(boolean authenticate, String firstName, String lastName, String email) { // Resend
                        dialog.dismiss();
                        requestMobileChange(currentMobileNumber, newMobileNumber);
                    }
                });
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onError(String e) {
                hideProgress();
                if (e != null) {
                    showShortToast(e);
                }
            }
        });
    }

    private void verifyMobileChange(String mobileOtp, String currentMobileNumber, String newMobileNumber) {

        ProfileUpdateRequest req = new ProfileUpdateRequest();

        req.userKey = user.userKey;

        req.otp = mobileOtp;
        req.mobileNumber = currentMobileNumber;
        req.countryCode = newMobileNumber;

        showProgress();
        apiService3.updateMobile(userToken, req, new AuthRequestService.Callbacks.DeleteCallback() {
            @Override
            public void onSuccess(BaseApiResponse statusResponse) {
                hideProgress();
                // Writing the number fires mobileTextWatcher, which sets profileChanged and
                // recolours the update button.
                edt_mobile_name.setText(newMobileNumber);
                if (statusResponse.getMessage() != null) {
                    showUpdateMessage(statusResponse.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                hideProgress();
                if (e != null) {
                    showShortToast(e);
                }
            }
        });
    }



    /**
     * Only afterTextChanged acts. Any change, including a programmatic setText, marks the profile
     * changed and recolours the update button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            profileChanged = true;
            btnUpdate.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        }
    };
    TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            profileChanged = true;
            btnUpdate.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        }
    };

    /**
     * Argument order here is new address first, then current, and it is passed straight on in that
     * order.
     */
    @Override
    public void onEmailChanged(String newEmail, String currentEmail) {
        requestEmailChange(newEmail, currentEmail);
    }

    /**
     * Argument order here is current number first, then new, matching requestMobileChange.
     */
    @Override
    public void onMobileChanged(String currentNumber, String newNumber) {
        requestMobileChange(currentNumber, newNumber);
    }

    /**
     * The id is stored for the next update request, and the title text shown to the user is
     * replaced.
     */
    @Override
    public void onUserTypeSelected(String userTypeId, String title) {
        this.profileChanged = true;
        btnUpdate.setBackgroundResource(R.drawable.selector_btn_pink_bg);
        userTypeDialog.dismiss();
        txt_title.setText(title);
        this.userType = userTypeId;
    }

    /**
     * Set only after a successful crop. bindProfile shows it in place of the server image.
     */
    private Uri imageUri;

    /**
     * The cropped image URI is stored under "IMAGE_SAVED", and only on API 21 and below. The
     * pending camera file path is always stored under "CAMERA_IMAGE_PATH".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CAMERA_IMAGE_PATH", cameraImagePath);
        Log.i("Camera", "onSaveInstanceState: " + imageUri);
        if (imageUri != null) {
            Log.i("Camera", "onSaveInstanceState: " + imageUri.getPath());
            if (Build.VERSION.SDK_INT <= 21) {
                outState.putParcelable("IMAGE_SAVED", imageUri);
            }
        }
    }

    /**
     * On API 22 and below no output file is given, so the result comes back under code 101 as a
     * data URI or a thumbnail bitmap. Above 22 the full image is written to a new file exposed
     * through the FileProvider authority packageName plus ".provider", and the result comes back
     * under code 100. If no camera app resolves, or the file cannot be created, nothing is
     * launched.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT <= 22) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, 101);
            }
        } else {
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getApplicationContext().getPackageName() + ".provider", imageFile));
                startActivityForResult(imageCaptureIntent, 100);
            }
        }
    }

    /**
     * The name has the form IMG_yyyyMMdd_HHmmss_ plus the random digits createTempFile inserts,
     * then ".PNG", in the app's external pictures directory. The path is saved to cameraImagePath
     * before returning, so case 100 can find the file.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        String extension = ".PNG";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File imageFile;
        imageFile = File.createTempFile(imageFileName, extension, storageDir);

        cameraImagePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Grant results follow the order the permissions were requested: storage, then camera for
     * 1007. Example: [GRANTED, DENIED] for 1007 shows the camera denial toast, and a single-entry
     * result does the same. 1006 needs only its first entry granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1006:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(context, "Permission Denied, You cannot access gallery", Toast.LENGTH_LONG).show();
                }
                break;
            case 1007:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length == 2) {
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                            break;
                        } else {
                            Toast.makeText(context, "Permission Denied, You cannot access camera", Toast.LENGTH_LONG).show();
                            break;
                        }
                    } else {
                        Toast.makeText(context, "Permission Denied, You cannot access camera", Toast.LENGTH_LONG).show();
                        break;
                    }
                } else {
                    Toast.makeText(context, "Permission Denied, You cannot access camera", Toast.LENGTH_LONG).show();
                }
        }
    }

    private void showCropError() {
        Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_SHORT).show();
    }

    /**
     * Saved in onSaveInstanceState and restored in onCreate, so it survives recreation while the
     * camera app is in front.
     */
    private String cameraImagePath = "";

    /**
     * Every image source ends in startCrop, and the cropped file comes back later under
     * UCrop.REQUEST_CROP, where the form state is updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        switch (requestCode) {
            // The result code is not checked here. A cancel that returns no intent gives the crop
            // error toast. A thumbnail bitmap is first saved to a file, and an empty saved path
            // also gives the error toast.
            case 101:
                // 101 for android lollipop and below
                if (result != null) {
                    Uri selectedImage = result.getData();
                    if (selectedImage == null && result.getExtras() != null && result.getExtras().get("data") instanceof Bitmap) {
                        String thumbnailPath = ImageStorage.saveThumbnail((Bitmap) result.getExtras().get("data"), this);
                        selectedImage = thumbnailPath.isEmpty() ? null : Uri.fromFile(new File(thumbnailPath));
                    }
                    if (selectedImage != null) {
                        startCrop(selectedImage);
                    } else {
                        showCropError();
                    }
                } else {
                    showCropError();
                }
                break;
            // Result codes other than OK and cancelled do nothing.
            case 100:
                if (resultCode == RESULT_OK) {
                    // from camera
                    File f = new File(cameraImagePath);
                    startCrop(Uri.fromFile(f));
                } else if (resultCode == RESULT_CANCELED) {
                    showCropError();
                }
                break;
            // Code 393 comes from openGallery; the picked content URI is cropped directly.
            case 393:
                if (resultCode == RESULT_OK) {
                    // from gallery
                    Uri galleryImageUri = result.getData();
                    startCrop(galleryImageUri);
                } else if (resultCode == RESULT_CANCELED) {
                    showCropError();
                }
                break;
            // The country picked in SearchBusActivity, which answers with the request code as result code.
            case 2001:
                if (result != null) {
                    edtCountry.setText(result.getStringExtra("search_result_item"));
                }
                break;
            // A cancelled crop changes nothing. A successful one shows the image, records its path
            // for upload, marks the profile changed and undoes any pending removal.
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    if (result != null) {
                        Uri resultUri = UCrop.getOutput(result);
                        Log.i("Camera", "onActivityResult: " + resultUri.getPath());
                        imageUri = resultUri;
                        Picasso.with(context).load(resultUri).into(imgUser);
                        // The crop output is a file URI in the cache directory, so its path is a
                        // readable file path for uploadProfileImage.
                        imagePath = imageUri.getPath();
                        img_upload.setVisibility(View.GONE);
                        imgUser.setVisibility(View.VISIBLE);
                        profileChanged = true;
                        imageCleared = false;
                        btnUpdate.setBackgroundResource(R.drawable.selector_btn_pink_bg);
                    } else {
                        showCropError();
                    }
                }
                break;
        }
    }

    /**
     * On a load failure the placeholder drawable is set as the view's background.
     */
    private void loadImageUri(Uri inputUri) {
        Picasso.with(context).load(inputUri).into(imgUser, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                imgUser.setBackgroundResource(R.drawable.ic_profile_black);
            }
        });
    }

    /**
     * Writes a square crop to the cache directory as IMG_<timestamp>_.png. Two crops started
     * within the same second get the same name, so the later one overwrites the earlier.
     */
    private void startCrop(Uri sourceUri) {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";

        UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), imageFileName + ".png")))
                .withAspectRatio(1, 1)
                .start(UserEditProfileActivity.this);

    }

    /**
     * Asks for any openable image. From KitKat on the choice is narrowed to JPEG and PNG, and the
     * result returns under code 393.
     */
    private void openGallery() {
        Intent galleryImageIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            galleryImageIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }
        startActivityForResult(Intent.createChooser(galleryImageIntent, "Select Picture"), 393);
    }

}
