/*
 * Drives doctor appointments end to end under Robolectric, against a BackendServer started before
 * each test with the seeded user signed in. The doctors list loads five items and then two more
 * once it is scrolled to the bottom. Its search screen's result is delivered by hand through
 * receiveResult, and a calendar day and a sort option narrow it further. A session's tag opens a
 * sheet showing its next number; confirming it leads through the patient form, with its
 * validation, to the summary. There a promo code and a payment method change the total before Pay
 * Now opens the gateway. Within a test the server keeps the numbers it has handed out, so taking
 * number 1 makes the next one 2.
 */
package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import com.welneren.layoutindex.views.activities.DoctorSummeryActivity;
import com.welneren.layoutindex.views.activities.DoctorsListActivity;
import com.welneren.layoutindex.views.activities.PatientDetailsActivity;
import com.welneren.layoutindex.views.activities.PaymentGatewayActivity;
import com.welneren.layoutindex.views.activities.SearchDrMainActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A doctor's appointment from the home screen through the session's number to the payment gateway. */
@RunWith(RobolectricTestRunner.class)
public class DoctorAppointmentTest {
  /**
   * Set in startServer before every test; the app reaches it through the base URL set by
   * AppRun.server.
   */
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

  @Test
  public void appointmentFromHomeReachesTheGatewayAndTheNumberMovesOn() throws Exception {
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    home.findViewById(R.id.layout_doctor).performClick();
    // The controller is kept so the list's lifecycle can be driven while the search screen is on
    // top.
    ActivityController<DoctorsListActivity> listing = Robolectric.buildActivity(DoctorsListActivity.class,
        shadowOf(home).getNextStartedActivity()).setup();
    Activity list = listing.get();
    RecyclerView doctors = list.findViewById(R.id.rv_doctors_list);
    assertTrue("fills on opening", until(() -> doctors.getAdapter().getItemCount() == 5));
    ((NestedScrollView) list.findViewById(R.id.scroller)).scrollTo(0, 100000);
    assertTrue("second page", until(() -> doctors.getAdapter().getItemCount() == 7));

    list.findViewById(R.id.edt_doctor_name).performClick();
    Activity search = AppRun.next(list);
    // Pauses and stops the list, as the search screen covering it would.
    listing.pause().stop();
    ((EditText) search.findViewById(R.id.edt_search_box)).setText("anura");
    RecyclerView results = search.findViewById(R.id.rv_search_result);
    // The search text matches exactly one doctor.
    assertTrue("found", until(() -> results.getChildCount() == 1));
    results.getChildAt(0).performClick();
    // Restart, result, resume is the order Android uses, so the result arrives before the list
    // resumes.
    listing.restart();
    shadowOf(list).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
        shadowOf(search).getResultIntent());
    listing.resume();
    assertTrue("by name", until(() -> doctors.getAdapter().getItemCount() == 1));
    // Kept so the wait below can see a different tag view after the list is reloaded for another
    // day.
    View tag = withText(list.getWindow().getDecorView(), "08:30 am");
    ((RecyclerView) list.findViewById(R.id.rv_calendar)).getChildAt(2).performClick(); // the day after tomorrow
    assertTrue("by date", until(() -> withText(list.getWindow().getDecorView(), "08:30 am") != tag));
    list.findViewById(R.id.btn_right).performClick();
    // The filter button opens three sort options.
    RecyclerView sorts = list.findViewById(R.id.rv_all_filters);
    until(() -> sorts.getChildCount() == 3);
    sorts.getChildAt(1).performClick(); // morning and afternoon sessions only
    assertTrue(until(() -> AppRun.screen(list).contains("08:30 am")
        && !AppRun.screen(list).contains("06:00 pm")));
    assertTrue(AppRun.screen(list).contains("Anura Silva"));

