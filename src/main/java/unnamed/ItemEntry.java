/*
 * Holds one titled entry read from the server: its title, code and unit. Unit starts as an empty
 * string, so it stays "" rather than null when the answer has no unit key.
 */
package unnamed;

import java.io.Serializable;

public class ItemEntry implements Serializable {
    @JsonFieldMarker
    @JsonFieldName(value = "title")
    private String title;
    @JsonFieldMarker
    @JsonFieldName(value = "code")
    private String code;
    @JsonFieldMarker
    @JsonFieldName(value = "unit")
    private String unit = "";

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getUnit() {
        return unit;
    }
}
