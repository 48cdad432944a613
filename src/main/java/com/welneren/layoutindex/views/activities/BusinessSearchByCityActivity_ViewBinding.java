/*
 * Looks up the views of a BusinessSearchByCityActivity under a layout root, fills its annotated
 * fields and attaches click listeners that call its handlers. Required ids that are missing or
 * have the wrong type throw during construction. unbind nulls the fields, detaches each stored
 * listener and may be called only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target plus the five views that got listeners, so unbind can remove each listener.
 */
public class BusinessSearchByCityActivity_ViewBinding implements Unbinder {
    private BusinessSearchByCityActivity target;
    private View layoutAllView;
    private View txtTwentyFourView;
    private View edtCityView;
    private View btnCancelCityView;
    private View btnLeftBackView;

    /**
     * The 24-hour handler is attached to the txt_twenty_four text view; layoutTwentyFour is bound
     * as a field only, while layout_all is both field and click target.
     */
    public BusinessSearchByCityActivity_ViewBinding(final BusinessSearchByCityActivity target, View source) {
        this.target = target;

        target.rvBusinessList = Utils.findRequiredViewAsType(source, R.id.rv_business_list, "field 'rvBusinessList'", RecyclerView.class);
        target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        View viewLayoutAll = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onViewClickedAll'");
        target.layoutAll = Utils.castView(viewLayoutAll, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
        this.layoutAllView = viewLayoutAll;
        viewLayoutAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedAll();
            }
        });
        target.layoutTwentyFour = Utils.findRequiredViewAsType(source, R.id.layout_twenty_four, "field 'layoutTwentyFour'", RelativeLayout.class);
        target.txtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'txtAll'", TextView.class);
        target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
        View viewTxtTwentyFour = Utils.findRequiredView(source, R.id.txt_twenty_four, "field 'txtTwentyFour' and method 'onViewClickedTwentyFour'");
        target.txtTwentyFour = Utils.castView(viewTxtTwentyFour, R.id.txt_twenty_four, "field 'txtTwentyFour'", TextView.class);
        this.txtTwentyFourView = viewTxtTwentyFour;
        viewTxtTwentyFour.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedTwentyFour();
            }
        });
        // Clicking the city field opens the picker instead of editing the field; the same view is
        // also the shared element of that transition.
        View viewEdtCity = Utils.findRequiredView(source, R.id.edt_city, "field 'edt_city' and method 'onClickCity'");
        target.edt_city = Utils.castView(viewEdtCity, R.id.edt_city, "field 'edt_city'", EditText.class);
        this.edtCityView = viewEdtCity;
        viewEdtCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCity(v);
            }
        });
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        View viewBtnCancelCity = Utils.findRequiredView(source, R.id.btn_cancel_city, "field 'btn_cancel_city' and method 'onClickCancelCity'");
        target.btn_cancel_city = Utils.castView(viewBtnCancelCity, R.id.btn_cancel_city, "field 'btn_cancel_city'", ImageButton.class);
        this.btnCancelCityView = viewBtnCancelCity;
        viewBtnCancelCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelCity(v);
            }
        });
        // The back button has no activity field; it exists here only to forward clicks to
        // onClickBack.
        View viewBtnLeftBack = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
        this.btnLeftBackView = viewBtnLeftBack;
        viewBtnLeftBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
    }

    /**
     * The guard makes a second call throw; nulling target first ensures that.
     */
    @Override
    public void unbind() {
        BusinessSearchByCityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvBusinessList = null;
        target.abTextTitle = null;
        target.progressBar1 = null;
        target.layoutAll = null;
        target.layoutTwentyFour = null;
        target.txtAll = null;
        target.txt_message = null;
        target.txtTwentyFour = null;
        target.edt_city = null;
        target.edt_name = null;
        target.btn_cancel_city = null;
        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that still point at the activity.
        this.layoutAllView.setOnClickListener(null);
        this.layoutAllView = null;
        this.txtTwentyFourView.setOnClickListener(null);
        this.txtTwentyFourView = null;
        this.edtCityView.setOnClickListener(null);
        this.edtCityView = null;
        this.btnCancelCityView.setOnClickListener(null);
        this.btnCancelCityView = null;
        this.btnLeftBackView.setOnClickListener(null);
        this.btnLeftBackView = null;
    }
}
