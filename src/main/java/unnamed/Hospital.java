/*
 * A named place with two address lines and a list of session items, each bound to a JSON key and
 * read through getters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class Hospital implements Serializable {

    @JsonFieldMarker
    @JsonFieldName(value = "name")
    public String name;

    @JsonFieldMarker
    @JsonFieldName(value = "address_1")
    private String address1;

    @JsonFieldMarker
    @JsonFieldName(value = "address_2")
    private String address2;

    @JsonFieldMarker
    @JsonFieldName(value = "sessions")
    public List<BubbleItem> sessions;

    /**
     * Carries no JSON key and starts at 0; it is a public field that callers set themselves.
     */
    public int position;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getName() {
        return name;
    }

    public List<BubbleItem> getSessions() {
        return sessions;
    }

}
