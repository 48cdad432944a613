/*
 * Supplies RecyclerView rows for a list of FlaggedValue items, inflating one date layout per row
 * and wrapping it in a Holder whose three date TextViews are bound by ButterKnife.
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

import unnamed.FlaggedValue;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.Holder> {
    /**
     * Not set by the constructor; getItemCount reports zero rows while it is null.
     */
    private List<FlaggedValue> mItems;

    public DateAdapter() {
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to parent; parent
        // is still passed so the row's layout params are built for it.
        View view = inflater.inflate(R.layout.widget_selectable_list_item_show_date, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FlaggedValue item = mItems.get(position);

    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_month)
        TextView txtMonth;
        @BindView(R.id.txt_date_num)
        TextView txtDateNum;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
