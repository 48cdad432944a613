/*
 * Holds a clinic-list reply: an api_status flag, a message and a list of clinics, each with an id,
 * name, address, city and an open_24_hours value. The data list starts as null, so getData returns
 * null, not an empty list, until a value is set.
 */
package unnamed;

import java.util.List;

public class ClinicListResponse {
    @awb(a = "api_status")
    @avz
    private Boolean apiStatus;
    @awb(a = "message")
    @avz
    private String message;
    @awb(a = "data")
    @avz
    private List<Clinic> data=null;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public List<Clinic> getData() {
        return data;
    }

    public class Clinic {
        @awb(a = "id")
        @avz
        private String id;
        @awb(a = "name")
        @avz
        private String name;
        @awb(a = "address")
        @avz
        private String address;
        /**
         * open_24_hours is kept as a String, not a Boolean.
         */
        @awb(a = "open_24_hours")
        @avz
        private String open24Hours;
        @awb(a = "city")
        @avz
        private String city;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getOpen24Hours() {
            return open24Hours;
        }

        public String getCity() {
            return city;
        }
    }
}
