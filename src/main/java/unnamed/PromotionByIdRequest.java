/*
 * Body for getPromotionById: the user key and the promotion id.
 */
package unnamed;

public class PromotionByIdRequest {
    @avz
    @awb(a = "user_key")
    public String userKey;
    @avz
    @awb(a = "id")
    public String promotionId;
}
