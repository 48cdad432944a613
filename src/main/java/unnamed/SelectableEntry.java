/*
 * An option with a selected flag that starts false and changes through setSelected; the label,
 * code and value go to the base.
 */
package unnamed;

public class SelectableEntry extends OptionBase {

    private boolean selected = false;

    public SelectableEntry(String itemLabel, String code, String value)
    {
        super(itemLabel, code, value);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
