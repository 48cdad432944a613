/*
 * Lists ItemEntry search results, each row showing a title and an optional unit, and passes the
 * entry of a tapped row to the ItemListener. The list given to the constructor is held by
 * reference and refilled in place by replaceItems.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

import java.util.List;

import unnamed.ItemEntry;

public class DoctorSearchListAdapter extends RecyclerView.Adapter<DoctorSearchListAdapter.Holder> {
    private Context context;
    private ItemListener listener;
    private List<ItemEntry> items;

    public DoctorSearchListAdapter(Context context, List<ItemEntry> requests, ItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = requests;
    }

    /**
     * Clears and refills the held list in place; requests must not be the same list object, or the
     * clear would empty it before the copy.
     */
    public void replaceItems(List<ItemEntry> requests) {
        items.clear();
        notifyDataSetChanged();
        items.addAll(requests);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.widget_doctor_search_list_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ItemEntry item = items.get(position);

        holder.txtTitle.setText(item.getTitle());

        // An empty unit hides the view with GONE so it takes no space; the else branch must set
        // VISIBLE again because a recycled holder may have been hidden for an earlier item.
        // getUnit() must not return null here.
        if(item.getUnit().length() == 0) {
            holder.txtUnit.setVisibility(View.GONE);
        } else {
            holder.txtUnit.setVisibility(View.VISIBLE);
            holder.txtUnit.setText(item.getUnit());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface ItemListener {
        void onItemSelected(ItemEntry item);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_unit)
        TextView txtUnit;

        @OnClick({R.id.txt_title, R.id.txt_unit, R.id.layout_item_container})
        public void onClickItem(View view) {
            int position = getAdapterPosition();
            // A click may arrive while an update is pending (NO_POSITION) or after the list
            // shrank, so the position is checked before indexing items.
            if (position == RecyclerView.NO_POSITION || position >= items.size()) {
                return;
            }
            listener.onItemSelected(items.get(position));
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
