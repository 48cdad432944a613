// Stands in for a one-time SDK set-up that the home screen runs before its content (a crash-report or similar
// service kit, not known and not to be had here): it sets nothing up.
package unnamed;

import android.app.Activity;

public class ActivityInitializer {
    public static void init(Activity activity) {
    }
}
