/*
 * Lists events showing the date split into day, month and year, the event name, and an image that
 * Picasso loads while a progress view is shown. onCreateViewHolder and onBindViewHolder delegate
 * to createHolder and bindHolder. A tap on a row passes that Event and its adapter position to
 * EventClickListener.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.DateFormatter;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import java.util.List;

import unnamed.Event;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class LatestEventsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; bindHolder and click handling both index into it by adapter
     * position.
     */
    private List<Event> events;
    private Context context;
    private EventClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
        bindHolder((Holder) x, i);
    }

    public interface EventClickListener {
        void onEventClicked(Event event, int position);
    }

    /**
     * Constructor
     *
     * @param context context used to load images
     * @param events list to show
     * @param listener for call back
     */
    public LatestEventsAdapter(Context context, List<Event> events, EventClickListener listener) {

        this.context = context;
        this.listener = listener;
        this.events = events;
    }


    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        TextView txt_date;
        @BindView(R.id.txt_month)
        TextView txt_month;
        @BindView(R.id.txt_year)
        TextView txt_year;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.img_event)
        ImageView imgEvent;
        @BindView(R.id.img_progress_view)
        LzImageProgressView imgProgressView;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_container)
        public void onClickItem(View v) {
            // The event lookup and the callback use the same value from getAdapterPosition().
            int position = getAdapterPosition();
            // NO_POSITION means the row has no place in the current data, so there is no event to
            // report.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onEventClicked(events.get(position), position);
        }
    }

    public Holder createHolder(ViewGroup viewGroup, int i) {

        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_home_event_list_item, viewGroup, false));
    }

    public void bindHolder(final Holder holder, int position) {
        Event event = events.get(position);
        // One DateFormatter per bind splits the event date, and its three parts go to separate
        // text views.
        DateFormatter dateFormatter = new DateFormatter(event.getInfo().getDate());
        holder.txt_date.setText(dateFormatter.getDay());
        holder.txt_month.setText(dateFormatter.getMonth());
        holder.txt_year.setText(dateFormatter.getYear());
        holder.txt_name.setText(event.getInfo().getName());

        // The progress view is shown again on every bind because a recycled row may have hidden it
        // after an earlier successful load.
        holder.imgProgressView.setVisibility(View.VISIBLE);
        // Picasso loads the URL off the main thread and calls the Callback on the main thread, so
        // the callbacks can change views directly.
        Picasso.with(context)
            .load(event.getInfo().getImage().getUrl())
            .into(holder.imgEvent, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imgProgressView.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    // On error the progress view is not hidden; setPlaceHolderVisible is called
                    // with VISIBLE instead.
                    holder.imgProgressView.setPlaceHolderVisible(View.VISIBLE);
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero events.
        return events == null ? 0 : events.size();
    }
}
