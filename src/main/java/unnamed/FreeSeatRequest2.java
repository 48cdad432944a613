/*
 * Body for getFreeSeat: public string fields naming the event, venue, date, performance and block,
 * plus type, source and user key.
 */
package unnamed;

public class FreeSeatRequest2 {
    @avz
    @awb(a = "event_id")
    public String eventId;
    /**
     * showtime and showtimeId are separate fields; neither is derived from the other.
     */
    @avz
    @awb(a = "showtime")
    public String showtime;
    @avz
    @awb(a = "showtime_id")
    public String showtimeId;
    @avz
    @awb(a = "venue_id")
    public String venueId;
    @avz
    @awb(a = "date")
    public String date;
    @avz
    @awb(a = "type")
    public String type;
    @avz
    @awb(a = "source")
    public String source;
    @avz
    @awb(a = "user_key")
    public String userKey;
    @avz
    @awb(a = "performance_id")
    public String performanceId;
    @avz
    @awb(a = "block_id")
    public String blockId;
}
