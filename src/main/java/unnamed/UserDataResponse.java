/*
 * Models a user-account reply: a status, a message and a user key at the top level, and a UserData
 * with profile, contact, address and promo code fields. Both classes are Serializable. UserData is
 * a non-static inner class, so serialising one also writes its enclosing UserDataResponse. The key
 * user_key appears at both levels as separate fields.
 */
package unnamed;

import java.io.Serializable;

public class UserDataResponse implements Serializable {
    /**
     * Boxed Boolean, null when unset, so check it before unboxing.
     */
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;
    /**
     * Null when unset, so check it before calling any UserData getter through it.
     */
    @JsonName(value = "user_data")
    @JsonFieldMarker
    private UserData userData;
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;
    /**
     * Top-level user_key; UserData holds its own, separate copy.
     */
    @JsonName(value = "user_key")
    @JsonFieldMarker
    private String userKey;

    /**
     * Every getter returns its field unchanged. password, fbToken and verificationCode sit beside
     * their getters and carry JsonName but no JsonFieldMarker, unlike every other field here.
     */
    public class UserData implements Serializable {
        @JsonName(value = "password")
        private String password;

        public String getPassword() {
            return password;
        }

        @JsonName(value = "fb_token")
        private String fbToken;

        public String getFbToken() {
            return fbToken;
        }

        @JsonName(value = "verification_code")
        private String verificationCode;

        public String getVerificationCode() {
            return verificationCode;
        }

        @JsonName(value = "title")
        @JsonFieldMarker
        private String title;
        @JsonName(value = "country")
        @JsonFieldMarker
        private String country;
        /**
         * Same key as the outer userKey but a separate field, so the two can differ, and neither
         * getter falls back to the other.
         */
        @JsonName(value = "user_key")
        @JsonFieldMarker
        private String userKey;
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
        /**
         * postal_code and user_promo_code exist here but not in AppShareResponse.UserProfile,
         * which keeps the promo code in a separate AppSharePromo.
         */
        @JsonName(value = "postal_code")
        @JsonFieldMarker
        private String postalCode;
        @JsonName(value = "user_promo_code")
        @JsonFieldMarker
        private String userPromoCode;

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

        public String getPostalCode() {
            return this.postalCode;
        }

        public String getCountry() {
            return this.country;
        }

        public String getUserKey() {
            return this.userKey;
        }

        public String getUserPromoCode() {
            return this.userPromoCode;
        }
    }

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public UserData getUserData() {
        return this.userData;
    }

    public String getMessage() {
        return this.message;
    }

    public String getUserKey() {
        return this.userKey;
    }
}
