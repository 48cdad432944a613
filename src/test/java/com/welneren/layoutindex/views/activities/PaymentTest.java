/*
 * Runs each way of paying, from a spa booking's summary or from an invoice made directly on the
 * test server, to the screen it leads to. spaSummary() drives the real booking flow up to the
 * summary: location search, therapist, time slot. payWith() then picks a payment method by its row
 * position and submits. The card path only works because GatewayPageShadow replays the page's
 * bridge call. The tests check the screens, and for the card path also the invoice status on the
 * server. A server is started and the user signed in before each test, and the server is stopped
 * after it.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From a spa booking's summary (or an invoice the backend made) to the result screen: the card
 * gateway page (its script run by GatewayPageShadow), FriMi, add to bill with its OTP, a promo code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GatewayPageShadow.class)
public class PaymentTest {
  private BackendServer server;

  @Before
  public void startServer() {
    server = AppRun.server();
    AppRun.signIn();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** The data{form, page, invoiceNumber} that a booking of two movie seats by that method answers. */
  private JsonObject booking(String method) {
    JsonObject item = new JsonObject();
    item.addProperty("name", "Night Train");
    item.addProperty("venue", "Liberty Cinema");
    item.addProperty("seats", "C1, C2");
    item.addProperty("count", 2);
    JsonArray items = new JsonArray();
    items.add(item);
    return server.invoice("u-1001", "MOVIE", items, 1200, method);
  }

  /** The result screen that the gateway screen leads to, once it has the purchase's status. */
  private static Activity result(Activity gateway) throws InterruptedException {
    // The payment summary screen that the gateway activity goes on to start.
    Activity result = AppRun.next(gateway);
    assertEquals(PaymentSummery.class, result.getClass());
    // This wait's result is not asserted; the callers' own text assertions fail if the summary
    // never fills in.
    AppRun.until(() -> AppRun.screen(result).contains("PAYMENT SUMMARY"));
    return result;
  }

  @Test
  public void gatewayStandInLeavesTheInvoiceUnpaid() throws Exception {
    Activity summary = spaSummary();
    // Row 0 is the card method, so the submit leads to PaymentGatewayActivity.
    payWith(summary, 0);
    Activity gateway = AppRun.next(summary);
    assertEquals(PaymentGatewayActivity.class, gateway.getClass());
    Activity result = result(gateway);
    String screen = AppRun.screen(result);
    assertTrue(screen, screen.contains("UNSUCCESSFUL"));
    assertTrue(screen, screen.contains("YOUR PAYMENT HAS BEEN DECLINED"));
    // Nothing pays the invoice along the way, so the server still holds status 1 for the number
    // the result screen was given.
    assertEquals(1, server.invoice(result.getIntent().getStringExtra("INVOICE_NUMBER")).get("status").getAsInt());
  }

  @Test
  public void paidInvoiceShowsThePurchase() throws Exception {
    JsonObject data = booking("1").getAsJsonObject("data");
    // Sets status 4 on the server's copy of the invoice before the gateway screen opens, so the
    // status it fetches is the paid one.
    server.invoice(data.get("invoiceNumber").getAsString()).addProperty("status", 4); // the bank took it
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewayActivity.class)
        .putExtra("PAYMENT_DATA", data.get("form").getAsString()).putExtra("PAGE_FLAGE", "MOVIE");
    Activity result = result(Robolectric.buildActivity(PaymentGatewayActivity.class, intent).setup().get());
    String screen = AppRun.screen(result);
    assertTrue(screen, screen.contains("THANK YOU"));
    assertTrue(screen, screen.contains(data.get("invoiceNumber").getAsString()));
    assertTrue(screen, screen.contains("Night Train"));
    assertTrue(screen, screen.contains("LKR 1,200.00"));
    ViewGroup rows = result.findViewById(R.id.layout_details);
    // The last row of the details layout holds the ticket's QR code view.
    View qr = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.layout_qrcode);
    assertEquals(View.VISIBLE, qr.getVisibility()); // the ticket's QR code, last
  }

  /** A spa's summary as its booking opens it: the first spa, its first therapist at 10:00. */
  private Activity spaSummary() throws InterruptedException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaloonSpaActivity.class).putExtra("CATEGORY", 2);
    Activity spas = Robolectric.buildActivity(SaloonSpaActivity.class, intent).setup().get();
    // Waits until the spa list's progress view is hidden, so its data has loaded before the
    // location search is opened.
    AppRun.until(() -> !spas.findViewById(R.id.progress_view_saloon_spa).isShown());
    spas.findViewById(R.id.edt_location_saloon).performClick();
    // Peeks at the search request before AppRun.next takes it, because receiveResult below needs
    // that original intent to deliver the result.
    Intent search = shadowOf(spas).peekNextStartedActivityForResult().intent;
    Activity locations = AppRun.next(spas);
    // A RecyclerView only creates its child rows once it is measured and laid out, so without
    // laidOut() getChildAt(0) would be null.
    laidOut(locations.findViewById(R.id.rv_search_result)).getChildAt(0)
        .findViewById(R.id.layout_item_container).performClick();
    // Hands the location screen's result back to the spa screen, as happens when a
    // started-for-result activity finishes.
    shadowOf(spas).receiveResult(search, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
    RecyclerView therapists = spas.findViewById(R.id.rv_data_list);
    assertTrue(AppRun.until(() -> therapists.getAdapter().getItemCount() > 0));
    ((ViewGroup) laidOut(therapists).getChildAt(0).findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
    // Flushes pending platform fragment transactions so the "TimePicker" dialog fragment can be
    // found by its tag.
    spas.getFragmentManager().executePendingTransactions();
    TimePickerDialog picker = (TimePickerDialog) spas.getFragmentManager().findFragmentByTag("TimePicker");
    // Calls the picker's listener directly with 10:00:00 instead of driving the dialog's clock
    // face.
    picker.getOnTimeSetListener().onTimeSet(picker, 10, 0, 0);
    Activity summary = AppRun.next(spas);
    // The summary is ready once the booking's price, Rs. 5000.00, is shown.
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("Rs. 5000.00")));
    return summary;
  }

  private static RecyclerView laidOut(RecyclerView list) {
    // A measure spec of 0 means UNSPECIFIED, so the list sizes itself freely. The 1000 by 4000
    // layout box is then tall enough to hold the rows the tests tap.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 4000);
    return list;
  }

  /** Picks the summary's payment method at that position (card, FriMi, add to bill) and pays. */
  private static void payWith(Activity summary, int method) throws InterruptedException {
    RecyclerView methods = laidOut(summary.findViewById(R.id.rv_payment_method));
    // The summary must show exactly three method rows: card at 0, FriMi at 1, add to bill at 2.
    assertTrue(AppRun.until(() -> methods.getChildCount() == 3));
    methods.getChildAt(method).performClick();
    // The submit button is only enabled after a method is chosen. This wait's result is not
    // asserted; the tap follows either way.
    AppRun.until(() -> summary.findViewById(R.id.btn_submit).isEnabled());
    summary.findViewById(R.id.btn_submit).performClick();
  }

  /** The bottom sheet showing the view with that id. */
  private static Dialog sheetWith(int id) throws InterruptedException {
    // The latest dialog can still be an earlier sheet, so the wait also requires the wanted view
    // to be inside it.
    AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void friMiShowsTheServersMessage() throws Exception {
    Activity summary = spaSummary();
    payWith(summary, 1);
    Dialog frimi = sheetWith(R.id.edt_frimi_mobile);
    ((EditText) frimi.findViewById(R.id.edt_frimi_mobile)).setText("0779876543");
    frimi.findViewById(R.id.btn_submit).performClick();
    Activity result = AppRun.next(summary);
    assertEquals(FrimiPaymentActivity.class, result.getClass());
    String screen = AppRun.screen(result);
    // The amount in the request, LKR 5,000.00, is the summary's Rs. 5000.00 in the result screen's
    // format.
    assertTrue(screen, screen.contains("A payment request of LKR 5,000.00 was sent to FriMi 0779876543."));
  }

  @Test
  public void addToBillCompletesOnlyWithTheRightCode() throws Exception {
    Activity summary = spaSummary();
    payWith(summary, 2);
    Dialog mobile = sheetWith(R.id.btn_send);
    // The add-to-bill sheet opens with the mobile number already filled in.
    assertEquals("0771234567", ((EditText) mobile.findViewById(R.id.edt_phone_num)).getText().toString());
    mobile.findViewById(R.id.btn_send).performClick();
    Dialog otp = sheetWith(R.id.edt_otp);
    // server.outbox gives the code the server sent to that number.
    String code = server.outbox("0771234567");
    EditText entered = otp.findViewById(R.id.edt_otp);
    // Always enters a code that differs from the real one: if the real code is "000000" it enters
    // "111111", otherwise it enters "000000".
    entered.setText(code.equals("000000") ? "111111" : "000000");
    otp.findViewById(R.id.btn_pay).performClick();
    TextView error = otp.findViewById(R.id.txt_error_message);
    assertTrue(AppRun.until(() -> error.isShown()));
    assertEquals("The OTP is not valid", error.getText().toString());
    // A rejected code keeps the OTP sheet open and starts no activity.
    assertNull(shadowOf(summary).getNextStartedActivity()); // nothing booked

    // The same sheet and field are reused to enter the right code, and this time the payment goes
    // through.
    entered.setText(code);
    otp.findViewById(R.id.btn_pay).performClick();
    Activity result = AppRun.next(summary);
    assertEquals(PaymentSummery.class, result.getClass());
    AppRun.until(() -> AppRun.screen(result).contains("Added to the bill of 0771234567"));
    assertTrue(AppRun.screen(result), AppRun.screen(result).contains("THANK YOU")
        && AppRun.screen(result).contains("Added to the bill of 0771234567"));
  }

  @Test
  public void promoCodeChangesTheTotal() throws Exception {
    Activity summary = spaSummary();
    summary.findViewById(R.id.btn_add_promo_code).performClick();
    Dialog promo = sheetWith(R.id.edt_promo_code);
    ((EditText) promo.findViewById(R.id.edt_promo_code)).setText("save10");
    promo.findViewById(R.id.btn_apply).performClick();
    // The promo code takes the Rs. 5000.00 total down to Rs. 4500.00, 500 less.
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("Rs. 4500.00")));
    assertTrue(AppRun.screen(summary).contains("PROMO APPLIED"));
  }
}
