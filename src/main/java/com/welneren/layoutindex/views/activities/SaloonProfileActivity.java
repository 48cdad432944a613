/*
 * Shows one salon or spa profile, chosen by the stylist and category extras in the launching
 * intent. onCreate binds the views, builds the therapist grid and calls loadProfile, which asks
 * SalonService for the profile and answers through profileCallback. On success the callback fills
 * the texts, rating, phone rows and banner slider, then fades the content in. On failure it shows
 * the network or technical error panel, whose retry buttons call loadProfile again. Tapping a
 * therapist opens StylistProfileActivity for a result, and a returned treatment is passed back to
 * this activity's caller under the same result code.
 */
package com.welneren.layoutindex.views.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codesgood.views.JustifiedTextView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.adapters.TherapistListAdapter;
import com.welneren.layoutindex.views.customviews.MobileNumberView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import unnamed.ItemResponse;
import unnamed.SalonDepartmentRequest;
import unnamed.SalonDetails;
import unnamed.SalonService;
import unnamed.ServiceItem;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import unnamed.SpanOffsetDecoration;
import unnamed.SpanSpacingDecoration;
import unnamed.Stylist;

public class SaloonProfileActivity extends BaseActivity {

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    @BindView(R.id.slider_images)
    SliderLayout mDemoSlider;

    @BindView(R.id.rating_bar_doctor)
    MaterialRatingBar rating_bar_doctor;

    @BindView(R.id.txt_description)
    JustifiedTextView txt_description;

    @BindView(R.id.scroller)
    NestedScrollView scroller;

    @BindView(R.id.rv_therapists_list)
    RecyclerView rv_therapists_list;

    @BindView(R.id.lbl_our_therapists)
    TextView lbl_our_therapists;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    @BindView(R.id.layout_mobile_numbers_list)
    LinearLayout layoutMobileNumbersList;

    @BindView(R.id.text_business_address)
    TextView text_business_address;

    @BindView(R.id.txt_salon_name)
    TextView txt_salon_name;

    @BindView(R.id.txt_category)
    TextView txt_category;

    @BindView(R.id.txt_area)
    TextView txt_area;


    private SalonService profileRequest;
    private SpanSpacingDecoration listMargin;
    private SpanOffsetDecoration listPadding;
    /**
     * Column count shared by the grid layout manager and both span decorations;
     * SpacingItemDecoration and the adapter's item width use their own literal 2, so changing this
     * value alone does not change them.
     */
    private int spanCount = 2;
    /**
     * Stays -1 when the intent has no CATEGORY extra; 1 selects the stylist and salon wording, and
     * any other value selects therapists and spa.
     */
    private int category = -1;

    private DisplayMetrics displayMetrics;

    private Stylist stylist;

    private TherapistListAdapter therapistAdapter;
    private ArrayList<Stylist> therapists;

