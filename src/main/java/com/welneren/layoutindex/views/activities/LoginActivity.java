/*
 * Signs a user in with a mobile number and password or through Facebook, and creates an account
 * when the Facebook email has none. Password login checks both fields, calls login on the
 * AuthRequestService, and then either returns the user data as a result or opens HomeActivity,
 * depending on the mode passed in the intent. The Facebook path clicks the layout's LoginButton
 * and reads profile fields from a Graph request into instance fields. It then checks the email
 * with fetchProfile; if no account matches, it asks for a mobile number, calls fetchOrder and
 * registers with createUser using the stored fields. onActivityResult must forward to
 * callbackManager for the Facebook callbacks to fire.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.dailogs.EnterMobileNumberBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserVerificationBottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.AuthRequestService;
import unnamed.EmailCheckRequest;
import unnamed.LabelBase;
import unnamed.LoginRequest;
import unnamed.MobileVerificationRequest;
import unnamed.RegistrationRequest;
import unnamed.RegistrationResponse;
import unnamed.SimpleStatusResponse;
import unnamed.UserDataResponse;
import unnamed.UserInfo;
import unnamed.UserKeyResponse;

public class LoginActivity extends BaseActivity implements EnterMobileNumberBottomSheetDialog.MobileNumberListener {

    private final List<LabelBase> userList = new ArrayList<>();
    @BindView(R.id.scroll_container)
    ScrollView scroll_container;
    @BindView(R.id.edt_tel_num)
    EditText mEdtTelNum;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.txt_forget_password)
    TextView mTxtForgetPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_facebook)
    Button btnFacebook;
    @BindView(R.id.btn_sign_up)
    TextView mBtnSignUp;
    @BindView(R.id.btn_skip)
    Button mBtnSkip;
    /**
     * Set to -1 when the ARG_LOGIN extra is absent. In attemptLogin it decides whether a
     * successful login returns a result or opens the home screen.
     */
    private int loginMode;
    private AuthRequestService apiService2;
    /**
     * firstName, lastName, facebookId, email and gender are filled by the Graph callback and read
     * much later by registerUser; mobileNumber is set in onMobileNumberSubmitted.
     */
    private String firstName;
    private String lastName;
    private String facebookId;
    private String email;
    private String mobileNumber;
    private String gender;

    /**
     * Receives the Facebook login activity result through onActivityResult and dispatches it to
     * the callback registered on facebookLoginButton.
     */
    private CallbackManager callbackManager;
    private LoginButton facebookLoginButton;

    private String appPackage ="com.layoutindex.idhikr";
    private String mainActivityName ="com.layoutindex.idhikr.views.activities.MainActivity";
    EnterMobileNumberBottomSheetDialog mobileNumberDialog;

    @OnClick(R.id.btn_sign_up)
    public void onClickSign_up(View view) {
        UserRegistrationActivity.start(context);
    }

    @OnClick({R.id.btn_login, R.id.btn_sign_up, R.id.txt_forget_password, R.id.btn_skip})
    public void onViewClicked(View view) {
        // Routes the four buttons. Only forgot password and skip also finish this activity.
        switch (view.getId()) {

            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.btn_sign_up:
                    openSignUp();
                break;
            case R.id.txt_forget_password:
                openForgotPassword();
                break;
            case R.id.btn_skip:
                skipLogin();
                break;
        }
    }


    @OnClick(R.id.btn_facebook)
    public void onClickFaceBook(View view) {
        // The visible btnFacebook forwards to the layout's LoginButton: it sets the read
        // permissions, performs the click and attaches the callback to that button.
        facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile", "user_gender"));
        facebookLoginButton.performClick();

        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // newMeRequest fetches the signed-in profile, and only the fields named in the
                // parameters below are requested.
                GraphRequest request =GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        try {
                            if (object != null) {
                                facebookId = object.getString("id");
                                // A missing email or gender becomes an empty string. The id and
                                // both names must be present, otherwise getString throws and the
                                // catch shows the failure toast and logs out.
                                if (object.isNull("email"))
                                    email = "";
                                else
                                    email = object.getString("email");
                                firstName = object.getString("first_name");
                                lastName = object.getString("last_name");
                                if (object.isNull("gender"))
                                    gender = "";
                                else
                                    gender = object.getString("gender");

                                loginWithFacebookEmail();
                            } else {
                                showShortToast("Facebook login failed, Got technical error.Please try again.");
                                LoginManager.getInstance().logOut();
                            }
                        }catch (Exception e){
                            showShortToast("Facebook login failed, Got technical error.Please try again.");
                            e.printStackTrace();
                            LoginManager.getInstance().logOut();
                        }
                    }

                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,first_name,last_name,email,gender");
                request.setParameters(parameters);
                // executeAsync returns at once, and onCompleted runs when the response arrives.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancelling logs out of Facebook, so the next attempt starts without a session.
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println(exception);

            }
        });
    }

    /**
     * Any mode other than -1 makes a successful password login open HomeActivity instead of
     * returning a result. Starting this activity without this method leaves the mode at -1.
     */
    public static void startLogin(Context context, int mode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("ARG_LOGIN", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised and the callback manager created before setContentView, so both
        // exist when the layout holding the LoginButton is inflated and when the first click
        // arrives.
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must run before any request, since every login path goes through apiService2.
        initServices();
        facebookLoginButton = (LoginButton) findViewById(R.id.btn_facebooks);
        mEdtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done on the password keyboard submits like the login button and hides the
                // keyboard. Returning true consumes the action; other actions are not handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
    }


    private void loginWithFacebookEmail() {
        // The Facebook session is closed right away. From here on, only the profile fields already
        // copied into this activity are used.
        LoginManager.getInstance().logOut();
        showProgress();
        EmailCheckRequest emailCheckRequest = new EmailCheckRequest();
        emailCheckRequest.email = email;
        apiService2.fetchProfile(userToken, emailCheckRequest, new AuthRequestService.Callbacks.ProfileCallback() {
            @Override
            public void onSuccess(UserKeyResponse userKeyResponse) {

                hideProgress();

                // Only the exact status "Success" counts as a known account. The saved UserInfo
                // carries just the user key, with every other argument empty.
                if ("Success".equals(userKeyResponse.getStatus())) {

                    UserInfo userdata = new UserInfo(userKeyResponse.getUserKey(), "", "", "", "", "", "", "", "", "", "", "", "", "", "");


                    sessionManager.saveUserInfo(userdata);

                    HomeActivity.launch(LoginActivity.this, userKeyResponse.getUserKey(), "", "");
                    finish();
                } else { // No account for this email yet, ask for a mobile number

                    // This activity implements the dialog's MobileNumberListener, and its
                    // onMobileNumberSubmitted continues the sign-up.
                    mobileNumberDialog = EnterMobileNumberBottomSheetDialog.getInstance(context);
                    mobileNumberDialog.setCanceledOnTouchOutside(true);
                    mobileNumberDialog.show();
                }
            }

            @Override
            public void onError(String message) {
                if (message != null) {
                    showLongToast(message);
                }
                hideProgress();
            }

        });
    }

    private void initServices() {
        loginMode = getIntent().getIntExtra("ARG_LOGIN", -1);

        // Wraps the base activity's apiService. Every request here passes userToken as its first
        // argument.
        apiService2 = new AuthRequestService(this, apiService);
    }

    private void openForgotPassword() {
        ForgetPasswordActivity.start((Context) this);
        finish();
    }

    private void skipLogin() {
        HomeActivity.launch(this, "", "", "");
        finish();
    }

    private void openSignUp() {
        UserRegistrationActivity.start(context);
    }

    private void attemptLogin() {

        // Values are trimmed, so input of only whitespace counts as empty. The mobile field is
        // checked first, and only one error is shown per attempt.
        if (mEdtTelNum.getText().toString().trim().isEmpty()) {
                showFieldError(mEdtTelNum, "Mobile number is required.");
            return;
        }
        if (mEdtPassword.getText().toString().trim().isEmpty()) {
            showFieldError(mEdtPassword, "Password couldn't be empty.");
            return;
        }

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.mobile = mEdtTelNum.getText().toString().trim();
        loginRequest.password = mEdtPassword.getText().toString().trim();

        showProgress();
        apiService2.login(userToken, loginRequest, new AuthRequestService.Callbacks.AccountCallback() {
            @Override
            public void onSuccess(UserDataResponse userDataResponse) {
                hideProgress();

                System.out.println("mSearchCode " + loginMode);
               // With loginMode -1, finishWithResult calls setResult with -1, which is the value
               // of Activity.RESULT_OK, so the caller gets the user data as a success. Any other
               // mode opens the home screen with the user key.
               if (loginMode == -1)
                    finishWithResult(userDataResponse);
                else
                    openHome(userDataResponse.getUserData().getUserKey());
            }

            @Override
            public void onError(String message, int code) {
                if (message != null)
                    showMessageSheet(message);
                hideProgress();
            }
        });
    }


    private void openHome(String id) {
        HomeActivity.launch(this,id,"","");
        finish();
    }

    @Override
    public void initDependencies() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the FacebookCallback registered in onClickFaceBook is never
        // called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMobileNumberSubmitted(String mobileNumber) {
        // Stored so that registerUser and the resend path can reuse the number after the dialogs
        // close.
        this.mobileNumber = mobileNumber;

        showProgress();
        MobileVerificationRequest mobileVerificationRequest = new MobileVerificationRequest();
        mobileVerificationRequest.mobile = mobileNumber;
        // On success, a verification sheet opens for this number. Its submit registers the user
        // with the entered code, and its resend repeats this request with the stored number.
        apiService2.fetchOrder(userToken, mobileVerificationRequest, new AuthRequestService.Callbacks.OrderCallback() {
            @Override
            public void onSuccess(SimpleStatusResponse simpleStatusResponse) {
                hideProgress();

                final UserVerificationBottomSheetDialog dialog = UserVerificationBottomSheetDialog.getInstance(context, "",  "", "",
                        LoginActivity.this.mobileNumber);
                dialog.setListener(new UserVerificationBottomSheetDialog.VerificationListener() {
                    @Override
                    public void onSubmit(String verificationCode, String workTime, String selectedCity, String cityOther) {
                        dialog.dismiss();

                        registerUser(verificationCode);
                    }

                    @Override
                    public void onResend(boolean isMobile, String mobEmail, String dob, String who) {
                        dialog.dismiss();
                        onMobileNumberSubmitted(LoginActivity.this.mobileNumber);
                    }
                });
                // Keeps the keyboard up for entering the code. setCancelable(false) stops back
                // presses and outside touches from dismissing the sheet.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onError(String message, int code) {
                LoginManager.getInstance().logOut();
                hideProgress();

                showMessageSheet(message);
            }


        });
    }

    /**
     * Builds the registration from the Graph profile fields, the submitted mobile number and the
     * verification code, sending facebookId as fbToken. On success it opens HomeActivity with the
     * new user key and finishes this screen.
     */
    private void registerUser(String verificationCode) {
        RegistrationRequest reviewRequest = new RegistrationRequest();
        reviewRequest.firstName = firstName;
        reviewRequest.lastName = lastName;
        reviewRequest.email = email;
        reviewRequest.mobile = mobileNumber;
        reviewRequest.gender = gender;
        reviewRequest.verificationCode = verificationCode;
        reviewRequest.fbToken = facebookId;

        showProgress();
        apiService2.createUser(userToken, reviewRequest, new AuthRequestService.Callbacks.ReviewCallback() {
            @Override
            public void onSuccess(RegistrationResponse reviewResponse) {
                hideProgress();
                HomeActivity.launch(context, reviewResponse.getUserKey(),"","");
                finish();
            }

            @Override
            public void onError(String message, int code) {
                showShortToast(message);
                hideProgress();
                LoginManager.getInstance().logOut();
            }
        });
    }

    private void finishWithResult(UserDataResponse userDataResponse) {
        System.out.println("response "+userDataResponse);
        Intent intent = new Intent();
        // Called only when loginMode is -1, so the result code set here is always -1.
        intent.putExtra("ARG_USER_DATA", userDataResponse);
        setResult(loginMode, intent);
        finish();
    }

    private void showFieldError(final EditText field, String message) {
        if (message != null) {
            showValidationSheet("Validation Message",message);
        }
        if (field != null) {
            // Focus and scroll are posted, so they run after the validation sheet is shown and any
            // pending layout. scrollTo uses the field's bottom edge, measured in its parent, as
            // the vertical offset.
            scroll_container.post(new Runnable() {
                @Override
                public void run() {
                    field.requestFocus();
                    scroll_container.scrollTo(0, field.getBottom());
                }
            });
        }
    }
}
