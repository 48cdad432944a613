/*
 * Books bus seats from home through the bus list, the town search, the seat plan and the payment
 * summary, all against a local backend. It then checks the gateway hand-off and the server's seat
 * and promo rules. busList drives home to a list for a chosen weekday. seatsOfTheFirstBus picks
 * the boarding and destination stops and opens the seat plan, and summaryOfSeat takes one seat to
 * the summary. Search screens are built by hand with listHost paused and stopped around them, and
 * their results are handed back with receiveResult; click, later and idle advance the paused main
 * looper so that delayed drawing and network answers come through.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.dailogs.BusDetailsBottomSheetDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Book a bus from the home screen's bus tile to the payment gateway. */
@RunWith(RobolectricTestRunner.class)
public class BookBusTest {
  private BackendServer server;
  /** The bus list's host side, which pauses it while the town search is open and resumes it after. */
  private ActivityController<BusListActivity> listHost;

  @Before
  public void startServer() {
    server = AppRun.server();
    // Every test starts signed in, so the splash leads to home.
    AppRun.signIn();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void bookTwoSeatsFromHomeToThePaymentGateway() throws Exception {
    Activity list = busList(DayOfWeek.WEDNESDAY);
    RecyclerView buses = list.findViewById(R.id.rv_bus_list);
    // Wednesday has two buses; the list is polled until both arrive, then a second of looper time
    // lets them draw.
    assertTrue(AppRun.until(() -> buses.getAdapter().getItemCount() == 2));
    idle(1000);
    String screen = AppRun.screen(list);
    assertTrue(screen, screen.contains("Hill Express") && screen.contains("Kandy Night Rider"));

    Activity seats = seatsOfTheFirstBus(list);
    takeSeat(seats, "5", R.id.btn_male);
    takeSeat(seats, "6", R.id.btn_female);
    click(seats.findViewById(R.id.btn_book));

    Activity summary = AppRun.next(seats);
    // Two seats at 850.00 each, the single-seat fare that summaryOfSeat expects, make 1700.00.
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("1700.00")));
    assertEquals("Pettah", text(summary, R.id.txt_boarding_data));
    assertEquals("Kandy Town", text(summary, R.id.txt_destination_data));
    // The seats are listed with their genders, in the order they were taken.
    assertEquals("5-MALE, 6-FEMALE", text(summary, R.id.txt_seat_numbers_data));
    promo(summary, "SAVE10");
    // SAVE10 takes 10 percent off: 1700.00 less 170.00 gives 1530.00.
    assertTrue(later(() -> AppRun.screen(summary).contains("1530.00")));

    click(summary.findViewById(R.id.btn_pay_now));
    assertTrue(AppRun.until(() -> summary.isFinishing()));
    Intent gateway = started(summary, PaymentGatewayActivity.class);
    // The gateway gets the discounted total, written with a thousands separator.
    assertTrue(gateway.getStringExtra("PAYMENT_DATA").contains("1,530.00"));

