/*
 * Holds one payment type as three immutable strings: its id, its display name and its icon image
 * address. The constructor sets them once and getters read them back.
 */
package unnamed;

/** A payment type: its id, its name and its icon. */
public class OptionBase {
    private final String paymentTypeId;
    private final String paymentTypeName;
    private final String imageUrl;

    public OptionBase(String paymentTypeId, String paymentTypeName, String imageUrl) {
        this.paymentTypeId = paymentTypeId;
        this.paymentTypeName = paymentTypeName;
        this.imageUrl = imageUrl;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
