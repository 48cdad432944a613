/*
 * Drives movie booking end to end through the app's screens against a BackendServer that each test
 * starts and stops, always signed in first. It covers the movie list, show times, seat picks, the
 * summary and the payment gateway, then checks what the server kept: the purchase record and seats
 * that later show as taken. The helpers share one way of working. find, open and pick reach views
 * by their visible text. summary builds a summary screen from the intent that
 * MovieSummeryActivity.start fires. message reads the subtitle of the latest dialog. Most steps
 * wait with AppRun.until and assert the boolean it returns.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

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

/** From the start to the movies, a show time, seats as adult and child, the summary and the gateway. */
@RunWith(RobolectricTestRunner.class)
public class BookMovieTest {
  /**
   * Assigned in startServer before each test and stopped in stopServer after it, so no server
   * outlives its test.
   */
  private BackendServer server;

  @Before
  public void startServer() {
    server = AppRun.server();
    // Every test here books or pays, so each runs as a signed-in user.
    AppRun.signIn();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void bookTwoSeatsReachesTheGatewayAndTheSeatsAreThenTaken() throws Exception {
    // AppRun.next gives the activity the splash screen starts, which is the home screen where the
    // booking button lives.
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    home.findViewById(R.id.nav_btn_book_your_movie).performClick();
    // Waiting for one known title shows the movie list has arrived before "River Song" is looked
    // up and tapped.
    assertTrue(AppRun.until(() -> AppRun.screen(home).contains("Night Train")));
    Activity details = open(home, "River Song");
    assertTrue(AppRun.until(() -> AppRun.screen(details).contains("Kamal Perera")));
    String screen = AppRun.screen(details);
    // The whole screen text is the assertion message, so a failure shows what was actually on
    // screen.
    assertTrue(screen, screen.contains("Sena") && screen.contains("Asoka Silva,") && screen.contains("Video trailer11"));

    details.findViewById(R.id.btn_reserve_your_seat).performClick();
    Activity showTimes = AppRun.next(details);
    assertTrue(AppRun.until(() -> AppRun.screen(showTimes).contains("Liberty Cinema")));
    Activity seats = open(showTimes, "06:30 pm");
    // find skips hidden views, so this waits until the seat label A1 is both laid out and visible.
    assertTrue(AppRun.until(() -> find(seats.getWindow().getDecorView(), "A1") != null));

    pick(seats, "A1", R.id.btn_adult);
    pick(seats, "A2", R.id.btn_child);
    TextView book = seats.findViewById(R.id.btn_book);
    // The total for one adult seat and one child seat at this show time.
    assertEquals("TOTAL Rs 1,300.00/-", book.getText().toString());
    book.performClick();
    Activity summary = AppRun.next(seats);
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("1,300.00")));
    summary.findViewById(R.id.btn_pay_now).performClick();
    Activity gateway = AppRun.next(summary);
    assertEquals(PaymentGatewayActivity.class, gateway.getClass());
    assertTrue(gateway.getIntent().getStringExtra("PAYMENT_DATA").contains("Payment of LKR 1,300.00"));
    // The purchase's details name the movie, its time and both seats.
    String number = gateway.getIntent().getStringExtra("PAYMENT_DATA")
        .replaceAll("(?s).*data-invoice=\"([^\"]+)\".*", "$1");
    // The purchase screen is built directly from the invoice number, so what it shows comes from
    // the server's record.
    Activity bought = Robolectric.buildActivity(PurchaseDetailsActivity.class,
        new Intent(gateway, PurchaseDetailsActivity.class).putExtra("PURCHASE_ID", number)).setup().get();
    // The 06:30 pm show is expected as 18:30. "Count\n  2\n" requires a Count line followed by a
    // line with the value 2, one for each booked seat.
    assertTrue(AppRun.screen(bought),
        AppRun.until(() -> AppRun.screen(bought).matches("(?s).*River Song.*18:30.*Count\n  2\n.*")));

