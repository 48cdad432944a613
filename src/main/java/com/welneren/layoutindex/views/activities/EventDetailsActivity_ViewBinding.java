/*
 * Connects EventDetailsActivity to its layout. The constructor finds each bound view in source,
 * casts it to the field's type and assigns it, and attaches debounced click listeners for the
 * reserve and back buttons. It keeps the target and both clickable views so that unbind can clear
 * the fields and detach the listeners. unbind may run only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventDetailsActivity_ViewBinding implements Unbinder {
    private EventDetailsActivity target;

    /**
     * Kept so that unbind can remove the reserve button's listener.
     */
    private View viewReserveYourSeat;

    /**
     * The back button has no field in the activity, so this reference is the only way unbind can
     * reach it.
     */
    private View viewLeftBack;

    /**
     * The description strings name the field or method, for the error raised when a required view
     * is missing from source.
     */
    public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
        target.eventName = Utils.findRequiredViewAsType(source, R.id.txt_event_name, "field 'eventName'", TextView.class);
        target.txtStorylineDescription = Utils.findRequiredViewAsType(source, R.id.txt_storyline_description, "field 'txtStorylineDescription'", TextView.class);
        target.txtShowDate = Utils.findRequiredViewAsType(source, R.id.txt_show_date, "field 'txtShowDate'", TextView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
        target.txtShowTime = Utils.findRequiredViewAsType(source, R.id.txt_show_time, "field 'txtShowTime'", TextView.class);
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
        target.layout_location = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layout_location'", RelativeLayout.class);
        target.layoutVideoContainer = Utils.findRequiredViewAsType(source, R.id.layout_video_container, "field 'layoutVideoContainer'", RelativeLayout.class);
        target.layoutShowTimeContainer = Utils.findRequiredViewAsType(source, R.id.layout_show_time_container, "field 'layoutShowTimeContainer'", LinearLayout.class);
        target.layoutDetailContainer = Utils.findRequiredViewAsType(source, R.id.layout_detail_container, "field 'layoutDetailContainer'", LinearLayout.class);
        target.layoutDateTime = Utils.findRequiredViewAsType(source, R.id.layout_date_time, "field 'layoutDateTime'", LinearLayout.class);
        target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", LinearLayout.class);
        // Looked up once with findRequiredView, because the same view serves as the field and
        // carries the click listener; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_reserve_your_seat, "field 'btnReserveYourSeat' and method 'onViewClicked'");
        target.btnReserveYourSeat = Utils.castView(view, R.id.btn_reserve_your_seat, "field 'btnReserveYourSeat'", Button.class);
        viewReserveYourSeat = view;
        // A click that comes right after another is ignored, so a double tap does not start two
        // bookings through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.rv_event_location = Utils.findRequiredViewAsType(source, R.id.rv_event_location, "field 'rv_event_location'", RecyclerView.class);
        // Only the listener is bound here; onClickBack receives the clicked view.
        view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
        viewLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EventDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.abTextTitle = null;
        target.eventName = null;
        target.txtStorylineDescription = null;
        target.txtShowDate = null;
        target.txtLocation = null;
        target.txtShowTime = null;
        target.layoutImage = null;
        target.layout_location = null;
        target.layoutVideoContainer = null;
        target.layoutShowTimeContainer = null;
        target.layoutDetailContainer = null;
        target.layoutDateTime = null;
        target.imgEvent = null;
        target.calendarView = null;
        target.btnReserveYourSeat = null;
        target.rv_event_location = null;

        // Removes the listeners, whose anonymous classes refer to target, so the views stop
        // holding onto the activity.
        viewReserveYourSeat.setOnClickListener(null);
        viewReserveYourSeat = null;
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
    }
}
