/*
 * Copies a place's id, name, address and description into a new instance and adds a mutable
 * selected flag; the source place itself is left untouched.
 */
package unnamed;

public class SelectableItem extends PlaceBase{

    private boolean selected = false;

    public SelectableItem(PlaceBase base, boolean selected) {

        super(base.getId(), base.getName(), base.getAddress(), base.getDescription());
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
