/*
 * Copies a label base's label and value and adds an enabled flag fixed at construction.
 */
package unnamed;

public class SelectableLabel extends LabelBase {

    private boolean enabled = false;

    public SelectableLabel(LabelBase base, boolean enabled) {

        super(base.getLabel(), base.getValue());
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
