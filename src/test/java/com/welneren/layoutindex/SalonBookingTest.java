/*
 * Drives the salon and spa booking screens against a local backend that each test starts and
 * stops. The private helpers run in a fixed order. open signs in and reaches the salon list from
 * home, and pick fills the location through the search screen and hands its result back. stylists
 * waits for rows and lays them out, and bookAt taps a free time and answers the time picker. The
 * first test books, adds a service, pays, and then finds the same slot refused; the second sends a
 * guest to log in before any picker opens.
 */
package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.welneren.layoutindex.views.activities.PaymentGatewayActivity;
import com.welneren.layoutindex.views.activities.SaloonSpaActivity;
import com.welneren.layoutindex.views.activities.SpaPaymentSummaryActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A salon or spa booked from the home screen's menu through the summary to the gateway. */
@RunWith(RobolectricTestRunner.class)
public class SalonBookingTest {
  private BackendServer server;

  @Before
  public void startServer() {
    // A new server for each test; stopServer ends it after every test, whether it passed or
    // failed.
    server = AppRun.server();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Home, the menu entry, then the salon or spa screen with its salons loaded. */
  private Activity open(int menuButton) throws InterruptedException {
    // Once signed in, the splash leads to home instead of the login screen.
    AppRun.signIn();
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    home.findViewById(menuButton).performClick();
    Activity salons = AppRun.next(home);
    assertEquals(SaloonSpaActivity.class, salons.getClass());
    return salons;
  }

  /** Picks the first entry of the search screen that the field opens; its result goes back. */
  private void pick(Activity salons, int field) throws InterruptedException {
    salons.findViewById(field).performClick();
    // The request is only peeked, so it stays queued for AppRun.next to start the search, and
    // receiveResult later needs this same intent to match its request code.
    Intent intent = shadowOf(salons).peekNextStartedActivityForResult().intent;
    Activity search = AppRun.next(salons);
    // Without the layout pass the list has no row views, so getChildAt(0) would be null.
    laidOut(search.findViewById(R.id.rv_search_result)).getChildAt(0).findViewById(R.id.layout_item_container).performClick();
    // The search's result code and intent reach the salon screen as if the search had finished on
    // a device.
    shadowOf(salons).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
  }

  /** Lays a list out so that its rows exist as views. */
  private static RecyclerView laidOut(RecyclerView list) {
    // RecyclerView creates row views only during layout; specs of 0 measure unspecified with no
    // size, and the 1000 by 4000 box gives the rows room.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 4000);
    return list;
  }

  private RecyclerView stylists(Activity salons) throws InterruptedException {
    RecyclerView list = salons.findViewById(R.id.rv_data_list);
    // Rows come from the server, so the count is polled until at least one has arrived.
    assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 0));
    return laidOut(list);
  }

  /** Taps the row's first free time and sets the picked time in the time picker. */
  private void bookAt(Activity salons, RecyclerView list, int row, int hour, int minute) {
    ViewGroup tags = list.getChildAt(row).findViewById(R.id.id_flowlayout);
    tags.getChildAt(0).performClick();
    // The tap shows the picker through a platform fragment transaction that runs later; executing
    // it now lets findFragmentByTag return the picker instead of null.
    salons.getFragmentManager().executePendingTransactions();
    TimePickerDialog picker = (TimePickerDialog) salons.getFragmentManager().findFragmentByTag("TimePicker");
    // Calls the listener directly, as a user confirming the hour and minute would, with seconds 0.
    picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
  }

  @Test
  public void salonBookedFromTheMenuReachesTheGatewayAndTheTimeIsThenTaken() throws Exception {
    Activity salons = open(R.id.nav_btn_book_saloon);
    pick(salons, R.id.edt_location_saloon);
    RecyclerView list = stylists(salons);
    // The screen text is the failure message, so a missing name prints what was actually shown.
    assertTrue(AppRun.screen(salons), AppRun.screen(salons).contains("Dilini"));
    list.getChildAt(0).findViewById(R.id.layout_salon_name).performClick();
    Activity salon = AppRun.next(salons);
    // The salon's details load from the server, so the address is polled for.
    assertTrue(AppRun.until(() -> AppRun.screen(salon).contains("12 Galle Road, Colombo 03")));
    list.getChildAt(0).findViewById(R.id.layout_stylist_name).performClick();
    Activity stylist = AppRun.next(salons);
    assertTrue(AppRun.until(() -> AppRun.screen(stylist).contains("Manicure")));

    // Row 0's first free slot at 10:00 leads to the payment summary, whose total arrives from the
    // server.
    bookAt(salons, list, 0, 10, 0);
    Activity summary = AppRun.next(salons);
    assertEquals(SpaPaymentSummaryActivity.class, summary.getClass());
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("Rs. 2500.00")));

    // Add-more runs for a result, with the same peek-then-receiveResult handshake as pick.
    summary.findViewById(R.id.btn_add_more_service).performClick();
    Intent more = shadowOf(summary).peekNextStartedActivityForResult().intent;
    Activity services = AppRun.next(summary);
    RecyclerView groups = services.findViewById(R.id.rv_data_list);
    assertTrue(AppRun.until(() -> groups.getAdapter().getItemCount() == 2));
    // Child 1 is the second of the two service groups; its inner list needs its own layout pass
    // before its first type can be tapped.
    RecyclerView nails = laidOut(groups).getChildAt(1).findViewById(R.id.rv_type_list);
    laidOut(nails).getChildAt(0).findViewById(R.id.item_container).performClick();
    // Waits for the update to finish before the button below sends the choice; the outcome of the
    // wait is not asserted.
    AppRun.until(() -> !AppRun.screen(services).contains("Updating..."));
    services.findViewById(R.id.btn_update_service).performClick();
    shadowOf(summary).receiveResult(more, shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
    // The total goes from 2500.00 to 4000.00, so the added service adds 1500.00.
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("Rs. 4000.00")));
    // The add-more screen is opened a second time only to read the time it reports as left.
    summary.findViewById(R.id.btn_add_more_service).performClick();
    TextView remaining = AppRun.next(summary).findViewById(R.id.txt_remaining_time);
    assertEquals("6 hr 45 min", remaining.getText().toString());
    summary.findViewById(R.id.btn_submit).performClick();
    Activity gateway = AppRun.next(summary);
    assertEquals(PaymentGatewayActivity.class, gateway.getClass());
    // The gateway's payment data carries an INV- reference.
    assertTrue(gateway.getIntent().getStringExtra("PAYMENT_DATA").contains("INV-"));

    // After the 10:00 booking is paid, 10:15 on the same row is refused with a toast.
    bookAt(salons, list, 0, 10, 15);
    assertTrue(AppRun.until(() -> "Time not available. Please try with another time slot.".equals(ShadowToast.getTextOfLatestToast())));
  }

  @Test
  public void guestPickingASpaTimeIsAskedToLogInFirst() throws Exception {
    // Opened directly and without signing in, so the user is a guest; CATEGORY is the extra the
    // screen reads.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaloonSpaActivity.class).putExtra("CATEGORY", 2);
    Activity spas = Robolectric.buildActivity(SaloonSpaActivity.class, intent).setup().get();
    // Waits for the progress view to hide before using the location field; the outcome is not
    // asserted.
    AppRun.until(() -> !spas.findViewById(R.id.progress_view_saloon_spa).isShown());
    pick(spas, R.id.edt_location_saloon);
    RecyclerView list = stylists(spas);
    assertTrue(AppRun.screen(spas), AppRun.screen(spas).contains("Anoma"));
    ((ViewGroup) list.getChildAt(0).findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
    assertTrue(ShadowDialog.getLatestDialog() instanceof UserLoginBottomSheetDialog);
    // No picker fragment was added, so the login sheet comes up instead of the time picker.
    assertNull(spas.getFragmentManager().findFragmentByTag("TimePicker"));
  }
}
