/*
 * Starts the app from its launcher screen against a local backend and checks where the start
 * leads. With no stored user the splash opens login. When the server reports a newer version, an
 * update sheet appears, and splashWithUpdate waits for it. A signed-in user reaches home, filled
 * from the server's lists.
 */
package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.views.activities.HomeActivity;
import com.welneren.layoutindex.views.activities.LoginActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;
import com.welneren.layoutindex.views.dailogs.AppVersionBottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The start: the Application from the manifest, then the launcher activity, through the real
 * version check to the first screen the user sees, which is printed. The README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
  public void startReachesTheLoginScreen() throws Exception {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Activity first = AppRun.next(splash);
    // Prints the first screen's text to standard output, where the start command shows it.
    System.out.println(AppRun.screen(first));
    assertEquals(LoginActivity.class, first.getClass());
    // The splash has called finish, so it does not stay beneath the login screen.
    assertTrue(splash.isFinishing());
  }

  private Activity splashWithUpdate(String version, int updateType) throws InterruptedException {
    // Set before the splash is built, so its version check sees this version and update type.
    server.setAppVersion(version, updateType);
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The sheet follows a server answer, so it is polled for; callers read it back through
    // getLatestDialog.
    AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof AppVersionBottomSheetDialog);
    return splash;
  }

  @Test
  public void forcedUpdateSheetHasNoCancel() throws Exception {
    // With type 2 and version 4.0, the sheet shows and its cancel button is gone, so the update
    // cannot be skipped.
    splashWithUpdate("4.0", 2);
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    assertEquals(View.GONE, sheet.findViewById(R.id.btn_cancel).getVisibility());
  }

  @Test
  public void optionalUpdateCanBeCancelledToGoOn() throws Exception {
    // With type 1, cancel is available; tapping it closes the sheet and the start goes on to
    // login.
    Activity splash = splashWithUpdate("4.0", 1);
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.btn_cancel).performClick();
    assertFalse(sheet.isShowing());
    assertEquals(LoginActivity.class, AppRun.next(splash).getClass());
  }

  @Test
  public void storedUserOpensHomeWithTheServersLists() throws Exception {
    AppRun.signIn();
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Activity home = AppRun.next(splash);
    assertEquals(HomeActivity.class, home.getClass());
    // Waits for the offers text from the server, then reads the whole screen once for the checks
    // below.
    AppRun.until(() -> AppRun.screen(home).contains("Free dessert"));
    String screen = AppRun.screen(home);
    assertTrue(screen, screen.contains("Hello Nimal"));
    assertTrue(screen, screen.contains("City Music Night") && screen.contains("Drama Festival"));
    assertTrue(screen, screen.contains("20% off dinner"));
    RecyclerView movies = home.findViewById(R.id.rv_movie_list);
    // The movie list's adapter holds exactly 2 items from the server.
    assertEquals(2, movies.getAdapter().getItemCount());
  }
}
