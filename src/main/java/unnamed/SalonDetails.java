/*
 * A read-only salon record bound to JSON keys: name, details, rating, address, location,
 * telephone, mobile, a list of banner strings and a list of stylists. Unlike most of its sibling
 * models it is not Serializable, and it declares no constructor or setters, only getters.
 */
package unnamed;

import java.util.List;

public class SalonDetails {

    @JsonFieldMarker
    @JsonFieldName(value = "salonName")
    private String salonName;

    @JsonFieldMarker
    @JsonFieldName(value = "details")
    private String details;

    @JsonFieldMarker
    @JsonFieldName(value = "rating")
    private String rating;

    @JsonFieldMarker
    @JsonFieldName(value = "salonAddress")
    private String salonAddress;

    @JsonFieldMarker
    @JsonFieldName(value = "salonLocation")
    private String salonLocation;

    @JsonFieldMarker
    @JsonFieldName(value = "telephone")
    private String telephone;

    @JsonFieldMarker
    @JsonFieldName(value = "mobile")
    private String mobile;

    @JsonFieldMarker
    @JsonFieldName(value = "banners")
    private List<String> banners;

    @JsonFieldMarker
    @JsonFieldName(value = "stylists")
    private List<Stylist> stylists;

    public String getSalonName() {
        return salonName;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Rating is a string, not a number, so any comparison or averaging needs parsing first.
     */
    public String getRating() {
        return rating;
    }

    public String getSalonAddress() {
        return salonAddress;
    }

    public String getSalonLocation() {
        return salonLocation;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getBanners() {
        return banners;
    }

    public List<Stylist> getStylists() {
        return stylists;
    }
}
