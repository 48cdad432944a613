/*
 * Shows EventItems as rows with the event name and one "date | time" line, using the purchases row
 * layout. The caller's list is kept without copying, and a null list counts as zero rows. The
 * holders register a click listener, but a tap has no effect.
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

import unnamed.EventItem;

public class DashBoardEventListAdapter extends
        RecyclerView.Adapter<DashBoardEventListAdapter.DashBoardEventHolder> {


    /**
     * The caller's list is held directly, so the caller must notify the adapter after changing it.
     */
    private List<EventItem> events;

    public DashBoardEventListAdapter(List<EventItem> events) {
        this.events = events;
    }

    @Override
    public DashBoardEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_purchases_list, parent, false);

        return new DashBoardEventHolder(view);
    }

    @Override
    public void onBindViewHolder(final DashBoardEventHolder holder, int position) {

        EventItem event = events.get(position);


        holder.txtBusinessName.setText(event.getName());
        // A date D and a time T show as "D | T", with a space on each side of the bar.
        holder.txtEventDateTime.setText(event.getDate() + " | " + event.getTime());


    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    public class DashBoardEventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_event_name)
        TextView txtBusinessName;

        @BindView(R.id.txt_event_date_time)
        TextView txtEventDateTime;

        public DashBoardEventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
