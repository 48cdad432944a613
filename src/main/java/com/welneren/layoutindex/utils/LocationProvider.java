package com.welneren.layoutindex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Status;

/**
 * Location updates for a screen, from the GPS and network providers. connect asks for the location
 * permission (request code 3, which the screens handle) or, once it is granted, reports whether
 * location is on and starts the updates; every fix goes to the listener.
 */
public class LocationProvider implements LocationListener {
    private static final long INTERVAL_MS = 10000;

    public interface LocationListener2 {
        void onResolutionRequired(Status status);

        void onGpsState(boolean on);

        void onLocationChanged(Location location);
    }

    private final Context context;
    private final Activity activity;
    private final LocationListener2 listener;
    private final LocationManager manager;
    private boolean started;
    private boolean paused;

    public LocationProvider(Context context, Activity activity, LocationListener2 listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void connect() {
        if (!hasPermission()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 3);
            return;
        }
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        listener.onGpsState(enabled);
        if (enabled) startLocationUpdates();
    }

    /** Sends the last known fix, if any, then every new one, from each enabled provider. */
    public void startLocationUpdates() {
        requestLocation(LocationManager.GPS_PROVIDER);
        requestLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void requestLocation(String provider) {
        if (!hasPermission() || !manager.isProviderEnabled(provider)) return;
        started = true;
        try {
            Location last = manager.getLastKnownLocation(provider);
            manager.requestLocationUpdates(provider, INTERVAL_MS, 0, this, Looper.getMainLooper());
            if (last != null) listener.onLocationChanged(last);
        } catch (SecurityException ignored) {
        }
    }

    /** Starts the updates again after pause (a screen's first resume finds them running already). */
    public void resume() {
        if (started && paused) {
            paused = false;
            startLocationUpdates();
        }
    }

    /** Reports whether location is on and, when it is, starts the updates. */
    public void checkLocationSettings() {
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        listener.onGpsState(enabled);
        if (enabled) startLocationUpdates();
    }

    public void requestLocationUpdates() {
        startLocationUpdates();
    }

    public void setProvider(String provider) {
        requestLocation(provider);
    }

    public void resumeUpdates() {
        resume();
    }

    public void stopLocationUpdates() {
        pause();
    }

    public void disconnect() {
        pause();
    }

    public void pause() {
        manager.removeUpdates(this);
        paused = true;
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.onLocationChanged(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
