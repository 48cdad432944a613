/*
 * Runs the sign-up screen. It collects the profile fields, checks them in validateInput and
 * requests a verification code for the mobile number through fetchOrder. A verification dialog
 * then takes the code, and registerUser sends the full request with createUser. Picking a profile
 * picture is a separate chain: a source dialog, a permission check, the camera or gallery,
 * onActivityResult, then a UCrop square crop whose output path is kept in imagePath. After the
 * account is created, uploadImageAndFinish sends that file when imagePath is set, and then opens
 * HomeActivity. The fields imagePath, cameraImagePath, gender, selectedUserTypeId and
 * isUserTypeSelected carry state between these callbacks.
 */
package com.welneren.layoutindex.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.ImageStorage;
import com.welneren.layoutindex.views.adapters.UserTypeAdapter;
import com.welneren.layoutindex.views.dailogs.ChooseSelectImageBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserTypeBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserVerificationBottomSheetDialog;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AuthRequestService;
import com.squareup.picasso.Picasso;
import unnamed.ImageUploadRequest;
import unnamed.MobileVerificationRequest;
import unnamed.RegistrationRequest;
import unnamed.RegistrationResponse;
import unnamed.SimpleStatusResponse;
import unnamed.UserProfileResponse;

/**
 * The activity is the user-type listener, so onUserTypeSelected supplies the title flag and id
 * that validateInput and registerUser later read.
 */
public class UserRegistrationActivity extends BaseActivity implements UserTypeAdapter.UserTypeSelectListener {

    @BindView(R.id.view_first_name_circle)
    View viewFirstNameCircle;
    @BindView(R.id.view_first_name)
    View viewFirstName;
    /**
     * Created anew on each title click; onUserTypeSelected calls dismiss on it, so a selection
     * expects this dialog to have been opened by onClickUserType first.
     */
    UserTypeBottomSheetDialog userTypeDialog;
    @BindView(R.id.view_last_name_circle)
    View viewLastNameCircle;
    @BindView(R.id.view_last_name)
    View viewLastName;

    @OnClick(R.id.text_sign_in)
    public void onClickSign(View view) {
        // Opens the login screen without finishing this activity, so it stays in the back stack.
        LoginActivity.startLogin(this, 0);
    }

