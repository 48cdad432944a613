/*
 * Lists Route entries in a RecyclerView, binding the name and loading the image with Picasso. On a
 * tap it passes the entry's id, name and position to ItemClickListener. The adapter keeps its own
 * list, which setItems refills and removeItem shrinks.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import unnamed.Route;

/**
 * The user's favourite businesses as a grid of image and name. Each Route holds (id, name, image),
 * which Route hands back as getSecond(), getFirst() and getThird().
 */
public class FavouritesListAdapter extends RecyclerView.Adapter<FavouritesListAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(String businessId, String businessName, int position);
    }

    private final Context context;
    private final ItemClickListener listener;
    private final List<Route> items = new ArrayList<>();

    public FavouritesListAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<Route> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // position must lie inside the list, or ArrayList throws IndexOutOfBoundsException. The
        // full redraw that follows shifts every later row down by one index.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_favourite_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Route item = items.get(position);
        holder.txtName.setText(item.getFirst());
        String image = item.getThird();
        // A null or empty image path skips Picasso and shows the placeholder at once.
        if (image == null || image.isEmpty()) {
            holder.imgBusiness.setImageResource(R.drawable.no_image_placeholder);
        } else {
            // Picasso shows the placeholder while loading and the same drawable on failure.
            // Calling into() on a reused ImageView cancels its earlier request.
            Picasso.with(context).load(image).placeholder(R.drawable.no_image_placeholder)
                    .error(R.drawable.no_image_placeholder).into(holder.imgBusiness);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imgBusiness;
        final TextView txtName;

        Holder(View view) {
            super(view);
            imgBusiness = view.findViewById(R.id.img_favourite_business);
            txtName = view.findViewById(R.id.txt_favourite_business_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps that land while the row has no adapter position are ignored.
            if (position == RecyclerView.NO_POSITION) return;
            Route item = items.get(position);
            // Sends the id from getSecond and the name from getFirst, with the position at tap
            // time, which after removeItem is the row's current index.
            listener.onItemClick(item.getSecond(), item.getFirst(), position);
        }
    }
}
