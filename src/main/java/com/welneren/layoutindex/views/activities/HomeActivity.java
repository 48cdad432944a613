/*
 * Hosts the main screen: a title bar, a side menu of navigation buttons and a container whose
 * fragment changes with the menu selection. On create it binds views, builds the side menu and
 * reads the intent extras. It then sends the user key and Firebase token to the server, and on
 * success shows the home fragment and may follow a deep link given by the "type" and "id" extras.
 * Menu taps either go through selectNavButton, fragmentClassFor and showFragment, or start other
 * activities, with several behind a login check. State shared across these paths: selectedNavId,
 * which marks the current item; homeData, which each fragment receives as "HOME_INIT_DATA"; and
 * nearByToggled, which links the nearby tap to the later location callback.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.utils.LocationProvider;
import com.welneren.layoutindex.views.dailogs.LogOutBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;
import com.welneren.layoutindex.views.fragments.AboutUsFragment;
import com.welneren.layoutindex.views.fragments.BookBusFragment;
import com.welneren.layoutindex.views.fragments.BookEventFragment;
import com.welneren.layoutindex.views.fragments.BookMovieFragment;
import com.welneren.layoutindex.views.fragments.HomeFragment;
import com.welneren.layoutindex.views.fragments.InviteFriendFragment;
import com.welneren.layoutindex.views.fragments.NearByFragment;
import com.welneren.layoutindex.views.fragments.PurchasesFragment;
import com.welneren.layoutindex.views.fragments.SearchBusinessFragment;
import com.welneren.layoutindex.views.fragments.SpecialOfferFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInitializer;
import unnamed.AuthRequestService;
import unnamed.AuthRetryOrderRequester;
import unnamed.BaseFragment;
import unnamed.EventsRequest;
import unnamed.TournamentListResponse;
import unnamed.Event;
import unnamed.HomeInitRequest;
import unnamed.EventListResponse;
import com.squareup.picasso.Picasso;
import unnamed.MovieDetails;
import unnamed.Offer;
import unnamed.ThingSideMenu;

public class HomeActivity extends BaseActivity
        implements View.OnClickListener, LogOutBottomSheetDialog.LogOutListener, UserLoginBottomSheetDialog.OnLoginConfirmListener, HomeFragment.OnFragmentInteractionListener {

    @BindView(R.id.btn_action_left) ImageButton btnActionLeft;
    @BindView(R.id.txt_title) TextView mTxtTitle;
    @BindView(R.id.header) View mToolbar;
    @BindView(R.id.layout_network_error_container) RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container) RelativeLayout layout_technical_error_container;
    @BindView(R.id.root_view_container) LinearLayout mainContainer;
    @BindView(R.id.progress) ProgressBar progressView;

    private ThingSideMenu sideMenu;
    private Button homeButton, nearByButton, searchBusinessButton, bookBusButton, bookMovieButton, bookEventButton, specialOffersButton, favouritesButton,
            purchasesButton, doctorButton, inviteFriendButton, aboutButton, logoutButton, bookSaloonButton, bookSpaButton, createEventButton, registerBusinessButton;

    /**
     * Set by the first back press while the menu is hidden and cleared 2000 ms later, so only a
     * second press within that window leaves the screen.
     */
    private boolean backPressedOnce = false;
    /**
     * Id of the nav button whose fragment is shown, or -1 for none. Taps on that same id only
     * close the menu instead of rebuilding the fragment. About resets it to -1, so About always
     * reloads.
     */
    private int selectedNavId = -1;
    private CircleImageView profileImage;
    /**
     * Last successful home response. It is passed to every fragment this activity creates, so
     * fragments built before the first success receive null.
     */
    private EventListResponse homeData;
    private TextView nameText;
    /**
     * Comes from the intent extra, then is overwritten by the session user's key, or by an empty
     * string for guests, before each home request.
     */
    private String userKey;
    private String firebaseToken;
    /**
     * Grows by one Event each time a deep-linked tournament matches, and is never cleared here.
     * Only its last element is used.
     */
    private List<Event> events = new ArrayList<>();
    private AuthRetryOrderRequester eventsLoader;
    private MovieDetails movieConfig;
    private Offer offerConfig;
    private String type, itemId;
    /**
     * True from a nearby tap until the next location callback handles it. Location updates that
     * arrive while it is false are ignored.
     */
    private boolean nearByToggled;
    private NearByListener nearByListener;
    /**
     * The onCreate bundle. It is non-null only when the activity is being recreated, and in that
     * case the location callback does not add a new NearByFragment.
     */
    private Bundle savedState;
    /**
     * Built lazily by showProgress and set back to null by hideProgress, so each show after a hide
     * builds a new dialog.
     */
    private Dialog progressDialog3;
    private LinearLayout dashboardLayout;
    AuthRequestService homeLoader;

    private LocationProvider locationHelper3;

    TextView editLabel;
    private Button signUpButton;
    /**
     * Request code given to LoginActivity when a guest taps the Login/Logout item.
     */
    int loginRequestCode = 1;

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
        }
    };


    @OnClick(R.id.btn_action_left)
    public void onClickMenu(View view) {
        // toggle opens a closed menu and closes an open one. onBackPressed uses the same call to
        // close it.
        sideMenu.toggle();
    }

    @Override
    public void onBackPressed() {
        // With the menu open, back only closes the menu. The exit check applies only when the menu
        // is hidden.
        if (sideMenu.isMenuHidden()) {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            // Example: press at t=0 shows this toast; a press at t=1500 ms calls
            // super.onBackPressed; a press at t=2500 ms finds the flag cleared and shows the toast
            // again.
            showShortToast("Please click BACK again to exit");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            sideMenu.toggle();
        }
    }

    @Override
    public void onClick(View v) {
        // Only buttons that still have this activity as their click listener reach this switch.
        // Later setOnClickListener calls in bindNavButtons replace it for some of them.
        Button btn = null;
        switch (v.getId()) {
            case R.id.nav_btn_home:
                btn = homeButton;
                // Home is selected at once. selectAfterDelay below then finds selectedNavId
                // already equal to the home id, so it only closes the menu after 200 ms.
                selectNavButton(btn);
                break;
            case R.id.nav_btn_favourites:
                btn = favouritesButton;
                break;
            case R.id.nav_btn_purchases:
                btn = purchasesButton;
                break;
            case R.id.nav_btn_about:
                btn = aboutButton;
                break;
            case R.id.nav_btn_special_offers:
                btn = specialOffersButton;
                break;
            case R.id.nav_btn_create_event:
                btn = createEventButton;
                break;
            case R.id.nav_btn_search_business:
                btn = searchBusinessButton;
                break;
            case R.id.nav_btn_invite_friend:
                btn = inviteFriendButton;
                break;
            case R.id.nav_btn_logout:
                btn = logoutButton;
                break;
            case R.id.nav_btn_book_your_event:
                btn = bookEventButton;
                break;
            case R.id.nav_btn_book_your_movie:
                btn = bookMovieButton;
                break;
        }
        // Ids not listed leave btn null, and then nothing happens.
        if (btn != null) selectAfterDelay(btn, 200);
    }

    public static void launch(Context ctx, String userKey, String type, String id) {
        Intent intent = new Intent(ctx, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the existing task, so this
        // screen becomes its only activity. That also lets a non-activity Context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("USER_KEY", userKey);
        // "type" and "id" are read in loadUserState and passed to routeDeepLink after the first
        // successful home load. A null or empty type means no deep link.
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Kept so the location callback can tell a fresh start from a recreation.
        savedState = savedInstanceState;
        ActivityInitializer.init(HomeActivity.this);

        //getting firebase token from firebase server
        fetchFirebaseToken();


        // Binding has to come before setupViews, which uses btnActionLeft and the other bound
        // views right away.
        ButterKnife.bind(this);

        setupViews();

    }

    /**
     * Holds whatever NearByFragment.getNearByListener returns; it is stored in nearByListener each
     * time a NearByFragment is created.
     */
    public interface NearByListener {

    }

    /**
     * Builds the side menu from its own layout, sizes it, wires the header and nav buttons, and
     * then starts the user-state and home-data load. Menu views are looked up after setMenu, so
     * setMenu must come first.
     */
    private void setupViews() {
        logSelectContent(null, AnalyticsEventType.S_VIEW, "SV_HOME");
        btnActionLeft.setVisibility(View.VISIBLE);
        sideMenu = new ThingSideMenu(this);
        sideMenu.setMenu(R.layout.activity_behind_left_simple);

        AppUtils.init(this);

        int height = AppUtils.getDisplayMetrics(context).heightPixels;
        View menuView = findViewById(R.id.layout_menu_container);
        ViewGroup.LayoutParams params = menuView.getLayoutParams();
        // Menu height is the screen height in pixels minus AppUtils.dpToPx(24). The params object
        // is changed in place.
        params.height = height - AppUtils.dpToPx(24);
        menuView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

        bindNavButtons();
        nameText = (TextView) menuView.findViewById(R.id.name);

        editLabel = (TextView) menuView.findViewById(R.id.txt_edit);

        dashboardLayout = (LinearLayout) menuView.findViewById(R.id.layout_dashboard);

        signUpButton = (Button) menuView.findViewById(R.id.btn_sign_up);
        // Hidden until loadUserState decides whether the user is a guest.
        signUpButton.setVisibility(View.GONE);
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guest check used throughout this class: getUser() returns null or equals the
                // empty string. Members tapping sign-up get no action.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    // Waits 200 ms before closing the menu and opening registration, the same
                    // delay used by the other menu actions.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            sideMenu.closeMenu();
                            UserRegistrationActivity.start(context);
                        }
                    }, 200);

                }
            }
        });
        profileImage = (CircleImageView) menuView.findViewById(R.id.profile_image);

        dashboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests get the login sheet. It cannot be dismissed by touching outside, so the
                // user must choose an option. Members go to the dashboard.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    sideMenu.closeMenu();
                    UserLoginBottomSheetDialog dialog;
                    dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO VIEW UPCOMING PURCHASES");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    // The activity starts first, and the menu closes 200 ms later.
                    DashboardActivity.start((Context) HomeActivity.this);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            sideMenu.closeMenu();
                        }
                    }, 200);

                }
            }
        });

        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For guests, tapping the name area opens the same login sheet. Members get no
                // action here.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    sideMenu.closeMenu();
                    UserLoginBottomSheetDialog dialog;
                    dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO VIEW UPCOMING PURCHASES");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });


        setupSideMenu();
        loadUserState();

    }

    /**
     * Reads the deep-link extras, then switches the menu header between member and guest layouts
     * before reloading home data. onTryAgain also calls it, so a retry re-reads the same intent
     * extras.
     */
    private void loadUserState() {

        Intent i = getIntent();
        userKey = i.getStringExtra("USER_KEY");
        type = i.getStringExtra("type");
        itemId = i.getStringExtra("id");

        if (sessionManager.getUser() != null && !"".equals(sessionManager.getUser())) {
            // A session user's key overrides any USER_KEY extra.
            userKey = sessionManager.getUser().getUserKey();
            nameText.setVisibility(View.VISIBLE);
            signUpButton.setVisibility(View.GONE);
            editLabel.setVisibility(View.VISIBLE);

        } else {
            // Guests send an empty key, and the last menu item is relabelled so it leads to login
            // rather than logout.
            userKey = "";
            nameText.setVisibility(View.GONE);
            signUpButton.setVisibility(View.VISIBLE);
            logoutButton.setText("Login");
        }
        loadHomeData();
    }


    private void fadeIn(final View view) {
        // Waits 300 ms, then animates alpha from 0 to 1 over 500 ms and plays once, since the
        // repeat count is 0. The first frame sets alpha to 0, so a view made transparent by
        // onTryAgain becomes visible again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) animation.getAnimatedValue();
                        view.setAlpha(value);
                    }
                });
                fadeAnim.setDuration(500);
                fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                fadeAnim.setRepeatCount(0);
                fadeAnim.start();
            }
        }, 300);

    }

    /**
     * Exactly one of the content, network-error and technical-error containers is visible after
     * each of these three methods.
     */
    private void showMainContent() {

        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
        fadeIn(mainContainer);
    }

    private void showNetworkError() {

        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        mainContainer.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError() {

        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    @OnClick(R.id.btn_error_try_again)
    public void onTryAgain(View view) {

        // Reloads first, then makes both error pages transparent. The next result either fades a
        // page back in, or onError's other branches set the alpha back to 1.
        loadUserState();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    /**
     * A new AuthRequestService is built for each call. userToken, user and context are fields the
     * superclass provides.
     */
    private void loadHomeData() {
        homeLoader = new AuthRequestService(context, apiService);

        Log.i("Firebase Token", "loadDefault: " + (firebaseToken != null ? "available" : "missing"));
        HomeInitRequest initRequest = new HomeInitRequest();
        initRequest.userKey = userKey;
        initRequest.device = "android";
        // May be null if fetchFirebaseToken found no token yet. The log line above records which
        // case applied.
        initRequest.deviceToken = firebaseToken;

        homeLoader.getHomeInit(userToken, initRequest, new AuthRequestService.Callbacks.ProductCallback() {

            @Override
            public void onSuccess(EventListResponse data) {
                // Stored before any fragment is built, because selectNavButton and the deep-link
                // route both pass homeData to the fragment they create.
                homeData = data;
                // user is read by selectNavButton to build the "Hello" title.
                user = data.getData().getUser();
                nameText.setText(data.getData().getUser().getFirstName() + " " + data.getData().getUser().getLastName());
                // After simplification, the remote image loads only when userKey is non-null and
                // the profile image URL is non-null and non-empty; any other case loads the
                // default drawable. "".equals runs before the null check, which is safe because
                // "".equals(null) is false.
                if ((userKey != null && (!"".equals(userKey) || !"".equals(data.getData().getUser().getProfileImage())) && data.getData().getUser().getProfileImage() != null) && (!"".equals(data.getData().getUser().getProfileImage()) && data.getData().getUser().getProfileImage() != null)) {
                    Picasso.with(context).load(data.getData().getUser().getProfileImage()).placeholder(R.drawable.ic_profile).into(profileImage);
                } else {
                    Picasso.with(context).load(R.drawable.ic_profile).placeholder(R.drawable.ic_profile).into(profileImage);
                }

                // Posts the home fragment with a 0 ms delay, so it is committed before the 200 ms
                // deep-link step below.
                selectNavButton(homeButton);
                showMainContent();
                btnActionLeft.setVisibility(View.VISIBLE);

                // Because it runs after the home fragment is committed, a deep-link fragment
                // replaces the home fragment instead of being replaced by it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (type != null && !"".equals(type)) {
                            routeDeepLink(type, itemId);
                        }
                    }
                }, 200);
            }

            @Override
            public void onError(String message, int statusCode) {
                // 199 and 500 replace the content with an error page and hide the menu button
                // until a later success shows it again. 204 shows a toast. 204 and any other code
                // make the error pages opaque again, after a retry has made them transparent.
                switch (statusCode) {
                    // 199 is treated as a network failure.
                    case 199:
                        showNetworkError();
                        btnActionLeft.setVisibility(View.GONE);
                        break;
                    case 500:

                        showTechnicalError();
                        btnActionLeft.setVisibility(View.GONE);
                        break;
                    case 204:
                        showShortToast(message);
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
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
     * An itemId of "0" opens the list screen for that type, and any other id opens the detail
     * screen for that item. Example: type "EVENT" with id "42" calls openEventById("42"), while id
     * "0" selects the event menu item. Unknown types do nothing. offerConfig and movieConfig are
     * passed as they are.
     */
    private void routeDeepLink(String type, String itemId) {
        if ("SEARCH_BUSINESS".equals(type)) {
            selectNavButton(searchBusinessButton);
        } else if ("NEAR_BY".equals(type)) {
            selectNavButton(nearByButton);
        } else if ("SPECIAL_OFFER".equals(type)) {
            if ("0".equals(itemId)) {
                selectNavButton(specialOffersButton);
            } else {
                SpecialOfferDetailsActivity.start(context, true, itemId, offerConfig, 0, "");
            }
        } else if ("EVENT".equals(type)) {
            if ("0".equals(itemId)) {
                selectNavButton(bookEventButton);
            } else {
                openEventById(itemId);
            }
        } else if ("MOVIE".equals(type)) {
            if ("0".equals(itemId)) {
                selectNavButton(bookMovieButton);
            } else {
                MovieDetailsActivity.launch(context, movieConfig, false, true, itemId);
            }
        } else if ("E_CHANNEL".equals(type)) {
            // E_CHANNEL and BUS ignore itemId.
            startActivity(new Intent(context, DoctorsListActivity.class));
        }else if ("BUS".equals(type)){
            BusListActivity.start(context);
        }
    }

    private void openEventById(final String itemId) {
        // Always queries the CRICKET category and then searches the results for the requested
        // tournament id.
        eventsLoader = new AuthRetryOrderRequester(context, apiService);

        final EventsRequest query = new EventsRequest();
        query.category = "CRICKET";
        query.device = "android";

        eventsLoader.getEventsList(userToken, query, new AuthRetryOrderRequester.Callbacks.BatchCallback() {
            @Override
            public void onBatch(TournamentListResponse batchResult) {

                for (int i = 0; i < batchResult.getData().size(); i++) {
                    // itemId is parsed on each comparison, so a non-numeric id makes
                    // Integer.parseInt throw. Example: itemId "42" matches only the entry whose
                    // getTournamentId() is 42.
                    if (Integer.parseInt(itemId) == batchResult.getData().get(i).getTournamentId()) {
                        // The stadium is taken from the tournament's first match, so a matching
                        // tournament needs at least one match.
                        events.add(new Event(batchResult.getData().get(i), String.valueOf(batchResult.getData().get(i).getTournamentId()), batchResult.getData().get(i).getTournament(),
                                batchResult.getData().get(i).getImage().getUrl(), batchResult.getData().get(i).getTrailer(), batchResult.getData().get(i).getDescription(), batchResult.getData().get(i).getMatch().get(0).getStadium()));
                        // Launches the Event that was just appended, so each matching entry opens
                        // its own detail screen.
                        EventDetailsActivity.launch(context, events.get(events.size() - 1));
                    }
                }
            }

            @Override
            public void onBatchError(String message, int statusCode) {
                // A null message shows no toast.
                if (message != null)
                    showShortToast(message);
            }
        });
    }


    /**
     * The buttons are looked up on the activity, after setMenu has added the menu layout. Some
     * buttons are first given this activity as their listener and later get their own listener.
     * Since a view keeps only its last click listener, the later one applies.
     */
    private void bindNavButtons() {
        homeButton = (Button) findViewById(R.id.nav_btn_home);
        nearByButton = (Button) findViewById(R.id.nav_btn_nearby);
        searchBusinessButton = (Button) findViewById(R.id.nav_btn_search_business);
        bookBusButton = (Button) findViewById(R.id.nav_btn_book_your_bus);
        bookSaloonButton = (Button) findViewById(R.id.nav_btn_book_saloon);
        bookSpaButton = (Button) findViewById(R.id.nav_btn_book_spa);
        bookEventButton = (Button) findViewById(R.id.nav_btn_book_your_event);
        bookMovieButton = (Button) findViewById(R.id.nav_btn_book_your_movie);
        specialOffersButton = (Button) findViewById(R.id.nav_btn_special_offers);
        favouritesButton = (Button) findViewById(R.id.nav_btn_favourites);
        purchasesButton = (Button) findViewById(R.id.nav_btn_purchases);
        inviteFriendButton = (Button) findViewById(R.id.nav_btn_invite_friend);
        createEventButton = (Button) findViewById(R.id.nav_btn_create_event);
        doctorButton = (Button) findViewById(R.id.nav_btn_book_your_doctor);
        aboutButton = (Button) findViewById(R.id.nav_btn_about);
        logoutButton = (Button) findViewById(R.id.nav_btn_logout);
        registerBusinessButton = (Button) findViewById(R.id.btn_register_your_business);

        homeButton.setOnClickListener(this);


        // The first tap hides the progress dialog. Later taps, before a location arrives, show it.
        // nearByToggled is cleared only in onLocationChanged, so any location callback it ignores
        // leaves the flag off.
        nearByButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nearByToggled is false on the first tap, so the first tap dismisses any dialog
                // instead of showing one.
                if (!nearByToggled) {
                    hideProgress();
                } else {
                    showProgress();
                }

                // Set before requesting location so the next onLocationChanged shows the nearby
                // screen.
                nearByToggled = true;
                requestLocation(v);
            }
        });


        searchBusinessButton.setOnClickListener(this);
        bookEventButton.setOnClickListener(this);
        bookMovieButton.setOnClickListener(this);
        specialOffersButton.setOnClickListener(this);
        purchasesButton.setOnClickListener(this);

        favouritesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests see the login sheet with the favourites message. Members open the
                // favourites activity, and the menu stays open.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    sideMenu.closeMenu();
                    UserLoginBottomSheetDialog dialog;
                    dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO VIEW YOUR FAVOURITES");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    FavouritesActivity.start(context);

                }
            }
        });

        createEventButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guest check as favourites. Members start the create-event screen.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    sideMenu.closeMenu();
                    UserLoginBottomSheetDialog dialog;
                    dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO VIEW YOUR FAVOURITES");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    openCreateEvent();

                }
            }
        });

        // Replaces the listener set above with this activity, so a member's tap opens the
        // dashboard instead of PurchasesFragment, and a guest's tap shows the login sheet.
        purchasesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    sideMenu.closeMenu();
                    UserLoginBottomSheetDialog dialog;
                    dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO VIEW UPCOMING PURCHASES");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    DashboardActivity.start((Context) HomeActivity.this);
                }
            }
        });

        doctorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent doctorsIntent = new Intent(context, DoctorsListActivity.class);
                startActivity(doctorsIntent);
            }
        });

        inviteFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members get the invite fragment handled directly here, not through
                // selectNavButton. It repeats the title, selectedNavId and tint steps and keeps
                // the selected-item check.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    sideMenu.closeMenu();
                    UserLoginBottomSheetDialog dialog;
                    dialog = UserLoginBottomSheetDialog.obtain(context, "YOU NEED TO LOGIN OR SIGN UP TO INVITE FRIEND");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    // The title is set even when the item is already selected.
                    mTxtTitle.setText("INVITE FRIEND");
                    if (selectedNavId == v.getId()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sideMenu.closeMenu();
                            }
                        }, 200);
                        return;
                    }

                    selectedNavId = v.getId();
                    BaseFragment selectedFragment = null;
                    try {
                        selectedFragment = InviteFriendFragment.newInstance();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("HOME_INIT_DATA", homeData);
                        selectedFragment.setArguments(bundle);

                        resetNavColors();
                        tintNavButton(inviteFriendButton, R.color.purple_menu_item_drawable_selected, R.color.purple_menu_item_drawable_selected);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // replace puts the invite fragment in R.id.container in place of the current
                    // one. If building it threw, selectedFragment is still null here.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, selectedFragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sideMenu.closeMenu();
                        }
                    }, 200);
                }
            }
        });

        aboutButton.setOnClickListener(this);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideMenu.closeMenu();
                // The item reads "Login" for guests. They are sent to LoginActivity and this
                // activity finishes. Members get the logout confirmation, which calls onLogOut.
                if (sessionManager.getUser() == null || "".equals(sessionManager.getUser())) {
                    LoginActivity.startLogin(context, loginRequestCode);
                    finish();
                } else {
                    LogOutBottomSheetDialog dialog = LogOutBottomSheetDialog.getInstance(context);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
        bookBusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent busIntent = new Intent(context, BusListActivity.class);
                context.startActivity(busIntent);

            }
        });

        // Saloon and spa share SaloonSpaActivity and differ only by the int passed: 1 for saloon
        // and 2 for spa.
        bookSaloonButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                SaloonSpaActivity.launch (context, 1);
            }
        });

        bookSpaButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                SaloonSpaActivity.launch (context, 2);
            }
        });

        registerBusinessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members get a link with their user key and mobile number added as query
                // parameters. When getUser() is null the plain page opens in an external viewer.
                if (sessionManager.getUser() !=null){
                    String type ="https://www.directory.example/add-your-business?user_key="+sessionManager.getUser().getUserKey()+"&mobile="+sessionManager.getUser().getMobile();
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(type));
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.directory.example/add-your-business"));
                    startActivity(intent);
                }

            }
        });


    }

    private void openCreateEvent() {
        startActivity(new Intent(context, CreateEventActivity.class));
        // slideToLeft comes from the superclass and runs right after startActivity so it applies
        // to this transition.
        slideToLeft();
    }

    /**
     * Sets white text on fourteen nav buttons, leaving out saloon, spa and register-business. Icon
     * tint is the normal colour for the first five and the selected colour for the rest. Callers
     * then tint the chosen button.
     */
    private void resetNavColors() {
        tintNavButton(homeButton, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        tintNavButton(nearByButton, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        tintNavButton(searchBusinessButton, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        tintNavButton(bookBusButton, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        tintNavButton(bookEventButton, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        tintNavButton(bookMovieButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(specialOffersButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(favouritesButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(purchasesButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(doctorButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(inviteFriendButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(createEventButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(aboutButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        tintNavButton(logoutButton, R.color.app_white, R.color.purple_menu_item_drawable_selected);
    }

    /**
     * Sets the text colour and tints the left compound drawable (index 0 of getCompoundDrawables)
     * through a DrawableCompat wrapper. The button needs a left drawable.
     */
    private void tintNavButton(Button btn, int textColor, int iconColor) {
        btn.setTextColor(ActivityCompat.getColor(context, textColor));
        Drawable normalDrawable = btn.getCompoundDrawables()[0];
        Drawable wrapDrawable = DrawableCompat.wrap(normalDrawable);
        DrawableCompat.setTint(wrapDrawable, ActivityCompat.getColor(context, iconColor));
    }


    /**
     * Builds the fragment for a nav button and puts it in R.id.container with homeData as its
     * arguments. Any exception, such as a null fragmentClass from an unmapped button, is printed,
     * and the current fragment stays.
     */
    private void showFragment(Class fragmentClass, Button button) {
        BaseFragment selectedFragment;
        try {
            if (button.getId() == R.id.nav_btn_home) {
                HomeFragment.newInstance(new HomeFragment.HomeCallback() {

                });

            }
            // Nearby uses its factory method so this activity can keep the fragment's listener.
            // Every other class is built by reflection, which needs a public no-argument
            // constructor.
            if (button.getId() == R.id.nav_btn_nearby) {
                NearByFragment selectedFragment2 = NearByFragment.newInstance(HomeActivity.this);
                selectedFragment = selectedFragment2;
                nearByListener = selectedFragment2.getNearByListener();

            } else {
                selectedFragment = (BaseFragment) fragmentClass.newInstance();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("HOME_INIT_DATA", homeData);
            selectedFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, selectedFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike selectNavButton, these two public entry points change neither the title, the tint nor
     * selectedNavId.
     */
    public void openSearchBusiness() {
        Class fragmentClass = fragmentClassFor(searchBusinessButton);
        showFragment(fragmentClass, searchBusinessButton);
    }

    public void openNearBy() {
        Class fragmentClass = fragmentClassFor(nearByButton);
        showFragment(fragmentClass, nearByButton);
    }


    /**
     * Maps nav button ids to fragment classes. Any other id, such as invite friend, doctor or
     * logout, returns null.
     */
    private Class fragmentClassFor(View v) {

        Class fragmentClass = null;
        switch (v.getId()) {
            case R.id.nav_btn_home:
                fragmentClass = HomeFragment.class;
                break;
            case R.id.nav_btn_nearby:
                fragmentClass = NearByFragment.class;
                break;
            case R.id.nav_btn_search_business:
                fragmentClass = SearchBusinessFragment.class;
                break;
            case R.id.nav_btn_book_your_bus:
                fragmentClass = BookBusFragment.class;
                break;
            case R.id.nav_btn_special_offers:
                fragmentClass = SpecialOfferFragment.class;
                break;
            case R.id.nav_btn_purchases:
                fragmentClass = PurchasesFragment.class;
                break;
            case R.id.nav_btn_book_your_movie:
                fragmentClass = BookMovieFragment.class;
                break;
            case R.id.nav_btn_book_your_event:
                fragmentClass = BookEventFragment.class;
                break;
            case R.id.nav_btn_about:
                fragmentClass = AboutUsFragment.class;
                break;


        }
        return fragmentClass;

    }

    /**
     * Closes the menu after delay ms in both cases. It changes the selection only when v is not
     * already selected. Example: tapping Movie while Home is selected switches right away and
     * closes the menu 200 ms later, while tapping Home again only closes the menu. v must be a
     * Button.
     */
    public void selectAfterDelay(final View v, final int delay) {
        if (selectedNavId == v.getId()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sideMenu.closeMenu();
                }
            }, delay);
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sideMenu.closeMenu();
            }
        }, delay);

        selectNavButton((Button) v);
    }

    private void selectNavButton(final Button button) {

        String title = button.getText().toString();
        try {
            // The Home title becomes "Hello <first name>" for a logged-in user, or "Ayubowan"
            // otherwise. If building it throws, for example when user is still null, the title
            // stays "Home".
            title = title.equals("Home") ? (isLoggedIn() ? "Hello " + user.getFirstName() : "Ayubowan") : title;
        } catch (Exception ex) {

        }
        mTxtTitle.setText(title);
        selectedNavId = button.getId();

        if (button.getId() == R.id.nav_btn_about) {
            // About never counts as selected, so every tap rebuilds its fragment.
            selectedNavId = -1;
        }

        resetNavColors();
        tintNavButton(button, R.color.purple_menu_item_drawable_selected, R.color.purple_menu_item_drawable_selected);

        final Class fragmentClass = fragmentClassFor(button);

        // A 0 ms post runs showFragment after the current message, so the title and tint change
        // before the fragment transaction starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragment(fragmentClass, button);
            }
        }, 0);
    }

    /**
     * Creates a LocationProvider on the first call and keeps it in locationHelper3. Later calls
     * connect the same provider again.
     */
    private void requestLocation(final View v) {

        // The View passed on the first call is the one the location callback compares with for the
        // life of the provider.
        if (locationHelper3 != null) {
            locationHelper3.connect();
            return;
        }

        locationHelper3 = new LocationProvider(context, this, new LocationProvider.LocationListener2() {
            @Override
            public void onResolutionRequired(Status status) {
                // The progress dialog is dismissed before the platform resolution dialog is
                // started with request code 1.
                hideProgress();
                try
                {
                    status.startResolutionForResult(HomeActivity.this, 1);
                }
                catch (IntentSender.SendIntentException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGpsState(boolean isSuccess) {
                handleLocationResult(isSuccess);
            }

            @Override
            public void onLocationChanged(Location location) {
                // Only the first location after a nearby tap is used, because clearing the flag
                // makes later updates do nothing until the next tap.
                if (nearByToggled) {

                    nearByToggled = false;
                    mTxtTitle.setText("NEARBY");
                    // If nearby is already shown, the menu just closes. This path does not dismiss
                    // the progress dialog.
                    if (selectedNavId == v.getId()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sideMenu.closeMenu();
                            }
                        }, 200);
                        return;
                    }
                    selectedNavId = v.getId();


                    resetNavColors();
                    tintNavButton(nearByButton, R.color.purple_menu_item_drawable_selected, R.color.purple_menu_item_drawable_selected);


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // On a recreated activity no new fragment is added. Title, selection
                            // and tint are still updated.
                            if (savedState == null) {
                                NearByFragment selectedFragment = NearByFragment.newInstance(HomeActivity.this);
                                nearByListener = selectedFragment.getNearByListener();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("HOME_INIT_DATA", homeData);
                                selectedFragment.setArguments(bundle);
                                try {
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.container, selectedFragment)
                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                            .commitAllowingStateLoss();
                                } catch (Exception e) {/*ignored*/}
                            }
                        }
                    }, 0);

                    // This runs after the 0 ms fragment post, so the dialog and menu close after
                    // the nearby fragment has been queued.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            sideMenu.closeMenu();
                        }
                    }, 200);
                }

            }
        });


        locationHelper3.connect();


    }

    private void handleLocationResult(boolean success) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Handles only request codes 0 and 3, and results for any other code are ignored.
        switch (requestCode) {
            case 0:
                // Code 0 needs locationHelper3 to exist already. When granted, it reconnects and
                // starts updates.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationHelper3.connect();
                    locationHelper3.startLocationUpdates();
                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access location data.", Toast.LENGTH_LONG).show();
                }
                break;

            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // requestLocation either builds the provider or reconnects it, so
                    // locationHelper3 is set by the time updates start below.
                    requestLocation(nearByButton);

                    if (locationHelper3 == null) {
                        locationHelper3.connect();
                        locationHelper3.startLocationUpdates();
                    } else {
                        locationHelper3.startLocationUpdates();
                    }

                } else {
                    // When code 3 is denied, the waiting dialog is dismissed.
                    hideProgress();
                    handleLocationResult(false);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds one fixed entry to the bundle before the superclass saves the rest, and the
        // overload below does the same.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState, outPersistentState);
    }

    private void setupSideMenu() {

    }

    @Override
    public void onLogOut() {
        // Logs out of the Facebook SDK, clears the app preferences and restarts at the splash
        // screen. finish() stops this activity from staying behind it.
        LoginManager.getInstance().logOut();
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.clear();
        startActivity(new Intent(context, SplashActivity.class));
        finish();

    }

    //Fetching Firebase Token from firebase server
    private void fetchFirebaseToken() {
        // getToken can return null while no token has been generated yet, and loadHomeData then
        // sends a null device token.
        firebaseToken = FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    protected void onResume() {

        // Refreshes the menu header from the session each time the screen resumes, so a login done
        // in another activity shows up here. This runs before super.onResume.
        if (sessionManager.getUser() != null && !"".equals(sessionManager.getUser())) {
            user = sessionManager.getUser();
            userKey = sessionManager.getUser().getUserKey();
            nameText.setVisibility(View.VISIBLE);
            signUpButton.setVisibility(View.GONE);
            editLabel.setVisibility(View.VISIBLE);
            nameText.setText(sessionManager.getUser().getFirstName() + " " + sessionManager.getUser().getLastName());
            logoutButton.setText("Logout");
            // The title is still the guest greeting, so a user who has just logged in gets Home
            // selected again, which shows "Hello <first name>" and reloads the home fragment.
            if (mTxtTitle.getText().equals("Ayubowan")) {
                selectNavButton(homeButton);
            }
            // Unlike onSuccess, this depends only on the profile image URL being non-null and
            // non-empty.
            if (!"".equals(sessionManager.getUser().getProfileImage()) && sessionManager.getUser().getProfileImage() != null) {
                Picasso.with(context).load(sessionManager.getUser().getProfileImage()).placeholder(R.drawable.ic_profile).into(profileImage);
            } else {
                Picasso.with(context).load(R.drawable.ic_profile).placeholder(R.drawable.ic_profile).into(profileImage);
            }
        }
        super.onResume();
    }

    @Override
    public void initDependencies() {
        // Opens LoginActivity for a result, with request code 1003 and an empty "ARG_LOGIN" extra.
        Intent login = new Intent(this, LoginActivity.class);
        login.putExtra("ARG_LOGIN", "");
        startActivityForResult(login, 1003);
    }

    @Override
    public void showProgress() {
        // The dialog is built only once per show/hide cycle. It is shown before setContentView
        // applies the spinner layout. If any step throws, progressDialog3 may stay null, and the
        // block below then does nothing.
        if (progressDialog3 == null) {
            try {
                progressDialog3 = new ProgressDialog(this, R.style.Progressbar);
                progressDialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog3.setCancelable(false);
                progressDialog3.show();
                progressDialog3.setContentView(R.layout.dialog_progress_spinner);
            } catch (Exception ignored) {
            }
        }
        // Shows an existing hidden dialog, but never while this activity is finishing. context
        // must be an Activity for this cast.
        if (progressDialog3 != null && !progressDialog3.isShowing() && !((Activity) context).isFinishing()) {
            progressDialog3.show();
        }

    }

    @Override
    public void hideProgress() {
        // Setting the field to null after dismiss makes the next showProgress build a new dialog.
        // Calling this with no dialog showing does nothing.
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            progressDialog3.dismiss();
            progressDialog3 = null;
        }
    }

}
