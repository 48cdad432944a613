/*
 * Parses a reply whose data is an array of options, each with id, name and image strings,
 * alongside api_status and message.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OptionListResponse {
    @SerializedName(value = "api_status")
    @Expose
    private Boolean apiStatus;
    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * Initialised to null, so a reply without data gives a null list rather than an empty one, and
     * iterating it needs a null check. A JSON array of zero entries gives an empty list.
     */
    @SerializedName(value = "data")
    @Expose
    private List<Option> data = null;

    public Boolean getApiStatus() {
        return apiStatus;
    }

    public String getMessage() {
        return message;
    }

    public List<Option> getData() {
        return data;
    }

    public class Option {
        @SerializedName(value = "id")
        @Expose
        private String id;
        @SerializedName(value = "name")
        @Expose
        private String name;
        @SerializedName(value = "image")
        @Expose
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

    }
}
