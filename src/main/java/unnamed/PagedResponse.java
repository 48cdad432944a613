/*
 * Extends BaseApiResponse with a Stylist list under data and paging details that reuse
 * SearchResponse.PageInfo, where page numbers are strings.
 */
package unnamed;

import java.util.List;

public class PagedResponse extends BaseApiResponse {
    @awb(a = "data")
    @avz
    private List<Stylist> items=null;
    @awb(a = "page_info")
    @avz
    private SearchResponse.PageInfo pageInfo;

    public List<Stylist> getItems() {
        return items;
    }

    public SearchResponse.PageInfo getPageInfo() {
        return pageInfo;
    }
}
