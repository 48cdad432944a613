/*
 * Pairs an integer index with a label; the index is package-private and has no getter.
 */
package unnamed;

public class LabeledIndex {

    public LabeledIndex(int index, String label) {
        this.index = index;
        this.label = label;
    }

    int index;
    String label;

    public String getLabel() {
        return label;
    }
}
