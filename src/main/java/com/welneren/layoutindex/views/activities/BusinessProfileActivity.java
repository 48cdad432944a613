/*
 * Shows one business's profile. The activity is started with an id, name and list position,
 * fetches the full record through AuthRequestService, and then fills text rows, an image slider or
 * single image, phone rows, a claim button and a map marker from the response. A successful fetch
 * reveals the content panel, while some error types switch to a network or technical error panel
 * from which the fetch can be retried. The map loads asynchronously, and both the fetch callback
 * and onMapReady go through showLocation, so whichever finishes second draws the marker. Favourite
 * toggles, sharing, directions, calls and location access use separate requests, intents or
 * permission prompts, and going back returns the list position to the caller when the business is
 * not a favourite.
 */
package com.welneren.layoutindex.views.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.MobileNumberView;
import com.welneren.layoutindex.views.dailogs.ClaimBusinessBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRequestService;
import com.squareup.picasso.Picasso;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import unnamed.StatusMessageResponse;
import unnamed.UserBusinessRef;
import unnamed.VenueDetailResponse;

/**
 * Registers itself as the map's ready callback through getMapAsync, and implements the login
 * sheet's listener interface alongside BaseActivity, whose sessionManager, userToken, apiService
 * and context fields the methods below rely on.
 */
public class BusinessProfileActivity extends BaseActivity implements OnMapReadyCallback, UserLoginBottomSheetDialog.OnLoginConfirmListener {

    @BindView(R.id.img_back)
    ImageButton cabIbBack;

    @BindView(R.id.img_twenty_four)
    ImageView imgTwentyfour;

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    @BindView(R.id.text_business_name)
    TextView textBusinessName;

    @BindView(R.id.text_category_city)
    TextView textCategoryCity;

    @BindView(R.id.text_business_email)
    TextView textBusinessEmail;

    @BindView(R.id.text_business_webAddress)
    TextView textBusinessWebAddress;

    @BindView(R.id.text_business_openHours)
    TextView textBusinessOpenHours;

    @BindView(R.id.text_business_address)
    TextView textBusinessAddress;

    @BindView(R.id.text_business_description)
    TextView textBusinessDescription;

    @BindView(R.id.layout_address_data)
    RelativeLayout layoutBusinessAddressData;

    @BindView(R.id.layout_contact_data)
    RelativeLayout layoutBusinessEmailData;

    @BindView(R.id.layout_contact_web)
    RelativeLayout layoutBusinessWebData;

    @BindView(R.id.layout_open_time_data)
    RelativeLayout layoutBusinessOpenTimeData;

    @BindView(R.id.layout_mobile_numbers_list)
    LinearLayout layoutMobileNumbersList;

    @BindView(R.id.btn_claim_business)
    Button btnClaimBusiness;

    @BindView(R.id.img_business_image)
    ImageView imgBusinessImages;

    @BindView(R.id.img_favourite)
    ImageButton imgFavourite;

    @BindView(R.id.img_share)
    ImageButton imgShare;

    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    /**
     * Assigned in initData only after the first fetch is started, and used by setupImageSlider for
     * both the slider and the single-image sizing.
     */
    private SliderLayout imageSlider;
    /**
     * Only ever appended to, so each successful bind adds its image URLs after any already
     * collected.
     */
    private List<String> imageUrls = new ArrayList<>();

    private String businessId;
    private String businessName;
    private String businessSummary;
    private String businessAddress;
    /**
     * Copy of the id last sent to loadBusinessProfile, which addFavourite and removeFavourite put
     * into their requests.
     */
    private String currentBusinessId;
    private String userId;
    /**
     * Held as a string: the int position passed to start comes back from getSerializableExtra
     * boxed, so 3 becomes "3", and a missing extra becomes "null".
     */
    private String businessPosition;
    /**
     * Mirrors the server's favourite flag from bindBusiness and is flipped only in the favourite
     * request callbacks, which also swap the icon.
     */
    private boolean isFavourite;

    private AuthRequestService businessRepository;

    private MapView mapView;
    private GoogleMap googleMap;
    private double latitude;
    private double longitude;
    /**
     * True only after both coordinates parse as doubles; showLocation does nothing until then.
     */
    private boolean hasLocation;

