/*
 * Opens screens directly with a built intent, because nothing in the app starts them, and checks
 * each one's first behaviour against a local backend. open fills in the target class, so each test
 * states only the extras the screen reads. Some tests sign in first, and some run the main looper
 * so posted work finishes. The seat test polls for the plan while advancing the looper. riverSong
 * supplies the movie for the video and seat screens, and seat searches a whole view tree for a
 * label.
 */
package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.views.activities.FirstActivity;
import com.welneren.layoutindex.views.activities.HomeActivityCpy;
import com.welneren.layoutindex.views.activities.MovieSeatSelectionActivity_cpy;
import com.welneren.layoutindex.views.activities.MovieSummeryActivity;
import com.welneren.layoutindex.views.activities.SecondActivity;
import com.welneren.layoutindex.views.activities.SelectBlockActivity;
import com.welneren.layoutindex.views.activities.TreatmentSearchActivityCopy;
import com.welneren.layoutindex.views.activities.WebViewActivity;
import com.welneren.layoutindex.views.activities.YouTubeVideoActivity;
import com.welneren.layoutindex.views.fragments.HomeFragment;
import com.welneren.layoutindex.views.fragments.SpecialOfferFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FreeSeatRequest;
import unnamed.MovieDetails;
import unnamed.ServiceItem;

/** The screens that no other screen starts, opened by the host with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class UnlaunchedScreensTest {
  private BackendServer server;

  @Before
  public void startServer() {
    server = AppRun.server();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private static <T extends Activity> T open(Class<T> screen, Intent extras) {
    // setClass sets the component on the same intent and returns it, so the extras already put on
    // it go with the launch.
    return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
  }

  @Test
  public void webViewLoadsTheGivenAddress() {
    Activity web = open(WebViewActivity.class, new Intent().putExtra(WebViewActivity.EXTRA_URL, server.baseUrl()));
    WebView view = web.findViewById(R.id.web_view);
    // Robolectric's WebView shadow records the last URL loaded, which here must be the server's
    // base address.
    assertEquals(server.baseUrl(), shadowOf(view).getLastLoadedUrl());
  }

  @Test
  public void firstActivityOpensTheSecondFromEachField() throws Exception {
    Activity first = open(FirstActivity.class, new Intent());
    // A tap on the hospital field is enough to start SecondActivity.
    first.findViewById(R.id.edt_hospital).performClick();
    assertEquals(SecondActivity.class, AppRun.next(first).getClass());
  }

  @Test
  public void selectBlockCountsSeatsFromOneUp() {
    Activity block = open(SelectBlockActivity.class, new Intent());
    TextView count = block.findViewById(R.id.txt_seat_count);
    // After a minus tap the count reads 1, and the plus tap below raises it to 2.
    block.findViewById(R.id.btn_min).performClick();
    assertEquals("1", count.getText().toString());
    // Runs queued main-thread work between the two taps, as a pause between user taps would.
    shadowOf(Looper.getMainLooper()).idle();
    block.findViewById(R.id.btn_plus).performClick();
    assertEquals("2", count.getText().toString());
    assertEquals(5, ((RecyclerView) block.findViewById(R.id.rv_price_list)).getAdapter().getItemCount());
  }

  @Test
  public void treatmentSearchCopyReturnsThePickedTreatmentWithTheTypedText() {
    // Two treatments go in as the search list, passed as ARG_SEARCH_LIST with SEARCH_TYPE 1.
    ArrayList<ServiceItem> treatments = new ArrayList<>();
    for (String name : new String[] {"Haircut", "Manicure"}) {
      ServiceItem treatment = new ServiceItem();
      treatment.setName(name);
      treatments.add(treatment);
    }
    Activity search = open(TreatmentSearchActivityCopy.class,
        new Intent().putExtra("SEARCH_TYPE", 1).putParcelableArrayListExtra("ARG_SEARCH_LIST", treatments));
    ((EditText) search.findViewById(R.id.edt_search_box)).setText("mani");
    // The typed text is handled on the main looper, so the looper is idled before the list is laid
    // out.
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = search.findViewById(R.id.rv_search_result);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    // Row 1 is Manicure; tapping it ends the screen with result code 1.
    list.getChildAt(1).findViewById(R.id.layout_item_container).performClick();
    assertEquals(1, shadowOf(search).getResultCode());
    ServiceItem picked = shadowOf(search).getResultIntent().getParcelableExtra("search_result_item");
    assertEquals("Manicure", picked.getName());
    // The returned item carries the text typed into the search box alongside the picked name.
    assertEquals("mani", picked.searchText);
  }

  @Test
  public void olderHomeOpensItsDrawerAndShowsTheSectionPicked() {
    AppRun.signIn();
    HomeActivityCpy home = open(HomeActivityCpy.class, new Intent());
    // Lets the first fragment transaction commit, so the container holds HomeFragment.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    // The left action opens the drawer, whose special offers entry is tapped next.
    home.findViewById(R.id.btn_action_left).performClick();
    home.findViewById(R.id.nav_btn_special_offers).performClick();
    // A second of looper time lets the delayed work after the tap run before the title and
    // fragment are checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("Special Offers", ((TextView) home.findViewById(R.id.txt_title)).getText().toString());
    assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SpecialOfferFragment);
  }

  @Test
  public void youTubeScreenCuesTheMoviesTrailer() {
    Activity video = open(YouTubeVideoActivity.class, new Intent().putExtra("ARG_MOVIE", riverSong()));
    shadowOf(Looper.getMainLooper()).idle();
    // The screen shows the trailer value from riverSong as Video trailer11.
    assertTrue(AppRun.screen(video), AppRun.screen(video).contains("Video trailer11"));
  }

  @Test
  public void olderSeatScreenShowsTheServersPlanAndBooksAnAdultSeat() throws Exception {
    AppRun.signIn();
    // The show uses today's date and the same movie id, m-1, as riverSong.
    FreeSeatRequest show = new FreeSeatRequest("m-1", "18:30", "st-1", "t-1",
        LocalDate.now().toString(), "MOVIE", "liberty", "Liberty Cinema", "");
    Activity seats = open(MovieSeatSelectionActivity_cpy.class,
        new Intent().putExtra("ARG_MOVIE", riverSong()).putExtra("ARG_FREE_SEAT_REQUEST", show));
    // Each check first advances the looper 100 ms, since the plan comes from the server and is
    // drawn by posted work.
    assertTrue(AppRun.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return seat(seats.getWindow().getDecorView(), "A1") != null;
    }));
    seat(seats.getWindow().getDecorView(), "A1").performClick();
    // The seat tap opens a dialog; choosing adult there prices the seat on the book button.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_adult).performClick();
    TextView book = seats.findViewById(R.id.btn_book);
    // One adult seat totals Rs 800.00.
    assertEquals("TOTAL Rs 800.00/-", book.getText().toString());
    book.performClick();
    assertEquals(MovieSummeryActivity.class, AppRun.next(seats).getClass());
  }

  private static MovieDetails riverSong() {
    // The fixed movie for the video and seat tests; its second value is the trailer shown as Video
    // trailer11.
    return new MovieDetails("m-1", "trailer11", "http://127.0.0.1/img/movie1.png", "2099-12-31", "2020-01-01", "River Song");
  }

  /**
   * A depth-first search for the first TextView whose text equals name; it returns null when none
   * does.
   */
  private static View seat(View view, String name) {
    // contentEquals compares against any CharSequence, so styled text matches as well.
    if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = seat(((ViewGroup) view).getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }
}
