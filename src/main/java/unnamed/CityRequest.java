/*
 * Body for getCitiesAlt, holding only a name string.
 */
package unnamed;

public class CityRequest {
    @avz
    @awb(a = "name")
    public String name;
}
