package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Holds four int values and one ItemState per buffer entry, kept in the same order as the buffer's
 * getAnchors() list.
 */
public class SnapshotState {
    private ArrayList<ItemState> entries=new ArrayList<>();
    private int savedFirst;
    private int savedSecond;
    private int savedThird;
    private int savedFourth;

    /**
     * Copies the four values and wraps every element of getAnchors(); an empty list leaves entries empty.
     */
    public SnapshotState(ConstraintWidget stateBuffer){
        this.savedFirst=stateBuffer.getX();
        this.savedSecond=stateBuffer.getY();
        this.savedThird=stateBuffer.getWidth();
        this.savedFourth=stateBuffer.getHeight();
        ArrayList<ConstraintAnchor> list=stateBuffer.getAnchors();
        int endIndex=list.size();
        for(int i=0;i<endIndex;i++){
            ConstraintAnchor entry=list.get(i);
            entries.add(new ItemState(entry));
        }
    }

    /**
     * Re-reads the four values and rebinds every entry to the buffer's current item with the same
     * anchor type.
     */
    public void restore(ConstraintWidget stateBuffer){
        this.savedFirst=stateBuffer.getX();
        this.savedSecond=stateBuffer.getY();
        this.savedThird=stateBuffer.getWidth();
        this.savedFourth=stateBuffer.getHeight();
        int endIndex=entries.size();
        for(int i=0;i<endIndex;i++){
            ItemState entryModel=entries.get(i);
            entryModel.restore(stateBuffer);
        }
    }

    /**
     * Writes the four values through setX, setY, setWidth, setHeight first, then each entry in list order.
     */
    public void save(ConstraintWidget stateBuffer){
        stateBuffer.setX(this.savedFirst);
        stateBuffer.setY(this.savedSecond);
        stateBuffer.setWidth(this.savedThird);
        stateBuffer.setHeight(this.savedFourth);
        int endIndex=entries.size();
        for(int i=0;i<endIndex;i++){
            ItemState entryModel=entries.get(i);
            entryModel.save(stateBuffer);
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

        public void restore(ConstraintWidget stateBuffer){
            // Looks the item up again by its anchor type instead of keeping the old reference.
            ConstraintAnchor updated=stateBuffer.getAnchor(entry.getType());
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

        public void save(ConstraintWidget stateBuffer){
            ConstraintAnchor source=stateBuffer.getAnchor(entry.getType());
            source.connect(target,offset,strength,flags);
        }
    }
}
