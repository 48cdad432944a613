/*
 * Holds one session slot as read from the server: its label, session id, date and time. It also
 * carries a selected flag that the booking screen sets locally.
 */
package unnamed;

import java.io.Serializable;

public class BubbleItem implements Serializable {
    @JsonFieldMarker
    @JsonFieldName(value = "label")
    private String label;
    /** Set while the user books this session; not read from the server. */
    public boolean selected;

    @JsonFieldMarker
    @JsonFieldName(value = "session_id")
    private String sessionId;

    @JsonFieldMarker
    @JsonFieldName(value = "date")
    private String date;

    @JsonFieldMarker
    @JsonFieldName(value = "time")
    private String time;

    /**
     * Returns the same label field as getLabel.
     */
    public String getTitle() {
        return label;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }

    public String getSessionId() {
        return sessionId;
    }
}
