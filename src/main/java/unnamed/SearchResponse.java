/*
 * Holds a search reply: an api_status flag, a message, paging details and a HospitalGroup list
 * that is null until set. PageInfo is a static nested class, so PagedResponse can reuse it without
 * a SearchResponse instance. Its page and page_count values are kept as strings, not numbers.
 */
package unnamed;

import java.util.List;

public class SearchResponse {
    @awb(a = "api_status")
    @avz
    private Boolean apiStatus;
    @awb(a = "message")
    @avz
    private String message;
    @awb(a = "page_info")
    @avz
    private PageInfo pageInfo;
    @awb(a = "data")
    @avz
    private List<HospitalGroup> data=null;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public List<HospitalGroup> getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class PageInfo {
        @avz()
        @awb(a = "page_count")
        private String pageCount;
        @avz()
        @awb(a = "page")
        private String page;

        public String getPageCount() {
            return pageCount;
        }

        public String getPage() {
            return page;
        }
    }

}
