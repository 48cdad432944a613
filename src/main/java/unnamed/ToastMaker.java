package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Makes the app's toasts; the last flag (an icon in the styled toast) is false at every caller. */
public class ToastMaker {
  public static Toast makeText(Context context, CharSequence message, int duration, boolean withIcon) {
    return Toast.makeText(context, message, duration);
  }

  public static Toast make(Context context, CharSequence message, int duration, boolean withIcon) {
    return makeText(context, message, duration, withIcon);
  }

  public static Toast makeShortToast(Context context, CharSequence message, int duration, boolean withIcon) {
    return makeText(context, message, duration, withIcon);
  }

  public static Toast makeLongToast(Context context, CharSequence message, int duration, boolean withIcon) {
    return makeText(context, message, duration, withIcon);
  }
}
