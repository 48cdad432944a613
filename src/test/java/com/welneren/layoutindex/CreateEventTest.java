/*
 * Drives event creation end to end under Robolectric, against a BackendServer started before each
 * test with the seeded user signed in. The first test fills the form with a picked image, adds two
 * show times and two ticket groups, checks the summary and the thanks screen, and then reads the
 * stored event back from the server through EventsSeen. The second test shows that a missing name
 * is refused both by the form and, when a nameless request reaches the summary directly, by the
 * server. Sheets are found through ShadowDialog.getLatestDialog, and click idles the looper after
 * every tap so ButterKnife takes the next one.
 */
package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendServer;
import backend.EventsSeen;

import com.google.gson.JsonObject;
import unnamed.EventCreateRequest;
import com.welneren.layoutindex.views.activities.AddEventShowTimeActivity;
import com.welneren.layoutindex.views.activities.CreateEventActivity;
import com.welneren.layoutindex.views.activities.CreateEventSummaryActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;
import com.welneren.layoutindex.views.activities.ThanksActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Create an event from the app's start: details and image, show times, ticket groups, summary, send. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventTest {
  /**
   * Set in startServer before every test and read back through EventsSeen to check what was
   * stored.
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

  /**
   * Moves the main looper's clock 100 ms each turn before checking; a false result from
   * AppRun.until fails the test with "timed out".
   */
  private static void settle(BooleanSupplier condition) throws InterruptedException {
    assertTrue("timed out", AppRun.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return condition.getAsBoolean();
    }));
  }

  /** A tap; ButterKnife takes the next one only after the main looper has run. */
  private static void click(android.view.View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The view with that id must be an EditText, or the cast throws.
   */
  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Goes from the splash screen to the home screen, then through its create button to
   * CreateEventActivity.
   */
  private static Activity createEventScreen() throws InterruptedException {
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    click(home.findViewById(R.id.nav_btn_create_event));
    Activity create = AppRun.next(home);
    assertEquals(CreateEventActivity.class, create.getClass());
    return create;
  }

  /** Adds a show time on its sheet: the date picked, the start time the picker offers, the location. */
  private static void addShowTime(Activity activity, int day, String location) throws InterruptedException {
    click(activity.findViewById(R.id.btn_add_show_time));
    android.app.Dialog sheet = ShadowDialog.getLatestDialog();
    click(sheet.findViewById(R.id.txt_date));
    // The pickers are found by the fragment tags the sheet shows them under; a different tag would
    // give null here.
    DatePickerDialog date = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
    // This picker counts months from 0, so 2 is March: day 14 gives "14 of Mar 2031" on the
    // summary and "2031-03-14" on the server.
    date.onDayOfMonthSelected(2031, 2, day);
    click(date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    click(sheet.findViewById(R.id.txt_start_time));
    TimePickerDialog time = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("TimePicker");
    // The start time is confirmed as the picker offers it, unchanged.
    click(time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    ((EditText) sheet.findViewById(R.id.edt_location)).setText(location);
    click(sheet.findViewById(R.id.btn_save));
  }

  private static void addTicket(Activity activity, String name, String price, String quantity) {
    click(activity.findViewById(R.id.btn_add_ticket));
    // The ticket sheet is taken as the newest dialog, which it is right after the tap.
    android.app.Dialog sheet = ShadowDialog.getLatestDialog();
    ((EditText) sheet.findViewById(R.id.edt_block_name)).setText(name);
    ((EditText) sheet.findViewById(R.id.edt_price)).setText(price);
    ((EditText) sheet.findViewById(R.id.edt_quantity)).setText(quantity);
    click(sheet.findViewById(R.id.btn_save));
  }

  @Test
  public void eventWithTwoShowTimesAndTwoTicketGroupsIsStoredAndThanked() throws Exception {
    Activity create = createEventScreen();
    type(create, R.id.edt_event_name, "Poetry Evening");
    type(create, R.id.edt_description, "Readings by local poets.");
    // The image is picked from the gallery.
    File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Granted up front, so the image tap is expected to start the chooser.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(create.findViewById(R.id.txt_import_event_image));
    Intent chooser = shadowOf(create).getNextStartedActivity();
    // Answers the chooser with RESULT_OK and the file's URI, as the gallery would.
    shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    // The screen then shows a name ending in ".jpg", although the picked file is a PNG.
    assertTrue(AppRun.screen(create).contains(".jpg"));
    click(create.findViewById(R.id.btn_continue));

    Activity showTimes = AppRun.next(create);
    assertEquals(AddEventShowTimeActivity.class, showTimes.getClass());
    addShowTime(showTimes, 14, "Town Hall");
    addShowTime(showTimes, 15, "Lionel Theatre");
    addTicket(showTimes, "Front", "1500", "40");
    addTicket(showTimes, "Back", "800", "60");
    click(showTimes.findViewById(R.id.btn_continue));

    Activity summary = AppRun.next(showTimes);
    assertEquals(CreateEventSummaryActivity.class, summary.getClass());
    String shown = AppRun.screen(summary);
    // Both show times appear on the summary.
    assertTrue(shown, shown.contains("14 of Mar 2031") && shown.contains("Lionel Theatre"));
    // The first group's row reads "Front(Free Seating)" and the second's shows "60 Tickets".
    assertTrue(shown, shown.contains("Front(Free Seating)") && shown.contains("60 Tickets"));
    click(summary.findViewById(R.id.btn_continue));
    Activity thanks = AppRun.next(summary);
    assertEquals(ThanksActivity.class, thanks.getClass());

    // The only event stored for the user, as the server received it.
    JsonObject stored = EventsSeen.ownEvents(server).get(0).getAsJsonObject();
    assertEquals("Poetry Evening", stored.get("event_name").getAsString());
    assertEquals(2, stored.getAsJsonArray("showtime_data").size());
    assertEquals("2031-03-14", stored.getAsJsonArray("showtime_data").get(0).getAsJsonObject().get("date").getAsString());
    assertEquals(2, stored.getAsJsonArray("ticket_data").size());
    // A positive byte count shows the image was sent with the event.
    assertTrue(stored.get("image_bytes").getAsInt() > 0);
  }

  @Test
  public void eventWithoutANameIsRefusedByTheFormAndByTheServer() throws Exception {
    Activity create = createEventScreen();
    // Continue on an empty form shows the required-name dialog and starts no screen.
    click(create.findViewById(R.id.btn_continue));
    assertTrue(withText(ShadowDialog.getLatestDialog(), "Event name is required."));
    assertEquals(null, shadowOf(create).getNextStartedActivity());
    // The summary, opened by the host with a request that has no name, gets the server's refusal.
    EventCreateRequest nameless = new EventCreateRequest(new ArrayList<>(), new ArrayList<>(), "nimal@example.com",
        "0771234567", "Nimal Perera", "", "", "", "", " ", "u-1001", "android");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateEventSummaryActivity.class).putExtra("DATA", nameless);
    Activity summary = Robolectric.buildActivity(CreateEventSummaryActivity.class, intent).setup().get();
    click(summary.findViewById(R.id.btn_continue));
    // The server's refusal comes back as a toast with the same text as the form's.
    settle(() -> "Event name is required.".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(null, shadowOf(summary).getNextStartedActivity());
    // Nothing was stored.
    assertEquals(0, EventsSeen.ownEvents(server).size());
  }

  private static boolean withText(android.app.Dialog dialog, String text) {
    // False for a null or closed dialog; otherwise a substring match over all of the dialog's
    // texts.
    return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
  }

  /**
   * Joins every TextView's text, hidden ones included, depth first, each ending in a newline.
   */
  private static String texts(android.view.View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
