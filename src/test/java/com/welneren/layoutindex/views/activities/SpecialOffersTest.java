/*
 * Walks the special-offers section from the side menu: the first page of offers, a further page
 * loaded by a drag, an offer's details, redeeming it once, and resending its code. The code sent
 * is read from the server's outbox for the user's number. The server is started before and stopped
 * after each test. Signing in is left to the test itself.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Special offers by page, details, redeem once, resend the code. */
@RunWith(RobolectricTestRunner.class)
public class SpecialOffersTest {
  private BackendServer server;

  @Before
  public void startServer() {
    server = AppRun.server();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** A short upward drag on the list, as a finger scrolling it. */
  static void drag(RecyclerView list) {
    long t = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 600, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 600, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void offersPageRedeemOnceResendAndDetails() throws Exception {
    AppRun.signIn();
    Activity home = BusinessSearchTest.home();
    home.findViewById(R.id.nav_btn_special_offers).performClick();
    assertTrue(AppRun.until(() -> AppRun.screen(home).contains("Vouchers Redeemed 3")));
    RecyclerView offers = home.findViewById(R.id.rv_offers);
    // The first page holds 5 offers, and the drag below loads more until there are 7.
    assertEquals(5, offers.getAdapter().getItemCount());

    drag(offers);
    assertTrue(AppRun.until(() -> offers.getAdapter().getItemCount() == 7));

    BusinessSearchTest.tap(offers, "Free dessert");
    Activity details = AppRun.next(home);
    assertTrue(AppRun.until(() -> AppRun.screen(details).contains("With any main course.")));
    // This offer's own count starts at 0, unlike the section's total of 3.
    assertTrue(AppRun.screen(details), AppRun.screen(details).contains("Vouchers Redeemed 0"));
    details.findViewById(R.id.btn_redeem).performClick();
    assertTrue(AppRun.until(() -> AppRun.screen(details).contains("REDEEMED")));
    // Redeeming sends a code to the user's number, and it is kept to compare with the resent one.
    String code = server.outbox("0771234567");
    assertNotNull(code);

    // Tapping redeem on an offer already redeemed opens a sheet instead; its yes button asks for
    // the code to be sent again.
    details.findViewById(R.id.btn_redeem).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.btn_yes).performClick();
    // The resend has worked once the outbox holds a different code from the first one.
    assertTrue(AppRun.until(() -> !code.equals(server.outbox("0771234567"))));
    assertNotEquals(code, server.outbox("0771234567"));

    // The list behind still offers REDEEM for it: the server redeems once per user.
    shadowOf(Looper.getMainLooper()).idle();
    // The row behind was not refreshed, so its redeem button still works, and the server answers
    // with the already-redeemed toast.
    BusinessSearchTest.row(offers, "Free dessert").findViewById(R.id.btn_redeem).performClick();
    assertTrue(AppRun.until(() -> "You have already redeemed this offer".equals(ShadowToast.getTextOfLatestToast())));
  }
}
