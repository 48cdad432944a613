/*
 * A flagged item with a label and description; its protected constructor starts it unflagged at
 * level 0.
 */
package unnamed;

import java.io.Serializable;

public class FlaggedItem extends FlagBase implements Serializable{
    private String label, description;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    protected FlaggedItem() {
        super(false, 0);
    }


}
