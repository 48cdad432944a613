/*
 * Holds the signed-in user's profile, with each field mapped to the JSON key named in its JsonName
 * annotation, and turns itself into JSON through ApiConfig.GSON so it can be stored. The user's
 * key lives in userKey and is copied into userId at construction; getUserKey, getKey, getId and
 * getUserId all read userKey.
 */
package unnamed;

import java.io.Serializable;

/** The signed-in user, as the server sends it and AppPreferences stores it. */
public class UserInfo implements Serializable {
  @JsonName(value = "user_key")
  public String userKey;
  /**
   * Has no JsonName annotation; the constructor sets it equal to userKey, and it is not updated if
   * the public userKey is changed later.
   */
  public String userId;
  @JsonName(value = "f_name")
  private String firstName;
  @JsonName(value = "password")
  private String password;
  @JsonName(value = "fb_token")
  private String fbToken;
  @JsonName(value = "country")
  private String country;
  @JsonName(value = "city")
  private String city;
  @JsonName(value = "title")
  private String title;
  @JsonName(value = "image")
  private String profileImage;
  @JsonName(value = "gender")
  private String gender;
  @JsonName(value = "mobile")
  private String mobile;
  @JsonName(value = "nic")
  private String nic;
  @JsonName(value = "address")
  private String address;
  @JsonName(value = "email")
  private String email;
  @JsonName(value = "l_name")
  private String lastName;
  @JsonName(value = "verification_code")
  private String verificationCode;

  public UserInfo(String userKey, String firstName, String password, String fbToken, String country,
      String city, String title, String profileImage, String gender, String mobile, String nic,
      String address, String email, String lastName, String verificationCode) {
    this.userKey = userKey;
    this.userId = userKey;
    this.firstName = firstName;
    this.password = password;
    this.fbToken = fbToken;
    this.country = country;
    this.city = city;
    this.title = title;
    this.profileImage = profileImage;
    this.gender = gender;
    this.mobile = mobile;
    this.nic = nic;
    this.address = address;
    this.email = email;
    this.lastName = lastName;
    this.verificationCode = verificationCode;
  }

  public String getUserKey() {
    return userKey;
  }

  public String getKey() {
    return userKey;
  }

  public String getId() {
    return userKey;
  }

  /**
   * Reads userKey, not the userId field, so it reflects any later change to userKey.
   */
  public String getUserId() {
    return userKey;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getPassword() {
    return password;
  }

  public String getCountry() {
    return country;
  }

  public String getCity() {
    return city;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns the title text itself, the same value as getTitle.
   */
  public String getTitleId() {
    return title;
  }

  public String getGender() {
    return gender;
  }

  public String getMobile() {
    return mobile;
  }

  /**
   * Returns the same value as getMobile.
   */
  public String getMobileNumber() {
    return mobile;
  }

  public String getNic() {
    return nic;
  }

  public String getAddress() {
    return address;
  }

  public String getEmail() {
    return email;
  }

  public String getProfileImage() {
    return profileImage;
  }

  /**
   * Returns the same value as getProfileImage.
   */
  public String getImageUrl() {
    return profileImage;
  }

  /** The user as AppPreferences stores it (JSON). */
  public String getPreferences() {
    // Serializes the whole object with the shared ApiConfig.GSON instance, so the field names in
    // the output follow that instance's configuration and the annotations it honours.
    return com.welneren.layoutindex.utils.ApiConfig.GSON.toJson(this);
  }
}
