/*
 * Collects a patient's title, name, mobile number, NIC or passport number and email for a doctor
 * appointment, validates them, and sends an appointment request through AuthRetryRequester. start
 * packs the doctor, session and hospital into intent extras. onCreate binds the views, then
 * initDependencies reads those extras and fills the summary, and loadUserData prefills the form
 * for an existing user. Every edit silently re-runs validateForm to recolour the submit button;
 * the submit button or the Done key runs submitForm(true), which shows the first error. The
 * nationality chips set idType and isSriLankanNic, which decide the NIC checks and which request
 * field gets the typed number.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.views.adapters.UserTypeAdapter;
import com.welneren.layoutindex.views.dailogs.UserTypeBottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppointmentPaymentResponse;
import unnamed.AuthRetryRequester;
import unnamed.BubbleItem;
import unnamed.DoctorAppointmentRequest;
import unnamed.Hospital;
import unnamed.HospitalGroup;
import unnamed.SelectableLabel;

public class PatientDetailsActivity extends BaseActivity
        implements UserTypeAdapter.UserTypeSelectListener {

    /**
     * Replaced on each tap of the user-type row; onUserTypeSelected dismisses whichever instance
     * is stored here, so one must have been created before a selection arrives.
     */
    UserTypeBottomSheetDialog userTypeDialog;
    @BindView(R.id.scroll_container)        ScrollView scroll_container;
    @BindView(R.id.patientTitle)            TextView patientTitle;
    @BindView(R.id.edt_first_name)          EditText edtFirstName;
    @BindView(R.id.edt_last_name)           EditText edtLastName;
    @BindView(R.id.edt_email)               EditText edtEmail;
    @BindView(R.id.edt_nic_number)          EditText edtNicNumber;
    @BindView(R.id.edt_mobile_number)       EditText edtMobileNumber;
    @BindView(R.id.btn_submit)              Button btn_submit;
    @BindView(R.id.ab_text_title)           TextView abTextTitle;
    @BindView(R.id.btn_left_back)           ImageButton cabIbBack;

    @BindView(R.id.txt_doctor_name)      TextView txtDoctorName;
    @BindView(R.id.txt_doctor_type)      TextView txtDoctorType;
    @BindView(R.id.txt_hospital_name)    TextView txtHospitalName;
    @BindView(R.id.txt_hospital_address)    TextView txtHospitalAddress;
    @BindView(R.id.txt_session_date)     TextView txtSessionDate;
    @BindView(R.id.txt_session_time)     TextView txtSessionTime;

    @BindView(R.id.txt_sri_lankan)     TextView txtSriLankan;
    @BindView(R.id.txt_maldivian)      TextView txt_maldivian;
    @BindView(R.id.txt_foreign)        TextView txtForeign;
    private HospitalGroup doctor;
    private BubbleItem timeSchedule;
    private String scheduleDate;
    List<SelectableLabel> paymentMethods;
    /**
     * userTypeId comes from the profile in loadUserData or from onUserTypeSelected, and is sent as
     * the request title.
     */
    private String userTypeId, sessionId;
    private String[] userTypeNames;
    private String[] userTypeIds;
    private ArrayList<String> userTypeList;
    private Hospital hospital;
    /**
     * Starts at "1", matching the Sri Lankan chip and the isSriLankanNic default set in
     * loadUserData; it is sent as localFlag.
     */
    private String idType = "1";
    private boolean isExistingUser;
    private AuthRetryRequester presenter;

    /**
     * Attached only to edtEmail. Done submits with errors shown and returns true to consume the
     * action; any other action returns false, so the default handling still runs.
     */
    TextView.OnEditorActionListener editorActionListener =
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int id, KeyEvent ev) {
                    switch (id) {
                        case EditorInfo.IME_ACTION_DONE:
                            submitForm(true);
                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            };

    /**
     * Runs validateForm(false) after each edit, so no error sheet appears while typing; the button
     * turns pink when valid and gray otherwise. The colour is the only effect, since submitting
     * validates again.
     */
    TextWatcher textWatcher =
            new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    if (validateForm(false)) {
                        btn_submit.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
                    } else {
                        btn_submit.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            };

    /**
     * A new dialog is created on every tap instead of reusing the previous one.
     */
    @OnClick(R.id.layout_user_type)
    public void onClickUserType(View v) {
        userTypeDialog = new UserTypeBottomSheetDialog(context);
        userTypeDialog.setCancelable(true);
        userTypeDialog.show();
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        this.onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View view) {
        submitForm(true);
    }


    // An empty field accepts only a leading "0"; after that any digit may follow.
    private final TextWatcher mobileNumberWatcher =
            new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The whole text is compared, not the last key. Exactly "0" widens the keys to
                    // all digits, and empty narrows them back to "0". Other texts leave the
                    // current listener, so after "07" all digits stay allowed until the field is
                    // cleared again.
                    if ("0".equals(s.toString())) {
                        edtMobileNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    }

                    if ("".equals(s.toString())) {
                        edtMobileNumber.setKeyListener(DigitsKeyListener.getInstance("0"));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void afterTextChanged(Editable s) {}
            };
    /**
     * Set true by loadUserData and the Sri Lankan chip, and false by the other two chips. It
     * switches the NIC format checks in validateForm and chooses nationalId or passportNumber in
     * submitForm.
     */
    boolean isSriLankanNic = false;

    @OnClick(
            value = {
                    R.id.txt_sri_lankan,
                    R.id.txt_maldivian,
                    R.id.txt_foreign
            })
    public void onClickUserCountry(View v) {
        // For an existing user, the profile NIC is restored only when the Sri Lankan chip is
        // chosen; the other chips clear the field, so switching back refills it. For a new user,
        // nic stays "" and every chip clears the field.
        String nic = "";
        if (isExistingUser) nic = sessionManager.getUserProfile().getNic();

        switch (v.getId()) {
            case R.id.txt_sri_lankan:
                isSriLankanNic = true;
                idType = "1";
                edtNicNumber.setText(nic);
                edtNicNumber.setHint("Your NIC no");
                txtSriLankan.setBackgroundResource(R.drawable.bg_rounded_corner);
                txtSriLankan.setTextColor(getResources().getColor(R.color.app_white));
                txtSriLankan.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_white_dot, 0, 0, 0);

                // A resource id of 0 removes the background, so the chips that are not chosen lose
                // their highlight.
                txt_maldivian.setBackgroundResource(0x00000000);
                txt_maldivian.setTextColor(getResources().getColor(R.color.edt_hint_color));
                txtForeign.setBackgroundResource(0x00000000);
                txtForeign.setTextColor(getResources().getColor(R.color.edt_hint_color));
                break;

            case R.id.txt_maldivian:
                isSriLankanNic = false;
                idType = "2";
                edtNicNumber.setText("");
                edtNicNumber.setHint("Passport No");
                txt_maldivian.setBackgroundResource(R.drawable.bg_rounded_corner);
                txt_maldivian.setTextColor(getResources().getColor(R.color.app_white));
                txt_maldivian.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_white_dot, 0, 0, 0);

                txtForeign.setBackgroundResource(0x00000000);
                txtForeign.setTextColor(getResources().getColor(R.color.edt_hint_color));

                txtSriLankan.setBackgroundResource(0x00000000);
                txtSriLankan.setTextColor(getResources().getColor(R.color.edt_hint_color));
                break;

            case R.id.txt_foreign:
                isSriLankanNic = false;
                idType = "200";
                edtNicNumber.setText("");
                edtNicNumber.setHint("Passport No");
                txtForeign.setBackgroundResource(R.drawable.bg_rounded_corner);
                txtForeign.setTextColor(getResources().getColor(R.color.app_white));
                txtForeign.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_white_dot, 0, 0, 0);

                txtSriLankan.setBackgroundResource(0x00000000);
                txtSriLankan.setTextColor(getResources().getColor(R.color.edt_hint_color));
                txt_maldivian.setBackgroundResource(0x00000000);
                txt_maldivian.setTextColor(getResources().getColor(R.color.edt_hint_color));
                break;
        }
    }

    /**
     * The extra keys here must match those read back in initDependencies, which dereferences
     * doctor, timeSchedule and hospital without null checks.
     */
    public static void start(
            Context context,
            HospitalGroup doctor,
            BubbleItem timeSchedule,
            Hospital hospital,
            boolean isExistingUser,
            String sessionId,
            String date) {
        Intent intent = new Intent(context, PatientDetailsActivity.class);
        intent.putExtra("doctor", doctor);
        intent.putExtra("time_schedule", timeSchedule);
        intent.putExtra("ARG_DATE_SCHEDULE", date);
        intent.putExtra("HOSPITAL_DATA", hospital);
        intent.putExtra("IS_USER", isExistingUser);
        intent.putExtra("session_id", sessionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_details);
        // Binding must come first, since both init steps write to the bound views.
        ButterKnife.bind(this);
        initDependencies();
        // Runs after initDependencies because it reads isExistingUser, which is set there. Its
        // setText calls fire textWatcher, so the button colour reflects the prefilled data.
        loadUserData();
    }

    private void initDependencies() {
        patientTitle.addTextChangedListener(textWatcher);
        edtFirstName.addTextChangedListener(textWatcher);
        edtLastName.addTextChangedListener(textWatcher);
        edtMobileNumber.addTextChangedListener(textWatcher);
        edtNicNumber.addTextChangedListener(textWatcher);
        edtEmail.addTextChangedListener(textWatcher);
        abTextTitle.setText("PATIENT DETAILS");
        // Created once here and reused by every submitForm call.
        presenter = new AuthRetryRequester(this, apiService);
        edtMobileNumber.addTextChangedListener(mobileNumberWatcher);
        edtEmail.setOnEditorActionListener(editorActionListener);
        Intent intent = getIntent();
        isExistingUser = intent.getBooleanExtra("IS_USER", false);
        hospital = (Hospital) intent.getSerializableExtra("HOSPITAL_DATA");
        doctor = (HospitalGroup) intent.getSerializableExtra("doctor");
        timeSchedule = (BubbleItem) intent.getSerializableExtra("time_schedule");
        scheduleDate = intent.getStringExtra("ARG_DATE_SCHEDULE");
        sessionId = intent.getStringExtra("session_id");
        // A missing doctor, timeSchedule or hospital extra fails here with a NullPointerException,
        // so the activity must be launched through start or with the same extras.
        txtDoctorName.setText(doctor.getTitle() + " " + doctor.getName());
        txtDoctorType.setText(doctor.getSpecialization());
        txtSessionDate.setText(timeSchedule.getDate());
        txtSessionTime.setText(timeSchedule.getTime());
        txtHospitalName.setText(hospital.getName());
        logSelectContent(
                doctor.getSpecialization(), AnalyticsEventType.S_VIEW, "sv_doct_search");
        // address1 is trimmed, and ", " plus address2 is added only when address2 is non-null and
        // non-empty. For example, " 12 Main St " and "Town" give "12 Main St, Town". address2 is
        // not trimmed, so "  " still counts as non-empty.
        String address;
        if (hospital.getAddress2() != null) {
            if (!hospital.getAddress2().isEmpty()) {
                address = hospital.getAddress1().toString().trim() + ", " + hospital.getAddress2();
            } else {
                address = hospital.getAddress1().toString().trim();
            }
        } else address = hospital.getAddress1().toString().trim();
        // The view is made visible only for a non-empty address; otherwise it keeps the visibility
        // it has in the layout.
        if (!address.isEmpty()) {
            txtHospitalAddress.setText(address);
            txtHospitalAddress.setVisibility(View.VISIBLE);
        }
    }

    private void loadUserData() {
        userTypeNames = getResources().getStringArray(R.array.user_type);
        userTypeIds = getResources().getStringArray(R.array.user_type_id);
        userTypeList = new ArrayList<>(Arrays.asList(userTypeNames));
        paymentMethods = new ArrayList<>();
        // Defaults to the Sri Lankan case, matching idType "1", without calling the chip handler.
        isSriLankanNic = true;
        if (isExistingUser) {
            try {
                // The title id is used as an index into userTypeNames: "2" shows userTypeNames[2],
                // and an empty id leaves the title blank. Any exception, such as a null profile, a
                // non-numeric id or an index out of range, is swallowed. Because the steps run in
                // order, a failure at the title step also skips the name, NIC, email and mobile
                // fields.
                userTypeId = sessionManager.getUserProfile().getTitleId();
                if (!sessionManager.getUserProfile().getTitleId().isEmpty())
                    patientTitle.setText(userTypeNames[Integer.parseInt(sessionManager.getUserProfile().getTitleId())]);
                edtFirstName.setText(sessionManager.getUserProfile().getFirstName());
                edtLastName.setText(sessionManager.getUserProfile().getLastName());
                edtNicNumber.setText(sessionManager.getUserProfile().getNic());
                edtEmail.setText(sessionManager.getUserProfile().getEmail());
                edtMobileNumber.setText(sessionManager.getUserProfile().getMobile());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * With showError true, a failed check shows its message and scrolls to the field; nothing is
     * sent until validateForm passes.
     */
    private void submitForm(final boolean showError) {
        if (validateForm(showError)) {
            logSelectContent(
                    doctor.getSpecialization(),
                    AnalyticsEventType.B_CLICK,
                    "bc_doct_search");
            String nicNumber = edtNicNumber.getText().toString().trim();
            String phoneNumber = edtMobileNumber.getText().toString().trim();
            String title = userTypeId;
            String localFlag = idType;
            String email = edtEmail.getText().toString().trim();
            String fName = edtFirstName.getText().toString().trim();
            String lName = edtLastName.getText().toString().trim();
            // The user key is passed to the constructor and is also set again as userKeyText.
            DoctorAppointmentRequest request = new DoctorAppointmentRequest(user.getUserKey());
            request.sessionId = sessionId;
            // The same typed number goes to exactly one of nationalId and passportNumber, and the
            // other is sent as "".
            request.nationalId = isSriLankanNic ? nicNumber : "";
            request.passportNumber = isSriLankanNic ? "" : nicNumber;
            request.mobile = phoneNumber;
            request.title = title;
            request.localFlag = localFlag;
            request.email = email;
            request.firstName = fName;
            request.lastName = lName;
            request.userKeyText = user.getUserKey();
            request.date = scheduleDate;
            // Progress is shown before the call, and each callback hides it.
            showProgress();
            presenter.fetchOrder(
                    userToken,
                    request,
                    new AuthRetryRequester.Callbacks.OrderCallback() {

                        @Override
                        public void onOrder(AppointmentPaymentResponse response) {
                            // Reads the first payment method, so a response with an empty list
                            // would throw before hideProgress runs. This activity stays on the
                            // back stack under the summary.
                            DoctorSummeryActivity.start(context, response.getData().getAppointmentId().toString(),
                                    response.getData().getPaymentMethods().get(0).getId().toString(),
                                    response.getData().getPaymentMethods().get(0).getName());
                            hideProgress();
                        }

                        @Override
                        public void onOrderError(String msg) {
                            hideProgress();
                            // A null message just hides progress with no toast.
                            if (msg != null) showShortToast(msg);
                        }
                    });
        }
    }

    /**
     * Checks run in a fixed order and return false at the first failure. With showError false the
     * result is only reported; with true an error sheet is shown and the field is brought into
     * view. For mobile, "0771234567" passes (10 characters starting with "0"), while "771234567"
     * fails.
     */
    private boolean validateForm(boolean showError) {
        if (patientTitle.getText().toString().trim().isEmpty()) {
            if (showError) {
                patientTitle.requestFocus();
                showFieldError(patientTitle, "Title is required.");
            }
            return false;
        } else if (edtFirstName.getText().toString().trim().isEmpty()) {
            if (showError) {
                edtFirstName.requestFocus();
                showFieldError(edtFirstName, "First name is required.");
            }
            return false;
        } else if (edtLastName.getText().toString().trim().isEmpty()) {
            if (showError) {
                showFieldError(edtLastName, "Last name is required.");
            }
            return false;
        } else if (edtMobileNumber.getText().toString().trim().isEmpty()) {
            if (showError) {
                showFieldError(edtMobileNumber, "Mobile number is required.");
            }
            return false;
        } else if (edtMobileNumber.getText().toString().trim().length() != 10 || !edtMobileNumber.getText().toString().trim().startsWith("0")) {
            if (showError) {
                showFieldError(edtMobileNumber, "Mobile number is not valid.");
            }
            return false;
        } else if (edtNicNumber.getText().toString().trim().isEmpty()) {
            if (showError) {
                showFieldError(edtNicNumber, "NIC number is required.");
            }
            return false;
        } else if (isSriLankanNic) {
            // Text longer than 10 characters must be exactly 12 digits, so "200012345678" passes
            // and an 11-character value always fails.
            if ((edtNicNumber.getText().toString().trim().length() > 10)
                    && (!edtNicNumber.getText().toString().trim().matches("^[0-9]{12}$"))) {
                if (showError) {
                    showFieldError(edtNicNumber, "A valid NIC is required.");
                }
                return false;
            } else if ((edtNicNumber.getText().toString().trim().length() <= 10)
                    && (!edtNicNumber.getText().toString().trim().isEmpty())
                    && (!edtNicNumber
                    .getText()
                    .toString()
                    .trim()
                    .matches("^[0-9]{9}[vVxX]$"))) {
                if (showError) {
                    showFieldError(edtNicNumber, "A valid NIC is required.");
                }
                return false;
            }
        }
        // Reached only after every earlier check has passed, because the NIC branch does not
        // return on a valid number.
        if (edtEmail.getText().toString().trim().isEmpty()) {
            if (showError) {
                showFieldError(edtEmail, "Email is required.");
            }
            return false;
        } else if (!Patterns.EMAIL_ADDRESS
                .matcher(edtEmail.getText().toString().trim())
                .matches()) {
            if (showError) {
                showFieldError(edtEmail, "Please enter valid email address.");
            }
            return false;
        }
        return true;
    }

    /**
     * The sheet is shown at once. Focus and scrolling are posted to the scroll view's queue, so
     * they run after the current pass rather than inside it. getBottom is relative to the field's
     * own parent, and that is the offset scrolled to.
     */
    private void showFieldError(final EditText editText, String error) {
        if (error != null) showValidationSheet("Validation Message", error);

        scroll_container.post(
                new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                        scroll_container.scrollTo(0, editText.getBottom());
                    }
                });
    }

    /**
     * Chosen by overload resolution for patientTitle, whose static type is TextView; EditText
     * arguments pick the more specific overload above.
     */
    private void showFieldError(final TextView rvPaymentMethod, String error) {
        if (error != null) showValidationSheet("Validation Message", error);

        scroll_container.post(
                new Runnable() {
                    @Override
                    public void run() {
                        rvPaymentMethod.requestFocus();
                        scroll_container.scrollTo(0, rvPaymentMethod.getBottom());
                    }
                });
    }

    /**
     * Setting the title text fires textWatcher, so choosing a title can turn the submit button
     * pink.
     */
    @Override
    public void onUserTypeSelected(String id, String body) {
        userTypeDialog.dismiss();
        userTypeId = id;
        patientTitle.setText(body);
    }
}
