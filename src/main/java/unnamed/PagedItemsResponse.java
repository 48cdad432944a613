/*
 * Holds one page of offers: an api_status flag, a message and a data object with the offer list,
 * the current page number and the total page count. The page numbers are boxed Integers that read
 * null when unset, and the list starts as null rather than empty.
 */
package unnamed;

import java.util.List;

public class PagedItemsResponse {
    @awb(a = "api_status")
    @avz
    private Boolean apiStatus;
    @awb(a = "message")
    @avz
    private String message;
    @awb(a = "data")
    @avz
    private PagedItems data;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public PagedItems getData() {
        return data;
    }

    public class PagedItems {
        @awb(a = "items")
        @avz
        private List<Offer> items=null;
        @awb(a = "current")
        @avz
        private Integer current;
        @awb(a = "total_pages")
        @avz
        private Integer totalPages;

        public List<Offer> getItems() {
            return items;
        }

        public Integer getCurrent() {
            return current;
        }

        public Integer getTotalPages() {
            return totalPages;
        }
    }

}
