/*
 * Body for getPlace and getPlaceInDistance. lat, lon and distance are strings, so coordinates are
 * passed as text along with category, device and search.
 */
package unnamed;

public class PlaceRequest {
    @avz
    @awb(a = "lat")
    public String lat;
    @avz
    @awb(a = "lon")
    public String lon;
    @avz
    @awb(a = "category")
    public String category;
    @avz
    @awb(a = "distance")
    public String distance;
    @avz
    @awb(a = "device")
    public String device;
    @avz
    @awb(a = "search")
    public String search;
}
