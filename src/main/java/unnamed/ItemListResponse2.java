/*
 * Extends BaseApiResponse with a SearchKeyword list under data, null until set.
 */
package unnamed;

import java.util.List;

public class ItemListResponse2 extends BaseApiResponse {
    @awb(a = "data")
    @avz
    private List<SearchKeyword> items=null;

    public List<SearchKeyword> getItems() {
        return items;
    }
}
