package unnamed;

import java.util.List;
import unnamed.BookingHistoryResponse.BookingHistoryData.BookingItem;

/**
 * Reuses the nested BookingItem type from BookingHistoryResponse. data stays null, not empty,
 * until set.
 */
public class BookingListResponse {
    @JsonName(value = "api_status")
    @JsonFieldMarker
    private Boolean apiStatus;
    @JsonName(value = "data")
    @JsonFieldMarker
    private List<BookingItem> data = null;
    @JsonName(value = "message")
    @JsonFieldMarker
    private String message;

    public Boolean getApiStatus() {
        return this.apiStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public List<BookingItem> getData() {
        return this.data;
    }
}
