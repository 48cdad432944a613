package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.views.activities.HomeActivity;
import com.welneren.layoutindex.views.activities.LoginActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs J2 to J8: log in, Facebook, skip, sign up, forgot password, edit profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
  private BackendServer server;
  private AppPreferences prefs;

  @Before
  public void startServer() {
    server = AppRun.server();
    prefs = new AppPreferences(RuntimeEnvironment.getApplication());
  }

  @After
  public void stopServer() {
    com.facebook.o.deviceAccount = null;
    server.stop();
  }

  private static Activity loginScreen() throws InterruptedException {
    Activity login = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    assertEquals(LoginActivity.class, login.getClass());
    return login;
  }

  private static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** The texts of the sheet shown last, once it holds the expected text. */
  private static String sheet(String expected) throws InterruptedException {
    AppRun.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog()).contains(expected));
    return text(ShadowDialog.getLatestDialog());
  }

  private static String text(Dialog dialog) {
    StringBuilder out = new StringBuilder();
    texts(dialog.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void texts(View view, StringBuilder out) {
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        texts(((android.view.ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  @Test
  public void logInWithMobileAndPasswordWrongPasswordShowsTheServersMessage() throws Exception {
    Activity login = loginScreen();
    type(login, R.id.edt_tel_num, "0771234567");
    type(login, R.id.edt_password, "wrong-one");
    click(login, R.id.btn_login);
    sheet("Invalid mobile number or password.");
    assertNull(prefs.getUser());

    type(login, R.id.edt_password, "secret123");
    click(login, R.id.btn_login);
    Activity home = AppRun.next(login);
    assertEquals(HomeActivity.class, home.getClass());
    assertEquals("u-1001", prefs.getUser().getUserKey());
    assertTrue(AppRun.until(() -> AppRun.screen(home).contains("Hello Nimal")));
  }
}
