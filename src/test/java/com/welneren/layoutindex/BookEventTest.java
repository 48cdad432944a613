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
import org.robolectric.shadows.ShadowDialog;

/** J20: book an event from the app's start, on a seat plan or by a seat count, up to the payment page. */
@RunWith(RobolectricTestRunner.class)
public class BookEventTest {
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

  /** Runs the main looper with its clock moving (the screens post delayed steps) until the condition holds. */
  private static void settle(BooleanSupplier condition) throws InterruptedException {
    assertTrue("timed out", AppRun.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return condition.getAsBoolean();
    }));
  }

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

  /** From the start to the events list, then the details of the event at that position. */
  private Activity eventDetails(int position) throws InterruptedException {
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    home.findViewById(R.id.nav_btn_book_your_event).performClick();
    settle(() -> {
      RecyclerView list = home.findViewById(R.id.rv_event_list);
      return list != null && list.getChildCount() == 2;
    });
    assertTrue(AppRun.screen(home).contains("Drama Festival"));
    RecyclerView list = home.findViewById(R.id.rv_event_list);
    list.getChildAt(position).findViewById(R.id.img_event).performClick();
    return AppRun.next(home);
  }

  /** Picks the ticket type with that name on the sheet the details screen opens. */
  private static void pickTicketType(String name) throws InterruptedException {
    settle(() -> ShadowDialog.getLatestDialog() != null
        && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
    View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
    while (row.getId() != R.id.item_container) row = (View) row.getParent();
    row.performClick();
  }

  private static Activity payAndOpenGateway(Activity summary, String total) throws InterruptedException {
    settle(() -> AppRun.screen(summary).contains(total));
    summary.findViewById(R.id.btn_pay_now).performClick();
    Activity gateway = AppRun.next(summary);
    assertEquals(PaymentGatewayActivity.class, gateway.getClass());
    return gateway;
  }

  @Test
  public void seatsPickedOnThePlanAreHeldAndPaymentStarts() throws Exception {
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
    settle(() -> plan.getChildCount() == 5);
    plan.getChildAt(0).performClick();
    plan.getChildAt(1).performClick();
    assertTrue(AppRun.screen(seats).contains("Total tickets - 2"));
    seats.findViewById(R.id.btn_book).performClick();
    Activity summary = AppRun.next(seats);
    assertEquals(EventSummeryActivity.class, summary.getClass());
    assertTrue(AppRun.screen(summary).contains("A1, A2"));
    Activity gateway = payAndOpenGateway(summary, "5000.00");
    assertTrue(gateway.getIntent().getStringExtra("PAYMENT_DATA").contains("Payment of 5000.0"));
  }
}
