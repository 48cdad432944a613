/*
 * Binds StylistProfileActivity's views and click handlers; ButterKnife.bind locates this class by
 * name. The constructor looks up each id in source and assigns the view to the activity's field,
 * then wires the update button, both try-again buttons and the back button through
 * DebouncingOnClickListener. The clickable views are kept so unbind can detach their listeners.
 * unbind nulls every field it set and may be called once; the constructor must run after
 * setContentView so the ids exist.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StylistProfileActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the bindings as released.
     */
    private StylistProfileActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewUpdateService;

    private View viewNetworkTryAgain;

    private View viewTechTryAgain;

    private View viewLeftBack;

    public StylistProfileActivity_ViewBinding(final StylistProfileActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view has another type.
        target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
        target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
        target.img_stylist = Utils.findRequiredViewAsType(source, R.id.img_stylist, "field 'img_stylist'", ImageView.class);
        target.txt_stylist_name = Utils.findRequiredViewAsType(source, R.id.txt_stylist_name, "field 'txt_stylist_name'", TextView.class);
        target.txt_saloon_specialization = Utils.findRequiredViewAsType(source, R.id.txt_saloon_specialization, "field 'txt_saloon_specialization'", TextView.class);
        target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
        target.txt_remaining_time = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'txt_remaining_time'", TextView.class);
        target.txt_topic = Utils.findRequiredViewAsType(source, R.id.txt_topic, "field 'txt_topic'", TextView.class);
        target.layout_details = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layout_details'", LinearLayout.class);
        target.layout_remaining_time = Utils.findRequiredViewAsType(source, R.id.layout_remaining_time, "field 'layout_remaining_time'", RelativeLayout.class);
        target.mRvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mRvDataList'", RecyclerView.class);
        // The button is fetched once as a plain View for the listener, then type-checked as a
        // Button; searching from the view itself finds it because a view matches its own id.
        view = Utils.findRequiredView(source, R.id.btn_update_service, "field 'btn_update_service' and method 'onClickUpdateService'");
        target.btn_update_service = Utils.findRequiredViewAsType(view, R.id.btn_update_service, "field 'btn_update_service'", Button.class);
        viewUpdateService = view;
        // The debouncing listener drops clicks that arrive too soon after one just handled, so a
        // double tap does not act twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpdateService(v);
            }
        });
        target.rating_bar_doctor = Utils.findRequiredViewAsType(source, R.id.rating_bar_doctor, "field 'rating_bar_doctor'", MaterialRatingBar.class);
        target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
        target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
        // Both try-again buttons call onTryAgain; neither has a field of its own.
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
        // Routes btn_left_back through onClickBack, which calls onBackPressed.
        view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
        viewLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
    }

    @Override
    public void unbind() {
        StylistProfileActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.abTextTitle = null;
        target.txt_description = null;
        target.img_stylist = null;
        target.txt_stylist_name = null;
        target.txt_saloon_specialization = null;
        target.txt_message = null;
        target.txt_remaining_time = null;
        target.txt_topic = null;
        target.layout_details = null;
        target.layout_remaining_time = null;
        target.mRvDataList = null;
        target.btn_update_service = null;
        target.rating_bar_doctor = null;
        target.layout_network_error_container = null;
        target.layout_technical_error_container = null;
        target.layout_container = null;

        // The listeners capture target, so they are removed from each view before the references
        // go.
        viewUpdateService.setOnClickListener(null);
        viewUpdateService = null;
        viewNetworkTryAgain.setOnClickListener(null);
        viewNetworkTryAgain = null;
        viewTechTryAgain.setOnClickListener(null);
        viewTechTryAgain = null;
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
    }
}
