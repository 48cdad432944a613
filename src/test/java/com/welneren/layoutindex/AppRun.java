package com.welneren.layoutindex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.welneren.layoutindex.utils.ApiConfig;
import com.welneren.layoutindex.utils.AppPreferences;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserInfo;

/** Runs the app as its host does: the backend replacement, the main looper, the next screen. */
public final class AppRun {
  private AppRun() {
  }

  /**
   * Starts the backend replacement on a free port and points the app at it. Also lets taps through
   * again: ButterKnife's click debouncing is static and is lifted by a main-looper task, which is
   * lost when a test ends right after a tap, so every tap of the later tests would be dropped.
   */
  public static BackendServer server() {
    try {
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    BackendServer server = BackendServer.start(0);
    ApiConfig.BASE_URL = server.baseUrl();
    return server;
  }

  /** Stores the seeded user u-1001 (Nimal Perera) as a login does. */
  public static void signIn() {
    new AppPreferences(RuntimeEnvironment.getApplication()).saveUserInfo(new UserInfo("u-1001", "Nimal",
        "", "", "", "", "", "", "", "0771234567", "", "", "nimal@example.com", "Perera", ""));
  }

  /** Runs the main looper, where the network answers land, until the condition holds (10 s at most). */
  public static boolean until(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      if (condition.getAsBoolean()) return true;
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    return false;
  }

  /** Waits for the activity to start another, then creates, starts and resumes that one. */
  public static Activity next(Activity from) throws InterruptedException {
    Intent[] intent = new Intent[1];
    until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
    if (intent[0] == null) throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
    Activity activity = Robolectric.buildActivity(classOf(intent[0]), intent[0]).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> classOf(Intent intent) {
    try {
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** The screen as the user sees it: the activity's name and its visible texts. */
  public static String screen(Activity activity) {
    StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
    texts(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void texts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append("  ").append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
    }
  }
}
