/*
 * Holds a reply with an api_status flag, a message and a list of items that each carry only a
 * name. The list stays null until set, and SecureApiClient.getCities delivers this type to its
 * callback.
 */
package unnamed;

import java.util.List;

public class NamedItemsResponse {
    @awb(a = "api_status")
    @avz
    private Boolean apiStatus;

    @awb(a = "message")
    @avz
    private String message;
    @awb(a = "data")
    @avz
    private List<NamedItem> data=null;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public List<NamedItem> getData() {
        return data;
    }

    public class NamedItem{
        @avz()
        @awb(a = "name")
        private String name;

        public String getName() {
            return name;
        }

    }
}
