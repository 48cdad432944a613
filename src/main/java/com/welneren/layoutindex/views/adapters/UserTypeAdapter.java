/*
 * Shows one title per SelectableLabel and, on a tap, hands the item's label and value to the
 * hosting screen. This adapter keeps the caller's list itself rather than a copy, so setItems
 * clears and refills that same list object.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welneren.layoutindex.R;

import java.util.List;

import unnamed.SelectableLabel;

/**
 * The titles of the user type sheet (Mr, Mrs, ...). Each item carries the id as its label and the
 * title as its value. A tap tells the screen, which the context must be, through
 * UserTypeSelectListener.
 */
public class UserTypeAdapter extends RecyclerView.Adapter<UserTypeAdapter.Holder> {

    public interface UserTypeSelectListener {
        void onUserTypeSelected(String id, String label);
    }

    private final Context context;
    /**
     * This is the list the caller passed in, so setItems changes the caller's list too.
     */
    private final List<SelectableLabel> items;

    public UserTypeAdapter(Context context, List<SelectableLabel> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<SelectableLabel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_user_type_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the value is shown, and the label is used only when the row is tapped.
        holder.txtTitle.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView txtTitle;

        Holder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps on a row that no longer has an adapter position are dropped.
            if (position == RecyclerView.NO_POSITION) return;
            // The context is cast to UserTypeSelectListener on each tap, so a context that does
            // not implement it throws ClassCastException here. The label goes out as the id and
            // the value as the title.
            SelectableLabel item = items.get(position);
            ((UserTypeSelectListener) context).onUserTypeSelected(item.getLabel(), item.getValue());
        }
    }
}