    @OnClick(R.id.load_update_image)
    public void onClickUpdateImage(View view) {

        // The dialog offers three sources: clear, camera or gallery. The listener handles the
        // choice and then always dismisses the dialog, even while a permission request is still
        // pending.
        ChooseSelectImageBottomSheetDialog chooseSelectImageBottomSheetDialog = new ChooseSelectImageBottomSheetDialog(this);
        chooseSelectImageBottomSheetDialog.setListener(new ChooseSelectImageBottomSheetDialog.ImageSourceListener() {
            @Override
            public void onImageSourceSelected(ChooseSelectImageBottomSheetDialog.ImageSource imageSource) {
                switch (imageSource) {
                    case CLEAR:
                        // Clearing resets the picture to the placeholder and empties imagePath, so
                        // registration later skips the upload.
                        initDependencies();
                        break;
                    case CAMERA:
                        // The camera path needs both storage write and camera permission. If
                        // either is missing, both are requested together under 1007, and
                        // onRequestPermissionsResult opens the camera only when both come back
                        // granted.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(UserRegistrationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1007);
                        } else {
                            openCamera();
                        }
                        break;
                    case GALLERY:
                        // The gallery path checks only storage write; its request code 1006 is
                        // matched by the gallery case in onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(UserRegistrationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(UserRegistrationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1006);
                        } else {
                            openGallery();
                        }
                        break;
                }
                chooseSelectImageBottomSheetDialog.dismiss();
            }
        });
        chooseSelectImageBottomSheetDialog.show();
    }

    /**
     * Puts the picture back to its empty state: no path, no bitmap, placeholder background. It
     * also asks ImageStorage to clean up the thumbnails that class saves in the low-API camera
     * branch of onActivityResult.
     */
    private void initDependencies() {
        imagePath = "";
        imgUser.setImageBitmap(null);
        imgUser.setBackground(ActivityCompat.getDrawable(context, R.drawable.image_profpic_upload));
        ImageStorage.scheduleThumbnailCleanup();
    }


    /**
     * Only onUserTypeSelected sets this to true, and nothing resets it; validateInput rejects the
     * form until it is set.
     */
    private boolean isUserTypeSelected = false;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_nic)
    EditText edtNic;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_country)
    EditText edtCountry;
    @BindView(R.id.edt_re_password)
    EditText edtRePassword;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.circle_image_user)
    CircleImageView imgUser;

    @BindView(R.id.radio_male)
    RadioButton radioMale;
    @BindView(R.id.radio_female)
    RadioButton radioFemale;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @OnClick(R.id.btn_user_title)
    public void onClickUserType(View view) {
        userTypeDialog = new UserTypeBottomSheetDialog(context);
        userTypeDialog.setCancelable(true);
        userTypeDialog.show();
    }

    /**
     * Only the checked event updates gender, so the unchecked event from the other radio button is
     * ignored. If the user never touches the group, gender keeps its default "Male".
     */
    @OnCheckedChanged({R.id.radio_female, R.id.radio_male})
    void onGenderSelected(CompoundButton button, boolean checked) {
        if (checked) {
            switch (button.getId()) {
                case R.id.radio_male:
                    gender = "Male";
                    break;
                case R.id.radio_female:
                    gender = "Female";
                    break;
                default:
                    break;
            }
        }
    }

    @BindView(R.id.ab_textTitle)
    TextView abTextTitle;
    @BindView(R.id.cab_ib_back)
    ImageButton cabIbBack;
    @BindView(R.id.scroll_container)
    ScrollView scroll_container;
    @BindView(R.id.text_require_fields)
    TextView textRequiredFields;
    @BindView(R.id.text_sign_in)
    TextView textSignIn;

    @OnClick(R.id.cab_ib_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_create)
    public void onClickCreate(View view) {
        attemptRegistration();
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, UserRegistrationActivity.class));
    }

    /**
     * Built in initViews after the views are bound; every network call in this screen goes through
     * it.
     */
    private AuthRequestService userApi;
    private String selectedUserTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the temp file path before the layout is set, so a camera result delivered after
        // the activity is recreated can still find the photo file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("CAMERA_IMAGE_PATH", "");
        }
        setContentView(R.layout.activity_user_registration);
        ButterKnife.bind(this);
        initViews();
    }

    private String gender = "Male";

    private void initViews() {
        abTextTitle.setText("SIGN UP");
        userApi = new AuthRequestService(this, apiService);
        // Pressing Done on the password keyboard starts the same registration flow as the create
        // button.
        edtPassword.setOnEditorActionListener(editorActionListener);
        edtPhone.addTextChangedListener(phoneWatcher);
    }


    /**
     * Registration takes two network steps. First a verification code is requested for the trimmed
     * mobile number. On success, a dialog collects the code and registerUser sends it. Resend
     * dismisses the dialog and runs this whole method again, which re-validates the form and
     * requests a new code. The dialog's extra or, sessionId and deviceId arguments are not used
     * here.
     */
    private void attemptRegistration() {
        if (validateInput()) {
            showProgress();
            MobileVerificationRequest mobileRequest = new MobileVerificationRequest();
            mobileRequest.mobile = edtPhone.getText().toString().trim();
            userApi.fetchOrder(userToken, mobileRequest, new AuthRequestService.Callbacks.OrderCallback() {
                @Override
                public void onSuccess(SimpleStatusResponse orderResponse) {
                    hideProgress();
                    // Three empty strings are passed, and the phone number is the only value given
                    // to the dialog.
                    UserVerificationBottomSheetDialog dialog = UserVerificationBottomSheetDialog.getInstance(context, "", "", "", edtPhone.getText().toString().trim());
                    dialog.setListener(new UserVerificationBottomSheetDialog.VerificationListener() {
                        @Override
                        public void onSubmit(String code, String or, String sessionId, String deviceId) {
                            dialog.dismiss();
                            registerUser(code);
                        }

                        @Override
                        public void onResend(boolean isResend, String or, String sessionId, String deviceId) {
                            dialog.dismiss();
                            attemptRegistration();
                        }
                    });
                    // Keeps the keyboard open for code entry. Because the dialog cannot be
                    // cancelled, the user must either submit or resend to leave it.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialog.setCancelable(false);
                    dialog.show();
                }

                @Override
                public void onError(String message, int code) {
                    // On failure the progress is hidden and the message is toasted; the form keeps
                    // its input so the user can try again.
                    hideProgress();
                    showShortToast(message);
                }
            });
        }
    }


    /**
     * Checks run in a fixed order: title, names, phone, email, NIC, password, confirmation. The
     * first failure shows one message and returns false. Address, city and country are not checked
     * at all.
     */
    private boolean validateInput() {

        if (!isUserTypeSelected) {
            showFieldError(txt_title, "Title is required.");
            return false;
        }

        if (edtFirstName.getText().toString().trim().isEmpty()) {
            edtFirstName.requestFocus();
            // The cast picks the EditText overload, since a bare null would match both overloads.
            // With null, showFieldError only shows the message sheet, so focus is requested
            // directly here and no scroll happens.
            showFieldError((EditText) null, "First name is required.");
            return false;
        }
        if (edtLastName.getText().toString().trim().isEmpty()) {
            edtLastName.requestFocus();
            showFieldError((EditText) null, "Last name is required.");
            return false;
        }

        // An empty number gets its own message first. For example, "0123456789" passes the next
        // check, "123456789" fails it on length, and "1234567890" fails it on the leading digit.
        if (edtPhone.getText().toString().trim().isEmpty()) {
            edtPhone.requestFocus();
            showFieldError((EditText) null, getString(R.string.mobile_required));
            return false;
        }

        // The trimmed number must be exactly 10 characters long and start with 0.
        if(edtPhone.getText().toString().trim().length()!=10 || !edtPhone.getText().toString().trim().startsWith("0")){
            edtPhone.requestFocus();
            showFieldError((EditText) null, getString(R.string.mobile_valid_required));
            return false;
        }
        // The email must be non-empty and match the platform's EMAIL_ADDRESS pattern after
        // trimming.
        if (edtEmail.getText().toString().trim().isEmpty()) {
            showFieldError(edtEmail, "Email is required.");
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString().trim()).matches()) {
            showFieldError(edtEmail, "Please enter valid email address.");
            return false;
        }
        if (edtNic.getText().toString().trim().isEmpty()) {
            showFieldError(edtNic, "NIC or Passport number required");
            return false;
        }

        // An entry longer than 10 characters must be exactly 12 digits. For example, 11 digits
        // fails here, and so does a 12-character value that contains a letter.
        if (edtNic.getText().toString().trim().length() > 10) {
            if (!edtNic.getText().toString().trim().matches("^[0-9]{12}$")) {
                showFieldError(edtNic, "A valid NIC is required.");
                return false;
            }
        }

        // An entry of 10 characters or fewer must be 9 digits followed by one of v, V, x or X,
        // such as "123456789V". With the check above, these two formats are the only NIC values
        // accepted.
        if (edtNic.getText().toString().trim().length() <= 10 && !edtNic.getText().toString().trim().isEmpty()) {
            if (!edtNic.getText().toString().trim().matches("^[0-9]{9}[vVxX]$")) {
                showFieldError(edtNic, "A valid NIC is required.");
                return false;
            }
        }

        if (edtPassword.getText().toString().trim().isEmpty()) {
            showFieldError(edtPassword, "Password is required.");
            return false;
        }

        // A trimmed length of 5 or less is rejected, so "abc12" fails and "abc123" passes.
        // registerUser also trims before sending, so surrounding spaces never count.
        if (edtPassword.getText().toString().trim().length() <= 5) {
            showFieldError(edtPassword, "Password must be at least 6 characters.");
            return false;
        }
        if (edtRePassword.getText().toString().trim().isEmpty()) {
            showFieldError(edtRePassword, "Confirm password is required.");
            return false;
        }

        // On a mismatch the confirmation field is cleared, so the user has to type it again.
        if (!(edtPassword.getText().toString().trim().equals(edtRePassword.getText().toString().trim()))) {
            showFieldError(edtRePassword, "Password and Confirm Password must be same.");
            edtRePassword.setText("");
            return false;
        }
        return true;
    }


    /**
     * Builds the account request from trimmed field values, with title set to the id chosen in the
     * user-type dialog. profilePic is always sent empty; a chosen picture is uploaded afterwards
     * with the user key this call returns.
     */
    private void registerUser(String code) {
        RegistrationRequest newUserRequest = new RegistrationRequest();
        newUserRequest.title = selectedUserTypeId;
        newUserRequest.firstName = edtFirstName.getText().toString().trim();
        newUserRequest.lastName = edtLastName.getText().toString().trim();
        newUserRequest.address = edtAddress.getText().toString().trim();
        newUserRequest.email = edtEmail.getText().toString().trim();
        newUserRequest.nic = edtNic.getText().toString().trim();
        newUserRequest.password = edtPassword.getText().toString().trim();
        newUserRequest.mobile = edtPhone.getText().toString().trim();
        newUserRequest.profilePic = "";
        newUserRequest.gender = gender;
        newUserRequest.verificationCode = code;
        newUserRequest.city = edtCity.getText().toString().trim();
        newUserRequest.country = edtCountry.getText().toString().trim();
        showProgress();
        userApi.createUser(userToken, newUserRequest, new AuthRequestService.Callbacks.ReviewCallback() {
            @Override
            public void onSuccess(RegistrationResponse newUserResponse) {

                // An empty imagePath means no picture was cropped, or it was cleared, so the home
                // screen opens straight away. The analytics event is still logged after finish,
                // because finish does not stop the rest of the method.
                if (imagePath.isEmpty()) {
                    hideProgress();
                    HomeActivity.launch(context, newUserResponse.getUserKey(),"","");
                    finish();
                    logSelectContent(null, AnalyticsEventType.B_CLICK, "Sign Up");
                } else {
                    uploadImageAndFinish(newUserResponse.getUserKey());
                }
            }

            @Override
            public void onError(String message, int code) {
                // The user stays on the form with the server message shown in a sheet.
                showMessageSheet(message);
                hideProgress();
            }
        });
    }

    /**
     * Encodes the file at imagePath to Base64 with AppUtils and sends it together with the file's
     * name. Upload success and upload error both open HomeActivity and finish, so the account
     * creation stands either way. On error, the server message is toasted first if there is one,
     * then a general hint to retry from the profile details.
     */
    private void uploadImageAndFinish(final String userKey) {
        if (imagePath != null) {
            File file = new File(imagePath);
            ImageUploadRequest request = new ImageUploadRequest();
            request.userKey = userKey;
            request.image = AppUtils.encodeFileToBase64(imagePath);
            request.filename = file.getName();

            showProgress();
            // This upload call takes its token from sessionManager, while the earlier fetchOrder
            // and createUser calls pass userToken.
            String sessionId = sessionManager.getSessionId();
            //make the request
            userApi.fetchStatus(sessionId, request, new AuthRequestService.Callbacks.StatusCallback() {
                @Override
                public void onSuccess(UserProfileResponse response) {
                    hideProgress();
                    showShortToast("Profile update successful.");
                    HomeActivity.launch(context, userKey,"","");
                    finish();
                }

                @Override
                public void onError(String message) {
                    HomeActivity.launch(context, userKey,"","");
                    finish();
                    if (message != null) showShortToast(message);
                    showShortToast("Image upload failed. Please try again on update user details.");
                }
            });
        } else {
            hideProgress();
            HomeActivity.launch(context, userKey,"","");
            finish();
            showShortToast("Image not found. Please try again on update user details.");
        }
    }

    /**
     * Records that a title was chosen, shows its label, closes the dialog and keeps the id for the
     * request's title field.
     */
    @Override
    public void onUserTypeSelected(String id, String label) {
        isUserTypeSelected = true;
        txt_title.setText(label);
        userTypeDialog.dismiss();
        selectedUserTypeId = id;
        System.out.println("ID " + id + " label " + label);
    }


    /**
     * Shows the message sheet. When a field is given, it then posts the focus and scroll to the
     * scroll container, so they run after any pending layout. The container is scrolled to the
     * field's bottom coordinate within its parent.
     */
    private void showFieldError(final EditText view, String error) {
        if (error != null)
            showValidationSheet("Validation Message", error);
        if (view != null)
            scroll_container.post(new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();
                    scroll_container.scrollTo(0, view.getBottom());
                }
            });
    }

    /**
     * Unlike the EditText version, this always posts the focus and scroll, so callers must pass a
     * view. It is used for the title label.
     */
    private void showFieldError(final TextView view, String error) {
        if (error != null)
            showValidationSheet("Validation Message", error);
        scroll_container.post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                scroll_container.scrollTo(0, view.getBottom());
            }
        });
    }

    /**
     * Set from the crop output; onSaveInstanceState logs it and stores it under "IMAGE_SAVED" only
     * on Lollipop and lower.
     */
    private Uri imageUri;
    /**
     * An empty string means there is no picture to upload. A crop result sets it, and
     * initDependencies clears it.
     */
    private String imagePath = "";

    /**
     * Saves the camera temp file path under the same key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CAMERA_IMAGE_PATH", cameraImagePath);
        Log.i("Camera", "onSaveInstanceState: " + imageUri);
        if (imageUri != null) {
            Log.i("Camera", "onSaveInstanceState: " + imageUri.getPath());
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                outState.putParcelable("IMAGE_SAVED", imageUri);
            }
        }
    }

    //Camera
    private static final int CAMERA_PIC_REQUEST = 100;
    /**
     * Request codes let onActivityResult tell the paths apart: 101 for the camera branch on
     * Lollipop MR1 and lower, which reads the image from the returned intent; 100 for the newer
     * branch, which writes to a file; 393 for the gallery picker.
     */
    private static final int CAMERA_PIC_REQUEST_BELOW = 101;
    private static final int PICK_IMAGE_REQUEST = 393;

    /**
     * On Lollipop MR1 and lower, the capture intent is started without an output location. On
     * newer versions, a temp file is created first and passed as EXTRA_OUTPUT through a
     * FileProvider URI. In both branches nothing happens when no camera app resolves the intent.
     * If the file cannot be created, the stack trace is printed and the method returns without
     * opening the camera.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST_BELOW);
            }
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                    return;
                }

                // The authority is the package name plus ".provider". FileProvider throws
                // IllegalArgumentException if no provider with that authority is configured to
                // cover this file's directory.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getApplicationContext().getPackageName() + ".provider",
                        photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
            }
        }
    }

    /**
     * Set by createImageFile before the camera starts, and read when the CAMERA_PIC_REQUEST result
     * arrives. It survives recreation through onSaveInstanceState and onCreate.
     */
    private String cameraImagePath = "";

    /**
     * The file name prefix is "IMG_", the current time in yyyyMMdd_HHmmss form and an underscore.
     * createTempFile adds a unique part and the ".PNG" suffix, and the absolute path is recorded
     * for the camera result.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // This is the app-specific external pictures folder. If it is null, createTempFile falls
        // back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".PNG",         /* suffix */
                storageDir      /* directory */
        );

        cameraImagePath = image.getAbsolutePath();

        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For 1007, both results must be granted, in the order requested: storage first, then
        // camera. Any other shape, including an empty result array from an interrupted request,
        // shows the camera denial toast. For 1006, only the first result has to be granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1007: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Two results are expected because the camera request asked for two
                        // permissions at once.
                        if (grantResults.length == 2) {
                            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                                openCamera();
                            } else {
                                Toast.makeText(context, "Permission Denied, You cannot access camera", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, "Permission Denied, You cannot access camera", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, "Permission Denied, You cannot access camera", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Permission Denied, You cannot access camera", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1006: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(context, "Permission Denied, You cannot access gallery", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Used for every failed or cancelled pick or capture, not only for crop failures.
     */
    private void showCropError() {
        Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every successful source ends in startCrop, and the crop result arrives with
        // UCrop.REQUEST_CROP, which is the only branch that changes the shown picture and
        // imagePath.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_PIC_REQUEST_BELOW) {
            // The low-API branch does not check resultCode. It uses the intent's data URI or,
            // failing that, saves the "data" bitmap extra as a thumbnail file. An empty thumbnail
            // path, a missing bitmap or a null intent all end in the error toast.
            if (data != null) {
                Uri imageUri = data.getData();
                if (imageUri == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    String thumbnailPath = ImageStorage.saveThumbnail((Bitmap) data.getExtras().get("data"), this);
                    imageUri = thumbnailPath.isEmpty() ? null : Uri.fromFile(new File(thumbnailPath));
                }
                if (imageUri != null) {
                    startCrop(imageUri);
                } else {
                    showCropError();
                }
            } else {
                showCropError();
            }

        } else if (requestCode == CAMERA_PIC_REQUEST) {
            // The photo was written to cameraImagePath, so the crop starts from that file. Result
            // codes other than OK and CANCELED are ignored.
            if (resultCode == Activity.RESULT_OK) {

                startCrop(Uri.fromFile(new File(cameraImagePath)));


            } else if (resultCode == Activity.RESULT_CANCELED) {
                showCropError();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The gallery returns a content URI, which is passed to the cropper as it is.
                startCrop(data.getData());

            } else if (resultCode == Activity.RESULT_CANCELED) {
                showCropError();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Only RESULT_OK with an intent updates the picture. Any other crop result code leaves
            // the current picture and imagePath unchanged.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    Log.i("Camera", "onActivityResult: " + resultUri.getPath());
                    imageUri = resultUri;
                    // showing chosen image
                    Picasso.with(context)
                            .load(imageUri)
                            .into(imgUser);
                    // This is a file path inside the cache directory. uploadImageAndFinish reads
                    // it with AppUtils.encodeFileToBase64 and sends it with the file's name.
                    imagePath = imageUri.getPath();
                    // Makes sure the avatar view is shown once it holds a cropped image.
                    imgUser.setVisibility(View.VISIBLE);
                } else {
                    showCropError();
                }
            }
        }
    }

    /**
     * The crop output goes into the cache directory as "IMG_", the current timestamp and "_.png".
     * The 1:1 aspect ratio gives a square image for the circular avatar view.
     */
    private void startCrop(Uri uri) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        String destinationFileName = imageFileName + ".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop.withAspectRatio(1f, 1f);
        uCrop.start(UserRegistrationActivity.this);
    }

    //Gallery
    private void openGallery() {
        // Asks for openable image content and wraps the request in a chooser titled "Select
        // Picture". On KitKat and later it is narrowed to JPEG and PNG.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);

        // if you want to filter by mime type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }

        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    //phone editText
    private final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Restricts what the phone field accepts as the text changes. An empty field accepts
            // only "0", so the first digit must be zero, the same prefix validateInput checks.
            // Once the text is exactly "0", all digits are allowed. Until the text first changes,
            // the layout's own input settings apply.
            if ("0".equals(charSequence.toString())) {
                edtPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            if ("".equals(charSequence.toString())) {
                edtPhone.setKeyListener(DigitsKeyListener.getInstance("0"));
            }


        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Done starts registration and consumes the event; any other action returns false so the
     * default handling still runs.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptRegistration();
                return true;
            }
            return false;
        }
    };
}
