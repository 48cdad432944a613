/*
 * Drives the home screen through each entry point and checks where each one lands. Some taps swap
 * a fragment into the home container, which opens() checks. Others start an activity, which
 * starts() reports by its simple class name. A deep link is passed as "type" and "id" extras to
 * the intent that builds HomeActivity. About is checked through the URL its WebView last loaded.
 * Each test gets its own backend server and a signed-in user, set up before the test and stopped
 * after it.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.fragments.AboutUsFragment;
import com.welneren.layoutindex.views.fragments.BookEventFragment;
import com.welneren.layoutindex.views.fragments.BookMovieFragment;
import com.welneren.layoutindex.views.fragments.HomeFragment;
import com.welneren.layoutindex.views.fragments.InviteFriendFragment;
import com.welneren.layoutindex.views.fragments.SearchBusinessFragment;
import com.welneren.layoutindex.views.fragments.SpecialOfferFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home: the side menu and the tiles open every section, a deep link opens its item; About. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
  /**
   * Made fresh for each test in start() and stopped in stop(), so no data or state carries over
   * from one test to the next.
   */
  private BackendServer server;

  @Before
  public void start() {
    server = AppRun.server();
    AppRun.signIn();
  }

  @After
  public void stop() {
    server.stop();
  }

  /**
   * Builds and sets up the home activity. It only returns once the screen text contains "Free
   * dessert", so the lists the later taps use are already filled.
   */
  private static Activity home(Intent intent) throws InterruptedException {
    Activity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    assertTrue(AppRun.until(() -> AppRun.screen(home).contains("Free dessert")));
    return home;
  }

  private static Fragment shown(Activity home) {
    // Returns whatever fragment is in R.id.container at the moment, or null if none is there yet,
    // so the wait conditions can ask again until the expected class shows up.
    return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /** Taps the view and waits for the section's fragment in the home screen's container. */
  private static void opens(Activity home, int id, Class<?> fragment) throws InterruptedException {
    home.findViewById(id).performClick();
    // The simple class name is the assertion message, so a timeout names the section that never
    // appeared.
    assertTrue(fragment.getSimpleName(), AppRun.until(() -> fragment.isInstance(shown(home))));
  }

  /** Taps the view and names the screen it starts. */
  private static String starts(Activity home, View view) throws InterruptedException {
    view.performClick();
    // A one-element array lets the wait condition store the intent it found, because a lambda
    // can't assign to a local variable.
    Intent[] next = new Intent[1];
    assertTrue(AppRun.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null));
    // Moves the main looper's clock on by a second. Without this, the next starts() call could tap
    // inside the debounce window and start nothing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // debounced taps take again
    // The greedy ".*\\." strips everything up to the last dot, so
    // "com.welneren.layoutindex.views.activities.BusListActivity" becomes "BusListActivity".
    return next[0].getComponent().getClassName().replaceAll(".*\\.", "");
  }

  @Test
  public void sideMenuAndTilesOpenEverySection() throws Exception {
    Activity home = home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    // The home tiles: an event, a movie, an offer, doctors, buses.
    RecyclerView events = home.findViewById(R.id.rv_event_list);
    // getChildAt(0) is the first row attached to the list. The events list must have laid out a
    // row by now, or this passes null.
    assertEquals("EventDetailsActivity", starts(home, events.getChildAt(0)));
    RecyclerView movies = home.findViewById(R.id.rv_movie_list);
    assertEquals("MovieDetailsActivity", starts(home, movies.getChildAt(0)));
    RecyclerView offers = home.findViewById(R.id.rv_latest_offers_list);
    assertEquals("SpecialOfferDetailsActivity", starts(home, offers.getChildAt(0)));
    assertEquals("DoctorsListActivity", starts(home, home.findViewById(R.id.layout_doctor)));
    assertEquals("BusListActivity", starts(home, home.findViewById(R.id.layout_bus_content)));
    // The business tile swaps a fragment into the container rather than starting an activity, so
    // it goes through opens().
    opens(home, R.id.reg_business, SearchBusinessFragment.class);
    // The side menu.
    opens(home, R.id.nav_btn_book_your_event, BookEventFragment.class);
    opens(home, R.id.nav_btn_book_your_movie, BookMovieFragment.class);
    opens(home, R.id.nav_btn_special_offers, SpecialOfferFragment.class);
    opens(home, R.id.nav_btn_invite_friend, InviteFriendFragment.class);
    opens(home, R.id.nav_btn_home, HomeFragment.class);
    opens(home, R.id.nav_btn_search_business, SearchBusinessFragment.class);
    // These side-menu entries start activities. Saloon and spa both lead to SaloonSpaActivity, so
    // only the class is checked, not which category it opened.
    assertEquals("BusListActivity", starts(home, home.findViewById(R.id.nav_btn_book_your_bus)));
    assertEquals("SaloonSpaActivity", starts(home, home.findViewById(R.id.nav_btn_book_saloon)));
    assertEquals("SaloonSpaActivity", starts(home, home.findViewById(R.id.nav_btn_book_spa)));
    assertEquals("FavouritesActivity", starts(home, home.findViewById(R.id.nav_btn_favourites)));
    assertEquals("DashboardActivity", starts(home, home.findViewById(R.id.nav_btn_purchases)));
    assertEquals("CreateEventActivity", starts(home, home.findViewById(R.id.nav_btn_create_event)));
    assertEquals("DoctorsListActivity", starts(home, home.findViewById(R.id.nav_btn_book_your_doctor)));
    assertEquals("DashboardActivity", starts(home, home.findViewById(R.id.layout_dashboard)));
  }

  @Test
  public void deepLinkOpensTheItem() throws Exception {
    Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
    // Each build copies the base intent with new Intent(link), so one case's extras never leak
    // into the next.
    Activity offers = Robolectric.buildActivity(HomeActivity.class,
        new Intent(link).putExtra("type", "SPECIAL_OFFER").putExtra("id", "0")).setup().get();
    // A special-offer link stays on home and shows the offers fragment; it starts no details
    // screen.
    assertTrue(AppRun.until(() -> shown(offers) instanceof SpecialOfferFragment));
    Activity movie = Robolectric.buildActivity(HomeActivity.class,
        new Intent(link).putExtra("type", "MOVIE").putExtra("id", "m-1")).setup().get();
    Intent[] next = new Intent[1];
    // next is reused across the movie and event links. Each wait overwrites it with that
    // activity's own started intent.
    assertTrue(AppRun.until(() -> (next[0] = shadowOf(movie).getNextStartedActivity()) != null));
    assertEquals(MovieDetailsActivity.class.getName(), next[0].getComponent().getClassName());
    // The movie link's id "m-1" is passed on unchanged as the details screen's "id" extra.
    assertEquals("m-1", next[0].getStringExtra("id"));
    Activity event = Robolectric.buildActivity(HomeActivity.class,
        new Intent(link).putExtra("type", "EVENT").putExtra("id", "2")).setup().get();
    assertTrue(AppRun.until(() -> (next[0] = shadowOf(event).getNextStartedActivity()) != null));
    assertEquals(EventDetailsActivity.class.getName(), next[0].getComponent().getClassName());
    // The event link instead carries the whole event object under EVENT_DATA; for id "2" its name
    // is "Drama Festival".
    assertEquals("Drama Festival", ((unnamed.Event) next[0].getSerializableExtra(EventDetailsActivity.EVENT_DATA)).getName());
  }

  @Test
  public void aboutShowsItsPageInTheWebView() throws Exception {
    Activity home = home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    opens(home, R.id.nav_btn_about, AboutUsFragment.class);
    WebView page = home.findViewById(R.id.webview_about_us);
    assertTrue(page.isShown());
    // The WebView shadow loads nothing, so the test checks the URL the fragment asked for instead.
    assertEquals("https://www.booking.example/mobile/about/index", shadowOf(page).getLastLoadedUrl());
  }
}
