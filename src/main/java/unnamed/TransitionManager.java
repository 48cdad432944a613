package unnamed;

/** AndroidX's TransitionManager under the name the screens import; its static methods are inherited. */
public class TransitionManager extends androidx.transition.TransitionManager {
}
