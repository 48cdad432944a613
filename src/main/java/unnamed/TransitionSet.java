package unnamed;

import androidx.transition.Transition;

/** AndroidX's TransitionSet under the name the screens import. */
public class TransitionSet extends androidx.transition.TransitionSet {
  @Override
  public TransitionSet addTransition(Transition transition) {
    super.addTransition(transition);
    return this;
  }
}
