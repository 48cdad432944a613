/*
 * Extends BaseApiResponse with one Offer under the data key.
 */
package unnamed;

public class DetailResponse extends BaseApiResponse {
    @awb(a = "data")
    Offer data;

    public Offer getData() {
        return data;
    }
}
