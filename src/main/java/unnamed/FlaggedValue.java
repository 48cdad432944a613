/*
 * Carries a code, label and value on top of the flag base, always at level 4; only the flag
 * varies, set through the constructor.
 */
package unnamed;

public class FlaggedValue extends FlagBase {
    private String label, value, code;

    public FlaggedValue(String code, String label, String value, boolean flag) {
        super(flag, 4);
        this.code = code;
        this.label = label;
        this.value = value;
    }


    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
