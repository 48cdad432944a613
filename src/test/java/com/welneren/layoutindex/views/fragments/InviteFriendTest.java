/*
 * Opens Invite a friend from the side menu and checks that the signed-in user's promo code and
 * coupon count are shown. Tapping invite starts a share chooser, and the text of the intent
 * wrapped in it must carry the code. The test signs in itself; the server is started before and
 * stopped after.
 */
package com.welneren.layoutindex.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BusinessSearchTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite a friend shows the user's promo code and coupons and shares the code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {
  private BackendServer server;

  @Before
  public void startServer() {
    server = AppRun.server();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void inviteShowsTheUsersCodeAndSharesIt() throws Exception {
    AppRun.signIn();
    Activity home = BusinessSearchTest.home();
    home.findViewById(R.id.nav_btn_invite_friend).performClick();
    assertTrue(AppRun.until(() -> AppRun.screen(home).contains("You’ve already earned 2 coupons")));
    assertEquals("NIMAL25", ((EditText) home.findViewById(R.id.edt_promo_code)).getText().toString());

    shadowOf(Looper.getMainLooper()).idle();
    home.findViewById(R.id.btn_invite).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The started intent is the chooser. The share intent it wraps sits in EXTRA_INTENT, and its
    // EXTRA_TEXT must contain "NIMAL25".
    Intent chooser = shadowOf(home).getNextStartedActivity();
    String text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text, text.contains("NIMAL25"));
  }
}
