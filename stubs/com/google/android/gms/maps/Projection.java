/*
 * Stand-in for play-services-maps' Projection (needs Google Play services): the part of the world
 * the map view shows, from the camera's target and zoom and the view's size (Web Mercator, 256 dp
 * tiles; tilt and bearing are not drawn).
 */
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final View view;

    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.view = view;
    }

    public VisibleRegion getVisibleRegion() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        double width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        double height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double world = 256 * metrics.density * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        LatLng farLeft = at(x - width / 2, y - height / 2, world);
        LatLng farRight = at(x + width / 2, y - height / 2, world);
        LatLng nearLeft = at(x - width / 2, y + height / 2, world);
        LatLng nearRight = at(x + width / 2, y + height / 2, world);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    private static LatLng at(double x, double y, double world) {
        double lng = x / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, Math.max(-180, Math.min(180, lng)));
    }
}
