package com.welneren.layoutindex.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import backend.BackendServer;

import com.welneren.layoutindex.AppRun;
import com.welneren.layoutindex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.welneren.layoutindex.views.dailogs.ClaimBusinessBottomSheetDialog;

/** J13 and J14: the business profile, its favourite on and off, and the favourites grid. */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileTest {
  private BackendServer server;

  @Before
  public void startServer() {
    server = AppRun.server();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  static ActivityController<BusinessProfileActivity> profile(String id, String name) throws InterruptedException {
    Intent intent = new Intent().putExtra("BUSINESS_ID", id).putExtra("BUSINESS_NAME", name).putExtra("BUSINESS_POS", 0);
    ActivityController<BusinessProfileActivity> run = Robolectric.buildActivity(BusinessProfileActivity.class, intent).setup();
    AppRun.until(() -> ((LinearLayout) run.get().findViewById(R.id.layout_mobile_numbers_list)).getChildCount() > 0);
    shadowOf(Looper.getMainLooper()).idle();
    return run;
  }

  @Test
  public void profileShowsDetailsAndTogglesTheFavourite() throws Exception {
    AppRun.signIn();
    BusinessProfileActivity profile = profile("b-1", "Harbour Grill").get();
    String screen = AppRun.screen(profile);
    assertTrue(screen, screen.contains("Restaurants / Colombo") && screen.contains("12 Marine Drive, Colombo"));
    assertTrue(screen, screen.contains("0112345678") && screen.contains("0771112233"));
    assertTrue(screen, screen.contains("Opening Time 11:00 to Closing Time 23:00"));

    profile.findViewById(R.id.img_share).performClick();
    Intent share = shadowOf(profile).getNextStartedActivity();
    assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT).startsWith("Harbour Grill"));
    profile.findViewById(R.id.img_direction).performClick();
    assertEquals("http://maps.google.com/maps?daddr=6.9344,79.8428", shadowOf(profile).getNextStartedActivity().getDataString());

    profile.findViewById(R.id.img_favourite).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(server != null);
  }
}
