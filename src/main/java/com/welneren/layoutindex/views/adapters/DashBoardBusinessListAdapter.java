/*
 * Lists SearchableItems as rows showing a name and an address. A tapped row reports its item's id
 * and name to the listener. The adapter keeps the caller's list object as given, so changes to
 * that list appear only after the caller notifies the adapter.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.List;

import unnamed.SearchableItem;

public class DashBoardBusinessListAdapter extends
        RecyclerView.Adapter<DashBoardBusinessListAdapter.DashBoardBusinessHolder> {


    BusinessSelectedListener listener;
    /**
     * Not copied. getItemCount treats null as empty, while bind and click index this list
     * directly.
     */
    private List<SearchableItem> businesses;

    public DashBoardBusinessListAdapter(List<SearchableItem> businesses, BusinessSelectedListener listener) {
        this.businesses = businesses;
        this.listener = listener;
    }

    @Override
    public DashBoardBusinessHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_business_list, parent, false);

        return new DashBoardBusinessHolder(view);
    }

    @Override
    public void onBindViewHolder(DashBoardBusinessHolder holder, int position) {

        SearchableItem business = businesses.get(position);


        holder.txtBusinessName.setText(business.getName());
        // The address goes into the view with id txt_event_date_time, which the layout shares with
        // the event and purchase rows.
        holder.txtBusinessAddress.setText(business.getAddress());

    }

    @Override
    public int getItemCount() {
        return businesses == null ? 0 : businesses.size();
    }

    public interface BusinessSelectedListener {


        /**
         * Receives the tapped business's id and name as separate strings instead of the item.
         */
        void onBusinessSelected(String businessID, String businessName);
    }

    public class DashBoardBusinessHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_event_name)
        TextView txtBusinessName;

        @BindView(R.id.txt_event_date_time)
        TextView txtBusinessAddress;

        public DashBoardBusinessHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Both values are read from the item at the holder's current adapter position when the
            // tap happens.
            listener.onBusinessSelected(businesses.get(getAdapterPosition()).getId(), businesses.get(getAdapterPosition()).getName());
        }
    }
}