    // Those seats are now taken: a new seat plan of the trip offers seat 7 but not 5 or 6.
    Activity again = seatPlan(Robolectric.buildActivity(BusSeatSelectionActivity.class, seats.getIntent()).setup().get());
    // In a second seat screen built from the same intent, the paid seats open no sheet when
    // tapped; seat 7, still free, does.
    for (String number : new String[] {"5", "6"}) {
      click(seat(again, number));
      assertFalse(number, ShadowDialog.getLatestDialog().isShowing());
    }
    click(seat(again, "7"));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void aDayWithoutBusesSaysSo() throws Exception {
    Activity list = busList(DayOfWeek.SUNDAY);
    // Sunday has no buses: the message shows and the list is hidden.
    assertTrue(AppRun.until(() -> list.findViewById(R.id.txt_message).getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, list.findViewById(R.id.rv_bus_list).getVisibility());
  }

  @Test
  public void anUnknownPromoCodeIsRefusedAndTheTotalStays() throws Exception {
    Activity summary = summaryOfSeat(wednesdaysSeats(), "3");
    promo(summary, "NOSUCH");
    // The total stays at 850.00, and an error dialog says the code is invalid.
    assertTrue(later(() -> ShadowDialog.getLatestDialog() != null
        && AppRun.screen(summary).contains("850.00") && shown("Invalid promo code")));
  }

  @Test
  public void aPaymentMethodPickedAfterAPromoDropsItAndTheFullFareIsCharged() throws Exception {
    Activity summary = summaryOfSeat(wednesdaysSeats(), "3");
    promo(summary, "SAVE10");
    // SAVE10 on one seat: 850.00 less 85.00 gives 765.00.
    assertTrue(later(() -> AppRun.screen(summary).contains("765.00")));
    // Picking the first payment method drops the promo, which brings back the add button and the
    // full fare.
    click(((RecyclerView) summary.findViewById(R.id.rv_payment_method)).findViewHolderForAdapterPosition(0).itemView);
    assertTrue(later(() -> AppRun.screen(summary).contains("ADD PROMO CODE") && !AppRun.screen(summary).contains("765.00")));
    click(summary.findViewById(R.id.btn_pay_now));
    assertTrue(AppRun.until(() -> summary.isFinishing()));
    String page = started(summary, PaymentGatewayActivity.class).getStringExtra("PAYMENT_DATA");
    // The gateway is charged the full 850.00, not the discounted 765.00.
    assertTrue(page, page.contains("LKR 850.00"));
  }

  @Test
  public void aSeatTakenMeanwhileIsRefusedAtPay() throws Exception {
    Activity seats = wednesdaysSeats();
    Activity first = summaryOfSeat(seats, "3");
    // Two seat screens built from the same intent both take seat 3 to a summary before either one
    // pays.
    Activity other = seatPlan(Robolectric.buildActivity(BusSeatSelectionActivity.class, seats.getIntent()).setup().get());
    Activity second = summaryOfSeat(other, "3");
    click(second.findViewById(R.id.btn_pay_now));
    assertTrue(AppRun.until(() -> second.isFinishing()));
    // The second summary has paid and finished, so the first, paying later, gets a dialog that
    // seat 3 is taken and stays open.
    click(first.findViewById(R.id.btn_pay_now));
    assertTrue(later(() -> shown("Seat 3 is not available")));
    assertFalse(first.isFinishing());
  }

  /** Home, the bus tile, then from Colombo (the default) to Kandy typed in the town search, on the first such day. */
  private Activity busList(DayOfWeek day) throws Exception {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Activity home = AppRun.next(splash);
    assertTrue(AppRun.until(() -> home.findViewById(R.id.layout_bus_content) != null));
    click(home.findViewById(R.id.layout_bus_content));
    // A lambda can capture only effectively final locals, so the polled intent is kept in a
    // one-element array.
    Intent[] intent = new Intent[1];
    assertTrue(AppRun.until(() -> (intent[0] = shadowOf(home).getNextStartedActivity()) != null));
    // The list is built by hand from home's intent, and its controller is kept so the search
    // helpers can pause, stop and restart it.
    listHost = Robolectric.buildActivity(BusListActivity.class, intent[0]).setup();
    Activity list = listHost.get();
    assertTrue(AppRun.until(() -> text(list, R.id.edt_from).equals("Colombo")));

    RecyclerView dates = list.findViewById(R.id.rv_calendar);
    // The search starts at tomorrow and walks forward to the first such weekday; if today and the
    // wanted day are both Wednesday, position ends at 7.
    int position = 1;
    while (LocalDate.now().plusDays(position).getDayOfWeek() != day) position++;
    // Scrolling and then idling creates the holder, since findViewHolderForAdapterPosition returns
    // one only for laid-out rows.
    dates.scrollToPosition(position);
    idle(100);
    click(dates.findViewHolderForAdapterPosition(position).itemView);

    click(list.findViewById(R.id.edt_to));
    Intent request = searchRequest(list);
    Activity search = open(list, request);
    RecyclerView towns = search.findViewById(R.id.rv_search_result);
    // Three towns show before filtering, and typing ka leaves only Kandy.
    assertTrue(AppRun.until(() -> towns.getAdapter().getItemCount() == 3));
    ((EditText) search.findViewById(R.id.edt_search_box)).setText("ka");
    idle(100);
    assertEquals(1, towns.getAdapter().getItemCount());
    choose(list, request, search, "Kandy");
    assertEquals("Kandy", text(list, R.id.edt_to));
    return list;
  }

  /** The seat plan of the first bus, boarding at Pettah, for Kandy Town. */
  private Activity seatsOfTheFirstBus(Activity list) throws Exception {
    click(((RecyclerView) list.findViewById(R.id.rv_bus_list)).findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.btn_book));
    Dialog details = ShadowDialog.getLatestDialog();
    assertTrue(details instanceof BusDetailsBottomSheetDialog);
    click(details.findViewById(R.id.edt_from));
    // The detail sheet's stop fields start the search from the list screen, so pick reads the
    // list's record and the list receives the result.
    pick(list, "Pettah");
    click(details.findViewById(R.id.edt_to));
    pick(list, "Kandy Town");
    click(details.findViewById(R.id.btn_proceed));
    return seatPlan(AppRun.next(list));
  }

