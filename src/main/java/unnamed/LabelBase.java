package unnamed;

/** A label shown in a list, with the value it stands for. */
public class LabelBase {
    private final String label;
    private final String value;

    public LabelBase(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
