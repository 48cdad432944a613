/*
 * Parses a reply whose data is an array of titled items, each with id, title and image, alongside
 * api_status and message.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TitledListResponse {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * Null until parsed, and still null when data is absent. OptionListResponse has the same
     * layout with name in place of title.
     */
    @SerializedName(value = "data")
    @Expose
    private List<TitledItem> data = null;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public List<TitledItem> getData() {
        return data;
    }

    public class TitledItem {
        @SerializedName(value = "id")
        @Expose
        private String id;
        @SerializedName(value = "title")
        @Expose
        private String title;
        @SerializedName(value = "image")
        @Expose
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

    }
}
