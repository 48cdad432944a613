/*
 * Holds one decoded reply about app sharing. It carries a status flag and message, the user's
 * profile, the user's promo code wrapped in its own object, and a redeem count. Every field is
 * private, and nothing in these classes assigns it or offers a setter. Each field is paired with
 * the key given in its JsonName annotation, and each stays null until a value is set from outside.
 * Callers reach nested values in two steps, for example getAppShare().getUserPromoCode(), so the
 * outer getter must be checked for null first.
 */
package unnamed;

public class AppShareResponse {
    /**
     * Boxed Boolean, unlike the primitive in BaseApiResponse. It is null when unset, so testing it
     * directly in an if unboxes it and throws NullPointerException.
     */
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;
    @JsonName(value = "data")
    @JsonFieldMarker
    private UserProfile data;
    @JsonName(value = "app_share")
    @JsonFieldMarker
    private AppSharePromo appShare;
    /**
     * Integer, so null means no count was set, which is different from 0. Unboxing a null value
     * into int arithmetic throws.
     */
    @JsonName(value = "num_app_share_redeems")
    @JsonFieldMarker
    private Integer numAppShareRedeems;

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing AppShareResponse,
     * and creating one needs outer.new UserProfile(). It has the profile keys of
     * UserDataResponse.UserData except user_key, postal_code and user_promo_code.
     */
    public class UserProfile {
        @JsonName(value = "title")
        @JsonFieldMarker
        private String title;
        @JsonName(value = "country")
        @JsonFieldMarker
        private String country;
        @JsonName(value = "f_name")
        @JsonFieldMarker
        private String firstName;
        @JsonName(value = "l_name")
        @JsonFieldMarker
        private String lastName;
        @JsonName(value = "address")
        @JsonFieldMarker
        private String address;
        @JsonName(value = "email")
        @JsonFieldMarker
        private String email;
        @JsonName(value = "mobile")
        @JsonFieldMarker
        private String mobile;
        @JsonName(value = "nic")
        @JsonFieldMarker
        private String nic;
        @JsonName(value = "image")
        @JsonFieldMarker
        private String image;
        @JsonName(value = "gender")
        @JsonFieldMarker
        private String gender;
        @JsonName(value = "city")
        @JsonFieldMarker
        private String city;

        public String getTitle() {
            return this.title;
        }

        public String getFirstName() {
            return this.firstName;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getAddress() {
            return this.address;
        }

        public String getEmail() {
            return this.email;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getNic() {
            return this.nic;
        }

        public String getImage() {
            return this.image;
        }

        public String getGender() {
            return this.gender;
        }

        public String getCity() {
            return this.city;
        }

        public String getCountry() {
            return this.country;
        }
    }

    public class AppSharePromo {
        @JsonName(value = "user_promo_code")
        @JsonFieldMarker
        private String userPromoCode;

        public String getUserPromoCode() {
            return this.userPromoCode;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public UserProfile getData() {
        return this.data;
    }

    public AppSharePromo getAppShare() {
        return this.appShare;
    }

    public Integer getNumAppShareRedeems() {
        return this.numAppShareRedeems;
    }
}