    /**
     * The three extra keys written here are the ones initData reads back.
     */
    public static void start(Context fromContext, String businessId, String businessName, int position) {
        Intent searchIntent = new Intent(fromContext, BusinessProfileActivity.class);
        searchIntent.putExtra("BUSINESS_ID", businessId);
        searchIntent.putExtra("BUSINESS_NAME", businessName);
        searchIntent.putExtra("BUSINESS_POS", position);
        fromContext.startActivity(searchIntent);
    }

    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms, once. The first
     * animation frame sets alpha to 0, so the view starts fully transparent whatever its alpha was
     * before.
     */
    private void fadeIn(final View view) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float animationFloat = (Float) animation.getAnimatedValue();
                        view.setAlpha(animationFloat.floatValue());
                    }
                });
                valueAnimator.setDuration(500);
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
                valueAnimator.setRepeatCount(0);
                valueAnimator.start();
            }
        }, 300);
    }

    /**
     * Exactly one of the three panels is visible after each of these helpers, and the one shown is
     * faded in.
     */
    private void showContainer() {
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

    @OnClick(R.id.btn_try_again)
    public void onTryAgain(View view) {
        // The error panels stay visible but become transparent until the new fetch either shows a
        // panel again through fadeIn or restores their alpha in onError.
        loadBusinessProfile(businessId);
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    @OnClick(R.id.img_web)
    public void onClickBusinessWeb(View view) {
        // The URL is whatever text bindBusiness put in the web row; if no installed app can view
        // it, the exception is printed and nothing else happens.
        try {
            String url = textBusinessWebAddress.getText().toString();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.img_share)
    public void onClickShare(View view) {
        shareBusiness();
    }

    /**
     * With a logged-in user, isFavourite true routes to addFavourite, which sends unfavoriteUser
     * and clears the flag on success, and false routes to removeFavourite, which sends
     * addUserFavorite and sets it; without a user, a login sheet is shown instead.
     */
    @OnClick(R.id.img_favourite)
    public void onClickFavourite(View view) {
        if (sessionManager.getUser() != null && !"".equals(sessionManager.getUser())) {
            if (isFavourite) {
                addFavourite();
            } else {
                removeFavourite();
            }
        } else {
            UserLoginBottomSheetDialog dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO FAVOURITE THIS BUSINESS");
            // Touches outside the sheet do not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @OnClick(R.id.img_direction)
    public void onClickDirection(View view) {
        openDirections();
    }

    private void shareBusiness() {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // Html.fromHtml turns each <br /> into a line break, and toString drops the markup, so the
        // text is the name, then the address followed by a period, then the summary, on three
        // lines. These fields are null until bindBusiness has run.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(businessName + "<br />" + businessAddress + ".<br />" + businessSummary).toString());

        startActivity(Intent.createChooser(intent, "Share using"));
    }

    private void openDirections() {
        // Directions target the stored coordinates, which are 0.0,0.0 when the response had none
        // that parsed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr="
                + latitude + "," + longitude));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Setting the class name makes the intent explicit, aimed at that package's maps activity
        // instead of letting the system choose a handler.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }

    @OnClick(R.id.btn_claim_business)
    public void onClickClaimBusiness(View view) {
        // The sheet is given this activity, the context and two fixed contact strings, and unlike
        // the login sheet it can be dismissed by touching outside.
        ClaimBusinessBottomSheetDialog dialog = ClaimBusinessBottomSheetDialog.getInstance(this, context, "admin@directory.example", "0110000000");
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_business_profile);
        // Binding must come before initData, because initData writes into the bound title views at
        // once.
        ButterKnife.bind(this);
        mapView = findViewById(R.id.map);
        // The MapView needs the saved state forwarded before any other lifecycle call or
        // getMapAsync.
        mapView.onCreate(savedInstanceState);

        initData();
    }

    private void initData() {

        // getSerializableExtra is read through String.valueOf, so a missing id becomes the string
        // "null" and is still sent to the server.
        businessId = String.valueOf(getIntent().getSerializableExtra("BUSINESS_ID"));
        businessRepository = new AuthRequestService(this, apiService);
        textBusinessName.setText(String.valueOf(getIntent().getSerializableExtra("BUSINESS_NAME")));
        abTextTitle.setText(String.valueOf(getIntent().getSerializableExtra("BUSINESS_NAME")));
        businessPosition = String.valueOf(getIntent().getSerializableExtra("BUSINESS_POS"));

        // bindBusiness() uses imageSlider, so it must be assigned before this fetch's success
        // callback runs. The map marker is placed by whichever of the fetch and onMapReady() ends last.
        loadBusinessProfile(businessId);
        imageSlider = findViewById(R.id.slider_business_images);
        mapView.onResume();
        mapView.getMapAsync(this);

    }

    /**
     * Also called by onTryAgain. It uses the logged-in user's key when there is one, or an empty
     * key otherwise, so the server can report the favourite state for that user.
     */
    private void loadBusinessProfile(String businessId) {

        // Saved so the favourite requests later use the id of the profile that was actually
        // loaded.
        this.currentBusinessId = businessId;
        UserBusinessRef userBusinessRef = new UserBusinessRef();
        userBusinessRef.businessId = businessId;

        if (sessionManager.getUser() != null && !"".equals(sessionManager.getUser())) {
            userId = sessionManager.getUser().getUserKey();
        } else {
            userId = "";
        }

        userBusinessRef.userKey = userId;

        businessRepository.fetchItem(userToken, userBusinessRef, new AuthRequestService.Callbacks.ItemCallback() {
            @Override
            public void onSuccess(VenueDetailResponse response) {
                // bindBusiness fills the views while the container is still hidden, and
                // showContainer then fades the filled content in.
                bindBusiness(response);
                showContainer();
            }

            @Override
            public void onError(String message, int type) {
                // Only 204, 199 and 500 change the screen. 204 and any other type make the error
                // panels opaque again, after a retry has made them transparent.
                switch (type) {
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
     * Set by a phone row's click just before callBusiness, and read again when a granted
     * permission result retries the call.
     */
    String phoneNumber = null;

    /**
     * Each optional text row (web, email, open hours, address) is filled when its value is neither
     * null nor empty and hidden otherwise. Flag fields compare against the string "0", so a null
     * flag keeps the default visibility of the 24-hour badge and the claim button.
     */
    private void bindBusiness(VenueDetailResponse response) {

        businessName = response.getData().getName();
        businessSummary = response.getData().getDescription();
        businessAddress = response.getData().getAddress();

        textCategoryCity.setText(response.getData().getCategory() + " / " + response.getData().getCity());

        if (!"".equals(response.getData().getWeb()) && response.getData().getWeb() != null) {
            textBusinessWebAddress.setText(response.getData().getWeb());
        } else {
            layoutBusinessWebData.setVisibility(View.GONE);
        }

        if (!"".equals(response.getData().getEmail()) && response.getData().getEmail() != null) {
            textBusinessEmail.setText(response.getData().getEmail());
        } else {
            layoutBusinessEmailData.setVisibility(View.GONE);
        }

        if (!"".equals(response.getData().getBusinessOpen()) && response.getData().getBusinessOpen() != null) {
            // Only the opening value is checked, so a null closing value shows as "to Closing Time
            // null".
            textBusinessOpenHours.setText("Opening Time " + response.getData().getBusinessOpen() + " to Closing Time " + response.getData().getBusinessClose());
        } else {
            layoutBusinessOpenTimeData.setVisibility(View.GONE);
        }

        if (!"".equals(response.getData().getAddress()) && response.getData().getAddress() != null) {
            textBusinessAddress.setText(response.getData().getAddress());
        } else {
            layoutBusinessAddressData.setVisibility(View.GONE);
        }

        textBusinessDescription.setText(response.getData().getDescription());

        if ("0".equals(response.getData().getOpen24Hours())) {
            imgTwentyfour.setVisibility(View.GONE);
        }

        // The favourite icon is changed only for true; for false the layout's default icon
        // remains.
        if (response.getFavorite()) {
            isFavourite = true;
            imgFavourite.setBackgroundResource(R.drawable.ic_fav_active);
        } else {
            isFavourite = false;
        }

        setupImageSlider(response);

        // Adds one MobileNumberView row per phone entry, in order, to the list layout; repeated
        // binds add more rows without removing the old ones.
        for (int i = 0; i < response.getData().getPhone().size(); i++) {
            MobileNumberView phoneNo = new MobileNumberView(this);
            phoneNo.setNumber(response.getData().getPhone().get(i).getNumber(), new MobileNumberView.OnNumberClickListener() {
                @Override
                public void onNumberClick(String key) {
                    // The clicked row's key is stored first because callBusiness takes its number
                    // from the field, not a parameter.
                    phoneNumber = key;
                    callBusiness();
                }
            });

            layoutMobileNumbersList.addView(phoneNo);
        }

        if ("0".equals(response.getData().getIsClaim())) {
            btnClaimBusiness.setVisibility(View.VISIBLE);
        }

        // Without both numeric coordinates, latitude and longitude stay 0.0, and openDirections()
        // uses those values.
        if (response.getData().getLatitude() != null && response.getData().getLongitude() != null) {
            // Both values must parse before either is stored, so "12.9" with "abc" leaves
            // latitude, longitude and hasLocation unchanged.
            try {
                double lat = Double.parseDouble(response.getData().getLatitude());
                double lng = Double.parseDouble(response.getData().getLongitude());
                latitude = lat;
                longitude = lng;
                hasLocation = true;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Reached even when parsing failed, in which case hasLocation stays false and nothing
            // is drawn.
            showLocation();
        }
    }

    /**
     * Needs both a ready map and parsed coordinates. It animates the camera to zoom 14, bearing 90
     * and tilt 30 on the business and adds a marker titled with the business name.
     */
    private void showLocation() {
        if (googleMap != null && hasLocation) {
            LatLng latLng = new LatLng(latitude, longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(14)
                    .bearing(90)
                    .tilt(30)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title(businessName);
            googleMap.addMarker(marker);
        }
    }

    /**
     * Without CALL_PHONE permission it asks for it under request code 123 and returns;
     * onRequestPermissionsResult then calls this method again with the same stored number.
     */
    private void callBusiness() {

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            startActivity(callIntent);
        }
    }

    /**
     * Code 123 belongs to callBusiness and code 0 to requestLocationPermission; any other code is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            // Check for permissions
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                callBusiness();
            } else {
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 0) {
            // The map may not be ready yet when the location answer arrives, so googleMap is
            // checked before enabling the my-location layer.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Reached when isFavourite is true; it sends unfavoriteUser and on success shows the inactive
     * icon. The progress indicator is hidden on both success and error, and on error the flag and
     * icon are left as they were.
     */
    private void addFavourite() {
        UserBusinessRef userBusinessRef = new UserBusinessRef();
        userBusinessRef.businessId = currentBusinessId;
        userBusinessRef.userKey = sessionManager.getUser().getUserKey();

        showProgress();

        businessRepository.unfavoriteUser(userToken, userBusinessRef, new AuthRequestService.Callbacks.FeedCallback() {
            @Override
            public void onSuccess(StatusMessageResponse response) {
                isFavourite = false;
                imgFavourite.setBackgroundResource(R.drawable.ic_fav);
                hideProgress();
            }

            @Override
            public void onError(String message, int type) {
                hideProgress();
                showShortToast(message);
            }
        });
    }

    /**
     * Reached when isFavourite is false; it sends addUserFavorite and on success sets the flag and
     * the active icon.
     */
    private void removeFavourite() {
        final UserBusinessRef userBusinessRef = new UserBusinessRef();
        userBusinessRef.businessId = currentBusinessId;
        userBusinessRef.userKey = sessionManager.getUser().getUserKey();

        showProgress();

        businessRepository.addUserFavorite(userToken, userBusinessRef, new AuthRequestService.Callbacks.FeedCallback() {
            @Override
            public void onSuccess(StatusMessageResponse response) {
                isFavourite = true;
                imgFavourite.setBackgroundResource(R.drawable.ic_fav_active);
                hideProgress();
            }

            @Override
            public void onError(String message, int type) {
                hideProgress();
                showShortToast(message);
            }
        });
    }

    private void setupImageSlider(VenueDetailResponse response) {

        for (int i = 0; i < response.getData().getImage().size(); i++) {
            imageUrls.add(response.getData().getImageBase() + response.getData().getImage().get(i).getImg());
        }

        imageSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        imageSlider.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));
        imageSlider.setBackgroundColor(Color.TRANSPARENT);

        // Auto cycling stays off until the delayed start below, and it is only started when there
        // is more than one image.
        imageSlider.stopAutoCycle();

        // The measured width is known only after layout, so the height is set in a one-shot global
        // layout listener that removes itself on its first call.
        imageSlider.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageSlider.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int width = imageSlider.getMeasuredWidth();

                try {

                    // Slider height follows the configured image ratio
                    double scale = sessionManager.getDisplayConfig().imageRatio;
                    // Height is width divided by the ratio, for example 1080 / 1.5 = 720 pixels;
                    // any exception here, such as a missing display config, leaves the layout
                    // height unchanged.
                    double devisionValue = width / scale;
                    int convetedheight = (int) Math.round(devisionValue);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageSlider.getLayoutParams();
                    params.height = convetedheight;
                    imageSlider.setLayoutParams(params);

                } catch (Exception exc) {

                }
            }
        });

        // Every image, including a single one, is added as a fitted slide, even when the slider is
        // hidden below.
        for (String item : imageUrls) {
            DefaultSliderView sliderView = new DefaultSliderView(context);
            sliderView.image(item).setScaleType(BaseSliderView.ScaleType.Fit);
            imageSlider.addSlider(sliderView);
        }

        // With two or more images, cycling starts 8 seconds after binding and then changes slides
        // every 7 seconds.
        if (response.getData().getImage().size() > 1) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageSlider.setDuration(7000L);
                    imageSlider.startAutoCycle();
                }
            }, 8000);
        } else {
            // With zero or one image the slider is hidden, and the ImageView gets the slider's
            // layout params with a height computed from the slider's current measured width.
            imageSlider.setVisibility(View.GONE);
            final int splashImageWidth = imageSlider.getMeasuredWidth();
            try {

                double scale = sessionManager.getDisplayConfig().imageRatio;
                double devisionValue = splashImageWidth / scale;
                int convetedheight = (int) Math.round(devisionValue);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageSlider.getLayoutParams();
                params.height = convetedheight;
                imgBusinessImages.setLayoutParams(params);

                // Loads the first image into the ImageView with Picasso; with an empty image list,
                // get(0) throws and the catch leaves the ImageView without an image.
                Picasso.with(context).load(response.getData().getImageBase() + response.getData().getImage().get(0).getImg()).into(imgBusinessImages);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Stores the map, then calls showLocation in case the fetch already parsed coordinates before
     * the map was ready.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        showLocation();

        // From Android M onward, location permission is granted at runtime, so the my-location
        // layer is enabled only after the permission check or the later result under code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasLocationPermission()) {
                requestLocationPermission();
            } else {
                this.googleMap.setMyLocationEnabled(true);
            }
        } else {
            this.googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Both branches send the same request under code 0, which onRequestPermissionsResult matches.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        }
    }

    private boolean hasLocationPermission() {
        int permission = ContextCompat.checkSelfPermission(BusinessProfileActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Opens LoginActivity with an empty ARG_LOGIN extra and request code 1003, which
     * onActivityResult checks.
     */
    @Override
    public void initDependencies() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("ARG_LOGIN", "");
        startActivityForResult(loginIntent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns early when the login screen sends back no data.
        if (requestCode == 1003) {
            if (data == null) {
                return;
            }
            String title = "";
            switch (requestCode) {
                case 1003:
                    title = String.valueOf(data.getSerializableExtra("SEARCH_TITLE"));
                    break;
            }
        }
    }

    /**
     * The list position is returned with RESULT_OK only when the business is not a favourite at
     * the moment back is pressed; otherwise no result is set here.
     */
    @Override
    public void onBackPressed() {
        Bundle b = new Bundle();
        b.putString("ARG_SEARCH_POSTION", businessPosition);
        if (!isFavourite) {
            Intent intent = new Intent();
            intent.putExtras(b);
            setResult(Activity.RESULT_OK, intent);
        }

        super.onBackPressed();
    }

    /**
     * Forwards each lifecycle event to the MapView, as MapView requires; on pause and destroy it
     * does so before the activity's own handling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
