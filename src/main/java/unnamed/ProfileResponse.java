/*
 * Holds a user-profile reply: an api_status flag, a message and a Profile with title, name parts,
 * address, city, country, gender, postal code, email, mobile, nic, image and user key. Profile is
 * a non-static inner class, so creating one with new needs an enclosing ProfileResponse instance.
 * Every field is a reference type, so any field left unset reads back as null.
 */
package unnamed;

public class ProfileResponse {
    @avz
    @awb(a = "api_status")
    private Boolean apiStatus;
    @avz
    @awb(a = "message")
    private String message;
    @avz
    @awb(a = "data")
    private Profile data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public Profile getData() {
        return data;
    }

    /**
     * Its getters return the stored strings directly, with no trimming, joining or formatting.
     */
    public class Profile {
        @awb(a = "password")
        private String password;

        public String getPassword() {
            return password;
        }

        @awb(a = "fb_token")
        private String fbToken;

        public String getFbToken() {
            return fbToken;
        }

        @avz
        @awb(a = "title")
        private String title;
        @avz
        @awb(a = "f_name")
        private String fName;
        @avz
        @awb(a = "l_name")
        private String lName;
        @avz
        @awb(a = "address")
        private String address;
        @avz
        @awb(a = "city")
        private String city;
        @avz
        @awb(a = "country")
        private String country;
        @avz
        @awb(a = "gender")
        private String gender;
        @avz
        @awb(a = "postal_code")
        private String postalCode;
        @avz
        @awb(a = "email")
        private String email;
        @avz
        @awb(a = "mobile")
        private String mobile;
        @avz
        @awb(a = "nic")
        private String nic;
        @avz
        @awb(a = "image")
        private String image;
        /**
         * user_key sits inside the Profile here, whereas RegistrationResponse and UserKeyResponse
         * carry it at the top level.
         */
        @avz
        @awb(a = "user_key")
        private String userKey;

        public String getTitle() {
            return title;
        }

        public String getFName() {
            return fName;
        }

        public String getLName() {
            return lName;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getGender() {
            return gender;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNic() {
            return nic;
        }

        public String getImage() {
            return image;
        }

        public String getUserKey() {
            return userKey;
        }
    }
}
