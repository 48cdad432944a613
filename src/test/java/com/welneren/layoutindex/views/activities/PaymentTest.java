package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J25: from a booking's answer (the invoice the backend made) to the result screen, through the
 * gateway page (its script run by GatewayPageShadow), FriMi, add to bill and a promo code.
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

  /** The data{form, page, invoiceNumber} a booking of two movie seats answers, paid as method says. */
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

  /** The gateway screen as a summary opens it with the form, then the result screen it leads to. */
  private Activity paidThroughGateway(JsonObject data) throws InterruptedException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewayActivity.class)
        .putExtra("PAYMENT_DATA", data.get("form").getAsString()).putExtra("PAGE_FLAGE", "MOVIE");
    Activity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, intent).setup().get();
    Activity result = AppRun.next(gateway);
    assertEquals(PaymentSummery.class, result.getClass());
    AppRun.until(() -> AppRun.screen(result).contains("PAYMENT SUMMARY"));
    return result;
  }

  @Test
  public void gatewayStandInLeavesTheInvoiceUnpaid() throws Exception {
    JsonObject data = booking("1").getAsJsonObject("data");
    String screen = AppRun.screen(paidThroughGateway(data));
    assertTrue(screen, screen.contains("UNSUCCESSFUL"));
    assertTrue(screen, screen.contains("YOUR PAYMENT HAS BEEN DECLINED"));
    assertEquals(1, server.invoice(data.get("invoiceNumber").getAsString()).get("status").getAsInt());
  }

  @Test
  public void paidInvoiceShowsThePurchase() throws Exception {
    JsonObject data = booking("1").getAsJsonObject("data");
    server.invoice(data.get("invoiceNumber").getAsString()).addProperty("status", 4); // the bank took it
    Activity result = paidThroughGateway(data);
    String screen = AppRun.screen(result);
    assertTrue(screen, screen.contains("THANK YOU"));
    assertTrue(screen, screen.contains(data.get("invoiceNumber").getAsString()));
    assertTrue(screen, screen.contains("Night Train"));
    assertTrue(screen, screen.contains("LKR 1,200.00"));
    ViewGroup rows = result.findViewById(R.id.layout_details);
    View qr = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.layout_qrcode);
    assertEquals(View.VISIBLE, qr.getVisibility()); // the ticket's QR code, last
  }

  @Test
  public void friMiShowsTheServersMessage() throws Exception {
    JsonObject answer = booking("20");
    assertEquals("payment_processing", answer.getAsJsonObject("data").get("page").getAsString());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrimiPaymentActivity.class)
        .putExtra("ARG_FRIMI_MESSAGE", answer.get("message").getAsString());
    Activity frimi = Robolectric.buildActivity(FrimiPaymentActivity.class, intent).setup().get();
    String screen = AppRun.screen(frimi);
    assertTrue(screen, screen.contains("A payment request of LKR 1,200.00 was sent to FriMi"));
  }
}