  /** The summary of one seat (male) of the first bus on a Wednesday. */
  private Activity summaryOfSeat(Activity seats, String number) throws Exception {
    takeSeat(seats, number, R.id.btn_male);
    click(seats.findViewById(R.id.btn_book));
    Activity summary = AppRun.next(seats);
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("850.00")));
    return summary;
  }

  private Activity wednesdaysSeats() throws Exception {
    Activity list = busList(DayOfWeek.WEDNESDAY);
    // Both Wednesday buses must arrive before the first can be booked.
    assertTrue(AppRun.until(() -> ((RecyclerView) list.findViewById(R.id.rv_bus_list)).getAdapter().getItemCount() == 2));
    idle(1000);
    return seatsOfTheFirstBus(list);
  }

  /** Opens the search the screen started for a result, taps the named row and hands the result back. */
  private void pick(Activity from, String name) throws Exception {
    Intent request = searchRequest(from);
    choose(from, request, open(from, request), name);
  }

  /** The town search the screen asked for. */
  private static Intent searchRequest(Activity from) {
    return started(from, SearchBusActivity.class);
  }

  /** The last screen of that class started (the host's record holds other starts too, restarts among them). */
  private static Intent started(Activity from, Class<?> screen) {
    // Drains every queued start, so a later call sees only starts made after this one; found keeps
    // the last match, and the assertion fails if there is none.
    Intent found = null;
    for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
      if (next.getComponent().getClassName().equals(screen.getName())) found = next;
    }
    assertNotNull(screen.getSimpleName() + " not started", found);
    return found;
  }

  /** The search screen over the one that asked for it, which the host pauses and stops meanwhile. */
  private Activity open(Activity from, Intent request) {
    // Pause before the search is built and stop after, as Android does when a new screen covers
    // the old one.
    listHost.pause();
    Activity search = Robolectric.buildActivity(SearchBusActivity.class, request).setup().get();
    listHost.stop();
    return search;
  }

  private void choose(Activity from, Intent request, Activity search, String name) throws Exception {
    RecyclerView rows = search.findViewById(R.id.rv_search_result);
    // Waits for the name, then taps each laid-out row whose title equals it exactly; rows not laid
    // out are not checked.
    assertTrue(AppRun.until(() -> AppRun.screen(search).contains(name)));
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      if (((TextView) row.findViewById(R.id.txt_title)).getText().toString().equals(name)) {
        click(row.findViewById(R.id.layout_item_container));
      }
    }
    // A pick finishes the search; the result then goes to the asking screen, and the list host
    // comes back through restart and resume.
    assertTrue(search.isFinishing());
    shadowOf(from).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    listHost.restart().resume();
    // Runs the work posted while resuming.
    idle(0);
  }

  /** The seat screen once its plan has come and its fade-in (which redraws the seats) has ended. */
  private static Activity seatPlan(Activity seats) throws InterruptedException {
    // later rather than a plain poll, because the plan comes from the server and is drawn by
    // posted work.
    assertTrue(later(() -> ((ViewGroup) seats.findViewById(R.id.layout_seat_flow)).getChildCount() > 0));
    idle(1000);
    return seats;
  }

  private void takeSeat(Activity seats, String number, int gender) {
    click(seat(seats, number));
    Dialog sheet = ShadowDialog.getLatestDialog();
    // Tapping a free seat shows a gender sheet; once a gender is chosen, the book button is
    // enabled.
    assertTrue(sheet.isShowing());
    click(sheet.findViewById(gender));
    assertTrue(seats.findViewById(R.id.btn_book).isEnabled());
  }

  /**
   * Each child of the seat flow is cast to Button; a missing number fails the test with an
   * AssertionError.
   */
  private static Button seat(Activity seats, String number) {
    ViewGroup flow = seats.findViewById(R.id.layout_seat_flow);
    for (int i = 0; i < flow.getChildCount(); i++) {
      if (((Button) flow.getChildAt(i)).getText().toString().equals(number)) return (Button) flow.getChildAt(i);
    }
    throw new AssertionError("no seat " + number);
  }

  private void promo(Activity summary, String code) throws Exception {
    click(summary.findViewById(R.id.btn_add_promo_code));
    // Lets the promo sheet show before it is fetched as the latest dialog.
    idle(0);
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertNotNull(sheet);
    ((EditText) sheet.findViewById(R.id.edt_promo_code)).setText(code);
    click(sheet.findViewById(R.id.btn_apply));
  }

  private static boolean shown(String message) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Searches all of the dialog's text, so the message may sit in any TextView of it.
    return dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(message);
  }

  /**
   * Depth-first, one line for each TextView, with children in order.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** A tap; the looper then runs, as between two taps of a user (ButterKnife lets one tap through a frame). */
  private static void click(View view) {
    view.performClick();
    idle(0);
  }

  /** Waits for the network answer and the screen's delayed drawing after it. */
  private static boolean later(BooleanSupplier condition) throws InterruptedException {
    return AppRun.until(() -> {
      // Each check first advances the looper by 50 ms, so delayed posts come due while
      // AppRun.until waits.
      idle(50);
      return condition.getAsBoolean();
    });
  }

  private static void idle(long millis) {
    // Advances the paused main looper's clock by millis and runs whatever falls due; 0 runs only
    // what is due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
