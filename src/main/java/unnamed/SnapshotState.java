package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Holds the widget's x, y, width and height and one ItemState per buffer entry, kept in the same order as the buffer's
 * getAnchors() list.
 */
public class SnapshotState {
    private ArrayList<ItemState> entries=new ArrayList<>();
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * Copies x, y, width and height and wraps every element of getAnchors(); an empty list leaves entries empty.
     */
    public SnapshotState(ConstraintWidget widget){
        this.x=widget.getX();
        this.y=widget.getY();
        this.width=widget.getWidth();
        this.height=widget.getHeight();
        ArrayList<ConstraintAnchor> list=widget.getAnchors();
        int endIndex=list.size();
        for(int i=0;i<endIndex;i++){
            ConstraintAnchor entry=list.get(i);
            entries.add(new ItemState(entry));
        }
    }

    /**
     * Re-reads x, y, width and height and rebinds every entry to the buffer's current item with the same
     * anchor type.
     */
    public void restore(ConstraintWidget widget){
        this.x=widget.getX();
        this.y=widget.getY();
        this.width=widget.getWidth();
        this.height=widget.getHeight();
        int endIndex=entries.size();
        for(int i=0;i<endIndex;i++){
            ItemState entryModel=entries.get(i);
            entryModel.restore(widget);
        }
    }

    /**
     * Writes x, y, width and height through setX, setY, setWidth, setHeight first, then each entry in list order.
     */
    public void save(ConstraintWidget widget){
        widget.setX(this.x);
        widget.setY(this.y);
        widget.setWidth(this.width);
        widget.setHeight(this.height);
        int endIndex=entries.size();
        for(int i=0;i<endIndex;i++){
            ItemState entryModel=entries.get(i);
            entryModel.save(widget);
        }
    }

    /**
     * Captures target, offset, strength and flags of one ConstraintAnchor entry so they can be written back
     * later.
     */
    static class ItemState {
        private ConstraintAnchor entry;
        private ConstraintAnchor target;
        private int offset;
        private ConstraintAnchor.Strength strength;
        private int flags;

        public ItemState(ConstraintAnchor entry){
            this.entry=entry;
            this.target=entry.getTarget();
            this.offset=entry.getMargin();
            this.strength=entry.getStrength();
            this.flags=entry.getConnectionCreator();
        }

        public void restore(ConstraintWidget widget){
            // Looks the item up again by its anchor type instead of keeping the old reference.
            ConstraintAnchor updated=widget.getAnchor(entry.getType());
            entry=updated;
            if(updated!=null){
                target=updated.getTarget();
                offset=entry.getMargin();
                strength=entry.getStrength();
                flags=entry.getConnectionCreator();
            }else{
                // Entry no longer present: fall back to defaults
                target=null;
                offset=0;
                strength=ConstraintAnchor.Strength.STRONG;
                flags=0;
            }
        }

        public void save(ConstraintWidget widget){
            ConstraintAnchor source=widget.getAnchor(entry.getType());
            source.connect(target,offset,strength,flags);
        }
    }
}
