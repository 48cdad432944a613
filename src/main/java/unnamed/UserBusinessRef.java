/*
 * A request pairing a user key with a business id, as public fields bound to JSON keys.
 */
package unnamed;

import java.io.Serializable;

public class UserBusinessRef implements Serializable {

    @JsonFieldMarker
    @JsonFieldName(value = "user_key")
    public String userKey;

    @JsonFieldMarker
    @JsonFieldName(value = "business_id")
    public String businessId;
}
