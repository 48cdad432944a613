/*
 * Extends BaseApiResponse and maps the reply's data array into an ArrayList of ResultHolder
 * entries.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DataArrayResponse extends BaseApiResponse {
    @Expose
    @SerializedName(value = "data")
    ArrayList<ResultHolder> items;

    public ArrayList<ResultHolder> getItems() {
        return items;
    }
}
