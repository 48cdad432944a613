/*
 * Maps the data array onto a list of TripInfo. When there is no data key, the list stays null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResultListResponse extends BaseApiResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private List<TripInfo> results;

    public List<TripInfo> getResults() {
        return results;
    }




}
