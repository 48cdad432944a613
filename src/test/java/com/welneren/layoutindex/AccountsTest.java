/*
 * Runs the account flows end to end under Robolectric against the backend replacement returned by
 * AppRun.server(). Each test drives real screens by typing into fields and clicking, reads the
 * dialogs and toasts the app shows, takes codes from server.outbox, and checks AppPreferences for
 * the stored user. AppRun.next follows a screen to the activity it started, and AppRun.until polls
 * a condition, so most steps wait for the app's background calls before asserting. startServer
 * gives each test a fresh server, and stopServer stops it and clears the faked device account.
 */
package com.welneren.layoutindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.views.activities.DashboardActivity;
import com.welneren.layoutindex.views.activities.HomeActivity;
import com.welneren.layoutindex.views.activities.LoginActivity;
import com.welneren.layoutindex.views.activities.SplashActivity;
import com.welneren.layoutindex.views.activities.UserEditProfileActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: log in, Facebook, skip, sign up, forgot password, edit profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
  /**
   * Started before and stopped after each test, so server state such as sent codes does not carry
   * over from one test to the next.
   */
  private BackendServer server;
  /**
   * Reads the same stored user the app writes, to check who is signed in.
   */
  private AppPreferences prefs;

  @Before
  public void startServer() {
    server = AppRun.server();
    prefs = new AppPreferences(RuntimeEnvironment.getApplication());
  }

  @After
  public void stopServer() {
    // Cleared so that the faked account of one test cannot sign in during the next.
    com.facebook.FacebookSdk.deviceAccount = null;
    server.stop();
  }

  private static Activity loginScreen() throws InterruptedException {
    // Starts at the splash screen with no stored user and expects it to open the login screen.
    Activity login = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    assertEquals(LoginActivity.class, login.getClass());
    return login;
  }

  private static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  /** Clicks once the last click's debounce has ended (ButterKnife's click listeners let one through per frame). */
  private static void click(Activity activity, int id) {
    // Runs pending main-looper work first, so the previous click's debounce has ended and this
    // click is not dropped.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    activity.findViewById(id).performClick();
    // Runs whatever the click posted, such as opening a dialog, before the caller checks for it.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** The texts of the sheet shown last, once it holds the expected text. */
  private static String sheet(String expected) throws InterruptedException {
    // Waits until the latest dialog exists and contains the text; an empty expected text matches
    // any dialog.
    AppRun.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog()).contains(expected));
    String text = text(ShadowDialog.getLatestDialog());
    // On failure, reports both the dialog text and the latest toast, to show what the app
    // displayed instead.
    assertTrue(text + " toast: " + ShadowToast.getTextOfLatestToast(), text.contains(expected));
    return text;
  }

  /**
   * Collects every text under the dialog's window, including its title and buttons.
   */
  private static String text(Dialog dialog) {
    StringBuilder out = new StringBuilder();
    texts(dialog.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void texts(View view, StringBuilder out) {
    // Each text view adds its text plus a newline, so phrases from separate views never run
    // together.
    if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
    // Walks the children depth first, in layout order.
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        texts(((android.view.ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** Types the code into the four pin fields of the code sheet and submits it. */
  private static void enterCode(String code) throws InterruptedException {
    // Waits for the code sheet, whose text contains "digit code", before touching its fields.
    sheet("digit code");
    Dialog sheet = ShadowDialog.getLatestDialog();
    int[] pins = {R.id.edt_pin_one, R.id.edt_pin_two, R.id.edt_pin_three, R.id.edt_pin_four};
    // Puts one character in each pin field, so the code needs at least four characters; for
    // example, "1234" fills them with 1, 2, 3 and 4.
    for (int i = 0; i < pins.length; i++) {
      ((TextView) sheet.findViewById(pins[i])).setText(code.substring(i, i + 1));
    }
    sheet.findViewById(R.id.btn_submit).performClick();
  }

  /** Picks the user type at this position in the UserType sheet that the click opened. */
  private static void pickUserType(Activity activity, int clickId, int position) throws InterruptedException {
    click(activity, clickId);
    AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_user_type) != null);
    RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_user_type);
    // Lays the list out at a fixed 480 by 800 size so that findViewHolderForAdapterPosition has
    // bound rows to return; without a layout it has none.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  /**
   * Picks a 40x30 picture from the gallery through the ChooseSelectImage sheet the click opened,
   * runs the crop screen on it and hands its result back, as the host does.
   */
  private static void pickPicture(Activity activity, int clickId) throws Exception {
    // Granted up front so that any storage permission the gallery path asks for is already held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(activity, clickId);
    AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
    // The gallery intent is only recorded, never run; the test answers it with a file it writes
    // itself.
    ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
    File picked = new File(activity.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      // Writes a blank 40 by 30 ARGB PNG at quality 100 as the picked picture.
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    // The app answers the gallery result by starting the crop screen, which is captured here as
    // the next started activity.
    ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
    // Only create runs, and the crop screen's result code and intent are read as they stand at
    // that point.
    Activity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
    // Hands the crop result back to the app, as the system would when the crop screen returns.
    shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(),
        shadowOf(cropScreen).getResultIntent());
    // Lets the app finish handling the cropped picture before the loop empties the queue of
    // started activities.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    while (shadowOf(activity).getNextStartedActivity() != null) continue; // the picker and the crop, both done
  }

  /**
   * A wrong password shows the server's message and stores no user; the right password then opens
   * home, stores the key u-1001 and shows the greeting.
   */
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
    // Waits for the activity the login screen starts after a successful reply.
    Activity home = AppRun.next(login);
    assertEquals(HomeActivity.class, home.getClass());
    assertEquals("u-1001", prefs.getUser().getUserKey());
    assertTrue(AppRun.until(() -> AppRun.screen(home).contains("Hello Nimal")));
  }

  @Test
  public void facebookKnownEmailLogsInNewEmailGetsAccountWithSmsCode() throws Exception {
    // The first faked account is expected to match the existing user u-1001 and sign in without
    // any further step.
    com.facebook.FacebookSdk.deviceAccount = new JSONObject().put("id", "fb-501").put("email", "nimal@example.com")
        .put("first_name", "Nimal").put("last_name", "Perera").put("gender", "male");
    Activity login = loginScreen();
    click(login, R.id.btn_facebook);
    assertEquals(HomeActivity.class, AppRun.next(login).getClass());
    assertEquals("u-1001", prefs.getUser().getUserKey());

    // Clears the stored user so that the second sign-in starts from a signed-out state.
    prefs.clear();
    com.facebook.FacebookSdk.deviceAccount = new JSONObject().put("id", "fb-502").put("email", "kamal@example.com")
        .put("first_name", "Kamal").put("last_name", "Silva").put("gender", "male");
    // Builds the login screen directly rather than going through splash.
    login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    click(login, R.id.btn_facebook);
    // An empty text matches any dialog, so this only waits for the sheet to appear.
    sheet("");
    AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_number) != null);
    Dialog mobile = ShadowDialog.getLatestDialog();
    ((TextView) mobile.findViewById(R.id.txt_number)).setText("0712223333");
    mobile.findViewById(R.id.btn_submit).performClick();
    assertTrue(sheet("sent to you at 0712223333").length() > 0);
    // Reads the code the server sent to that number.
    enterCode(server.outbox("0712223333"));
    Activity home = AppRun.next(login);
    assertEquals(HomeActivity.class, home.getClass());
    String key = prefs.getUser().getUserKey();
    // The new account must get a fresh u- key that differs from the existing user's.
    assertTrue(key, key.startsWith("u-") && !key.equals("u-1001"));
    assertTrue(AppRun.screen(home), AppRun.until(() -> AppRun.screen(home).contains("Hello Kamal")));
  }

  @Test
  public void skipLoginOpensHomeAsAGuest() throws Exception {
    Activity login = loginScreen();
    click(login, R.id.btn_skip);
    Activity home = AppRun.next(login);
    assertEquals(HomeActivity.class, home.getClass());
    assertNull(prefs.getUser());
    assertTrue(AppRun.screen(home), AppRun.until(() -> AppRun.screen(home).contains("Free dessert")));
  }

  @Test
  public void logOutFromTheSideMenuGoesBackToLogin() throws Exception {
    // AppRun.signIn stores a user, so splash goes straight to home.
    AppRun.signIn();
    Activity home = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    assertEquals(HomeActivity.class, home.getClass());
    click(home, R.id.nav_btn_logout);
    sheet("");
    // Confirms in the log-out sheet; the app then restarts at splash, which finds no user and
    // opens login.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_log_out).performClick();
    Activity splash = AppRun.next(home);
    assertEquals(SplashActivity.class, splash.getClass());
    assertNull(prefs.getUser());
    assertEquals(LoginActivity.class, AppRun.next(splash).getClass());
  }

  @Test
  public void forgotPasswordWrongCodeRefusedNewPasswordWorksAtLogin() throws Exception {
    Activity login = loginScreen();
    click(login, R.id.txt_forget_password);
    Activity forget = AppRun.next(login);
    type(forget, R.id.edt_mobile, "0771234567");
    click(forget, R.id.btn_forget);
    sheet("digit code");
    String code = server.outbox("0771234567");
    // Types whichever of 1111 and 2222 differs from the sent code, so the guess is always wrong;
    // for example, a sent 1111 gives 2222.
    enterCode(code.equals("1111") ? "2222" : "1111");
    AppRun.until(() -> "Invalid verification code.".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("Invalid verification code.", ShadowToast.getTextOfLatestToast());

    // Requests a second code; the wait below ends only once the new code differs from the old one
    // and a sheet is showing.
    click(forget, R.id.btn_forget);
    AppRun.until(() -> !code.equals(server.outbox("0771234567")) && ShadowDialog.getLatestDialog().isShowing());
    enterCode(server.outbox("0771234567"));
    AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.new_password) != null);
    Dialog change = ShadowDialog.getLatestDialog();
    // Submitting with both password fields empty must leave the sheet open.
    change.findViewById(R.id.btn_submit).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue("an empty password was taken", change.isShowing());
    ((TextView) change.findViewById(R.id.new_password)).setText("newpass77");
    ((TextView) change.findViewById(R.id.edt_repeart_password)).setText("newpass77");
    change.findViewById(R.id.btn_submit).performClick();
    // A successful change returns to the login screen, where the new password must then work.
    login = AppRun.next(forget);
    assertEquals(LoginActivity.class, login.getClass());
    type(login, R.id.edt_tel_num, "0771234567");
    type(login, R.id.edt_password, "newpass77");
    click(login, R.id.btn_login);
    assertEquals(HomeActivity.class, AppRun.next(login).getClass());
    assertEquals("u-1001", prefs.getUser().getUserKey());
  }

  /** The sign-up screen, opened from the login screen and filled in as a user does (title Mrs). */
  private static Activity signUpForm(String mobile) throws InterruptedException {
    Activity login = loginScreen();
    click(login, R.id.btn_sign_up);
    Activity signUp = AppRun.next(login);
    // Title position 1 is expected to read Mrs, as the later profile check asserts.
    pickUserType(signUp, R.id.txt_title, 1);
    type(signUp, R.id.edt_first_name, "Saman");
    type(signUp, R.id.edt_last_name, "Fernando");
    type(signUp, R.id.edt_phone, mobile);
    type(signUp, R.id.edt_email, "saman@example.com");
    type(signUp, R.id.edt_nic, "901234567V");
    type(signUp, R.id.edt_password, "saman123");
    type(signUp, R.id.edt_re_password, "saman123");
    return signUp;
  }

  @Test
  public void signUpWithSmsCodeAndPictureOpensHome() throws Exception {
    Activity signUp = signUpForm("0714445555");
    // Attaches a profile picture before the account is created; the profile screen is later
    // expected to show it.
    pickPicture(signUp, R.id.img_business);
    click(signUp, R.id.btn_create);
    sheet("sent to you at 0714445555");
    enterCode(server.outbox("0714445555"));
    Activity home = AppRun.next(signUp);
    assertEquals(HomeActivity.class, home.getClass());
    assertTrue(AppRun.screen(home), AppRun.until(() -> AppRun.screen(home).contains("Hello Saman")));
    home.findViewById(R.id.nav_btn_invite_friend).performClick();
    // The invite-friend screen is expected to show the referral code checked here.
    assertTrue(AppRun.screen(home), AppRun.until(() -> AppRun.screen(home).contains("SAMAN1002")));

    // Opens the profile editor fresh, so its fields come from the stored data rather than from the
    // sign-up screen.
    Activity profile = Robolectric.buildActivity(UserEditProfileActivity.class).setup().get();
    AppRun.until(() -> AppRun.screen(profile).contains("Fernando"));
    assertEquals("Mrs", ((TextView) profile.findViewById(R.id.txt_title)).getText().toString());
    assertEquals(View.VISIBLE, profile.findViewById(R.id.img_profile_image).getVisibility());
  }

  private static String field(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Fills the sheet the click opened (its text fields by id, in order) and submits it. */
  private static void fillSheet(Activity activity, int clickId, int[] ids, String... texts) throws InterruptedException {
    click(activity, clickId);
    AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(ids[0]) != null);
    Dialog sheet = ShadowDialog.getLatestDialog();
    // ids and texts pair by index, so texts needs at least as many entries as ids.
    for (int i = 0; i < ids.length; i++) ((TextView) sheet.findViewById(ids[i])).setText(texts[i]);
    sheet.findViewById(R.id.btn_submit).performClick();
  }

  @Test
  public void editProfileWithCodesCountryTypeAndPictureIsShownAgain() throws Exception {
    // Starts signed in and opens the editor from the dashboard's edit button.
    AppRun.signIn();
    Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    click(dashboard, R.id.btn_edit);
    Activity edit = AppRun.next(dashboard);
    assertTrue(AppRun.until(() -> field(edit, R.id.edt_first_name).equals("Nimal")));

    fillSheet(edit, R.id.txt_verify_email, new int[] {R.id.currentEmail, R.id.new_email, R.id.repeatEmail},
        "nimal@example.com", "nimal.p@example.com", "nimal.p@example.com");
    sheet("sent to you at nimal.p@example.com");
    // An e-mail change sends its code to the new address, so the outbox is read under that
    // address.
    enterCode(server.outbox("nimal.p@example.com"));
    sheet("Your e-mail address was changed.");
    ShadowDialog.getLatestDialog().dismiss();

    int[] numbers = {R.id.currentNumber, R.id.newNumber};
    fillSheet(edit, R.id.txt_verify_num, numbers, "0771234567", "0776667777");
    sheet("sent to you at 0771234567");
    // A mobile change sends its code to the current number, not to the new one.
    String code = server.outbox("0771234567");
    enterCode(code.equals("1111") ? "2222" : "1111");
    assertTrue(AppRun.until(() -> "Invalid verification code.".equals(ShadowToast.getTextOfLatestToast())));
    // After the wrong code, the mobile field must still show the old number.
    assertEquals("0771234567", field(edit, R.id.edt_mobile_name));
    fillSheet(edit, R.id.txt_verify_num, numbers, "0771234567", "0776667777");
    AppRun.until(() -> !code.equals(server.outbox("0771234567")) && ShadowDialog.getLatestDialog().isShowing());
    enterCode(server.outbox("0771234567"));
    sheet("Your mobile number was changed.");
    ShadowDialog.getLatestDialog().dismiss();

    type(edit, R.id.edt_first_name, "Nimalka");
    type(edit, R.id.edt_city, "Kandy");
    // Title position 4 is expected to read Dr, as checked after reopening.
    pickUserType(edit, R.id.txt_title, 4);
    click(edit, R.id.txt_country);
    Activity search = AppRun.next(edit);
    type(search, R.id.edt_search_box, "Sri");
    RecyclerView countries = search.findViewById(R.id.rv_search_result);
    countries.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    countries.layout(0, 0, 480, 800);
    countries.findViewHolderForAdapterPosition(0).itemView.performClick();
    // Relays the search screen's result to the editor by hand, because Robolectric does not
    // deliver activity results on its own.
    shadowOf(edit).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    assertEquals("Sri Lanka", field(edit, R.id.txt_country));
    pickPicture(edit, R.id.img_upload);
    click(edit, R.id.btn_update);
    sheet("Profile update successful.");
    edit.onBackPressed();
    // Pressing back is expected to finish the editor with result code 200.
    assertEquals(200, shadowOf(edit).getResultCode());

    // A fresh editor must load every change from the stored profile.
    Activity again = Robolectric.buildActivity(UserEditProfileActivity.class).setup().get();
    assertTrue(AppRun.until(() -> field(again, R.id.edt_first_name).equals("Nimalka")));
    assertEquals("Kandy", field(again, R.id.edt_city));
    assertEquals("Sri Lanka", field(again, R.id.txt_country));
    assertEquals("Dr", field(again, R.id.txt_title));
    assertEquals("nimal.p@example.com", field(again, R.id.edt_email));
    assertEquals("0776667777", field(again, R.id.edt_mobile_name));
    assertEquals(View.VISIBLE, again.findViewById(R.id.img_profile_image).getVisibility());
  }

  @Test
  public void signUpWithAMobileAlreadyUsedAndPasswordChangeWithWrongCurrentOneAreRefused() throws Exception {
    Activity signUp = signUpForm("0771234567");
    click(signUp, R.id.btn_create);
    sheet("sent to you at 0771234567");
    enterCode(server.outbox("0771234567"));
    // For a mobile number that is already registered, the code is accepted but the account is
    // refused and no user is stored.
    sheet("This mobile number is already registered.");
    assertNull(prefs.getUser());

    AppRun.signIn();
    Activity edit = Robolectric.buildActivity(UserEditProfileActivity.class).setup().get();
    assertTrue(AppRun.until(() -> field(edit, R.id.edt_first_name).equals("Nimal")));
    // The current password given here is wrong, so the update must be refused with the server's
    // message.
    type(edit, R.id.edt_old_password, "not-it");
    type(edit, R.id.edt_password, "another9");
    click(edit, R.id.btn_update);
    sheet("The current password is wrong.");
  }
}
