/*
 * Drives event booking end to end under Robolectric, against a BackendServer started before each
 * test with the seeded user already signed in. Each test starts at the splash screen and reaches
 * the events list. It opens an event from its image or from the list's Book button and picks a
 * ticket type on a sheet. It then goes from the block image sheet to a seat plan or a seat-count
 * sheet, on to the summary and then the payment gateway. Sheets are found through
 * ShadowDialog.getLatestDialog, so every step waits with settle for the sheet it expects before
 * touching it. Apart from the server field the helpers share no state.
 */
package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.views.activities.EventDetailsActivity;
import com.welneren.layoutindex.views.activities.EventSeatSelectionActivity;
import com.welneren.layoutindex.views.activities.EventSummeryActivity;
import com.welneren.layoutindex.views.activities.PaymentGatewayActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Book an event from the app's start, on a seat plan or by a seat count, up to the payment page. */
@RunWith(RobolectricTestRunner.class)
public class BookEventTest {
  /**
   * Set in startServer before every test; AppRun.server also points ApiConfig.BASE_URL at this
   * instance, so the app's requests reach it.
   */
  private BackendServer server;

  @Before
  public void startServer() {
    // Runs before any screen is built, so the debounce flag is already reset and the base URL
    // already set when the splash starts.
    server = AppRun.server();
    // Stores the seeded user in the app's preferences, as a login would.
    AppRun.signIn();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Runs the main looper with its clock moving (the screens post delayed steps) until the condition holds. */
  private static void settle(BooleanSupplier condition) throws InterruptedException {
    // Each turn moves the main looper's clock 100 ms before checking, so delayed posts fire.
    // AppRun.until also idles and sleeps 5 real ms, for at most 10 real seconds, and a false
    // result fails the test with "timed out".
    assertTrue("timed out", AppRun.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return condition.getAsBoolean();
    }));
  }

  /** A tap; ButterKnife takes the next one only after the main looper has run. */
  private static void click(View view) {
    view.performClick();
    // Without this idle the next performClick in the same test would be dropped by ButterKnife's
    // static debounce.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Depth-first search for the first view whose text equals the given text exactly, hidden views
   * included, unlike AppRun.screen. It returns null when nothing matches.
   */
  private static View withText(View view, String text) {
    if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** From the start to the events list. */
  private Activity eventList() throws InterruptedException {
    // AppRun.next waits for the splash screen to start the home screen and builds it.
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    home.findViewById(R.id.nav_btn_book_your_event).performClick();
    // The list counts as loaded once it shows exactly two rows; the tests below use rows 0 and 1.
    settle(() -> {
      RecyclerView list = home.findViewById(R.id.rv_event_list);
      return list != null && list.getChildCount() == 2;
    });
    assertTrue(AppRun.screen(home).contains("Drama Festival"));
    return home;
  }

  /** From the start to the details of the event at that position in the list. */
  private Activity eventDetails(int position) throws InterruptedException {
    Activity home = eventList();
    RecyclerView list = home.findViewById(R.id.rv_event_list);
    // The tap goes to the row's image, not the row itself, which is what opens the details screen.
    list.getChildAt(position).findViewById(R.id.img_event).performClick();
    return AppRun.next(home);
  }

  /** Picks the ticket type with that name on the sheet the details screen opens. */
  private static void pickTicketType(String name) throws InterruptedException {
    // Waits for the name as well as for a dialog, since the sheet may show before its ticket types
    // are filled in.
    settle(() -> ShadowDialog.getLatestDialog() != null
        && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
    View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
    while (row.getId() != R.id.item_container) row = (View) row.getParent();
    row.performClick();
  }

  private static Activity payAndOpenGateway(Activity summary, String total) throws InterruptedException {
    // The total appears only once the summary's data has loaded, so Pay Now is pressed only after
    // it shows.
    settle(() -> AppRun.screen(summary).contains(total));
    summary.findViewById(R.id.btn_pay_now).performClick();
    Activity gateway = AppRun.next(summary);
    assertEquals(PaymentGatewayActivity.class, gateway.getClass());
    return gateway;
  }

  @Test
  public void seatsPickedOnThePlanAreHeldAndPaymentStarts() throws Exception {
    // Row 0 is the event whose VIP block has a seat plan.
    Activity details = eventDetails(0);
    assertEquals(EventDetailsActivity.class, details.getClass());
    assertTrue(AppRun.screen(details).contains("City Music Night"));
    details.findViewById(R.id.btn_reserve_your_seat).performClick();
    pickTicketType("VIP");
    // The block's image sheet comes first; its Continue opens the seat plan.
    settle(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.img_block_image) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
    Activity seats = AppRun.next(details);
    assertEquals(EventSeatSelectionActivity.class, seats.getClass());
    ViewGroup plan = seats.findViewById(R.id.layout_seat_flow);
    // The plan has five seat views once loaded.
    settle(() -> plan.getChildCount() == 5);
    plan.getChildAt(0).performClick();
    plan.getChildAt(1).performClick();
    // Two taps on free seats give "Total tickets - 2".
    assertTrue(AppRun.screen(seats).contains("Total tickets - 2"));
    seats.findViewById(R.id.btn_book).performClick();
    Activity summary = AppRun.next(seats);
    assertEquals(EventSummeryActivity.class, summary.getClass());
    // The summary lists the picked seats as "A1, A2".
    assertTrue(AppRun.screen(summary).contains("A1, A2"));
    // Two VIP seats give a total of 5000.00; the gateway's text shows the same amount with a
    // grouping comma.
    Activity gateway = payAndOpenGateway(summary, "5000.00");
    assertTrue(gateway.getIntent().getStringExtra("PAYMENT_DATA").contains("Payment of LKR 5,000.00"));
  }

  @Test
  public void theBlockImageSheetComesBackAfterARotation() throws Exception {
    Activity home = eventList();
    ((RecyclerView) home.findViewById(R.id.rv_event_list)).getChildAt(0).findViewById(R.id.img_event).performClick();
    // Keeps the ActivityController, instead of using AppRun.next, so the screen can be recreated
    // below.
    ActivityController<EventDetailsActivity> details =
        Robolectric.buildActivity(EventDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    details.get().findViewById(R.id.btn_reserve_your_seat).performClick();
    pickTicketType("VIP");
    settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.img_block_image) != null);
    // Remembered so the wait below can tell a new sheet from this one.
    Dialog before = ShadowDialog.getLatestDialog();
    // Destroys and rebuilds the activity with its saved state, as a rotation does.
    details.recreate();
    // The restored sheet must be a new, showing dialog that again holds the block image.
    settle(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(R.id.img_block_image) != null);
    // Its ticket type is gone with the old screen: Continue only closes it.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue));
    // No screen is started, so the seat plan did not open.
    assertEquals(null, shadowOf(details.get()).getNextStartedActivity());
  }

  @Test
  public void countForABlockWithoutPlanTakesThePromoIntoTheTotalAndThePayment() throws Exception {
    // An event with two show times: the details list them; a tap on the second books it.
    Activity details = eventDetails(1);
    // The second event's show times appear as texts on the details screen; the tap goes to the
    // parent of the "15:00:00" text.
    settle(() -> withText(details.getWindow().getDecorView(), "15:00:00") != null);
    click((View) withText(details.getWindow().getDecorView(), "15:00:00").getParent());
    pickTicketType("Balcony");
    settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.img_block_image) != null);
    // Balcony has no plan, so Continue leads on to the count sheet with its plus button.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue));
    settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_plus) != null);
    Dialog count = ShadowDialog.getLatestDialog();
    // After two plus taps the summary total reads 4500.00.
    click(count.findViewById(R.id.btn_plus));
    click(count.findViewById(R.id.btn_plus));
    click(count.findViewById(R.id.btn_continue));
    Activity summary = AppRun.next(details);
    assertEquals(EventSummeryActivity.class, summary.getClass());
    settle(() -> AppRun.screen(summary).contains("4500.00"));
    assertTrue(AppRun.screen(summary).contains("15:00:00"));
    click(summary.findViewById(R.id.btn_add_promo_code));
    Dialog promo = ShadowDialog.getLatestDialog();
    ((android.widget.EditText) promo.findViewById(R.id.edt_promo_code)).setText("SAVE10");
    click(promo.findViewById(R.id.btn_apply));
    Activity gateway = payAndOpenGateway(summary, "4050.00");
    assertTrue(gateway.getIntent().getStringExtra("PAYMENT_DATA").contains("Payment of LKR 4,050.00"));
  }

  @Test
  public void seatsTakenByAnotherBookingMeanwhileAreRefused() throws Exception {
    // This time from the list's own Book button.
    Activity home = eventList();
    // The list's Book button skips the details screen and opens the ticket type sheet directly.
    click(((RecyclerView) home.findViewById(R.id.rv_event_list)).getChildAt(0).findViewById(R.id.btn_book));
    pickTicketType("VIP");
    settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.img_block_image) != null);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue));
    // Peeking leaves the intent queued for AppRun.next, and the same intent then builds a second
    // seat screen.
    Intent planIntent = shadowOf(home).peekNextStartedActivity();
    Activity first = AppRun.next(home);
    // The same plan opened a second time, as by a second user before the first one pays.
    Activity second = Robolectric.buildActivity(EventSeatSelectionActivity.class, planIntent).setup().get();
    ViewGroup plan1 = first.findViewById(R.id.layout_seat_flow);
    ViewGroup plan2 = second.findViewById(R.id.layout_seat_flow);
    settle(() -> plan1.getChildCount() == 5 && plan2.getChildCount() == 5);
    // A seat the plan shows taken can't be picked.
    click(plan1.getChildAt(2));
    assertTrue(AppRun.screen(first).contains("Total tickets - 0"));
    // Both screens pick seat 0, A1.
    click(plan1.getChildAt(0));
    click(plan2.getChildAt(0));
    click(first.findViewById(R.id.btn_book));
    // The first screen pays first: one seat for 2500.00, which reaches the gateway.
    payAndOpenGateway(AppRun.next(first), "2500.00");
    click(second.findViewById(R.id.btn_book));
    // The late booking still reaches its summary with the same 2500.00, and is refused only at Pay
    // Now.
    Activity late = AppRun.next(second);
    settle(() -> AppRun.screen(late).contains("2500.00"));
    click(late.findViewById(R.id.btn_pay_now));
    settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
            "Seat A1 is already taken. Please select another one.") != null);
    // The refusal keeps the late screen from opening the gateway.
    assertEquals(null, shadowOf(late).getNextStartedActivity());
  }
}
