/*
 * Checks which purchases each screen shows: the dashboard, the purchases activity and fragment,
 * and the details screen. All of them read from a test server that is started and signed in to
 * before each test. Paid purchases of the signed-in user appear, newest first. The details screen
 * shows the QR code. A purchase made directly on the server for another user is refused when its
 * number is opened.
 */
package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.fragments.PurchasesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The dashboard, the purchases list (activity and fragment) and a purchase's details with QR. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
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
  public void dashboardShowsTheUsersPaidPurchases() throws Exception {
    Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    RecyclerView list = dashboard.findViewById(R.id.rv_purchases_list);
    // The wait also needs the adapter set, and exactly two rows, which are the user's two paid
    // purchases.
    assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getChildCount() == 2));
    String screen = AppRun.screen(dashboard);
    assertTrue(screen, screen.contains("Nimal Perera"));
    // indexOf positions in the screen text check the order: the newer purchase must come before
    // the older one.
    assertTrue(screen, screen.indexOf("City Music Night") < screen.indexOf("River Song")); // newest first
    assertFalse(screen, screen.contains("Colombo - Kandy")); // not paid
  }

  @Test
  public void purchasesListOpensDetailsWithQr() throws Exception {
    Activity purchases = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
    RecyclerView list = purchases.findViewById(R.id.rv_purchases_list);
    assertTrue(AppRun.until(() -> list.getChildCount() == 2));
    // Purchase dates show as "date | time", for example "2030-05-12 | 18:30".
    assertTrue(AppRun.screen(purchases).contains("2030-05-12 | 18:30"));
    // Row 1 is the older purchase, invoice INV-10001, whose details are checked below.
    list.getChildAt(1).performClick();
    Activity details = AppRun.next(purchases);
    assertEquals(PurchaseDetailsActivity.class, details.getClass());
    assertTrue(AppRun.until(() -> AppRun.screen(details).contains("INV-10001")));
    String screen = AppRun.screen(details);
    assertTrue(screen, screen.contains("River Song") && screen.contains("E5, E6") && screen.contains("LKR 1,500.00"));
    assertTrue(screen, screen.contains("Show this QR code"));
    assertEquals(View.VISIBLE, details.findViewById(R.id.img_qr).getVisibility());
  }

  @Test
  public void purchasesFragmentShowsThePurchasesSent() throws Exception {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    AppRun.until(() -> AppRun.screen(home).contains("Latest events")); // home settled
    // commitNow swaps the fragment in synchronously, so its expandable list can be found on the
    // very next line.
    home.getSupportFragmentManager().beginTransaction().replace(R.id.container, new PurchasesFragment()).commitNow();
    ExpandableListView list = home.findViewById(R.id.exp_list);
    assertTrue(AppRun.until(() -> list.getExpandableListAdapter() != null));
    assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    // Expanding group 0 lays out its child rows, which is what puts "Town Hall" on screen.
    list.expandGroup(0);
    AppRun.until(() -> AppRun.screen(home).contains("Town Hall"));
    String screen = AppRun.screen(home);
    assertTrue(screen, screen.contains("City Music Night") && screen.contains("LKR 3,000.00"));
  }

  @Test
  public void anotherUsersPurchaseIsNotShown() throws Exception {
    // An invoice for user "u-2002", with no items, amount 800 and method "1". Its number is used
    // to open the details screen directly.
    String number = server.invoice("u-2002", "MOVIE", new JsonArray(), 800, "1")
        .getAsJsonObject("data").get("invoiceNumber").getAsString();
    // Marked paid with status 4, so the refusal can't come from the invoice being unpaid.
    server.invoice(number).addProperty("status", 4);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailsActivity.class)
        .putExtra("PURCHASE_ID", number);
    Activity details = Robolectric.buildActivity(PurchaseDetailsActivity.class, intent).setup().get();
    assertTrue(AppRun.until(() -> "No such purchase".equals(ShadowToast.getTextOfLatestToast())));
    // The refused purchase's number never appears on the details screen.
    assertFalse(AppRun.screen(details).contains(number));
  }
}
