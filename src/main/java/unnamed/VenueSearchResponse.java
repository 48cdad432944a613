/*
 * Returns venues under data, with the same six string keys as VenueListResponse.Venue, on top of
 * the BaseApiResponse envelope.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * BaseApiResponse is not Serializable, so Java serialisation keeps only venues. The inherited
 * message, apiStatus and mobileOtpId come back as null, false and null.
 */
public class VenueSearchResponse extends BaseApiResponse implements Serializable {
    @JsonName(value = "data")
    @JsonFieldMarker
    private List<VenueItem> venues = null;

    /**
     * Non-static inner class, so serialising a VenueItem also writes its enclosing
     * VenueSearchResponse, and creating one with new needs an outer instance.
     */
    public class VenueItem implements Serializable {
        @JsonFieldMarker
        @JsonName(value = "latitude")
        private String latitude;
        @JsonFieldMarker
        @JsonName(value = "name")
        private String name;
        @JsonFieldMarker
        @JsonName(value = "address")
        private String address;
        @JsonFieldMarker
        @JsonName(value = "open_24_hours")
        private String open24Hours;
        @JsonFieldMarker
        @JsonName(value = "longitude")
        private String longitude;
        @JsonFieldMarker
        @JsonName(value = "id")
        private String id;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getAddress() {
            return this.address;
        }

        public String getOpen24Hours() {
            return this.open24Hours;
        }

        public String getLatitude() {
            return this.latitude;
        }

        public String getLongitude() {
            return this.longitude;
        }
    }

    public List<VenueItem> getVenues() {
        return this.venues;
    }
}
