package unnamed;

import java.util.List;
import unnamed.UserPurchasesResponse.PurchaseData.Purchase;

/**
 * Reuses the nested Purchase type of UserPurchasesResponse. data stays null, not empty,
 * until set.
 */
public class BookingListResponse {
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;
    @JsonName(value = "data")
    @JsonFieldMarker
    private List<Purchase> data = null;
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public List<Purchase> getData() {
        return this.data;
    }
}
