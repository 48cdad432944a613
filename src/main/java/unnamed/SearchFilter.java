/*
 * Narrows a list of searchable items by a typed prefix for MapSearchListAdapter. performFiltering
 * rebuilds the filteredItems list in place from items, and publishResults then asks the adapter to
 * refresh. Android's Filter runs performFiltering on a worker thread and publishResults on the UI
 * thread.
 */
package unnamed;

import android.widget.Filter;

import com.welneren.layoutindex.views.adapters.MapSearchListAdapter;

import java.util.List;

public class SearchFilter extends Filter {

    private MapSearchListAdapter adapter;
    private List<SearchableItem> items, filteredItems;

    public SearchFilter(MapSearchListAdapter adapter, List<SearchableItem> filteredItems, List<SearchableItem> items) {
        super();
        this.adapter = adapter;
        this.items = items;
        this.filteredItems = filteredItems;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // The list is cleared and refilled in place, so any holder of this same list sees the new
        // contents; results.values below points to it too.
        filteredItems.clear();
        final FilterResults filterResults = new FilterResults();
        // An empty constraint restores every item; a null one throws at length().
        if (constraint.length() == 0) {
            filteredItems.addAll(items);
        } else {
            // Case and outer spaces are dropped from the pattern only: "  Col " becomes "col",
            // which matches "Colombo" but not "New Colombo", since the test is startsWith.
            final String filterPattern = constraint.toString().toLowerCase().trim();
            for (SearchableItem item : items) {
                final String filterText = item.getName().toLowerCase();
                if (filterText.startsWith(filterPattern)) {
                    filteredItems.add(item);
                }
            }
        }

        filterResults.values = filteredItems;
        filterResults.count = filteredItems.size();
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Ignores results and relies on the list filled in place above.
        adapter.refresh();
    }

}
