package unnamed;

import android.view.View;

import androidx.core.util.Pair;

/** Makes the AndroidX Pair of a shared element and its transition name. */
public final class TransitionPairs {
  private TransitionPairs() {
  }

  public static Pair<View, String> create(View view, String transitionName) {
    return Pair.create(view, transitionName);
  }
}
