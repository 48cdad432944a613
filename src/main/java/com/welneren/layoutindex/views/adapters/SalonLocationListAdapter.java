/*
 * Lists salon locations and narrows them by a search text. Two lists are kept: allSalons holds
 * everything passed to setSalons, and visibleSalons holds what is drawn and what clicks index
 * into. The filter from getFilter builds a new match list from allSalons. When it publishes, that
 * list replaces visibleSalons and the view is redrawn. A tap on a row passes that row's entry from
 * visibleSalons to the listener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import unnamed.SearchKeyword;

public class SalonLocationListAdapter extends RecyclerView.Adapter<SalonLocationListAdapter.SalonLocationHolder>
        implements Filterable {

    private Context context;
    private List<SearchKeyword> allSalons;
    /**
     * Replaced rather than updated in place each time filter results are published; the positions
     * RecyclerView reports refer to this list.
     */
    private List<SearchKeyword> visibleSalons;
    private SalonLocationSelectListener listener;

    public SalonLocationListAdapter(Context context, SalonLocationSelectListener listener) {
        this.context = context;
        this.listener = listener;

        this.allSalons = new ArrayList<>();
        this.visibleSalons = new ArrayList<>();
    }

    public void setSalons(List<SearchKeyword> salons) {
        // Null empties both lists, so the view shows no rows instead of the old salons.
        if (salons == null) {
            allSalons.clear();
            visibleSalons.clear();
            notifyDataSetChanged();
            return;
        }

        visibleSalons.clear();
        allSalons.clear();
        notifyDataSetChanged();
        this.allSalons.addAll(salons);
        visibleSalons.addAll(salons);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SalonLocationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.widget_treatment_saloon_location_search_list_item,
                        viewGroup, false);

        SalonLocationHolder holder = new SalonLocationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SalonLocationHolder salonHolder, int i) {
        SearchKeyword salon = visibleSalons.get(i);
        salonHolder.txtTitle.setText(salon.getKeywordName());
        // The dot drawable shows until the category icon has loaded.
        Picasso.with(context).load(salon.getCategoryIcon())
                .placeholder(R.drawable.ic_dot)
                .into(salonHolder.img_dot);
    }

    @Override
    public int getItemCount() {
        return visibleSalons == null ? 0 : visibleSalons.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter calls this on a worker thread and hands its result to publishResults on
                // the UI thread.
                String search = constraint.toString();
                List<SearchKeyword> matches;
                if (search.isEmpty()) {
                    // An empty search shows every salon, in a new list so that later filtering
                    // cannot change allSalons.
                    matches = new ArrayList<>(allSalons);
                } else {
                    List<SearchKeyword> filteredList = new ArrayList<>();

                    for (SearchKeyword salon: allSalons) {
                        // Matching is a case-insensitive substring test. For example, the search
                        // "lom" matches the name "Colombo" because "colombo" contains "lom".
                        if (salon.getKeywordName().toLowerCase().contains(search.toLowerCase())) {
                            filteredList.add(salon);
                        }
                    }

                    matches = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because both branches of performFiltering store an ArrayList in
                // values.
                visibleSalons = (ArrayList<SearchKeyword>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface SalonLocationSelectListener {
        void onSalonLocationSelected(SearchKeyword salon);
    }

    public class SalonLocationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.img_dot)
        ImageView img_dot;

        @OnClick(R.id.layout_item_container)
        public void onClickItem(View view) {
            // A tap is ignored when its row has no position, and also when no listener was given.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (listener != null) {
                // Reads from visibleSalons, so the entry sent is the one shown in the filtered
                // list, not the one at that index in allSalons.
                SearchKeyword salon = visibleSalons.get(getAdapterPosition());
                listener.onSalonLocationSelected(salon);
            }
        }

        public SalonLocationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
