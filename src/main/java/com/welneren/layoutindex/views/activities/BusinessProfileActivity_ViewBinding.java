/*
 * Looks up views by id under a layout root, stores them in the fields of a
 * BusinessProfileActivity, and attaches click listeners that forward taps to its handler methods.
 * The constructor does all of the binding in one pass. Any id that is missing, or whose view has
 * the wrong type, fails right away through the library's Utils helpers. Views that carry a
 * listener are also kept in this object's own fields, so that unbind can detach them later. unbind
 * must follow construction exactly once, and it reverses both steps.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target plus each view that got a listener; views that only fill an activity field are
 * not kept here, because nulling that field in unbind is enough to release them.
 */
public class BusinessProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already unbound" and throws
     * instead of clearing twice.
     */
    private BusinessProfileActivity target;
    private View cabIbBackView;
    private View imgFavouriteView;
    private View imgShareView;
    private View btnClaimBusinessView;
    private View textBusinessWebAddressView;
    private View btnNetworkTryAgainView;
    private View btnTechTryAgainView;
    private View btnDirectionView;

    /**
     * source is the root view that each id is searched under; every id here is required, and a
     * missing one throws with the quoted description, which names the field and/or method that
     * needed it.
     */
    public BusinessProfileActivity_ViewBinding(final BusinessProfileActivity target, View source) {
        this.target = target;

        target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so a single
        // lookup serves both bindings and the error text mentions both.
        View viewCabIbBack = Utils.findRequiredView(source, R.id.btn_left_back, "field 'cabIbBack' and method 'onClickBack'");
        target.cabIbBack = Utils.castView(viewCabIbBack, R.id.btn_left_back, "field 'cabIbBack'", ImageButton.class);
        this.cabIbBackView = viewCabIbBack;
        // The listener captures the final constructor parameter rather than this.target, so it
        // keeps calling the activity until unbind removes it from the view; the debouncing base
        // class filters rapid repeat clicks before doClick runs.
        viewCabIbBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        View viewImgShare = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClickShare'");
        target.imgShare = Utils.castView(viewImgShare, R.id.img_share, "field 'imgShare'", ImageButton.class);
        this.imgShareView = viewImgShare;
        viewImgShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });
        View viewImgFavourite = Utils.findRequiredView(source, R.id.img_favourite, "field 'imgFavourite' and method 'onClickFavourite'");
        target.imgFavourite = Utils.castView(viewImgFavourite, R.id.img_favourite, "field 'imgFavourite'", ImageButton.class);
        this.imgFavouriteView = viewImgFavourite;
        viewImgFavourite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavourite(v);
            }
        });
        View viewBtnClaimBusiness = Utils.findRequiredView(source, R.id.btn_claim_business, "field 'btnClaimBusiness' and method 'onClickClaimBusiness'");
        target.btnClaimBusiness = Utils.castView(viewBtnClaimBusiness, R.id.btn_claim_business, "field 'btnClaimBusiness'", Button.class);
        this.btnClaimBusinessView = viewBtnClaimBusiness;
        viewBtnClaimBusiness.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClaimBusiness(v);
            }
        });
        // Views with no click handler are found and type-checked in one call and go straight into
        // the activity's fields.
        target.textCategoryCity = Utils.findRequiredViewAsType(source, R.id.text_category_city, "field 'textCategoryCity'", TextView.class);
        target.textBusinessDescription = Utils.findRequiredViewAsType(source, R.id.text_business_description, "field 'textBusinessDescription'", TextView.class);
        View viewTextBusinessWebAddress = Utils.findRequiredView(source, R.id.text_business_web_address, "field 'textBusinessWebAddress' and method 'onClickBusinessWeb'");
        target.textBusinessWebAddress = Utils.castView(viewTextBusinessWebAddress, R.id.text_business_web_address, "field 'textBusinessWebAddress'", TextView.class);
        this.textBusinessWebAddressView = viewTextBusinessWebAddress;
        viewTextBusinessWebAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBusinessWeb(v);
            }
        });
        target.textBusinessEmail = Utils.findRequiredViewAsType(source, R.id.text_business_email, "field 'textBusinessEmail'", TextView.class);
        target.textBusinessAddress = Utils.findRequiredViewAsType(source, R.id.text_business_address, "field 'textBusinessAddress'", TextView.class);
        target.textBusinessOpenHours = Utils.findRequiredViewAsType(source, R.id.text_business_open_hours, "field 'textBusinessOpenHours'", TextView.class);
        target.textBusinessName = Utils.findRequiredViewAsType(source, R.id.text_business_name, "field 'textBusinessName'", TextView.class);
        target.imgTwentyfour = Utils.findRequiredViewAsType(source, R.id.img_twentyfour, "field 'imgTwentyfour'", ImageView.class);
        target.layoutMobileNumbersList = Utils.findRequiredViewAsType(source, R.id.layout_mobile_numbers_list, "field 'layoutMobileNumbersList'", LinearLayout.class);
        target.layoutBusinessWebData = Utils.findRequiredViewAsType(source, R.id.layout_business_web_data, "field 'layoutBusinessWebData'", RelativeLayout.class);
        target.layoutBusinessEmailData = Utils.findRequiredViewAsType(source, R.id.layout_business_email_data, "field 'layoutBusinessEmailData'", RelativeLayout.class);
        target.layoutBusinessOpenTimeData = Utils.findRequiredViewAsType(source, R.id.layout_business_open_time_data, "field 'layoutBusinessOpenTimeData'", RelativeLayout.class);
        target.layoutBusinessAddressData = Utils.findRequiredViewAsType(source, R.id.layout_business_address_data, "field 'layoutBusinessAddressData'", RelativeLayout.class);
        target.imgBusinessImages = Utils.findRequiredViewAsType(source, R.id.img_business_images, "field 'imgBusinessImages'", ImageView.class);
        target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
        target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
        // The two retry buttons exist only as click sources (no activity field), and both route to
        // the same onTryAgain, which receives the clicked view.
        View viewBtnNetworkTryAgain = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
        this.btnNetworkTryAgainView = viewBtnNetworkTryAgain;
        viewBtnNetworkTryAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain(v);
            }
        });
        View viewBtnTechTryAgain = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
        this.btnTechTryAgainView = viewBtnTechTryAgain;
        viewBtnTechTryAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain(v);
            }
        });
        // Also bound for its click only; the activity gets no reference to this button.
        View viewBtnDirection = Utils.findRequiredView(source, R.id.btn_direction, "method 'onClickDirection'");
        this.btnDirectionView = viewBtnDirection;
        viewBtnDirection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDirection(v);
            }
        });
    }

    /**
     * Nulls each activity field first, then detaches and drops every stored listener view; a
     * second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        BusinessProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target before anything else means that a repeated call fails the guard
        // above instead of running over fields that are already null.
        this.target = null;
        target.abTextTitle = null;
        target.cabIbBack = null;
        target.imgShare = null;
        target.imgFavourite = null;
        target.btnClaimBusiness = null;
        target.textCategoryCity = null;
        target.textBusinessDescription = null;
        target.textBusinessWebAddress = null;
        target.textBusinessEmail = null;
        target.textBusinessAddress = null;
        target.textBusinessOpenHours = null;
        target.textBusinessName = null;
        target.imgTwentyfour = null;
        target.layoutMobileNumbersList = null;
        target.layoutBusinessWebData = null;
        target.layoutBusinessEmailData = null;
        target.layoutBusinessOpenTimeData = null;
        target.layoutBusinessAddressData = null;
        target.imgBusinessImages = null;
        target.layout_network_error_container = null;
        target.layout_technical_error_container = null;
        target.layout_container = null;
        // The listener is removed before the reference is dropped; otherwise the view would keep
        // the anonymous listener, which still points at the activity.
        this.cabIbBackView.setOnClickListener(null);
        this.cabIbBackView = null;
        this.imgShareView.setOnClickListener(null);
        this.imgShareView = null;
        this.imgFavouriteView.setOnClickListener(null);
        this.imgFavouriteView = null;
        this.btnClaimBusinessView.setOnClickListener(null);
        this.btnClaimBusinessView = null;
        this.textBusinessWebAddressView.setOnClickListener(null);
        this.textBusinessWebAddressView = null;
        this.btnNetworkTryAgainView.setOnClickListener(null);
        this.btnNetworkTryAgainView = null;
        this.btnTechTryAgainView.setOnClickListener(null);
        this.btnTechTryAgainView = null;
        this.btnDirectionView.setOnClickListener(null);
        this.btnDirectionView = null;
    }
}
