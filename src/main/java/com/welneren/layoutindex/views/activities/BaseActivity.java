/*
 * Shared base for the app's AppCompat screens: onCreate first runs dependency injection, then
 * initDependencies fills the context, analytics, snackbar, preference and session fields that
 * subclasses read. Subclasses then call its helpers for toasts, snackbars, bottom-sheet messages,
 * one reusable progress dialog, a location lookup and analytics events. showProgress creates the
 * progress dialog lazily, hideProgress drops it, and onDestroy dismisses it again. The analytics
 * instance is static, so every activity shares whichever instance was assigned last.
 */
package com.welneren.layoutindex.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex._Application;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.utils.LocationTracker;
import com.welneren.layoutindex.views.customviews.SnackbarHelper;
import com.welneren.layoutindex.views.dailogs.MessageBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.MessageValidationBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.ProgressDialogFragment;

import unnamed.ApiService;
import unnamed.ToastMaker;
import unnamed.UserInfo;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Static and reassigned in every subclass's onCreate; the static logSelectContent depends on at
   * least one activity having been created, or it dereferences null.
   */
  protected static FirebaseAnalytics firebaseAnalytics;
  public Context context;
  public ApiService apiService;
  public AppPreferences sessionManager;
  public UserInfo user;
  public SnackbarHelper snackbarHelper;
  public String userToken;
  protected boolean loadingFlag = false;
  /**
   * Cached fix; once it is non-null, fetchLocation stops querying the tracker.
   */
  protected Location location;
  private ProgressDialogFragment dialogHelper;
  private LocationTracker locationHelper;
  private FragmentTransaction fragmentTransaction;
  /**
   * Null until showProgress first runs, and null again after hideProgress dismisses a showing
   * dialog.
   */
  private Dialog progressDialog;
  private String paymentSuccessKey = "payment_success";
  private String paymentMethodKey = "payment_method";

  /**
   * The content view only supplies the window token of the given activity; if that activity has no
   * content view, nothing happens.
   */
  public void hideKeyboard(Activity activity) {
    View view = activity.findViewById(android.R.id.content);
    if (view != null) {
      InputMethodManager imm =
          (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((_Application) getApplication()).getAppComponent().inject(this);
    initDependencies();
  }

  // ---------------------------------------------------------------------------------------------
  //  Initialization
  // ---------------------------------------------------------------------------------------------

  private void initDependencies() {
    context = this;
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    snackbarHelper = new SnackbarHelper(this);
    dialogHelper = new ProgressDialogFragment();
    fragmentTransaction = getSupportFragmentManager().beginTransaction();
    sessionManager = new AppPreferences(context);
    // user and userToken are snapshots read once here; later session changes do not reach them,
    // unlike isLoggedIn, which re-reads preferences.
    user = sessionManager.getUser();
    userToken = sessionManager.getToken();
  }

  /**
   * A new tracker is made on every call but only consulted while location is null; when no fix is
   * available it requests one, and location stays null until a later call finds one.
   */
  protected void fetchLocation() {
    locationHelper = new LocationTracker(this);
    if (location == null) {
      if (locationHelper.isLocationAvailable()) {
        location = locationHelper.getLocation();
      } else {
        locationHelper.requestLocation();
      }
    }
  }

  public void showShortToast(String message) {
    // A null message is ignored rather than shown.
    if (message != null) {

      Toast toast = ToastMaker.makeShortToast(this, message, Toast.LENGTH_SHORT, false);
      toast.show();
    }
  }

  public void showLongToast(String message) {
    Toast toast = ToastMaker.makeLongToast(this, message, Toast.LENGTH_LONG, false);
    toast.show();
  }

  protected boolean isLoggedIn() {
    // Reads the stored user on each call instead of the user field cached in onCreate.
    return sessionManager.getUser() != null;
  }

  public void showProgress() {
    try {
      // Built once and reused; hideProgress drops it only when it was showing.
      if (progressDialog == null) {

        progressDialog = new ProgressDialog(context, R.style.Progressbar);

        ColorDrawable colorDrawable;
        // Colour 0 is fully transparent, so the dialog's own frame is hidden and only the spinner
        // layout shows.
        colorDrawable = new ColorDrawable(0);

        progressDialog.getWindow()
            .setBackgroundDrawable(colorDrawable);
        progressDialog.setCancelable(false);

        progressDialog.show();
        // Set after show() because ProgressDialog installs its own layout when first shown;
        // content set earlier would be replaced.
        progressDialog.setContentView(R.layout.dialog_progress_spinner);
      }

      // Re-shows a reused instance that was hidden; a freshly created one is already showing, so
      // this does nothing for it.
      if (progressDialog != null) {
        if (!progressDialog.isShowing()) {
          progressDialog.show();
        }
      }
    } catch (Exception e) {
      // dialog errors are ignored
    }
  }

  public void hideProgress() {
    try {
      if (progressDialog != null) {
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
          progressDialog = null;
        }
      }
    } catch (Exception e) {
      // dialog errors are ignored
    }
  }

  public void slideToLeft() {
    overridePendingTransition(R.anim.slide_to_left, R.anim.keep_active);
  }

  public void showSnackbar(String message) {

    snackbarHelper.show(message, SnackbarHelper.warningType, Toast.LENGTH_SHORT);
  }

  public void showMessageSheet(String subTitle) {
    MessageBottomSheetDialog dialog = MessageBottomSheetDialog.getInstance(context);
    dialog.setSubTitle(subTitle);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  public void showValidationSheet(String title, String subTitle) {
    MessageValidationBottomSheetDialog dialog = MessageValidationBottomSheetDialog.getInstance(context);
    dialog.setData(title);
    dialog.setSubTitle(subTitle);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   * Puts id under item_id and joins type.toString() and name with " - " under content_type; for
   * name "Home" the value is the type's string followed by " - Home".
   */
  protected static void logSelectContent(String id, AnalyticsEventType type, String name) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", id);
    bundle.putString("content_type", type.toString() + " - " + name);
    firebaseAnalytics.logEvent("select_content", bundle);
  }

  /**
   * Records an add_to_cart event with a fixed "LKR" currency, and id fills item_id, item_name and
   * item_category alike; for id "T1", quantity 2 and price 1500.0, all three keys hold "T1".
   */
  protected void logAddToCart(String id, long quantity, double price,String paymentMethod) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", id);
    bundle.putString("item_name", id);
    bundle.putString("item_category", id);
    bundle.putString("currency", "LKR");
    bundle.putLong("quantity", quantity);
    bundle.putDouble("price", price);
    bundle.putString(paymentMethodKey,paymentMethod);
    firebaseAnalytics.logEvent("add_to_cart", bundle);
  }

  @Override protected void onPause() {
    super.onPause();
    System.out.println("---- onPause ----");
  }

  @Override protected void onStop() {
    super.onStop();
    System.out.println("---- onStop ----");
  }

  @Override protected void onDestroy() {
    // Dismisses a showing progress dialog before teardown, so it is not left attached to a
    // destroyed window.
    hideProgress();
    super.onDestroy();
    System.out.println("---- onDestroy ----");
  }

  /**
   * Builds the same bundle as logAddToCart plus a payment_success boolean, under the same
   * add_to_cart event name.
   */
  protected void logAddToCartWithFlag(String id, long quantity, double price,String paymentMethod,boolean paymentSuccessful) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", id);
    bundle.putString("item_name", id);
    bundle.putString("item_category", id);
    bundle.putString("currency", "LKR");
    bundle.putLong("quantity", quantity);
    bundle.putDouble("price", price);
    bundle.putString(paymentMethodKey,paymentMethod);
    bundle.putBoolean(paymentSuccessKey,paymentSuccessful);
    firebaseAnalytics.logEvent("add_to_cart", bundle);
  }

}
