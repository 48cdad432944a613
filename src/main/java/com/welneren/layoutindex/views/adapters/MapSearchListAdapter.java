/*
 * Lists searchable businesses in a RecyclerView and reports row taps to a BusinessClickListener.
 * Each row shows a name and an address, plus an icon only for items of type "1". The displayed
 * list is created empty in the constructor and is the same list object given to the SearchFilter
 * that getFilter returns. Because of that, the businesses field is never reassigned; it is only
 * cleared and refilled.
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

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchFilter;
import unnamed.SearchableItem;

public class MapSearchListAdapter extends RecyclerView.Adapter<MapSearchListAdapter.DataHolder> implements Filterable {

    private Context context;
    private List<SearchableItem> businesses;
    private SearchFilter     filter;
    BusinessClickListener listener;

    public MapSearchListAdapter(Context context, List<SearchableItem> original,List<SearchableItem> searchableItemList) {
        this.context = context;
        this.businesses = new ArrayList<>();
        filter=new SearchFilter(this,this.businesses,searchableItemList);
        // The context must implement BusinessClickListener, otherwise this cast throws
        // ClassCastException when the adapter is built.
        listener=(BusinessClickListener) this.context;


    }
    /**
     * A null or empty argument is ignored and the current rows stay, so use clearBusinesses to
     * empty the list. Otherwise the items are added into the held list rather than replacing it,
     * which keeps the filter's reference to that list valid.
     */
    public void replaceBusinesses(List<SearchableItem> businesses) {
        if (businesses == null) {
            return;
        }

        if (businesses.size() == 0) {
            return;
        }

        this.businesses.clear();
        notifyDataSetChanged();
        this.businesses.addAll(businesses);
        notifyDataSetChanged();
    }
    public void clearBusinesses() {
        if (businesses != null) {
            this.businesses.clear();
            notifyDataSetChanged();
        }
    }
    public List<SearchableItem> getBusinesses() {
        return businesses;
    }

    /** Called by the filter once it has refilled the list. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_map_search_list, viewGroup, false);

        return new DataHolder(root);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int i) {

        SearchableItem businessModel = businesses.get(i);
        holder.textBusinessName.setText(businessModel.getName());
        holder.textBusinessAddress.setText(businessModel.getAddress());
        // Putting the literal first avoids a NullPointerException when the type is null, and a
        // null type hides the icon.
        if("1".equals(businessModel.getType())){
            holder.imgType.setVisibility(View.VISIBLE);
        }else{
            holder.imgType.setVisibility(View.GONE);
        }




    }

    @Override
    public int getItemCount() {
        if (businesses == null) {
            return 0;
        }
        return businesses.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }


    public class DataHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txt_business_name)
        TextView textBusinessName;
        @BindView(R.id.txt_business_address)
        TextView textBusinessAddress;
        @BindView(R.id.img_type)
        ImageView imgType;


        public DataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The size check covers a tap that lands after the list was cleared or shrunk but
            // before the row was rebound, when the stale position could be past the end of the
            // list.
            if (position == RecyclerView.NO_POSITION || position >= businesses.size()) {
                return;
            }
            listener.onBusinessClick(businesses.get(position).getId(),businesses.get(position).getName());
        }
    }

    public interface BusinessClickListener {
        void onBusinessClick(String businessId, String businessName);
    }
}
