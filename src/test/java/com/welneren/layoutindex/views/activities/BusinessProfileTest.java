/*
 * Checks the business profile screen against a BackendServer started and stopped around each test.
 * It covers the details shown, calling, sharing, directions, claiming, and the favourite toggle
 * for signed-in users and guests. profile builds the screen and waits for its phone list.
 * favourite reads the toggle state from the heart image's background resource. click taps a view
 * and then runs pending main-looper work. These static helpers are package-visible.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.welneren.layoutindex.views.dailogs.ClaimBusinessBottomSheetDialog;

/** The business profile, its favourite on and off, and the favourites grid. */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileTest {
  /**
   * Assigned per test in startServer and stopped in stopServer.
   */
  private BackendServer server;

  @Before
  public void startServer() {
    server = AppRun.server();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  static ActivityController<BusinessProfileActivity> profile(String id, String name) throws InterruptedException {
    Intent intent = new Intent().putExtra("BUSINESS_ID", id).putExtra("BUSINESS_NAME", name).putExtra("BUSINESS_POS", 0);
    ActivityController<BusinessProfileActivity> run = Robolectric.buildActivity(BusinessProfileActivity.class, intent).setup();
    // A first phone row is taken as the sign that the server's details have loaded. The boolean
    // from AppRun.until is not asserted here.
    AppRun.until(() -> ((LinearLayout) run.get().findViewById(R.id.layout_mobile_numbers_list)).getChildCount() > 0);
    // Idling afterwards runs any UI work still posted after loading.
    shadowOf(Looper.getMainLooper()).idle();
    return run;
  }

  static boolean favourite(Activity profile) {
    // True only when the background was created from R.drawable.ic_fav_active. Any other drawable,
    // or none, reads as not a favourite.
    return shadowOf(profile.findViewById(R.id.img_favourite).getBackground()).getCreatedFromResId() == R.drawable.ic_fav_active;
  }

  static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Idling the main looper lets work posted by the click run before the caller checks.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void profileShowsDetailsSharesDirectsClaimsAndTogglesTheFavourite() throws Exception {
    // Favouriting needs a signed-in user. The guest case is in the last test.
    AppRun.signIn();
    BusinessProfileActivity profile = profile("b-1", "Harbour Grill").get();
    String screen = AppRun.screen(profile);
    assertTrue(screen, screen.contains("Restaurants / Colombo") && screen.contains("12 Marine Drive, Colombo"));
    assertTrue(screen, screen.contains("0112345678") && screen.contains("0771112233"));
    assertTrue(screen, screen.contains("Opening Time 11:00 to Closing Time 23:00"));

    LinearLayout phones = profile.findViewById(R.id.layout_mobile_numbers_list);
    // Tapping the second number, index 1, first asks for the call permission with request code
    // 123.
    phones.getChildAt(1).findViewById(R.id.txt_numbers).performClick();
    ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
    assertEquals(123, asked.requestCode);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    // The grant and its callback are supplied by hand. The call intent then dials the tapped
    // number, 0771112233.
    profile.onRequestPermissionsResult(123, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    Intent call = shadowOf(profile).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:0771112233", call.getDataString());

    click(profile, R.id.img_share);
    Intent share = shadowOf(profile).getNextStartedActivity();
    // The share goes out as a chooser whose EXTRA_INTENT holds the text intent. That text starts
    // with the business name.
    assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT).startsWith("Harbour Grill"));
    click(profile, R.id.btn_direction);
    // The directions URL carries the business's latitude and longitude as the destination.
    assertEquals("http://maps.google.com/maps?daddr=6.9344,79.8428", shadowOf(profile).getNextStartedActivity().getDataString());

    assertFalse(favourite(profile));
    click(profile, R.id.img_favourite);
    assertTrue(AppRun.until(() -> favourite(profile)));
    // A freshly built profile reads the server again, showing the favourite was stored and not
    // just drawn.
    assertTrue(favourite(profile("b-1", "Harbour Grill").get()));
    click(profile, R.id.img_favourite);
    assertTrue(AppRun.until(() -> !favourite(profile)));
    assertFalse(favourite(profile("b-1", "Harbour Grill").get()));

    // b-2 is expected to be unclaimed, so the claim button shows and opens the claim sheet.
    BusinessProfileActivity unclaimed = profile("b-2", "Green Cafe").get();
    assertEquals(View.VISIBLE, unclaimed.findViewById(R.id.btn_claim_business).getVisibility());
    click(unclaimed, R.id.btn_claim_business);
    assertTrue(ShadowDialog.getLatestDialog() instanceof ClaimBusinessBottomSheetDialog);
  }

  @Test
  public void favouritesListTheUsersAndUnfavouritedLeaveTheGrid() throws Exception {
    AppRun.signIn();
    BusinessProfileActivity grill = profile("b-1", "Harbour Grill").get();
    // Both businesses are favourited first, so the grid starts with two.
    click(grill, R.id.img_favourite);
    assertTrue(AppRun.until(() -> favourite(grill)));
    BusinessProfileActivity cafe = profile("b-2", "Green Cafe").get();
    click(cafe, R.id.img_favourite);
    assertTrue(AppRun.until(() -> favourite(cafe)));

    ActivityController<FavouritesActivity> run = Robolectric.buildActivity(FavouritesActivity.class).setup();
    FavouritesActivity favourites = run.get();
    assertTrue(AppRun.until(() -> AppRun.screen(favourites).contains("Green Cafe")));
    assertTrue(AppRun.screen(favourites).contains("Harbour Grill"));

    // Opens the profile from the grid using BusinessSearchTest's row-tap and open helpers.
    BusinessSearchTest.tap(favourites.findViewById(R.id.rv_favourite), "Green Cafe");
    ActivityController<Activity> opened = BusinessSearchTest.open(favourites);
    Activity profile = opened.get();
    assertTrue(AppRun.until(() -> favourite(profile)));
    click(profile, R.id.img_favourite);
    assertTrue(AppRun.until(() -> !favourite(profile)));
    profile.onBackPressed();
    // The profile's result is handed to the grid by hand. After that the grid holds one item,
    // because the unfavourited cafe is dropped.
    shadowOf(favourites).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
    assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.rv_favourite)).getAdapter().getItemCount());

    // A new grid loads from the server again and must still leave out the cafe.
    FavouritesActivity again = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
    assertTrue(AppRun.until(() -> AppRun.screen(again).contains("Harbour Grill")));
    assertFalse(AppRun.screen(again).contains("Green Cafe"));
  }

  @Test
  public void aGuestsFavouriteAsksToLogInAndOpensTheLogin() throws Exception {
    // No signIn here, so the profile is seen as a guest.
    BusinessProfileActivity profile = profile("b-1", "Harbour Grill").get();
    assertTrue(AppRun.screen(profile).contains("12 Marine Drive, Colombo"));
    click(profile, R.id.img_favourite);
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertEquals("YOU NEED TO LOGIN OR SIGN UP TO FAVOURITE THIS BUSINESS",
        ((TextView) sheet.findViewById(R.id.text_data)).getText().toString());
    sheet.findViewById(R.id.btn_ok).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(sheet.isShowing());
    // After OK the login screen is started for a result with request code 1003.
    ShadowActivity.IntentForResult login = shadowOf(profile).getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
    assertEquals(1003, login.requestCode);
    // The heart stays off while the guest has not logged in.
    assertFalse(favourite(profile));
  }
}
