package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J19: from the start to the movies, a show time, seats as adult and child, the summary and the gateway. */
@RunWith(RobolectricTestRunner.class)
public class BookMovieTest {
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
  public void bookTwoSeatsReachesTheGatewayAndTheSeatsAreThenTaken() throws Exception {
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    home.findViewById(R.id.nav_btn_book_your_movie).performClick();
    assertTrue(AppRun.until(() -> AppRun.screen(home).contains("Night Train")));
    Activity details = open(home, "River Song");
    assertTrue(AppRun.until(() -> AppRun.screen(details).contains("Kamal Perera")));
    String screen = AppRun.screen(details);
    assertTrue(screen, screen.contains("Sena") && screen.contains("Asoka Silva,") && screen.contains("Video trailer11"));

    details.findViewById(R.id.btn_reserve_your_seat).performClick();
    Activity showTimes = AppRun.next(details);
    assertTrue(AppRun.until(() -> AppRun.screen(showTimes).contains("Liberty Cinema")));
    Activity seats = open(showTimes, "06:30 pm");
    assertTrue(AppRun.until(() -> find(seats.getWindow().getDecorView(), "A1") != null));

    pick(seats, "A1", R.id.btn_adult);
    pick(seats, "A2", R.id.btn_child);
    TextView book = seats.findViewById(R.id.btn_book);
    assertEquals("TOTAL Rs 1,300.00/-", book.getText().toString());
    book.performClick();
    Activity summary = AppRun.next(seats);
    assertTrue(AppRun.until(() -> AppRun.screen(summary).contains("1,300.00")));
    summary.findViewById(R.id.btn_pay_now).performClick();
    Activity gateway = AppRun.next(summary);
    assertEquals(PaymentGatewayActivity.class, gateway.getClass());
    assertTrue(gateway.getIntent().getStringExtra("PAYMENT_DATA").contains("Payment of 1300.0"));

    // The next user finds both seats taken: a tap only tells so.
    Activity again = Robolectric.buildActivity(MovieSeatSelectionActivity.class, seats.getIntent()).setup().get();
    assertTrue(AppRun.until(() -> find(again.getWindow().getDecorView(), "A2") != null));
    find(again.getWindow().getDecorView(), "A2").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AppRun.screen(again), AppRun.screen(again).contains("Total tickets - 0"));
  }

  /** Taps the row or tag showing the text and returns the screen it opens. */
  private static Activity open(Activity from, String text) throws InterruptedException {
    assertTrue(AppRun.until(() -> find(from.getWindow().getDecorView(), text) != null));
    View view = find(from.getWindow().getDecorView(), text);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    return AppRun.next(from);
  }

  /** Taps the seat, then the button of the adult/child sheet. */
  private static void pick(Activity seats, String seat, int type) {
    find(seats.getWindow().getDecorView(), seat).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertNotNull(sheet);
    sheet.findViewById(type).performClick();
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