    // The first booking of this session gets number 1.
    assertEquals("1", numberOfSession(list, "08:30 am"));
    // Yes on the number sheet opens the patient form.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    Activity patient = AppRun.next(list);
    assertEquals(PatientDetailsActivity.class, patient.getClass());
    // The form shows the session's day in yyyy-MM-dd form, two days after today.
    assertTrue(AppRun.screen(patient).contains(LocalDate.now().plusDays(2).toString()));
    pickTitle(patient);
    ((EditText) patient.findViewById(R.id.edt_first_name)).setText("");
    patient.findViewById(R.id.btn_submit).performClick();
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("First name is required."));
    ShadowDialog.getLatestDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle(); // a tap's debounce ends
    ((EditText) patient.findViewById(R.id.edt_first_name)).setText("Nimal");
    ((EditText) patient.findViewById(R.id.edt_nic_number)).setText("901234567V");
    patient.findViewById(R.id.btn_submit).performClick();

    Activity summary = AppRun.next(patient);
    assertEquals(DoctorSummeryActivity.class, summary.getClass());
    assertTrue(until(() -> AppRun.screen(summary).contains("Total")));
    String shown = AppRun.screen(summary);
    // The summary shows the doctor, the signed-in patient and the total 2,500.00.
    assertTrue(shown, shown.contains("Dr. Anura Silva") && shown.contains("Nimal Perera") && shown.contains("2,500.00"));
    assertTrue(paymentPage(summary).contains("Payment of LKR 2,500.00"));

    // Read after the booking, the same session hands out number 2.
    assertEquals("2", numberOfSession(list, "08:30 am"));
  }

  @Test
  public void fullSessionShowsThatItIsNotAvailable() throws Exception {
    Activity list = openList();
    assertEquals(DoctorSummeryActivity.class, bookToSummary(list, "09:00 am").getClass()); // one patient a day
    // The session has just been filled, so its sheet shows the message instead of the buttons.
    numberOfSession(list, "09:00 am");
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertEquals(View.VISIBLE, sheet.findViewById(R.id.txt_message).getVisibility());
    assertEquals(View.GONE, sheet.findViewById(R.id.layout_btn_container).getVisibility());
  }

  @Test
  public void promoCodeFromTheServerLowersWhatIsPaid() throws Exception {
    // The summary's total is the sum, 2,300.00.
    Activity summary = bookToSummary(openList(), "10:00 am"); // 1,800.00 + 500.00
    assertTrue(until(() -> AppRun.screen(summary).contains("2,300.00")));
    applyPromo(summary, "NOPE");
    // A code the server doesn't know is answered with an "Invalid promo code" dialog.
    assertTrue(until(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains("Invalid promo code")));
    ShadowDialog.getLatestDialog().dismiss();
    // The code is accepted in lower case: 2,300.00 × 0.9 = 2,070.00.
    applyPromo(summary, "save10");
    assertTrue(until(() -> AppRun.screen(summary).contains("2,070.00")));
    assertTrue(AppRun.screen(summary).contains("PROMO APPLIED"));
    assertTrue(paymentPage(summary).contains("Payment of LKR 2,070.00"));
  }

  @Test
  public void methodPickedAfterAPromoPaysTheFullAmount() throws Exception {
    Activity summary = bookToSummary(openList(), "10:00 am");
    assertTrue(until(() -> AppRun.screen(summary).contains("2,300.00")));
    applyPromo(summary, "save10");
    assertTrue(until(() -> AppRun.screen(summary).contains("2,070.00")));
    ((RecyclerView) summary.findViewById(R.id.rv_payment_method)).getChildAt(0).performClick(); // Card
    assertTrue(until(() -> AppRun.screen(summary).contains("2,300.00")));
    assertTrue(paymentPage(summary).contains("Payment of LKR 2,300.00"));
  }

  @Test
  public void searchFormHandsItsFiltersToTheList() throws Exception {
    // The search form is built directly, without the splash or home screen.
    Activity form = Robolectric.buildActivity(SearchDrMainActivity.class).setup().get();
    form.findViewById(R.id.edt_hospital).performClick();
    Activity search = AppRun.next(form);
    ((EditText) search.findViewById(R.id.edt_search_box)).setText("harbour");
    RecyclerView results = search.findViewById(R.id.rv_search_result);
    assertTrue(until(() -> results.getChildCount() == 1));
    results.getChildAt(0).performClick();
    // The search result is handed back as the framework would when the search screen finishes.
    shadowOf(form).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
        shadowOf(search).getResultIntent());
    ((RecyclerView) form.findViewById(R.id.rv_calendar)).getChildAt(1).performClick();
    Activity list = AppRun.next(form);
    RecyclerView doctors = list.findViewById(R.id.rv_doctors_list);
    assertTrue(until(() -> doctors.getAdapter().getItemCount() > 0));
    String shown = AppRun.screen(list);
    // Only the chosen clinic's doctors are listed.
    assertTrue(shown, shown.contains("Harbour Clinic") && shown.contains("Beatrice Perera")
        && shown.contains("Fathima Rizvi") && !shown.contains("Anura Silva"));
  }

  /** The doctors list opened as the home screen opens it: both pages loaded. */
  private static Activity openList() throws InterruptedException {
    // The results of the waits are not asserted, so a slow load shows up later, as a failed step.
    Activity list = Robolectric.buildActivity(DoctorsListActivity.class).setup().get();
    RecyclerView doctors = list.findViewById(R.id.rv_doctors_list);
    until(() -> doctors.getAdapter().getItemCount() == 5);
    ((NestedScrollView) list.findViewById(R.id.scroller)).scrollTo(0, 100000);
    until(() -> doctors.getAdapter().getItemCount() == 7);
    return list;
  }

  /** Takes the session's number and sends the patient form as filled from the profile, with a title and NIC. */
  private static Activity bookToSummary(Activity list, String label) throws InterruptedException {
    // Takes the number and confirms it; the patient form comes filled from the profile, needing
    // only a title and the NIC.
    numberOfSession(list, label);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    Activity patient = AppRun.next(list);
    pickTitle(patient);
    ((EditText) patient.findViewById(R.id.edt_nic_number)).setText("901234567V");
    patient.findViewById(R.id.btn_submit).performClick();
    return AppRun.next(patient);
  }

  private static void pickTitle(Activity patient) throws InterruptedException {
    patient.findViewById(R.id.patient_title).performClick();
    // The title sheet's list may fill after it shows, hence the wait before tapping row 0.
    RecyclerView titles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_user_type);
    until(() -> titles.getChildCount() > 0);
    titles.getChildAt(0).performClick();
    // Lets the tap's debounce end before the next tap.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void applyPromo(Activity summary, String code) throws InterruptedException {
    // Compared below, so the promo sheet that is filled is the new one and not a dialog left from
    // before.
    Dialog before = ShadowDialog.getLatestDialog();
    summary.findViewById(R.id.btn_add_promo_code).performClick();
    until(() -> ShadowDialog.getLatestDialog() != before);
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_promo_code)).setText(code);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Pays with the first method: the gateway screen opens with the payment page, which is answered. */
  private static String paymentPage(Activity summary) throws InterruptedException {
    summary.findViewById(R.id.btn_pay_now).performClick();
    Intent[] gateway = new Intent[1];
    // The gateway's intent is read from the queue without building the screen; its "PAYMENT_DATA"
    // extra holds the payment page.
    until(() -> (gateway[0] = shadowOf(summary).getNextStartedActivity()) != null);
    assertEquals(PaymentGatewayActivity.class.getName(), gateway[0].getComponent().getClassName());
    return gateway[0].getStringExtra("PAYMENT_DATA");
  }

  /** AppRun.until with the clock moved on a frame each turn, so the views lay out what changed. */
  private static boolean until(BooleanSupplier condition) throws InterruptedException {
    return AppRun.until(() -> {
      // 20 ms steps of the looper's clock, about a frame each, so layout changes appear before the
      // check.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return condition.getAsBoolean();
    });
  }

  /** Taps the session's tag on the list and answers the number its sheet shows. */
  private static String numberOfSession(Activity list, String label) throws InterruptedException {
    // Compared below, so the number is read from the sheet this tap opens.
    Dialog before = ShadowDialog.getLatestDialog();
    ((View) withText(list.getWindow().getDecorView(), label).getParent()).performClick(); // the tag's frame
    until(() -> ShadowDialog.getLatestDialog() != before
        && ShadowDialog.getLatestDialog().findViewById(R.id.txt_next_number) != null);
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_next_number)).getText().toString();
  }

  /**
   * Depth-first search for the first view whose text equals the given text exactly, hidden views
   * included; it returns null when nothing matches.
   */
  private static View withText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static String texts(View view) {
    // A TextView gives its own text with a newline; groups join their children's texts depth
    // first.
    if (view instanceof TextView) return ((TextView) view).getText() + "\n";
    StringBuilder out = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }
}