    // The next user finds both seats taken: a tap only tells so.
    Activity again = Robolectric.buildActivity(MovieSeatSelectionActivity.class, seats.getIntent()).setup().get();
    assertTrue(AppRun.until(() -> find(again.getWindow().getDecorView(), "A2") != null));
    find(again.getWindow().getDecorView(), "A2").performClick();
    // Idling the main looper lets the sheet posted by the tap appear before message() reads it.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(message().contains("already reserved"));
    // The refused tap adds nothing, so the ticket count stays at zero.
    assertTrue(AppRun.screen(again), AppRun.screen(again).contains("Total tickets - 0"));
  }

  @Test
  public void detailsShowTheTrailerWhenThereIsOneElseTheBanner() throws Exception {
    // m-1 is expected to have a trailer and m-2 not, so the trailer flag below is derived from the
    // id alone.
    for (String[] movie : new String[][] {{"m-1", "River Song"}, {"m-2", "Night Train"}}) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
          .putExtra("ARG_MOVIE", new MovieDetails(movie[0], "", "", "", "", movie[1]))
          .putExtra("ARG_SHOW_DETAILS", true);
      Activity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
      assertTrue(AppRun.until(() -> AppRun.screen(details).contains(movie[1])));
      boolean trailer = movie[0].equals("m-1");
      String screen = AppRun.screen(details);
      assertEquals(screen, trailer, screen.contains("Video trailer11"));
      // When there is a trailer the banner image layout is GONE. Without one it is VISIBLE.
      assertEquals(trailer ? View.GONE : View.VISIBLE, details.findViewById(R.id.layout_image).getVisibility());
    }
  }

  @Test
  public void anotherDateShowsThatDatesTheatresAndTimes() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
        .putExtra("ARG_MOVIE", new MovieDetails("m-1", "", "", "", "", "River Song"));
    Activity showTimes = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    // Today's show times are expected to include Savoy 3D, with two times listed.
    assertTrue(AppRun.until(() -> AppRun.screen(showTimes).contains("Savoy 3D")));
    assertTrue(AppRun.screen(showTimes).contains("06:30 pm") && AppRun.screen(showTimes).contains("09:00 pm"));
    ViewGroup dates = showTimes.findViewById(R.id.rv_calendar);
    // Exactly two dates are offered. Tapping the second, index 1, switches to the next day's
    // theatres.
    assertEquals(2, dates.getChildCount());
    dates.getChildAt(1).performClick();
    assertTrue(AppRun.until(() -> !AppRun.screen(showTimes).contains("Savoy 3D")));
    assertTrue(AppRun.screen(showTimes), AppRun.screen(showTimes).contains("03:30 pm"));
    Activity seats = open(showTimes, "03:30 pm");
    FreeSeatRequest request = (FreeSeatRequest) seats.getIntent().getSerializableExtra("ARG_FREE_SEAT_REQUEST");
    // The show id and date travel together in the FreeSeatRequest. LocalDate's ISO form, such as
    // 2030-01-02, is appended after "st-4 ".
    assertEquals("st-4 " + LocalDate.now().plusDays(1), request.getShowtimeId() + " " + request.getDate());
  }

  @Test
  public void anotherCategoryDropsThePicksAndTakesItsPrices() throws Exception {
    // The seat screen is built directly for the 21:00 show (st-2), skipping the earlier screens.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSeatSelectionActivity.class)
        .putExtra("ARG_MOVIE", new MovieDetails("m-1", "trailer11", "", "", "", "River Song"))
        .putExtra("ARG_FREE_SEAT_REQUEST", new FreeSeatRequest("m-1", "21:00", "st-2", "t-1",
            LocalDate.now().toString(), "MOVIE", "liberty", "Liberty Cinema", ""));
    Activity seats = Robolectric.buildActivity(MovieSeatSelectionActivity.class, intent).setup().get();
    assertTrue(AppRun.until(() -> find(seats.getWindow().getDecorView(), "A1") != null));
    pick(seats, "A1", R.id.btn_adult);
    TextView book = seats.findViewById(R.id.btn_book);
    assertEquals("TOTAL Rs 800.00/-", book.getText().toString());
    // Switching to Balcony drops the ODC pick, so the total falls to Rs 0 and the child count row
    // is hidden.
    find(seats.getWindow().getDecorView(), "Balcony").performClick();
    assertEquals("TOTAL Rs 0/-", book.getText().toString());
    assertEquals(View.GONE, seats.findViewById(R.id.layout_child_count_container).getVisibility());
    assertTrue(AppRun.until(() -> find(seats.getWindow().getDecorView(), "C1") != null));
    // Recording the latest dialog first shows that tapping C1 opens no adult/child sheet. The seat
    // is added straight away at the Balcony price.
    Dialog before = ShadowDialog.getLatestDialog();
    find(seats.getWindow().getDecorView(), "C1").performClick();
    assertEquals(before, ShadowDialog.getLatestDialog());
    assertEquals("TOTAL Rs 1,200.00/-", book.getText().toString());
    book.performClick();
    Activity summary = AppRun.next(seats);
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("1,200.00")));
    assertTrue(AppRun.screen(summary).contains("Balcony") && AppRun.screen(summary).contains("C1"));
  }

  @Test
  public void promoCodeLowersTheServersTotalAndAnUnknownOneIsRefused() throws Exception {
    // One adult ODC seat costs 800.00 before any promo code.
    Activity summary = summary("B3");
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("800.00")));
    promo(summary, "save10");
    // later advances the looper clock while it waits, because the summary redraws after a delay.
    // 720.00 is 80.00 less than 800.00.
    assertTrue(later(() -> AppRun.screen(summary).contains("720.00")));
    assertTrue(AppRun.screen(summary).contains("PROMO APPLIED"));
    // Tapping the promo button while a code is applied is expected to remove it, so 720.00
    // disappears.
    summary.findViewById(R.id.btn_add_promo_code).performClick();
    assertTrue(later(() -> !AppRun.screen(summary).contains("720.00")));
    promo(summary, "NOSUCH");
    assertTrue(AppRun.until(() -> message().contains("Invalid promo code.")));
    // The refused code is not booked: the full amount is paid.
    ShadowDialog.getLatestDialog().dismiss();
    summary.findViewById(R.id.btn_pay_now).performClick();
    assertTrue(AppRun.next(summary).getIntent().getStringExtra("PAYMENT_DATA").contains("Payment of LKR 800.00"));
  }

  @Test
  public void seatsBookedMeanwhileAreRefusedAtPay() throws Exception {
    // Two summaries for the same seat B4. Once the first has paid, the second's pay must be
    // refused.
    Activity first = summary("B4");
    Activity second = summary("B4");
    assertTrue(AppRun.until(() -> AppRun.screen(second).contains("800.00")));
    first.findViewById(R.id.btn_pay_now).performClick();
    assertEquals(PaymentGatewayActivity.class, AppRun.next(first).getClass());
    second.findViewById(R.id.btn_pay_now).performClick();
    assertTrue(AppRun.until(() -> message().contains("Seat B4 is already reserved")));
    // After the refusal the pay button stays enabled.
    assertTrue(second.findViewById(R.id.btn_pay_now).isEnabled());
  }

  /** The summary for one adult seat of Liberty Cinema's ODC at the first show time today. */
  private static Activity summary(String seat) {
    FreeSeatRequest request = new FreeSeatRequest("m-1", "18:30", "st-1", "t-1",
        LocalDate.now().toString(), "MOVIE", "liberty", "Liberty Cinema", "");
    // The bare host activity only captures the intent that MovieSummeryActivity.start fires. The
    // summary is then built from that intent.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    MovieSummeryActivity.start(host, "Card", "1", "ODC", seat, seat, "1", "0", "ODC",
        request, new MovieDetails("m-1", "trailer11", "", "", "", "River Song"));
    Intent intent = shadowOf(host).getNextStartedActivity();
    return Robolectric.buildActivity(MovieSummeryActivity.class, intent).setup().get();
  }

  private static void promo(Activity summary, String code) {
    // Idling the main looper after the tap lets the promo sheet appear, so getLatestDialog returns
    // it rather than an older dialog.
    summary.findViewById(R.id.btn_add_promo_code).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    ((TextView) sheet.findViewById(R.id.edt_promo_code)).setText(code);
    // Only applies the code. The caller waits for the result.
    sheet.findViewById(R.id.btn_apply).performClick();
  }

  /** As AppRun.until, letting the clock run on for the screens' delayed redraws. */
  private static boolean later(BooleanSupplier condition) throws InterruptedException {
    return AppRun.until(() -> {
      // Each poll first moves the main looper clock on by 100 ms, so delayed posts run before the
      // condition is checked.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return condition.getAsBoolean();
    });
  }

  private static String message() {
    Dialog sheet = ShadowDialog.getLatestDialog();
    TextView text = sheet == null ? null : sheet.findViewById(R.id.text_sub_title);
    // Returns "" when there is no dialog, no subtitle view, or the dialog is no longer showing.
    // Callers can then call contains safely, and a closed old dialog never matches.
    return text == null || !sheet.isShowing() ? "" : text.getText().toString();
  }

  /** Taps the row or tag showing the text and returns the screen it opens. */
  private static Activity open(Activity from, String text) throws InterruptedException {
    assertTrue(AppRun.until(() -> find(from.getWindow().getDecorView(), text) != null));
    View view = find(from.getWindow().getDecorView(), text);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    // The screen returned is the one the click started, as given by AppRun.next.
    return AppRun.next(from);
  }

  /** Taps the seat, then the button of the adult/child sheet. */
  private static void pick(Activity seats, String seat, int type) {
    find(seats.getWindow().getDecorView(), seat).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertNotNull(sheet);
    // type is R.id.btn_adult or R.id.btn_child, a button on the sheet the seat tap opened.
    sheet.findViewById(type).performClick();
  }

  private static View find(View view, String text) {
    // A view that is not VISIBLE hides its whole subtree, so GONE and INVISIBLE branches are never
    // searched.
    if (view.getVisibility() != View.VISIBLE) return null;
    // Matches only the exact text. contentEquals compares the CharSequence without converting it
    // to a String.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // The search is depth-first in child order, so the first matching view in layout order
        // wins.
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
