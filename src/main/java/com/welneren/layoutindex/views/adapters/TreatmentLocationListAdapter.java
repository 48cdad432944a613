/*
 * Shows one of two lists in the same row layout, chosen once by listType. Type 1 shows ServiceItem
 * regions by name, and type 2 shows SearchKeyword locations with a Picasso-loaded icon. Locations
 * can be narrowed through getFilter, which matches text against allLocations and swaps the result
 * into filteredLocations. Binding, counting and clicks all read filteredLocations. Row taps go to
 * the listener's region or location callback to match listType.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import unnamed.SearchKeyword;
import unnamed.ServiceItem;

public class TreatmentLocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
	private List<SearchKeyword> allLocations = null;
	/**
	 * 1 selects regions and 2 selects locations; other values make onBindViewHolder bind nothing.
	 */
	private int listType = -1;
	private List<SearchKeyword> filteredLocations;
	private Context context;
	private List<ServiceItem> regions = null;
	private OnLocationSelectedListener listener;

	public TreatmentLocationListAdapter(Context context, int type, List<ServiceItem> regions, List<SearchKeyword> allLocations, OnLocationSelectedListener listener) {
		this.context = context;
		this.listener = listener;
		this.listType = type;
		this.allLocations = allLocations;
		this.regions = regions;
		// filteredLocations starts empty, so type 2 shows no rows until replaceLocations or a
		// filter run fills it.
		this.filteredLocations = new ArrayList<>();
	}

	/**
	 * allLocations is cleared and refilled in place, so the list passed to the constructor changes
	 * too, and both lists hold the same items afterwards.
	 */
	public void replaceLocations(ArrayList<SearchKeyword> docList) {
		this.filteredLocations.clear();
		this.allLocations.clear();
		notifyDataSetChanged();
		this.filteredLocations.addAll(docList);
		this.allLocations.addAll(docList);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row reports the same type, so a single holder kind serves all rows.
		return this.listType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_treatment_saloon_location_search_list_item, parent, false);
		RecyclerView.ViewHolder holder = new Holder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Any other type leaves the row as it was created or recycled.
		if (listType == 1) {
			ServiceItem region = regions.get(position);
			bindRegion((Holder) holder, region);
		} else if (listType == 2) {
			SearchKeyword location = filteredLocations.get(position);
			bindLocation((Holder) holder, location);
		}

	}

	private void bindRegion(Holder holder, ServiceItem region) {
		holder.txtTitle.setText(region.getName());
	}

	private void bindLocation(Holder holder, SearchKeyword location) {
		holder.txtTitle.setText(location.getKeywordName());
		Picasso.with(context)
			.load(location.getCategoryIcon())
			.placeholder(R.drawable.ic_dot)
			.into(holder.img_dot);
	}

	@Override
	public int getItemCount() {
		int count = 0;
		if (this.listType == 1) {
			// Every type other than 1 counts filteredLocations, including types that bind nothing.
			count = regions == null ? 0 : regions.size();
		} else {
			count = filteredLocations == null ? 0 : filteredLocations.size();
		}
		return count;
	}

	public class Holder extends RecyclerView.ViewHolder {
		@BindView(R.id.txt_title)
		TextView txtTitle;

		@BindView(R.id.img_dot)
		ImageView img_dot;

		public Holder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@OnClick(R.id.layout_item_container)
		public void onClickItem(View view) {
			// A tap on a row that has no adapter position, such as one being removed, is dropped.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			if (listType == 1) {
				// With a null listener, taps do nothing.
				if (listener != null) {
					listener.onRegionSelected(regions.get(getAdapterPosition()));
				}
			} else if (listType == 2) {
				if (listener != null) {
					listener.onLocationSelected(filteredLocations.get(getAdapterPosition()));
				}
			}
		}
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected Filter.FilterResults performFiltering(CharSequence charSequence) {
				String charString = charSequence.toString();
				List<SearchKeyword> filteredList = new ArrayList<>();
				// Empty text copies every location back. Otherwise a case-insensitive substring
				// test keeps rows, so "spa" keeps a keyword named "Day Spa".
				if (charString.isEmpty()) {
					filteredList.addAll(allLocations);
				} else {
					for (SearchKeyword row : allLocations) {
						if (row.getKeywordName().toLowerCase().contains(charString.toLowerCase())) {
							filteredList.add(row);
						}
					}
				}
				Filter.FilterResults filterResults = new Filter.FilterResults();
				filterResults.values = filteredList;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
				// Only filteredLocations is replaced. allLocations is kept, so each new filter
				// starts again from the full set.
				filteredLocations = (ArrayList<SearchKeyword>) filterResults.values;
				notifyDataSetChanged();
			}
		};
	}

	public interface OnLocationSelectedListener {
		void onLocationSelected(SearchKeyword location);

		void onRegionSelected(ServiceItem location);
	}
}
