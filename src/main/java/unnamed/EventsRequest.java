/*
 * Body for getEvents and getEventsList: a category string and a device string.
 */
package unnamed;

public class EventsRequest {
    @avz
    @awb(a = "category")
    public String category;
    @avz
    @awb(a = "device")
    public String device;
}
