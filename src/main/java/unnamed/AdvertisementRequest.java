/*
 * Body for getAdvertisement: a source id and a device string.
 */
package unnamed;

public class AdvertisementRequest {
    @avz
    @awb(a = "source_id")
    public String sourceId;
    @avz
    @awb(a = "device")
    public String device;
}
