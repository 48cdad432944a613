/*
 * Body for getSeats: trip, bus, sector and result indexes, device, source and user key, all public
 * strings. The indexes go in as text, such as "0".
 */
package unnamed;

import java.io.Serializable;

public class SeatsRequest implements Serializable {
    @avz
    @awb(a = "trip")
    public String trip;
    @avz
    @awb(a = "bus")
    public String bus;
    @avz
    @awb(a = "sectorIndex")
    public String sectorIndex;
    @avz
    @awb(a = "resultIndex")
    public String resultIndex;
    @avz
    @awb(a = "device")
    public String device;
    @avz
    @awb(a = "source")
    public String source;
    @avz
    @awb(a = "user_key")
    public String userKey;
}
