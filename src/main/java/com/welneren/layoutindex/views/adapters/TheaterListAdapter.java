/*
 * Lists theaters, each row showing a name, an optional location and a flow of showtime tags. A tag
 * tap records the row and tag index in selectedGroup and selectedTag and reports them through
 * OnTagSelectedListener. It also turns the tapped tag's text white and schedules reapplySelection,
 * which 40 ms later rebinds that row and resets both indexes to -1. The rebind builds fresh tag
 * views from the unselected-colour layout, so the white highlight lasts only until then.
 * setTheaters replaces the contents of the constructor's list in place.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.DateFormatter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

import unnamed.ShowtimesResponse;

public class TheaterListAdapter extends RecyclerView.Adapter {

    public interface OnTagSelectedListener {
        void onTagSelected(int position, int childPosition);
    }

    private List<ShowtimesResponse.TheaterShowtimes> theaters;
    private Context context;
    private OnTagSelectedListener listener;

    /**
     * -1 in either field means no tag is selected.
     */
    private int selectedGroup = -1;
    private int selectedTag = -1;


    public TheaterListAdapter(Context context, List<ShowtimesResponse.TheaterShowtimes> theaters, OnTagSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.theaters = theaters;
    }

    private void clearSelection() {
        selectedGroup = -1;
        selectedTag = -1;
    }

    /**
     * Also clears the selection, so a reapplySelection that runs afterwards finds -1 and does
     * nothing.
     */
    public void setTheaters(List<ShowtimesResponse.TheaterShowtimes> theaters) {
        this.theaters.clear();
        notifyDataSetChanged();
        this.theaters.addAll(theaters);
        notifyDataSetChanged();
        clearSelection();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder locationHolder = (Holder) holder;
        bindHolder(locationHolder, position);
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same row
     * and never hands one theater's tag layout to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return theaters == null ? 0 : theaters.size();
    }

    public Holder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_location_and_time_flow_list_item, parent, false);
        return new Holder(view, viewType);
    }

    private void reapplySelection() {
        // A Handler created without a looper posts to the current thread's looper, here the thread
        // running the tag click.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(selectedGroup != -1) {
                    // Rebinding the row replaces its tag adapter, discarding the white text set in
                    // onTagClick.
                    notifyItemChanged(selectedGroup);
                    selectedGroup = -1;
                    selectedTag = -1;
                }
            }
        }, 40);
    }

    public void bindHolder(final Holder holder, final int position) {
        final ShowtimesResponse.TheaterShowtimes locationAndTimesModel = theaters.get(position);

        String locationName = locationAndTimesModel.getTheaterName();
        String location = locationAndTimesModel.getLocation();

        holder.txtTheaterName.setText(locationName);
        holder.txtLocation.setVisibility(View.GONE);

        // location must be non-null; an empty string keeps the address line hidden.
        if(!location.isEmpty()){ // check location is empty then do not show the address field
            holder.txtLocation.setText(location);
            holder.txtLocation.setVisibility(View.VISIBLE);
        }

        int size = locationAndTimesModel.getShowTimes().size();

        final String[] showTimes = new String[size];
        // Copies each showtime string into the array the TagAdapter is built from.
        for (int i = 0; i < locationAndTimesModel.getShowTimes().size(); i++) {
            showTimes[i] = locationAndTimesModel.getShowTimes().get(i).getShowTime();
        }

        // With no showtimes, the row gets an empty tag adapter and no tag listener.
        if(size > 0) {
            TagAdapter tagAdapter = new TagAdapter<String>(showTimes) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.widget_view_tag_none_selected_color, holder.layoutFlowListContainer, false);
                    // If formatTime returns "7:30 PM", the tag reads "7:30 pm".
                    tv.setText(DateFormatter.formatTime(o).toLowerCase());
                    return tv;
                }
            };

            holder.layoutFlowListContainer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                    // The previously selected row is rebound first, so its highlighted tag is
                    // reset before the new one is marked.
                    if(selectedGroup != -1) {
                        notifyItemChanged(selectedGroup);
                    }

                    // position is the value captured when this row was bound, not looked up at tap
                    // time.
                    selectedGroup = position; // adapter position
                    selectedTag = tagPosition; // index of the tag within the group

                    listener.onTagSelected(selectedGroup, selectedTag);
                    TextView txtView = (TextView) ((TagView) view).getTagView();
                    txtView.setTextColor(ActivityCompat.getColor(context, R.color.app_white));

                    reapplySelection();
                    return true;
                }
            });

            holder.layoutFlowListContainer.setAdapter(tagAdapter);
        } else {
            // Removing the listener keeps one set by an earlier bind of this holder from firing on
            // a row with no showtimes.
            holder.layoutFlowListContainer.setOnTagClickListener(null);
            // The empty array gives the layout no tags to show.
            holder.layoutFlowListContainer.setAdapter(new TagAdapter<String>(showTimes) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    return null;
                }
            });
        }
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_flowlayout)
        TagFlowLayout layoutFlowListContainer;

        @BindView(R.id.txt_location_name)
        TextView txtTheaterName;

        @BindView(R.id.txt_location)
        TextView txtLocation;

        public Holder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
            // A no-op listener makes the row take taps without acting on them; only the tags
            // respond.
            view.setOnClickListener(new View.OnClickListener(){
                @Override public void onClick(View v) { }
            });

            getAdapterPosition();
        }
    }
}
