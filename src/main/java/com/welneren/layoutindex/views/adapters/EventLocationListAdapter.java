/*
 * Shows one row per match schedule, each with the stadium name and a flow of start-time tags, and
 * reports a tapped time and its stadium to a TagSelectionListener. onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindHolder. The tag click, setLocations and the
 * delayed reset share selectedGroupPosition and selectedChildPosition, where -1 means nothing is
 * selected. A tap turns the tag's text white, then resetSelectionDelayed re-binds that row after
 * 40 ms; because bindHolder inflates tags with the none-selected layout, the highlight goes away.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

import unnamed.TournamentListResponse;

public class EventLocationListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; setLocations empties and refills this same list instance.
     */
    private List<TournamentListResponse.Tournament.MatchSchedule> locations;
    private TagSelectionListener listener;
    private Context context;
    /**
     * Row index of the last tapped tag, or -1; selectedChildPosition holds that tag's index inside
     * the row.
     */
    private int selectedGroupPosition =-1;
    private int selectedChildPosition =-1;



    /**
     * callback for the time tag selected in a location's flow
     */
    public interface TagSelectionListener {
        void onTagSelected(TournamentListResponse.Tournament.MatchTime selectedTime,String selectedLocation);
    }

    /**
     * constructor
     * @param context context used to resolve colors
     * @param locations
     *                  list to show in flow
     * @param listener
     *                  reference for call back
     */
    public EventLocationListAdapter(Context context, List<TournamentListResponse.Tournament.MatchSchedule> locations,TagSelectionListener listener) {

        this.context = context;
        this.listener = listener;
        this.locations=locations;

    }

    /**
     * this method reset the values of group and child selection
     */
    private void clearSelection() {
        selectedGroupPosition=-1;
        selectedChildPosition=-1;
    }

    /**
     * update the flow 
     * @param list
     *             list to be updated
     */
    public void setLocations(List<TournamentListResponse.Tournament.MatchSchedule> list){
        // The list is emptied and refilled in place rather than replaced, so the instance given to
        // the constructor stays the one being shown.
        locations.clear();
        notifyDataSetChanged();
        locations.addAll(list);
        notifyDataSetChanged();
        // The selection is dropped after the refill because row indexes from the old data no
        // longer point at the same schedule.
        clearSelection();
    }

    /**
     * holder object contains views of layout showed in flow
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_flowlayout)
        TagFlowLayout id_flowlayout;
        @BindView(R.id.txt_location_name)
        TextView txt_location_name;
        @BindView(R.id.txt_location)
        TextView txt_location;


        public Holder(View view,final int position) {

            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            getAdapterPosition();



        }
    }

    /**
     * after 40 millis refresh the selected group and reset the selection, so the clicked tag is highlighted only briefly
     */
    private void resetSelectionDelayed()
    {
        // A Handler built without a Looper argument uses the calling thread's looper, here the
        // thread running the tag click, so the Runnable runs on that same thread.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If setLocations already cleared the selection, no row is refreshed.
                if(selectedGroupPosition != -1){
                    notifyItemChanged(selectedGroupPosition);
                    selectedGroupPosition = -1;
                    selectedChildPosition = -1;
                }
            }
        }, 40);
    }



    public Holder createHolder(ViewGroup viewGroup, int i) {

        // The row is inflated with attachToRoot false so RecyclerView attaches it itself; i is the
        // view type, which getItemViewType makes equal to the row position.
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_location_and_time_flow_list_item, viewGroup, false),i);
    }

    /**
     * dynamically add the tags in flow
     * @param position
     *          group position
     */
    public void bindHolder(final Holder holder, final int position) {
        // Start times are copied in schedule order, so tag k maps to schedule.getTime().get(k);
        // for example, times 10:00 and 14:00 give tags 0 and 1, and tapping tag 1 reports the
        // 14:00 MatchTime.
        final TournamentListResponse.Tournament.MatchSchedule schedule =  locations.get(position);
        holder.txt_location_name.setText(schedule.getStadium());

        int size = schedule.getTime().size();

        final String[] tagArray = new String[size];

        for (int i = 0; i < schedule.getTime().size(); i++) {
            tagArray[i]=schedule.getTime().get(i).getStartTime();
        }


        // With no times, the flow gets an empty adapter and no click listener.
        if(size > 0) {


            TagAdapter<String> tagAdapter = new TagAdapter<String>(tagArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.widget_view_tag_none_selected_color,
                                    holder.id_flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };



            // The listener captures this row's position and schedule, so each bind replaces it
            // with one for the current data.
            holder.id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                    // The previously tapped row is re-bound first, which redraws its tags with the
                    // unselected layout.
                    if(selectedGroupPosition != -1){
                        notifyItemChanged(selectedGroupPosition);
                    }
                    selectedGroupPosition = position;
                    selectedChildPosition = tagPosition;
                    TournamentListResponse.Tournament.MatchTime matchTime=schedule.getTime().get(tagPosition);
                    String location=schedule.getStadium();
                    listener.onTagSelected(matchTime,location);
                    ((TextView) ((TagView)view).getTagView()).setTextColor(androidx.core.app.ActivityCompat.getColor(context, R.color.app_white));
                    resetSelectionDelayed();
                    return true;
                }
            });



            holder.id_flowlayout.setAdapter(tagAdapter);


        } else {
            // A row bound earlier to a schedule with times may still hold that listener and those
            // tags, so both are replaced here.
            holder.id_flowlayout.setOnTagClickListener(null);
            holder.id_flowlayout.setAdapter(new TagAdapter<String>(tagArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return null;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return locations == null ? 0 : locations.size();
    }



    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a row's view is reused only for that same
        // position.
        return position;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
        // Every holder comes from createHolder, so the cast to Holder holds.
        bindHolder((Holder) x,i);
    }
}
