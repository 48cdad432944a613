/*
 * Parses one venue's details. Alongside api_status and message, the reply carries a favorite flag
 * at the top level and a data object mapped to Venue. Venue keeps every scalar as a string,
 * including coordinates, flags and opening times, and keeps phones and images as lists of small
 * wrapper objects. Image entries hold only img, while image_base is a separate string on the
 * venue.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VenueDetailResponse {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * favorite sits beside data rather than inside it. As a Boolean, it is null when the key is
     * missing.
     */
    @SerializedName(value = "favorite")
    @Expose
    private Boolean favorite;
    @SerializedName(value = "data")
    @Expose
    private Venue data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public Venue getData() {
        return data;
    }

    public class Venue {
        /**
         * is_claim and open_24_hours are strings, not booleans, so whatever marker the server
         * sends must be compared as text.
         */
        @SerializedName(value = "is_claim")
        @Expose
        private String isClaim;
        @SerializedName(value = "open_24_hours")
        @Expose
        private String open24Hours;
        /**
         * Opening and closing times stay in the server's text form; nothing here parses or checks
         * them.
         */
        @SerializedName(value = "business_open")
        @Expose
        private String businessOpen;
        @SerializedName(value = "business_close")
        @Expose
        private String businessClose;
        @SerializedName(value = "category")
        @Expose
        private String category;
        @SerializedName(value = "name")
        @Expose
        private String name;
        @SerializedName(value = "description")
        @Expose
        private String description;
        @SerializedName(value = "email")
        @Expose
        private String email;
        @SerializedName(value = "web")
        @Expose
        private String web;
        @SerializedName(value = "address")
        @Expose
        private String address;
        @SerializedName(value = "city")
        @Expose
        private String city;
        /**
         * Latitude and longitude are strings, so turning them into numbers requires parsing, which
         * can fail on empty or malformed text.
         */
        @SerializedName(value = "latitude")
        @Expose
        private String latitude;
        @SerializedName(value = "longitude")
        @Expose
        private String longitude;
        @SerializedName(value = "site_url")
        @Expose
        private String siteUrl;
        /**
         * Each phone is an object with a single number key rather than a bare string, so the list
         * holds VenuePhone entries.
         */
        @SerializedName(value = "phone")
        @Expose
        private List<VenuePhone> phone;
        @SerializedName(value = "image")
        @Expose
        private List<VenueImage> image;
        @SerializedName(value = "image_base")
        @Expose
        private String imageBase;

        public String getIsClaim() {
            return isClaim;
        }

        public String getOpen24Hours() {
            return open24Hours;
        }

        public String getBusinessOpen() {
            return businessOpen;
        }

        public String getBusinessClose() {
            return businessClose;
        }

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getWeb() {
            return web;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<VenuePhone> getPhone() {
            return phone;
        }

        public List<VenueImage> getImage() {
            return image;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public String getImageBase() {
            return imageBase;
        }
    }

    public class VenuePhone {
        @SerializedName(value = "number")
        @Expose
        private String number;

        public String getNumber() {
            return number;
        }

    }

    /**
     * Wraps a single img string. Venue's getImageBase is a separate value, and nothing in this
     * class combines the two.
     */
    public class VenueImage {
        @SerializedName(value = "img")
        @Expose
        private String img;

        public String getImg() {
            return img;
        }


    }
}
