/*
 * Wraps one private SharedPreferences file, app_preferences, in typed saves and reads. Most
 * getters are aliases that delegate to getToken, getUser, getAspectRatio or getConfig, so each
 * group returns the same stored value. The user is kept as JSON through ApiConfig.GSON and the
 * ratios as floats. Every write uses apply, which changes the in-memory values at once and writes
 * to disk in the background.
 */
package com.welneren.layoutindex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.EventListResponse;
import unnamed.UserInfo;

/**
 * The app's stored session: the client token, the signed-in user, the image ratios of the last
 * home data and the seat plan intro flag. Each getter reads what the matching save wrote.
 */
public class AppPreferences {
  /**
   * These keys live in one file, so clear removes all of them together with the separate account
   * key.
   */
  private static final String TOKEN = "access_token";
  private static final String USER = "user";
  private static final String HOME_RATIO = "home_banner_ratio";
  private static final String OFFER_RATIO = "offer_large_ratio";
  private static final String SEAT_PLAN_INTRO = "seat_plan_intro_shown";
  private final SharedPreferences preferences;

  /** One image ratio, under each name the screens read it by. */
  public static class Ratio {
    public final double value;
    public final double aspectRatio;
    public final double ratio;
    public final double imageRatio;

    Ratio(double value) {
      this.value = value;
      this.aspectRatio = value;
      this.ratio = value;
      this.imageRatio = value;
    }
  }

  /** The image ratios by the picture they size. */
  public static class ImageConfig {
    public final Ratio eventImage;
    public final Ratio ratio;
    public final Ratio banner;
    public final Ratio imageSize;
    public final Ratio image;
    public final Ratio imageConfig;

    /**
     * Every field except imageConfig shares the same banner Ratio object; imageConfig alone
     * carries the offer ratio.
     */
    ImageConfig(Ratio banner, Ratio offer) {
      this.eventImage = banner;
      this.ratio = banner;
      this.banner = banner;
      this.imageSize = banner;
      this.image = banner;
      this.imageConfig = offer;
    }
  }

  public AppPreferences(Context context) {
    preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }

  public void saveAccessToken(String token) {
    // A getToken call right after this sees the new token, because apply updates memory before the
    // disk write finishes.
    preferences.edit().putString(TOKEN, token).apply();
  }

  public String getToken() {
    return preferences.getString(TOKEN, null);
  }

  public String getUserToken() {
    return getToken();
  }

  public String getSessionToken() {
    return getToken();
  }

  public String getAuthToken() {
    return getToken();
  }

  public String getSessionId() {
    return getToken();
  }

  public void saveUserInfo(UserInfo user) {
    preferences.edit().putString(USER, ApiConfig.GSON.toJson(user)).apply();
  }

  /** The stored user, or null when no one is signed in. */
  public UserInfo getUser() {
    String json = preferences.getString(USER, null);
    // Gson builds a new UserInfo on every call, so changes to the returned object are not kept
    // until saveUserInfo stores it again.
    return json == null ? null : ApiConfig.GSON.fromJson(json, UserInfo.class);
  }

  public UserInfo getUserInfo() {
    return getUser();
  }

  public UserInfo getCurrentUser() {
    return getUser();
  }

  public UserInfo getLoggedInUser() {
    return getUser();
  }

  public UserInfo getSession() {
    return getUser();
  }

  public UserInfo getUserProfile() {
    return getUser();
  }

  public UserInfo getProfile() {
    return getUser();
  }

  public UserInfo getUserDetails() {
    return getUser();
  }

  /** The stored user's key, or null when no one is signed in. */
  public String getUserData() {
    UserInfo user = getUser();
    return user == null ? null : user.getUserKey();
  }

  public void saveAccount(String account) {
    preferences.edit().putString("account", account).apply();
  }

  /**
   * Removes every key of this file, including the seat plan intro flag and both ratios, so after
   * this isSeatPlanIntroShown reads false again.
   */
  public void clear() {
    preferences.edit().clear().apply();
  }

  public void saveImageRatio(EventListResponse.RatioBanners ratios) {
    // A null argument leaves both stored ratios as they were.
    if (ratios == null) return;
    SharedPreferences.Editor editor = preferences.edit();
    // The double is narrowed to float, the only decimal type SharedPreferences stores: 2.5 reads
    // back exactly, while 0.1 reads back as about 0.10000000149.
    editor.putFloat(HOME_RATIO, (float) ratios.homeBanner);
    // Without an offer section the earlier offer ratio stays stored, so the two ratios can come
    // from different responses.
    if (ratios.offer != null) editor.putFloat(OFFER_RATIO, (float) ratios.offer.large);
    editor.apply();
  }

  public Ratio getAspectRatio() {
    // Reads 0 until a banner ratio has been saved, which gives a Ratio with 0 in all four fields.
    return new Ratio(preferences.getFloat(HOME_RATIO, 0));
  }

  public Ratio getDisplayConfig() {
    return getAspectRatio();
  }

  public Ratio getBannerConfig() {
    return getAspectRatio();
  }

  public ImageConfig getConfig() {
    // Both floats are read fresh on each call, and a missing offer ratio gives 0.
    return new ImageConfig(getAspectRatio(), new Ratio(preferences.getFloat(OFFER_RATIO, 0)));
  }

  public ImageConfig getSettings() {
    return getConfig();
  }

  public ImageConfig getAppConfig() {
    return getConfig();
  }

  public ImageConfig getDisplayInfo() {
    return getConfig();
  }

  public void setSeatPlanIntroShown(boolean shown) {
    preferences.edit().putBoolean(SEAT_PLAN_INTRO, shown).apply();
  }

  public boolean isSeatPlanIntroShown() {
    // Reads false until setSeatPlanIntroShown(true) has run, and again after clear.
    return preferences.getBoolean(SEAT_PLAN_INTRO, false);
  }
}
