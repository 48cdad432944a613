/*
 * A request naming a user key, a promotion id and a page number; page is an int and defaults to 0.
 */
package unnamed;

import java.io.Serializable;

public class PromotionRequest implements Serializable {

    @JsonFieldMarker
    @JsonFieldName(value = "user_key")
    public String userKey;

    @JsonFieldMarker
    @JsonFieldName(value = "promotion_id")
    public String promotionId;

    @JsonFieldMarker
    @JsonFieldName(value = "page")
    public int page;
}
