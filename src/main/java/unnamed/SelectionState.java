/*
 * A mutable holder of a selected flag with a title and subtitle, all public fields.
 */
package unnamed;

public class SelectionState {
    public boolean selected;
    public String title, subtitle;
}
