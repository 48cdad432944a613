/*
 * Shows Event items as cards with a day, month and year box, name, venue, a remotely loaded image
 * and a button. Each bind reads the first schedule's first date, picks a direct BOOK or a MORE
 * action from how many dates, locations and times it has, and stores that choice as the button's
 * tag. Clicks read the adapter position at click time and report the event through the
 * EventListener. The adapter owns its list and copies incoming events into it.
 */
package com.welneren.layoutindex.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.Event;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.Holder> {
    private List<Event> events;
    private Context context;
    private EventListener listener;

    /**
     * The adapter starts with its own empty list, so events arrive only through replaceEvents.
     */
    public EventListAdapter(Context context, EventListener listener) {
        this.context = context;
        this.events = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Copies the given events into the adapter's own list, so the caller may go on changing its
     * list without affecting the rows.
     */
    public void replaceEvents(List<Event> events) {
        this.events.clear();
        notifyDataSetChanged();
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    public void clear() {
        if (events != null) {
            events.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.widget_event_list_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
         final  Event event = events.get(position);
        // Binding requires each event to have a first schedule with a first date, read as a
        // yyyy-MM-dd string.
        String date = event.getDetails().getSchedules().get(0).getDates().get(0).getDate();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date selectedDate=null;
        // An unparsable date is only logged; selectedDate stays null and the three date texts
        // below are set to empty strings.
        try {
              selectedDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String dayposition = "";
        String month = "";
        String year = "";
        if (selectedDate != null) {
            // dd gives a two-digit day, so a 5th shows as 05; MMM gives a short month name in the
            // device locale, upper-cased; yyyy gives the year.
            dayposition = new SimpleDateFormat("dd").format(selectedDate.getTime());
            month = new SimpleDateFormat("MMM").format(selectedDate.getTime()).toUpperCase();
            year = new SimpleDateFormat("yyyy").format(selectedDate.getTime());
        }

        holder.txtDate.setText(dayposition);
        holder.txtMonth.setText(month);
        holder.txtYear.setText(year);
        holder.eventName.setText(event.getName());
        holder.txtEventVenue.setText(event.getVenue());

        holder.imgProgressView.setVisibility(View.VISIBLE);
        // The progress view is shown before each load because a recycled holder may have hidden
        // it; a successful load hides it again, while a failed load calls setPlaceHolderVisible(0)
        // on it instead.
        Picasso.with(context)
                .load(event.getImageUrl())
                .into(holder.imgEvent, new Callback() {
                    @Override
                    public void onSuccess() {

                        holder.imgProgressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                        holder.imgProgressView.setPlaceHolderVisible(0);
                    }
                });

        holder.btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
        holder.btnBook.setText("BOOK");
        // The tag carries the chosen ButtonAction to onClickBook, which dispatches on it when the
        // button is tapped.
        holder.btnBook.setTag(ButtonAction.BOOK);
        holder.layoutDate.setVisibility(View.VISIBLE);


        // Several dates, locations or times: show "MORE" instead of a direct booking
        if(event.getDetails().getSchedules().get(0).getDates().size() > 1 || event.getDetails().getSchedules().get(0).getDates().get(0).getLocation().size() > 1 || event.getDetails().getSchedules().get(0).getDates().get(0).getLocation().get(0).getTime().size() >1 ){
            // For example, one date at one location with two times already gives MORE; INVISIBLE
            // hides the date box but keeps its space, so the row layout does not shift.
            holder.btnBook.setText("MORE");
            holder.btnBook.setTag(ButtonAction.MORE);
            holder.layoutDate.setVisibility(View.INVISIBLE);
            holder.btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_perpule_bg));
        }else{
            holder.btnBook.setText("BOOK");
            holder.btnBook.setTag(ButtonAction.BOOK);
            holder.layoutDate.setVisibility(View.VISIBLE);
            holder.btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
        }


        // Size the image container to the screen width minus margins, keeping the configured aspect ratio
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The context must be a BaseActivity and an Activity, or the casts here and above throw
        // ClassCastException; the aspect ratio comes from the session's event image config.
        double ratio = ((BaseActivity) context).sessionManager.getConfig().eventImage.aspectRatio;
        // Width is the screen width less 32 dp of margins, and height is that width divided by the
        // ratio, rounded: if the conversion gives 96 px on a 1080 px screen, width is 984 px, and
        // a ratio of 2.0 gives 492 px.
        int width_padding = metrics.widthPixels - AppUtils.dpToPx(32);
        int hight_padding = (int) Math.round(width_padding / ratio);
        holder.layout_img_container.getLayoutParams().width = width_padding;
        holder.layout_img_container.getLayoutParams().height = hight_padding;



    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Stored as the book button's tag: BOOK when the first date has one location with one time,
     * MORE otherwise.
     */
    public enum ButtonAction {
        BOOK,
        MORE;
    }

    public interface EventListener {
        void onMoreClick(Event event);

        void onBookClick(Event event);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_progress_view)
        LzImageProgressView imgProgressView;
        @BindView(R.id.img_event)
        ImageView imgEvent;

        @BindView(R.id.txt_event_name)
        TextView eventName;
        @BindView(R.id.txt_event_venue)
        TextView txtEventVenue;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_month)
        TextView txtMonth;
        @BindView(R.id.txt_year)
        TextView txtYear;

       @BindView(R.id.layout_details)
       RelativeLayout layoutDetails;
       @BindView(R.id.btn_book)
       Button btnBook;

        @BindView(R.id.layout_date)
        LinearLayout layoutDate;

        @BindView(R.id.layout_img_container)
        RelativeLayout layout_img_container;



        @OnClick(R.id.img_event)
        public void onClickMore(View view) {
            // The position is read at click time; it is NO_POSITION (-1) while an update is
            // pending, and such clicks are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onMoreClick(events.get(position));
        }

        @OnClick(R.id.btn_book)
        public void onClickBook(View view) {
            // The tag set in onBindViewHolder decides the callback: BOOK calls onBookClick and
            // MORE calls onMoreClick, both with the event at the current position.
            EventListAdapter.ButtonAction action = (EventListAdapter.ButtonAction) view.getTag();
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (action) {
                case BOOK:
                    listener.onBookClick(events.get(position));
                    break;
                case MORE:
                    listener.onMoreClick(events.get(position));
                    break;
            }
        }
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
