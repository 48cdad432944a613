package unnamed;

/** AndroidX's Fade transition under the name the screens import. */
public class FadeTransition extends androidx.transition.Fade {
}
