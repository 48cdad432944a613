/*
 * Lists plain-text search suggestions and reports the tapped one to a SearchSelectListener. The
 * string list given to the constructor is kept by reference, so setItems, addItem and clearItems
 * change the caller's list too. RecyclerView's callbacks pass to createHolder and bindHolder,
 * which put each string in a title view. A tap on a row's container reaches Holder.onClickItem.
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

public class BusSearchListAdapter extends RecyclerView.Adapter<BusSearchListAdapter.Holder> {

    private Context context;

    private List<String> items;

    private SearchSelectListener listener;

    public BusSearchListAdapter(Context mContext, List<String> items, SearchSelectListener listener) {
        this.context = mContext;
        this.listener = listener;
        this.items = items;
    }

    /**
     * Passing the list the adapter already holds leaves no items, because clear empties it before
     * addAll runs.
     */
    public void setItems(List<String> list) {
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sends a full data-change notice rather than a single insertion, so every visible row is
     * bound again.
     */
    public void addItem(String item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public Holder createHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_bus_search_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(Holder holder, int position) {
        holder.txtTitle.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_item_container)
        public void onClickItem(View view) {
            int position = getAdapterPosition();
            // The size check also covers a position past the end after the list shrank, so
            // items.get is reached only with an index inside the list.
            if (position == RecyclerView.NO_POSITION || position >= items.size()) {
                return;
            }
            listener.onSearchItemSelected(items.get(position));
        }
    }

    public interface SearchSelectListener {
        /**
         * The parameter receives the tapped row's string.
         */
        void onSearchItemSelected(String tripInfo);
    }


}
