/*
 * Connects SaloonProfileActivity to its layout in the ButterKnife style. The constructor looks up
 * each required view by id in source, stores it in the matching activity field, and attaches
 * debouncing click listeners. Both retry buttons call onTryAgain and the back button calls
 * onClickBack. unbind reverses this by clearing the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.codesgood.views.JustifiedTextView;
import com.daimajia.slider.library.SliderLayout;
import com.welneren.layoutindex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaloonProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SaloonProfileActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View networkTryAgainButton;

    private View techTryAgainButton;

    private View backButton;

    public SaloonProfileActivity_ViewBinding(final SaloonProfileActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
        target.lbl_our_therapists = Utils.findRequiredViewAsType(source, R.id.lbl_our_therapists, "field 'lbl_our_therapists'", TextView.class);
        target.txt_salon_name = Utils.findRequiredViewAsType(source, R.id.txt_salon_name, "field 'txt_salon_name'", TextView.class);
        target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
        target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
        target.text_business_address = Utils.findRequiredViewAsType(source, R.id.text_business_address, "field 'text_business_address'", TextView.class);
        target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", JustifiedTextView.class);
        target.rating_bar_doctor = Utils.findRequiredViewAsType(source, R.id.rating_bar_doctor, "field 'rating_bar_doctor'", MaterialRatingBar.class);
        target.layoutMobileNumbersList = Utils.findRequiredViewAsType(source, R.id.layout_mobile_numbers_list, "field 'layoutMobileNumbersList'", LinearLayout.class);
        target.rv_therapists_list = Utils.findRequiredViewAsType(source, R.id.rv_therapists_list, "field 'rv_therapists_list'", RecyclerView.class);
        target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.slider_images, "field 'mDemoSlider'", SliderLayout.class);
        target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", NestedScrollView.class);
        target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
        target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);

        networkTryAgainButton = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
        // The debouncing listener ignores repeat taps until it re-enables on the next main-loop
        // pass, so a double tap sends only one retry request.
        networkTryAgainButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgain(p0);
            }
        });

        // Both retry buttons share one handler, so either error panel restarts the same profile
        // request.
        techTryAgainButton = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
        techTryAgainButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgain(p0);
            }
        });

        backButton = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable while its fields are cleared after the
        // binder's own reference is dropped.
        SaloonProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity no longer refers to its views; accessing them
        // after unbind gives null.
        target.abTextTitle = null;
        target.lbl_our_therapists = null;
        target.txt_salon_name = null;
        target.txt_category = null;
        target.txt_area = null;
        target.text_business_address = null;
        target.txt_description = null;
        target.rating_bar_doctor = null;
        target.layoutMobileNumbersList = null;
        target.rv_therapists_list = null;
        target.mDemoSlider = null;
        target.scroller = null;
        target.layout_network_error_container = null;
        target.layout_technical_error_container = null;
        target.layout_container = null;

        // Each listener is removed before the view reference is dropped, so later taps no longer
        // reach the activity.
        networkTryAgainButton.setOnClickListener(null);
        networkTryAgainButton = null;
        techTryAgainButton.setOnClickListener(null);
        techTryAgainButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
