/*
 * Extends BaseApiResponse with one SalonDetails object under the data key.
 */
package unnamed;

public class ItemResponse extends BaseApiResponse {
    @awb(a = "data")
    @avz
    SalonDetails data;

    public SalonDetails getData() {
        return data;
    }
}
