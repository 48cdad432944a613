/*
 * Extends BaseApiResponse with a data object whose single availability Boolean reads null, not
 * false, when unset.
 */
package unnamed;

public class AvailabilityResponse extends BaseApiResponse {
    @awb(a = "data")
    @avz
    private Availability data;

    public Availability getData() {
        return data;
    }

    public class Availability {

        @awb(a = "availability")
        @avz
        private Boolean availability;

        public Boolean getAvailability() {
            return availability;
        }

    }

}
