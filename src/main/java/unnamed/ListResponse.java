/*
 * Parses a reply with message, api_status and a data array of MovieDetails. data starts as an
 * empty list, so a missing key leaves an empty list instead of null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ListResponse {

    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * A primitive boolean, so a missing api_status reads as false.
     */
    @SerializedName(value = "api_status")
    @Expose
    private boolean apiStatus;

    @SerializedName(value = "data")
    @Expose
    private List<MovieDetails> data = new ArrayList<>();

    public List<MovieDetails> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public boolean getApiStatus() {
        return apiStatus;
    }

}