    /**
     * Waits 300 ms on a Handler for the calling thread's looper, then animates alpha from 0 to 1
     * over 500 ms; callers set the view's visibility first.
     */
    private void fadeIn(View view_to_fade_in) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float progress = (float) animation.getAnimatedValue();
                        view_to_fade_in.setAlpha(progress);
                    }
                });
                fadeAnim.setDuration(500);
                // With a repeat count of zero the animation plays once, so the restart mode has no
                // effect.
                fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                fadeAnim.setRepeatCount(0);
                fadeAnim.start();
            }
        }, 300);
    }

    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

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
     * The request is sent again while the error panel keeps its visibility; zero alpha only hides
     * it until the callback shows the content or a panel.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        loadProfile();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * super finishes the activity first; below API 21 the slide-out transition is applied
     * explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(this);
        if (Build.VERSION.SDK_INT < 21) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saloon_profile);
        ButterKnife.bind(this);
        // A missing extra gives -1, which the label and category texts treat as therapists and
        // spa.
        category = getIntent().getIntExtra("CATEGORY", -1);
        // The launching intent must carry STYLIST, because initSalon calls stylist.getName()
        // straight away and loadProfile reads its salon id.
        stylist = getIntent().getParcelableExtra("STYLIST");
        lbl_our_therapists.setText("OUR " + (category == 1 ? "STYLISTS" : "THERAPISTS"));
        initSalon();
    }

    /**
     * Order matters: the display metrics are read before setupTherapistList uses their width, and
     * the adapter exists before loadProfile, whose callback calls replaceTherapists on it.
     */
    private void initSalon() {
        abTextTitle.setText(stylist.getName());
        profileRequest = new SalonService(context, apiService);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        initSpacing();
        setupTherapistList();
        loadProfile();
    }

    private void initSpacing() {
        // Both span decorations get the start_offset dimension, converted to whole pixels.
        int width = getResources().getDimensionPixelOffset(R.dimen.start_offset);
        listPadding = new SpanOffsetDecoration(width, spanCount);
        listMargin = new SpanSpacingDecoration(width, spanCount);
    }

    private void setupTherapistList() {
        therapists = new ArrayList<Stylist>();
        // Each item is sized to half the screen width, e.g. 540 px on a 1080 px wide display.
        therapistAdapter = new TherapistListAdapter(context, therapists, displayMetrics.widthPixels / 2, new TherapistListAdapter.OnTherapistClickListener() {
            @Override
            public void onTherapistClicked(Stylist stylist) {
                openStylistProfile(stylist);
            }
        });
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);
        rv_therapists_list.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rv_therapists_list.setHasFixedSize(true);
        rv_therapists_list.setLayoutManager(mLayoutManager);
        // Adds 16 dp between columns and between rows, with no space on the outer edges.
        rv_therapists_list.addItemDecoration(new SpacingItemDecoration(2, AppUtils.dpToPx(16), false));

        rv_therapists_list.setAdapter(therapistAdapter);
    }

    /**
     * Adds spacing around the RecyclerView Items.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state1) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Builds a one-item treatment list: therapist fields come from the tapped stylist, but the
     * service id comes from the stylist this screen was opened with. parseInt throws
     * NumberFormatException if that id is not numeric.
     */
    private void openStylistProfile(Stylist stylist) {
        ArrayList<ServiceItem> treatments = new ArrayList<ServiceItem>();
        ServiceItem serviceItem = new ServiceItem();
        serviceItem.setTherapistId(stylist.getTherapistId());
        serviceItem.setTherapistName(stylist.getTherapistName());
        serviceItem.setServiceId(Integer.parseInt(this.stylist.getServiceId()));
        serviceItem.setTherapistImage(stylist.getTherapistImage());
        treatments.add(serviceItem);
        Intent i = new Intent(this, StylistProfileActivity.class);
        i.putExtra("CATEGORY", category);
        i.putExtra("STYLIST", stylist);
        i.putExtra("TREATMENT_LIST", treatments);
        i.putExtra("ARG_IS_STYLIST_PROFILE", true);
        // Request code 4566 is the one onActivityResult checks.
        startActivityForResult(i, 4566);
    }

    private SalonService.Callbacks.ProfileCallback profileCallback = new SalonService.Callbacks.ProfileCallback() {
        @Override
        public void onSuccess(ItemResponse response) {
            // Fills the views before initDependencies fades the content in.
            showSalonData(response);
            initDependencies();
        }

        @Override
        public void onError(String message, int errorCode) {
            // 204 and codes other than 199 and 500 make the error views opaque again, after a
            // retry has made them transparent.
            switch (errorCode) {
                case 199:
                    showNetworkError();
                    break;
                case 500:
                    showTechnicalError();
                    break;
                case 204:
                    showMessageSheet(message);
                    layout_network_error_container.setAlpha(1);
                    layout_technical_error_container.setAlpha(1);
                    break;
                default:
                    layout_network_error_container.setAlpha(1);
                    layout_technical_error_container.setAlpha(1);
                    break;
            }
        }
    };

    /**
     * Sends the salon id of the launching stylist and the category as text, e.g. category 1
     * becomes "1" and a missing one becomes "-1".
     */
    private void loadProfile() {
        SalonDepartmentRequest request = new SalonDepartmentRequest();
        request.setSource("clubsoirte");
        request.setSalonId(stylist.getSalonId());
        request.setDepartment("" + category);
        profileRequest.fetchSalonProfile(userToken, request, profileCallback);
    }

    /**
     * With null data no view is filled, yet onSuccess still shows the content panel.
     */
    private void showSalonData(ItemResponse response) {
        SalonDetails salonDetails = response.getData();
        if (salonDetails != null) {
            txt_description.setText(salonDetails.getDetails());
            txt_salon_name.setText(salonDetails.getSalonName());
            txt_category.setText((category == 1) ? "Salon" : "Spa");
            txt_area.setText(" / " + salonDetails.getSalonLocation());
            text_business_address.setText(salonDetails.getSalonAddress());
            // The rating arrives as text, e.g. "4.5" gives 4.5; a null value throws
            // NullPointerException and non-numeric text throws NumberFormatException.
            rating_bar_doctor.setRating(Float.parseFloat(salonDetails.getRating()));
            therapistAdapter.replaceTherapists(salonDetails.getStylists());
            String mobile = salonDetails.getMobile();
            String phone = salonDetails.getTelephone();
            // Null or empty numbers get no row; the mobile row comes before the telephone row, and
            // rows are appended to whatever the list already holds.
            if (mobile != null && !mobile.equals("")) {
                MobileNumberView mobileNumberView = new MobileNumberView(this);
                mobileNumberView.setNumber(mobile, new MobileNumberView.OnNumberClickListener() {
                    @Override
                    public void onNumberClick(String contact) {
                        callNumber(contact);
                    }
                });
                layoutMobileNumbersList.addView(mobileNumberView);
            }

            if (phone != null && !phone.equals("")) {
                MobileNumberView phoneNumberView = new MobileNumberView(this);
                phoneNumberView.setNumber(phone, new MobileNumberView.OnNumberClickListener() {
                    @Override
                    public void onNumberClick(String contact) {
                        callNumber(contact);
                    }
                });
                layoutMobileNumbersList.addView(phoneNumberView);
            }

            setupSlider(salonDetails.getBanners());
        }
    }

    /**
     * Without CALL_PHONE this method only requests the permission with request code 123 and does
     * not start the call.
     */
    private void callNumber(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            startActivity(callIntent);
        }
    }

    /**
     * imageList must not be null, since it is iterated below.
     */
    private void setupSlider(final List<String> imageList) {
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));
        mDemoSlider.setBackgroundColor(Color.TRANSPARENT);
        mDemoSlider.stopAutoCycle();

        // Runs once after the next layout pass, because it removes itself first. Height is width
        // divided by the configured aspect ratio, e.g. 1080 / 1.8 = 600 px.
        mDemoSlider.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDemoSlider.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                double width = mDemoSlider.getMeasuredWidth();
                double aspectRatio;
                try {
                    aspectRatio = sessionManager.getBannerConfig().aspectRatio;
                } catch (Exception e) {
                    // If the banner config cannot be read, the slider keeps its layout height.
                    return;
                }
                double desiredHeight = width / aspectRatio;

                try {
                    int height = (int) (Math.round(desiredHeight));
                    // The cast needs the slider's parent to be a RelativeLayout; if it fails, the
                    // exception is swallowed and the height is left unchanged.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                            mDemoSlider.getLayoutParams();
                    params.height = height;
                    mDemoSlider.setLayoutParams(params);
                } catch (Exception e) {
                }
            }
        });

        for (String imagePath : imageList) {
            DefaultSliderView textSliderView = new DefaultSliderView(context);
            textSliderView
                    .image(imagePath)
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            mDemoSlider.addSlider(textSliderView);
        }

        // Two or more banners auto-cycle every 7 s, starting after 8 s; with zero or one, the
        // slider is hidden even though a single image was added.
        if (imageList.size() > 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDemoSlider.setDuration(7000);
                    mDemoSlider.startAutoCycle();
                }
            }, 8000);
        } else {
            mDemoSlider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5004 with data from the stylist profile request is handled; any other
        // result is ignored.
        if (requestCode == 4566 && data != null && resultCode == 5004) {
            finishWithTreatment((ServiceItem) data.getParcelableExtra("TREATMENT_ITEM"));
        }
    }

    /**
     * The result is set before onBackPressed finishes the activity, so the caller receives code
     * 5004 with the treatment.
     */
    private void finishWithTreatment(ServiceItem treatment) {
        Intent i = new Intent();
        i.putExtra("TREATMENT_ITEM", treatment);
        setResult(5004, i);
        onBackPressed();
    }
}
