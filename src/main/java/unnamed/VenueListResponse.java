/*
 * Holds a list of venues, each with id, name, address, an open-24-hours value and coordinates, all
 * as strings. Venue is declared inside VenueListResponse and also extends it. Every Venue
 * therefore has its own api_status, message and data fields, and its getApiStatus, getMessage and
 * getData return those inherited values, not the outer list's.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class VenueListResponse implements Serializable {
    @JsonFieldMarker
    @JsonName(value = "api_status")
    private Boolean apiStatus;
    @JsonFieldMarker
    @JsonName(value = "message")
    private String message;
    @JsonFieldMarker
    @JsonName(value = "data")
    private List<Venue> data = null;

    public class Venue extends VenueListResponse {
        @JsonFieldMarker
        @JsonName(value = "latitude")
        private String latitude;
        @JsonFieldMarker
        @JsonName(value = "name")
        private String name;
        @JsonFieldMarker
        @JsonName(value = "address")
        private String address;
        /**
         * A string, not a boolean, so callers compare its text. latitude and longitude are strings
         * too and need parsing before any numeric use.
         */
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

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public List<Venue> getData() {
        return this.data;
    }
}
