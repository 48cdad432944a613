package unnamed;

import java.util.ArrayList;

/**
 * Holds four int values and one ItemState per buffer entry, kept in the same order as the buffer's
 * C() list.
 */
public class SnapshotState {
    private ArrayList<ItemState> entries=new ArrayList<>();
    private int savedFirst;
    private int savedSecond;
    private int savedThird;
    private int savedFourth;

    /**
     * Copies the four values and wraps every element of C(); an empty list leaves entries empty.
     */
    public SnapshotState(aw stateBuffer){
        this.savedFirst=stateBuffer.n();
        this.savedSecond=stateBuffer.o();
        this.savedThird=stateBuffer.p();
        this.savedFourth=stateBuffer.r();
        ArrayList<av> list=stateBuffer.C();
        int endIndex=list.size();
        for(int i=0;i<endIndex;i++){
            av entry=list.get(i);
            entries.add(new ItemState(entry));
        }
    }

    /**
     * Re-reads the four values and rebinds every entry to the buffer's current item with the same
     * d() key.
     */
    public void restore(aw stateBuffer){
        this.savedFirst=stateBuffer.n();
        this.savedSecond=stateBuffer.o();
        this.savedThird=stateBuffer.p();
        this.savedFourth=stateBuffer.r();
        int endIndex=entries.size();
        for(int i=0;i<endIndex;i++){
            ItemState entryModel=entries.get(i);
            entryModel.restore(stateBuffer);
        }
    }

    /**
     * Writes the four values through h, i, j, k first, then each entry in list order.
     */
    public void save(aw stateBuffer){
        stateBuffer.h(this.savedFirst);
        stateBuffer.i(this.savedSecond);
        stateBuffer.j(this.savedThird);
        stateBuffer.k(this.savedFourth);
        int endIndex=entries.size();
        for(int i=0;i<endIndex;i++){
            ItemState entryModel=entries.get(i);
            entryModel.save(stateBuffer);
        }
    }

    /**
     * Captures target, offset, strength and flags of one av entry so they can be written back
     * later.
     */
    static class ItemState {
        private av entry;
        private av target;
        private int offset;
        private av.b strength;
        private int flags;

        public ItemState(av entry){
            this.entry=entry;
            this.target=entry.g();
            this.offset=entry.e();
            this.strength=entry.f();
            this.flags=entry.h();
        }

        public void restore(aw stateBuffer){
            // Looks the item up again by its d() key instead of keeping the old reference.
            av updated=stateBuffer.a(entry.d());
            entry=updated;
            if(updated!=null){
                target=updated.g();
                offset=entry.e();
                strength=entry.f();
                flags=entry.h();
            }else{
                // Entry no longer present: fall back to defaults
                target=null;
                offset=0;
                strength=av.b.STRONG;
                flags=0;
            }
        }

        public void save(aw stateBuffer){
            av source=stateBuffer.a(entry.d());
            source.a(target,offset,strength,flags);
        }
    }
}
