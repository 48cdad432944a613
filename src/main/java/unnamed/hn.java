package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's Utils under its obfuscated name: a = findRequiredView(AsType), b = castView. */
public final class hn {
  private hn() {
  }

  public static View a(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T a(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T b(View view, int id, String who, Class<T> cls) {
    return Utils.castView(view, id, who, cls);
  }
}
