/*
 * Body for getEventBlocks; eventId is an int, while category and device are strings.
 */
package unnamed;

public class EventBlocksRequest {
    @avz
    @awb(a = "event_id")
    public int eventId;
    @avz
    @awb(a = "category")
    public String category;
    @avz
    @awb(a = "device")
    public String device;
}
