/*
 * Shows a list of showtime entries, one row each, built from EventCreateRequest.ShowtimeData. The
 * adapter works on the very list handed to its constructor, so addItem, removeItem and getItems
 * all see and change the caller's list. Every change triggers a full notifyDataSetChanged. Each
 * row's remove button deletes its entry from that list and then reports the removed index through
 * OnCancelListener.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.DateFormatter;

import java.util.List;

import unnamed.EventCreateRequest;

public class ShowTimeListAdapter extends RecyclerView.Adapter {

    /**
     * Called after the entry has already been removed, with the index it held before removal.
     */
    public interface OnCancelListener {
        void onCancel(int position);
    }

    /**
     * Same list object the caller passed in; no copy is made.
     */
    private List<EventCreateRequest.ShowtimeData> items;
    private Context context;
    private OnCancelListener listener;

    private int selectedPosition = -1;

    public ShowTimeListAdapter(Context context, List<EventCreateRequest.ShowtimeData> items,  OnCancelListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * Appends to the end and redraws all rows rather than notifying a single insertion.
     */
    public void addItem(EventCreateRequest.ShowtimeData item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    public List<EventCreateRequest.ShowtimeData> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder eventHolder = (Holder) holder;
        bindHolder(eventHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    public Holder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_selectable_showtime_item, parent, false);
        return new Holder(view);
    }

    public void bindHolder(Holder holder, int position) {

        // Any exception during binding is caught and ignored; the row's texts are cleared first so
        // nothing from a previous entry remains.
        holder.txt_title.setText("");
        holder.txt_time_des.setText("");
        holder.txt_location.setVisibility(View.GONE);
        try {
            EventCreateRequest.ShowtimeData model = items.get(position);
            // The title reads "Event Day - <day> of <month> <year>", built from DateFormatter's
            // parts of model.getDate().
            DateFormatter formatter = new DateFormatter(model.getDate());

            holder.btn_remove.setVisibility(View.VISIBLE);
            holder.txt_title.setText("Event Day - " + formatter.getDay() + " of " + formatter.getMonth() + " " + formatter.getYear());

            String endTime = model.getEndTime();
            // With start "7:00 PM" and end "10:00 PM", the description becomes "Starting at 7:00
            // PM & Ending at 10:00 PM". A null or empty end time drops the suffix, giving just
            // "Starting at 7:00 PM".
            String hasEndTime = endTime != null && !endTime.isEmpty() ? " & Ending at " + endTime : "";

            holder.txt_time_des.setText("Starting at " + model.getStartTime() + hasEndTime);
            holder.txt_location.setVisibility(View.GONE);

            String location = model.getLocation();
            // The location line stays hidden unless the location is non-empty; for example, "Hall
            // B" shows "Location - Hall B".
            if(location != null && !location.isEmpty()) {
                holder.txt_location.setVisibility(View.VISIBLE);
                holder.txt_location.setText("Location - " + location);
            }

        } catch (Exception e) { }
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txt_title;

        @BindView(R.id.txt_time_des)
        TextView txt_time_des;

        @BindView(R.id.txt_location)
        TextView txt_location;

        @BindView(R.id.btn_remove)
        ImageButton btn_remove;

        @OnClick(R.id.btn_remove)
        public void onClickCancel(View v) {
            // read the position before the data set change invalidates it
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Removing first means the listener sees the list without the entry when it is called.
            removeItem(position);
            listener.onCancel(position);
        }

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // A no-op listener makes the whole row take taps while doing nothing with them; only
            // btn_remove acts.
            view.setOnClickListener(new View.OnClickListener(){
                @Override public void onClick(View v) { }
            });

        }
    }
}
