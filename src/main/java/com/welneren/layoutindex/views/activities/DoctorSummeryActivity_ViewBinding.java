/*
 * Connects DoctorSummeryActivity's annotated fields and click methods to the views in its layout.
 * ButterKnife.bind in the activity's onCreate builds it, and unbind undoes the work. The
 * constructor looks up each id in the source view, casts it and assigns it to the activity's
 * field. For the five clickable views it also attaches a listener that forwards to the matching
 * activity method and keeps the view so the listener can be removed later. unbind may be called
 * only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorSummeryActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and unbind uses a null value to detect a second
     * call.
     */
    private DoctorSummeryActivity target;

    /**
     * Kept only so that unbind can detach the listeners set in the constructor.
     */
    private View viewNetworkTryAgain;
    private View viewBack;
    private View viewAddPromoCode;
    private View viewTechTryAgain;
    private View viewPayNow;

    /**
     * Each required lookup fails with an exception that includes the given description if the id
     * is missing from the layout or the view has the wrong type.
     */
    public DoctorSummeryActivity_ViewBinding(final DoctorSummeryActivity target, View source) {
        this.target = target;

        View view;
        target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
        target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
        target.cabIbBack = Utils.castView(view, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
        viewBack = view;
        // A debouncing listener drops a rapid repeat click, which also helps keep Pay Now from
        // firing twice before it is disabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        target.layoutPriceDerails = Utils.findRequiredViewAsType(source, R.id.layout_price_derails, "field 'layoutPriceDerails'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_promo_code, "field 'btnAddPromoCode' and method 'onClickPromoCode'");
        target.btnAddPromoCode = Utils.castView(view, R.id.btn_add_promo_code, "field 'btnAddPromoCode'", Button.class);
        viewAddPromoCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPromoCode(v);
            }
        });
        target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
        target.txtDoctorType = Utils.findRequiredViewAsType(source, R.id.txt_doctor_type, "field 'txtDoctorType'", TextView.class);
        target.txtHospitalName = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txtHospitalName'", TextView.class);
        target.txtHospitalAddress = Utils.findRequiredViewAsType(source, R.id.txt_hospital_address, "field 'txtHospitalAddress'", TextView.class);
        target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txtPatientName'", TextView.class);
        target.txtNationality = Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'txtNationality'", TextView.class);
        target.txtContact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'txtContact'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.txtAvailableNumberData = Utils.findRequiredViewAsType(source, R.id.txt_available_number_data, "field 'txtAvailableNumberData'", TextView.class);
        target.txt_patient_name_data = Utils.findRequiredViewAsType(source, R.id.txt_patient_name_data, "field 'txt_patient_name_data'", TextView.class);
        target.txt_contact_data = Utils.findRequiredViewAsType(source, R.id.txt_contact_data, "field 'txt_contact_data'", TextView.class);
        target.txt_nationality_data = Utils.findRequiredViewAsType(source, R.id.txt_nationality_data, "field 'txt_nationality_data'", TextView.class);
        target.txt_nic = Utils.findRequiredViewAsType(source, R.id.txt_nic, "field 'txt_nic'", TextView.class);
        target.txt_nic_data = Utils.findRequiredViewAsType(source, R.id.txt_nic_data, "field 'txt_nic_data'", TextView.class);
        target.txt_email_data = Utils.findRequiredViewAsType(source, R.id.txt_email_data, "field 'txt_email_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClickPayNow'");
        target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
        viewPayNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPayNow(v);
            }
        });
        target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
        target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
        // Both try-again buttons forward to the same onTryAgain. Neither is stored in an activity
        // field, only in a local view kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
        viewNetworkTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
        viewTechTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain(v);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorSummeryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields are cleared, so a repeated call fails the check above.
        this.target = null;

        target.rvPaymentMethod = null;
        target.abTextTitle = null;
        target.cabIbBack = null;
        target.layoutPriceDerails = null;
        target.btnAddPromoCode = null;
        target.txtDoctorName = null;
        target.txtDoctorType = null;
        target.txtHospitalName = null;
        target.txtHospitalAddress = null;
        target.txtPatientName = null;
        target.txtNationality = null;
        target.txtContact = null;
        target.txtEmail = null;
        target.date = null;
        target.time = null;
        target.txtAvailableNumberData = null;
        target.txt_patient_name_data = null;
        target.txt_contact_data = null;
        target.txt_nationality_data = null;
        target.txt_nic = null;
        target.txt_nic_data = null;
        target.txt_email_data = null;
        target.btnPayNow = null;
        target.layout_network_error_container = null;
        target.layout_technical_error_container = null;
        target.layout_container = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddPromoCode.setOnClickListener(null);
        viewAddPromoCode = null;
        viewPayNow.setOnClickListener(null);
        viewPayNow = null;
        viewNetworkTryAgain.setOnClickListener(null);
        viewNetworkTryAgain = null;
        viewTechTryAgain.setOnClickListener(null);
        viewTechTryAgain = null;
    }
}
