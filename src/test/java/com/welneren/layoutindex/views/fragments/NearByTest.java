package com.welneren.layoutindex.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BusinessProfileActivity;
import com.welneren.layoutindex.views.activities.BusinessSearchMapActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Near by and the near-by name search: the device stands in Kalutara, places.json's businesses around it. */
@RunWith(RobolectricTestRunner.class)
public class NearByTest {
  private BackendServer server;

  @Before
  public void start() {
    server = AppRun.server();
    AppRun.signIn();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(6.5854);
    here.setLongitude(79.9607);
    shadowOf(manager).simulateLocation(here);
  }

  @After
  public void stop() {
    server.stop();
  }

  /** Home after the start, its lists loaded, then the side menu's Near By. */
  private Activity nearBy() throws InterruptedException {
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    AppRun.until(() -> AppRun.screen(home).contains("Free dessert"));
    home.findViewById(R.id.nav_btn_nearby).performClick();
    return home;
  }

  private static GoogleMap map(Activity home) {
    GoogleMap[] map = new GoogleMap[1];
    ((MapView) home.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
    return map[0];
  }

  /** Runs the main looper, its clock too (the cluster renderer works in steps of 10 ms), until the condition holds (20 s at most). */
  private static boolean until(BooleanSupplier condition) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      Thread.sleep(5);
    }
    return condition.getAsBoolean();
  }

  /** Waits for the map to show that many markers. */
  private static void shows(Activity home, int markers) throws InterruptedException {
    boolean shown = until(() -> home.findViewById(R.id.map) != null && map(home).markers().size() == markers);
    assertTrue(home.findViewById(R.id.map) == null ? "no map" : titles(map(home)).toString(), shown);
  }

  private static List<String> titles(GoogleMap map) {
    List<String> titles = new ArrayList<>();
    for (Marker marker : map.markers()) titles.add(marker.getTitle());
    return titles;
  }

  @Test
  public void nearByShowsThePlacesInRangeAndAClusterOpensItsList() throws Exception {
    Activity home = nearBy();
    shows(home, 2);
    GoogleMap map = map(home);
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // nothing more comes
    assertEquals(titles(map).toString(), 2, map.markers().size());
    // 3 km around the device: five places close together make one cluster, the hotel 1.8 km away stands alone.
    List<String> titles = titles(map);
    assertTrue(titles.toString(), titles.contains("Beach Hotel Kalutara") && titles.contains(null));
    map.tap(map.markers().get(titles.indexOf(null)));
    Activity list = AppRun.next(home);
    assertEquals(BusinessSearchMapActivity.class, list.getClass());
    RecyclerView rows = list.findViewById(R.id.rv_business_list);
    assertEquals(5, rows.getAdapter().getItemCount());
    list.findViewById(R.id.txt_twenty_four).performClick();
    AppRun.until(() -> rows.getChildCount() == 2);
    String screen = AppRun.screen(list);
    assertTrue(screen, screen.contains("River Cafe") && screen.contains("Temple Road Pharmacy"));
    rows.getChildAt(0).performClick();
    Activity profile = AppRun.next(list);
    assertEquals(BusinessProfileActivity.class, profile.getClass());
    // The place's own profile from the server: River Cafe or the pharmacy, both in Kalutara.
    assertTrue(AppRun.until(() -> AppRun.screen(profile).matches("(?s).*(Cafe|Pharmacy) / Kalutara.*")));
  }

  /** A category chip keeps the map to that category; a wider radius on the seek bar reaches farther places. */
  @Test
  public void categoryAndRadiusChooseThePlacesShown() throws Exception {
    Activity home = nearBy();
    shows(home, 2);
    RecyclerView chips = home.findViewById(R.id.rv_category_list);
    chips.scrollToPosition(7);
    shadowOf(Looper.getMainLooper()).idle();
    for (int i = 0; i < chips.getChildCount(); i++) {
      View chip = chips.getChildAt(i);
      if (((TextView) chip.findViewById(R.id.text_category_name)).getText().toString().equals("Fuel")) chip.performClick();
    }
    SeekBar bar = home.findViewById(R.id.seekBar);
    bar.setProgress(5);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    GoogleMap map = map(home);
    // The fuel station lies 4.2 km away: out of the first 3 km, in 5 km; nothing else of its category is near.
    assertTrue(titles(map).toString(), until(() -> titles(map).equals(List.of("Katukurunda Fuel"))));
    assertEquals("5Km", ((TextView) home.findViewById(R.id.text_distance)).getText().toString());
  }

  /** Location not yet allowed: Near By asks, and allowing it goes on to the map of the places near by. */
  @Test
  public void allowingLocationGoesOnToTheMap() throws Exception {
    String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
    Activity home = nearBy();
    ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
    assertEquals(3, asked.requestCode);
    assertEquals(null, home.findViewById(R.id.map));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
    home.onRequestPermissionsResult(3, asked.requestedPermissions, new int[] {0, 0});
    shows(home, 2);
  }

  @Test
  public void searchNearByByNameReturnsTheListToTheMap() throws Exception {
    Activity home = nearBy();
    shows(home, 2);
    home.findViewById(R.id.layout_search_box).performClick();
    Activity search = AppRun.next(home);
    EditText box = search.findViewById(R.id.edt_search_box);
    box.setText("kalutara");
    RecyclerView rows = search.findViewById(R.id.rv_business_list);
    AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
    box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    assertTrue(search.isFinishing());
    shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
        shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    GoogleMap map = map(home);
    assertTrue(until(() -> titles(map).contains("Kalutara Savings Bank")));
    assertEquals(3, map.markers().size());
    List<String> titles = titles(map);
    assertTrue(titles.toString(), titles.contains("Kalutara Bakes") && titles.contains("Beach Hotel Kalutara"));
  }

  /** The search goes as far as the radius it was given; a name nothing near has shows the message. */
  @Test
  public void searchKeepsToTheRadiusAndSaysWhenNothingMatches() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessSearchMapActivity.class)
        .putExtra("NEARBY_FLAG", "").putExtra("NEARBY_DIS", "10");
    Activity search = Robolectric.buildActivity(BusinessSearchMapActivity.class, intent).setup().get();
    assertEquals(View.GONE, search.findViewById(R.id.layout_tab).getVisibility());
    EditText box = search.findViewById(R.id.edt_search_box);
    RecyclerView rows = search.findViewById(R.id.rv_business_list);
    box.setText("kalutara");
    assertTrue(AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4));
    box.setText("");
    box.setText("harbour");
    TextView message = search.findViewById(R.id.txt_message);
    assertTrue(AppRun.until(() -> message.getVisibility() == View.VISIBLE));
    assertEquals("No businesses found", message.getText().toString());
    assertEquals(View.GONE, rows.getVisibility());
  }
}
