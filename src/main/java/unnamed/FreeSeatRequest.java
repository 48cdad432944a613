package unnamed;

import java.io.Serializable;

/**
 * The chosen show, carried from the details screens through seat selection to the summary. For an
 * event the venue slot holds the block id and the theater slot the block name.
 */
public class FreeSeatRequest implements Serializable {
    private final String eventId, showTime, showtimeId, venueId, date, type, source, theaterName, performanceId;

    public FreeSeatRequest(String eventId, String showTime, String showtimeId, String venueId, String date,
                           String type, String source, String theaterName, String performanceId) {
        this.eventId = eventId;
        this.showTime = showTime;
        this.showtimeId = showtimeId;
        this.venueId = venueId;
        this.date = date;
        this.type = type;
        this.source = source;
        this.theaterName = theaterName;
        this.performanceId = performanceId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getShowtimeId() {
        return showtimeId;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getTheaterName() {
        return theaterName;
    }

    public String getPerformanceId() {
        return performanceId;
    }
}
