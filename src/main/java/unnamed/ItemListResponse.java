/*
 * Maps data onto a list of ItemEntry that starts empty. An explicit null in data replaces the list
 * with null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ItemListResponse extends BaseApiResponse {
	
	@SerializedName(value = "data")
    @Expose
	private List<ItemEntry> items = new ArrayList<>();

	public List<ItemEntry> getItems() {
		return items;
	}
}
