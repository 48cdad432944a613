/*
 * Exercises business search by category against a BackendServer started and stopped around each
 * test, on a 2000dp-tall screen configuration. It covers the near-me list, the 24-hours filter,
 * the search by name and city with a city picker, and the location permission flow. Shared helpers
 * place the device in Colombo, wait for the home screen, open started activities through their
 * controllers, and find and tap list rows by text. The lifecycle steps of the name-and-city screen
 * are played by hand, so its result is delivered in the order a device would give it.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** Business search by category (near me / all / 24 hours) and by name and city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BusinessSearchTest {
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

  /** The device stands in Colombo with location allowed. */
  static void locateInColombo() {
    Context app = RuntimeEnvironment.getApplication();
    // Both location permissions are granted to the application, not to one activity.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    // GPS is enabled and its last known fix is set to Colombo's coordinates with the current time,
    // so the fix is recent.
    location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(6.9271);
    here.setLongitude(79.8612);
    here.setTime(System.currentTimeMillis());
    location.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }

  /** The home screen once the server's lists are in. */
  public static Activity home() throws InterruptedException {
    Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // "Latest offers" marks the home lists as loaded. Idling then runs any remaining posted UI
    // work.
    AppRun.until(() -> AppRun.screen(home).contains("Latest offers"));
    shadowOf(Looper.getMainLooper()).idle();
    return home;
  }

  /** As AppRun.next, keeping the new screen's controller for the steps of its life the test plays. */
  static ActivityController<Activity> open(Activity from) throws InterruptedException {
    // A one-element array lets the lambda store the intent, since a lambda cannot assign a local
    // variable.
    Intent[] intent = new Intent[1];
    // Polls until the activity has started another one.
    AppRun.until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
    try {
      @SuppressWarnings("unchecked")
      Class<Activity> type = (Class<Activity>) Class.forName(intent[0].getComponent().getClassName());
      ActivityController<Activity> run = Robolectric.buildActivity(type, intent[0]).setup();
      shadowOf(Looper.getMainLooper()).idle();
      return run;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** The first row of the list that shows the text, the list laid out tall enough to hold it. */
  public static View row(RecyclerView list, String text) throws InterruptedException {
    View[] row = new View[1];
    AppRun.until(() -> {
      // Each poll measures and lays out the list at exactly 1080 by 4000 pixels, so rows that
      // arrived since the last poll are bound and become children.
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 4000);
      for (int i = 0; i < list.getChildCount(); i++) {
        // The check is a substring match on all the row's text. There is no break, so among
        // matching children the last one checked is kept, and once set it stays set for later
        // polls.
        if (texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
      }
      return row[0] != null;
    });
    // Reached when AppRun.until stops waiting without finding a row.
    if (row[0] == null) throw new AssertionError("no row shows " + text);
    return row[0];
  }

  /** Taps the first row of the list that shows the text, where the row or the text takes taps. */
  public static void tap(RecyclerView list, String text) throws InterruptedException {
    View row = row(list, text);
    // shows finds the view whose text equals the text exactly.
    View target = shows(row, text);
    while (target != row && !target.hasOnClickListeners()) target = (View) target.getParent();
    target.performClick();
    // Idling lets work posted by the tap, such as starting a screen, run before the caller checks.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The text view inside the view that shows the text. */
  static View shows(View view, String text) {
    // Exact text equality. Unlike BookMovieTest's find, visibility is not checked.
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = shows(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  static String texts(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().toString();
    StringBuilder out = new StringBuilder();
    if (view instanceof ViewGroup) {
      // Each child's text is followed by a newline. For example, a row holding labels A and B
      // gives "A\nB\n", and nested groups add their own newlines.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
    }
    return out.toString();
  }

  @Test
  public void categoryNearMeTwentyFourHoursThenNameAndCity() throws Exception {
    AppRun.signIn();
    locateInColombo();
    Activity home = home();
    home.findViewById(R.id.nav_btn_search_business).performClick();
    AppRun.until(() -> home.findViewById(R.id.rv_business_list) != null);
    // Tapping the Restaurants row opens that category's near-me list.
    tap(home.findViewById(R.id.rv_business_list), "Restaurants");

    Activity category = AppRun.next(home);
    assertTrue(AppRun.until(() -> AppRun.screen(category).contains("Harbour Grill")));
    String near = AppRun.screen(category);
    assertTrue(near, near.contains("Spice Garden") && near.contains("Night Owl Diner"));
    // Lake View Restaurant is expected outside the near-me results for Colombo.
    assertFalse(near, near.contains("Lake View Restaurant"));

    category.findViewById(R.id.txt_twenty_four).performClick();
    // The 24-hours filter keeps Night Owl Diner and drops Harbour Grill.
    assertTrue(AppRun.until(() -> !AppRun.screen(category).contains("Harbour Grill")
        && AppRun.screen(category).contains("Night Owl Diner")));

    category.findViewById(R.id.btn_right).performClick();
    // open keeps the controller so this screen's pause, stop, restart and resume can be driven
    // below.
    ActivityController<Activity> byCityRun = open(category);
    Activity byCity = byCityRun.get();
    assertTrue(AppRun.until(() -> AppRun.screen(byCity).contains("Lake View Restaurant")));

    byCity.findViewById(R.id.edt_city).performClick();
    Activity search = AppRun.next(byCity);
    // The name-and-city screen is paused and stopped because the city search now covers it.
    byCityRun.pause().stop();
    ((EditText) search.findViewById(R.id.edt_search_box)).setText("kan");
    // Typing "kan" is expected to list Kandy. Tapping it sets the result and finishes the search
    // screen.
    tap(search.findViewById(R.id.rv_search_result), "Kandy");
    assertTrue(search.isFinishing());
    // The screen is restarted, given the search result, then resumed, in the order a device would
    // use.
    byCityRun.restart();
    shadowOf(byCity).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    byCityRun.resume();
    assertTrue(AppRun.until(() -> !AppRun.screen(byCity).contains("Harbour Grill")));
    assertTrue(AppRun.screen(byCity), AppRun.screen(byCity).contains("Lake View Restaurant"));

    tap(byCity.findViewById(R.id.rv_business_list), "Lake View Restaurant");
    Intent profile = shadowOf(byCity).getNextStartedActivity();
    assertEquals(BusinessProfileActivity.class.getName(), profile.getComponent().getClassName());
    // The tapped row opens the profile of business b-3.
    assertEquals("b-3", profile.getStringExtra("BUSINESS_ID"));

    ((EditText) byCity.findViewById(R.id.edt_name)).setText("zzz");
    // The empty-result message names both the typed name and the chosen city.
    assertTrue(AppRun.until(() -> AppRun.screen(byCity).contains("No result found for 'zzz' in 'Kandy'")));
  }

  @Test
  public void allowingLocationRunsTheSearchAndNoMatchShowsTheServersMessage() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, BusinessSearchCategoryActivity.class).putExtra("category_id", "2")
        .putExtra("category_name", "Banks");
    // Opened without location permission, the category screen first asks for it, with fine
    // location first.
    Activity banks = Robolectric.buildActivity(BusinessSearchCategoryActivity.class, intent).setup().get();
    String[] asked = shadowOf(banks).getLastRequestedPermission().requestedPermissions;
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

    locateInColombo();
    // Request code 3 is passed with one grant for each of the two requested permissions, after the
    // location is set.
    banks.onRequestPermissionsResult(3, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertTrue(AppRun.until(() -> AppRun.screen(banks).contains("City Bank Fort")));

    banks.findViewById(R.id.txt_twenty_four).performClick();
    // With the 24-hours filter no bank matches, and the server's message appears as a toast.
    assertTrue(AppRun.until(() -> "No businesses found".equals(ShadowToast.getTextOfLatestToast())));
    assertFalse(AppRun.screen(banks).contains("City Bank Fort"));
  }
}
