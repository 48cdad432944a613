/*
 * Stand-in for play-services-maps' UiSettings (needs Google Play services): keeps the setting the
 * code makes.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
