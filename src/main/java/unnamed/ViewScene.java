package unnamed;

import android.view.ViewGroup;

/** AndroidX's Scene of a view group, under the name the screens import. */
public class ViewScene extends androidx.transition.Scene {
  public ViewScene(ViewGroup sceneRoot) {
    super(sceneRoot);
  }
}
