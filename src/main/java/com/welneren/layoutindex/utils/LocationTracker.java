/*
 * Reads cached fixes from the system LocationManager without asking for updates, preferring GPS
 * over network, and offers a dialog that opens the system location settings. Latitude and
 * longitude fall back to 0 when there is no fix.
 */
package com.welneren.layoutindex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/** The last known fix of the GPS or network provider, and the prompt to turn location on. */
public class LocationTracker {
  private final Context context;
  private final LocationManager manager;

  public LocationTracker(Context context) {
    this.context = context;
    this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public boolean isEnabled() {
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  /**
   * True only when a provider is on and a cached fix exists, and the fix is looked up again on
   * each call.
   */
  public boolean canGetLocation() {
    return isEnabled() && getLocation() != null;
  }

  public boolean isLocationAvailable() {
    return canGetLocation();
  }

  public Location getLocation() {
    // Without location permission getLastKnownLocation throws SecurityException, which is turned
    // into null here.
    try {
      Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    } catch (SecurityException e) {
      return null;
    }
  }

  public double getLatitude() {
    Location location = getLocation();
    // With no fix this returns 0, the same value as a real point on the equator.
    return location != null ? location.getLatitude() : 0;
  }

  public double getLongitude() {
    Location location = getLocation();
    return location != null ? location.getLongitude() : 0;
  }

  public void showSettingsAlert() {
    // The Settings button starts the system location settings screen from the stored context, and
    // Cancel only closes the dialog.
    new AlertDialog.Builder(context)
        .setTitle("Location")
        .setMessage("Location is not enabled. Do you want to open the settings?")
        .setPositiveButton("Settings", (dialog, which) ->
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
        .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
        .show();
  }

  public void requestLocation() {
    showSettingsAlert();
  }
}
