/*
 * Second step of creating an event. It receives an image path and a partly filled
 * EventCreateRequest through the intent, and lets the user add showtimes and ticket groups through
 * bottom sheet dialogs into two RecyclerView lists. Continue copies both lists into the request
 * and opens CreateEventSummaryActivity with the same image path. Each list's empty message is
 * hidden when an item is added and shown again when the list empties. onCreate must bind views
 * before initDependencies, and decorations must exist before the lists are set up.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.ShowTimeListAdapter;
import com.welneren.layoutindex.views.adapters.TicketListAdapter;
import com.welneren.layoutindex.views.dailogs.AddShowTimeBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.AddTicketBottomSheetDialog;

import java.util.ArrayList;

import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.EventCreateRequest;
import unnamed.StartOffsetDecoration;

public class AddEventShowTimeActivity extends BaseActivity {

    @BindView(R.id.ab_text_title) TextView abTextTitle;
    @BindView(R.id.txt_message_show_time) TextView txt_message_show_time;
    @BindView(R.id.txt_message_ticket_group) TextView txt_message_ticket_group;
    @BindView(R.id.rv_ticket_groups) RecyclerView rv_ticket_groups;
    @BindView(R.id.rv_show_time) RecyclerView rv_show_time;
    @BindView(R.id.btn_continue) Button btn_continue;

    private ShowTimeListAdapter showTimeAdapter;
    private TicketListAdapter ticketAdapter;
    /**
     * Vertical spacing between showtime rows, 16 versus 8 for ticket rows.
     */
    private DividerItemDecoration showTimeDivider;
    private DividerItemDecoration ticketDivider;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    /**
     * Both filled from the intent in initDependencies; eventData must be present before Continue
     * is pressed.
     */
    private String imagePath;
    private EventCreateRequest eventData;

    // Click Events
    @OnClick(R.id.btn_left_back) public void onClickBack(View clickedView) {
        onBackPressed();
    }

    @OnClick(R.id.btn_add_show_time) public void onClickShowTime(View clickedView) {
        // A new dialog per click; the listener is set before show so a save reaches this screen.
        AddShowTimeBottomSheetDialog dialog = AddShowTimeBottomSheetDialog.getInstance(context, getFragmentManager());
        dialog.setListener(new AddShowTimeBottomSheetDialog.ShowTimeSaveListener() {
            @Override
            public void onSave(EventCreateRequest.ShowtimeData showTime) {
                txt_message_show_time.setVisibility(View.GONE);
                // The showtime is appended, making the list non-empty, so the empty message is
                // hidden.
                showTimeAdapter.addItem(showTime);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btn_add_ticket) public void onClickTicket(View clickedView) {
        AddTicketBottomSheetDialog dialog = AddTicketBottomSheetDialog.getInstance(context);
        dialog.setListener(new AddTicketBottomSheetDialog.OnTicketSaveListener() {
            @Override
            public void onTicketSave(EventCreateRequest.TicketData ticketData) {
                txt_message_ticket_group.setVisibility(View.GONE);
                // Same pattern as showtimes: hide the empty message, then append.
                ticketAdapter.addTicket(ticketData);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btn_continue) public void onClickContinue(View clickedView) {
        // Whatever the adapters hold at this moment is what reaches the summary screen.
        eventData.setShowtimeData(showTimeAdapter.getItems());
        eventData.setTicketData(ticketAdapter.getTickets());
        CreateEventSummaryActivity.start(context, imagePath, eventData);
        slideToLeft();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The extra keys must match those read in initDependencies, and eventData must be Serializable
     * since it is read back with getSerializableExtra.
     */
    public static void start(Context context, String imagePath, EventCreateRequest eventData) {
        Intent starter = new Intent(context, AddEventShowTimeActivity.class);
        starter.putExtra("IMAGE_PATH", imagePath);
        starter.putExtra("DATA", eventData);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event_show_time);
        // Binding must come before initDependencies, which writes to the bound views.
        ButterKnife.bind(this);
        initDependencies();
    }

    private void initDependencies() {
        abTextTitle.setText("CREATE AN EVENT");
        imagePath = getIntent().getStringExtra("IMAGE_PATH");
        eventData = (EventCreateRequest) getIntent().getSerializableExtra("DATA");
        // Decorations are built first because both list setups add them.
        initDecorations();
        initShowTimeList();
        initTicketList();
    }

    private void initDecorations() {
        Resources resources = getResources();
        showTimeDivider = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_transparent_16));
        ticketDivider = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_transparent_8));
        startOffsetDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    private void initShowTimeList() {
        // Starts empty; the cancel callback checks the adapter's own count rather than the count
        // it is passed.
        showTimeAdapter = new ShowTimeListAdapter(context, new ArrayList<EventCreateRequest.ShowtimeData>(), new ShowTimeListAdapter.OnCancelListener() {
            @Override
            public void onCancel(int count) {
                // Shows the empty message again once the last showtime is removed.
                if (showTimeAdapter.getItemCount() == 0) {
                    txt_message_show_time.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each list gets its own view pool instead of sharing one.
        rv_show_time.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Tells RecyclerView that item changes do not alter the list's own size, so it can skip
        // re-measuring.
        rv_show_time.setHasFixedSize(true);
        rv_show_time.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_show_time.addItemDecoration(showTimeDivider);
        rv_show_time.setAdapter(showTimeAdapter);
    }

    private void initTicketList() {
        ticketAdapter = new TicketListAdapter(context, new ArrayList<EventCreateRequest.TicketData>(), new TicketListAdapter.OnTicketRemovedListener() {
            @Override
            public void onTicketRemoved(int count) {
                // Shows the empty message again once the last ticket group is removed.
                if (ticketAdapter.getItemCount() == 0){
                    txt_message_ticket_group.setVisibility(View.VISIBLE);
                }
            }
        });
        rv_ticket_groups.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rv_ticket_groups.setHasFixedSize(true);
        rv_ticket_groups.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_ticket_groups.addItemDecoration(ticketDivider);
        rv_ticket_groups.setAdapter(ticketAdapter);
    }

}
