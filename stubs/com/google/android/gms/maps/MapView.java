/*
 * Stand-in for play-services-maps' MapView: the real view draws through the Google Play services app,
 * which can't run here, and never reaches onMapReady. This one hands its GoogleMap stand-in to
 * getMapAsync once onCreate has run, as the host does, and holds the map's own controls as views
 * 1 and 2 (the my-location button) in one RelativeLayout, where screens look them up to move them.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        RelativeLayout controls = new RelativeLayout(context);
        View zoom = new View(context);
        zoom.setId(1);
        View myLocation = new View(context);
        myLocation.setId(2);
        controls.addView(zoom, new RelativeLayout.LayoutParams(0, 0));
        controls.addView(myLocation, new RelativeLayout.LayoutParams(0, 0));
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
        for (OnMapReadyCallback callback : waiting) {
            callback.onMapReady(map);
        }
        waiting.clear();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            waiting.add(callback);
        }
    }
}
