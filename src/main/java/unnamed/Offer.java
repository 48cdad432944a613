/*
 * An offer from a business with id, name, image, redeem count, description, business id and name,
 * and the user's redeem value, all strings bound to JSON keys. The constructor sets every field;
 * userRedeem is the only one that can change afterwards.
 */
package unnamed;

import java.io.Serializable;

public class Offer implements Serializable {

    /**
     * Returns the same name field as getName.
     */
    public String getDisplayName() {
        return name;
    }

    @JsonFieldMarker
    @JsonFieldName(value = "id")
    private String id;

    @JsonFieldMarker
    @JsonFieldName(value = "name")
    private String name;

    @JsonFieldMarker
    @JsonFieldName(value = "image")
    private String image;

    /**
     * Held as text, not a number.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "num_of_redeem")
    private String numOfRedeem;

    @JsonFieldMarker
    @JsonFieldName(value = "description")
    private String description;

    @JsonFieldMarker
    @JsonFieldName(value = "business_id")
    private String businessId;

    @JsonFieldMarker
    @JsonFieldName(value = "user_redeem")
    private String userRedeem;

    @JsonFieldMarker
    @JsonFieldName(value = "business_name")
    private String businessName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getNumOfRedeem() {
        return numOfRedeem;
    }

    public String getUserRedeem() {
        return userRedeem;
    }

    public void setUserRedeem(String userRedeem) {
        this.userRedeem = userRedeem;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Parameter order differs from field order: businessName comes second, right after id, so
     * positional callers must follow this signature.
     */
    public Offer(String id, String businessName, String name, String image, String numOfRedeem, String description, String businessId, String userRedeem) {
        this.id = id;
        this.businessName = businessName;
        this.name = name;
        this.image = image;
        this.numOfRedeem = numOfRedeem;
        this.description = description;
        this.businessId = businessId;
        this.userRedeem = userRedeem;
    }
}
