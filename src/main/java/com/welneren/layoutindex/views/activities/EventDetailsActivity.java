/*
 * Shows one event passed in through the intent and takes the user from choosing a show to a ticket
 * block, then to seat selection or a seat count. onCreate injects dependencies, reads the event,
 * builds the location list and then binds the event, which either fills a single fixed show or
 * reveals a calendar and location list when there is more than one date, location or time. The
 * fields eventId, showKey and showDate hold the chosen show: binding, a calendar tap or a tag pick
 * sets them, and building a FreeSeatRequest reads them. Booking requires a logged-in user; it
 * fetches ticket blocks, and the chosen block's seat-plan flag picks between
 * EventSeatSelectionActivity and the seat-count dialog that leads to EventSummeryActivity.
 */
package com.welneren.layoutindex.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex._Application;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.utils.DateFormatter;
import com.welneren.layoutindex.views.adapters.EventLocationListAdapter;
import com.welneren.layoutindex.views.customviews.CalendarView;
import com.welneren.layoutindex.views.dailogs.EventBlockSeatImageBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.SeatCountBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.TicketTypeListBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AuthRetryOrderRequester;
import unnamed.ApiService;
import unnamed.BlockPriceResponse;
import unnamed.Event;
import unnamed.EventBlocksRequest;
import unnamed.FreeSeatRequest;
import com.squareup.picasso.Picasso;
import unnamed.SeatMapResponse;
import unnamed.ToastMaker;
import unnamed.TournamentListResponse;

/**
 * Receives the YouTube fragment's initialization callbacks, because bindEventData passes this
 * activity to initialize.
 */
public class EventDetailsActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener, UserLoginBottomSheetDialog.OnLoginConfirmListener
{
    /**
     * Intent extra key; launch writes the event under it and initData reads it back, so both sides
     * must use this constant.
     */
    public static final String EVENT_DATA = "event_data";
    /**
     * Request code given to startActivityForResult for LoginActivity and matched again in
     * onActivityResult.
     */
    private static final int LOGIN_REQUEST_CODE = 1003;
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.txt_event_name)
    TextView eventName;
    @BindView(R.id.txt_storyline_description)
    TextView txtStorylineDescription;
    @BindView(R.id.txt_show_date)
    TextView txtShowDate;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_show_time)
    TextView txtShowTime;
    @BindView(R.id.layout_image)
    RelativeLayout layoutImage;
    @BindView(R.id.layout_location)
    RelativeLayout layout_location;
    @BindView(R.id.layout_video_container)
    RelativeLayout layoutVideoContainer;
    @BindView(R.id.layout_show_time_container)
    LinearLayout layoutShowTimeContainer;
    @BindView(R.id.layout_detail_container)
    LinearLayout layoutDetailContainer;
    @BindView(R.id.layout_date_time)
    LinearLayout layoutDateTime;
    @BindView(R.id.img_event)
    ImageView imgEvent;
    @BindView(R.id.view_calendar)
    LinearLayout calendarView;
    @BindView(R.id.btn_reserve_your_seat)
    Button btnReserveYourSeat;
    @BindView(R.id.rv_event_location)
    RecyclerView rv_event_location;
    /**
     * Filled by the application component's inject call in onCreate; initData wraps it in an
     * AuthRetryOrderRequester, so injection has to happen first.
     */
    ApiService eventRequestData;
    private Event event;
    /**
     * Rebuilt each time a block is chosen, from the current eventId, showKey, showDate and
     * venueId.
     */
    FreeSeatRequest bookingRequest;
    private YouTubePlayerSupportFragment youtubeFragment;
    private AuthRetryOrderRequester eventService;
    private AppPreferences sessionManager2;
    private String userToken2;
    private Dialog progressDialog2;
    /**
     * Match-date id of the chosen show time; it stays 0 until bindEventData binds a single show or
     * a tag is picked in the location list.
     */
    private int eventId;
    /**
     * Start time of the chosen show, set alongside eventId.
     */
    private String showKey;
    /**
     * Date string of the chosen show; set by bindEventData and replaced by each calendar tap,
     * never by a tag pick.
     */
    private String showDate;
    /**
     * Id and name of the first payment gateway in the last bookEvent response, forwarded to the
     * summary screen.
     */
    private String categoryId;
    private String categoryName;
    /**
     * Taken from the tournament's source in initData and sent in every booking request.
     */
    private String venueId;
    private ArrayList<TournamentListResponse.Tournament.MatchSchedule> showTimeList;
    private EventLocationListAdapter locationAdapter;
    private ArrayList<SeatMapResponse.Seat> addOnList;
    private LinearLayoutManager layoutManager;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void slideToLeft()
    {
        overridePendingTransition(R.anim.slide_to_left, R.anim.keep_active);
    }

    /**
     * Starts this screen with the event stored under EVENT_DATA, which initData reads back with
     * getSerializableExtra.
     */
    public static void launch(Context context, Event event)
    {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra(EVENT_DATA, event);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        ButterKnife.bind(this);
        ((_Application) getApplication()).getAppComponent().inject(this);
        initData();
        // The adapter must exist before bindEventData runs, because the multi-show path fills it.
        setupLocationList();
        bindEventData();
    }

    /**
     * Sets up the requester, preferences, token, event and video fragment; venueId reads the
     * tournament here, outside the try in bindEventData, so a failure at this point is not caught.
     */
    private void initData()
    {
        eventService = new AuthRetryOrderRequester(EventDetailsActivity.this, eventRequestData);
        sessionManager2 = new AppPreferences(this);
        userToken2 = sessionManager2.getAuthToken();
        event = (Event) getIntent().getSerializableExtra(EVENT_DATA);
        // The fragment is declared in the layout, so it is found by id instead of being added in
        // code.
        youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        venueId = event.getTournament().getSource();
    }

    /**
     * Adds a calendar that marks every parsable show date. A tap stores the date string found at
     * the tapped position in the first match's date list and lists that date's locations. This
     * holds only while the calendar is built from that same list.
     */
    private void setupCalendar(List<TournamentListResponse.Tournament.MatchDate> showTimes)
    {
        CalendarView calendar = new CalendarView(this, new CalendarView.OnDateClickListener()
        {
            @Override
            public void onDateClick(Date date, int position)
            {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                showDate = event.getTournament().getMatch().get(0).getDates().get(position).getDate();
                locationAdapter.setLocations(event.getTournament().getMatch().get(0).getDates().get(position).getLocation());
            }
        });
        calendar.setCustomDates(parseShowDates(showTimes));
        calendarView.addView(calendar);
    }

    /**
     * A date that fails to parse is skipped after its stack trace is printed, so the result can be
     * shorter than the input: three dates with a malformed second one give two Dates.
     */
    private List<Date> parseShowDates(List<TournamentListResponse.Tournament.MatchDate> showTimes)
    {
        List<Date> dateList = new ArrayList<>();
        for (TournamentListResponse.Tournament.MatchDate showTime : showTimes)
        {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try
            {
                dateList.add(formatter.parse(showTime.getDate()));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return dateList;
    }

    /**
     * Fills the header, texts, media and show section from event, then decides between a single
     * bound show and the calendar picker.
     */
    private void bindEventData()
    {
        abTextTitle.setText("EVENT RESERVATIONS");
        logSelectContent(event.getName(), AnalyticsEventType.S_VIEW, "sv_event_desc");
        eventName.setText(event.getName());
        txtLocation.setText(event.getVenue());
        txtStorylineDescription.setText(event.getDescription());
        String youtubeVideoUrl = event.getVideoUrl();
        // A non-empty video URL shows the YouTube fragment and hides the image, and
        // onInitializationSuccess later cues the video; an empty URL loads imageUrl into imgEvent
        // with Picasso instead.
        if (youtubeVideoUrl.length() != 0)
        {
            youtubeFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
            youtubeFragment.getView().setVisibility(View.VISIBLE);
            layoutImage.setVisibility(View.GONE);
        }
        else
        {
            youtubeFragment.getView().setVisibility(View.GONE);
            layoutImage.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(event.getImageUrl())
                    .into(imgEvent);
        }
        // Fit the image to the screen width, keeping the configured aspect ratio
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double per = sessionManager2.getSettings().imageSize.aspectRatio;
        // For a screen 1080 pixels wide and a ratio of 1.5, h is 720.0, so the image becomes 1080
        // by 720; the size is set whether or not the image is visible.
        double h = metrics.widthPixels / per;
        int desiredWidth = metrics.widthPixels;
        int desiredHeight = (int) Math.round(h);
        imgEvent.getLayoutParams().width = desiredWidth;
        imgEvent.getLayoutParams().height = desiredHeight;
        try
        {
            // Two dates, one date with two locations, or one location with two times each lead to
            // the picker; only exactly one of each binds directly. Because of short-circuiting, a
            // later check runs only when the earlier lists hold no more than one entry.
            if (event.getTournament().getMatch().get(0).getDates().size() > 1
                    || event.getTournament().getMatch().get(0).getDates().get(0).getLocation().size() > 1
                    || event.getTournament().getMatch().get(0).getDates().get(0).getLocation().get(0).getTime().size() > 1
            )
            {
                layout_location.setVisibility(View.GONE);
                layoutDateTime.setVisibility(View.GONE);
                btnReserveYourSeat.setVisibility(View.GONE);
                layoutShowTimeContainer.setVisibility(View.VISIBLE);
                setupCalendar(event.getTournament().getMatch().get(0).getDates());
                // Defaults showDate to the first date, so a tag picked before any calendar tap
                // still carries a date.
                showDate = event.getTournament().getMatch().get(0).getDates().get(0).getDate();
                List<TournamentListResponse.Tournament.MatchSchedule> showTimes = event.getTournament().getMatch().get(0).getDates().get(0).getLocation();
                // The list holds the first date's locations until a calendar tap picks another date.
                locationAdapter.setLocations(showTimes);
            }
            else
            {
                layoutDateTime.setVisibility(View.VISIBLE);
                btnReserveYourSeat.setVisibility(View.VISIBLE);
                // Turns the first date string into day, month and year parts joined by spaces for
                // display.
                DateFormatter dateFormatter = new DateFormatter(event.getTournament().getMatch().get(0).getDates().get(0).getDate());
                String eventDate = dateFormatter.getDay() + " " + dateFormatter.getMonth() + " " + dateFormatter.getYear();
                txtShowDate.setText(eventDate);
                txtShowTime.setText(event.getTournament()
                        .getMatch()
                        .get(0)
                        .getDates()
                        .get(0)
                        .getLocation()
                        .get(0)
                        .getTime()
                        .get(0)
                        .getStartTime());
                // The same start time shown in txtShowTime becomes the booking key used by the
                // reserve button.
                showKey = event.getTournament()
                        .getMatch()
                        .get(0)
                        .getDates().get(0).getLocation()
                        .get(0)
                        .getTime()
                        .get(0)
                        .getStartTime();
                // The reserve button books with this match-date id.
                eventId = event.getTournament()
                        .getMatch()
                        .get(0)
                        .getDates().get(0).getLocation()
                        .get(0)
                        .getTime()
                        .get(0)
                        .getMatchDateId();
                showDate = event.getTournament()
                        .getMatch()
                        .get(0)
                        .getDates().get(0).getDate();
                layoutShowTimeContainer.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // An empty list or a null anywhere above ends up here. The error is logged, and the
            // reserve button is hidden because no show was chosen.
            Log.e("ContentValues", "dataBinding: ", e);
            btnReserveYourSeat.setVisibility(View.GONE);
            showShortToast("Sorry, could not access data for this event, Please contact to admin");
        }
    }

    /**
     * The adapter starts empty, and bindEventData or a calendar tap fills it. Picking a tag
     * records the tag on the event and sets eventId and showKey from that time; then the user
     * either logs in or goes straight to booking.
     */
    private void setupLocationList()
    {
        showTimeList = new ArrayList<>();
        locationAdapter = new EventLocationListAdapter(this, new ArrayList<>(), new EventLocationListAdapter.TagSelectionListener()
        {
            @Override
            public void onTagSelected(TournamentListResponse.Tournament.MatchTime showTime, String tag)
            {
                event.setSelectedTag(tag);
                eventId = showTime.getMatchDateId();
                showKey = showTime.getStartTime();
                // Login is required when getLoggedInUser returns null or an object equal to the
                // empty string.
                if (sessionManager2.getLoggedInUser() == null || "".equals(sessionManager2.getLoggedInUser()))
                {
                    UserLoginBottomSheetDialog dialog = UserLoginBottomSheetDialog.obtain(EventDetailsActivity.this, "YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR EVENT");
                    // A touch outside cannot dismiss the login prompt; the user has to act on it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                else
                    bookEvent(eventId);
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_event_location.setLayoutManager(layoutManager);
        rv_event_location.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rv_event_location.setAdapter(locationAdapter);
    }

    /**
     * Books the single show that bindEventData bound; the button is visible only on that path and
     * is hidden again on the error path. An exception thrown while the booking starts shows the
     * same toast as a binding failure.
     */
    @OnClick(R.id.btn_reserve_your_seat)
    public void onViewClicked()
    {
        if (sessionManager2.getLoggedInUser() == null || "".equals(sessionManager2.getLoggedInUser()))
        {
            UserLoginBottomSheetDialog dialog = UserLoginBottomSheetDialog.obtain(EventDetailsActivity.this, "YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR EVENT");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        else
        {
            try
            {
                bookEvent(eventId);
            }
            catch (Exception ex)
            {
                showShortToast("Sorry, could not access data for this event, Please contact to admin");
            }
        }
    }

    /**
     * When the chosen block has a non-empty large image, that image is shown first and the next
     * step waits for Continue; otherwise the next step follows at once. A seat-plan flag of 1 goes
     * to seat selection, and any other value goes to the seat-count dialog.
     */
    private void showTicketTypes(List<BlockPriceResponse.BlockDetail> blockList)
    {
        TicketTypeListBottomSheetDialog ticketTypeListBottomSheetDialog = TicketTypeListBottomSheetDialog.obtain(this, blockList);
        ticketTypeListBottomSheetDialog.setListener(new TicketTypeListBottomSheetDialog.OnTicketTypeSelectedListener()
        {
            @Override
            public void onTicketTypeSelected(BlockPriceResponse.BlockDetail block, int position)
            {
                if (!"".equals(block.getImage()
                        .getLarge()))
                {
                    // The image dialog is given the application context rather than this activity.
                    EventBlockSeatImageBottomSheetDialog image = new EventBlockSeatImageBottomSheetDialog(EventDetailsActivity.this.getApplicationContext(),
                            block.getImage()
                                    .getLarge());
                    image.setListener(new EventBlockSeatImageBottomSheetDialog.ContinueListener()
                    {
                        @Override
                        public void onContinue()
                        {
                            if (block.getHasSeatPlan() == 1) selectTicket(block, position);
                            else showSeatCount(block, position);
                        }
                    });
                    image.show(getSupportFragmentManager(), image.getTag());
                }
                else if (block.getHasSeatPlan() == 1) selectTicket(block, position);
                else showSeatCount(block, position);
            }
        });
        ticketTypeListBottomSheetDialog.show();
    }

    /**
     * Once a count is chosen, builds the booking request and opens the summary screen with the
     * gateway fields saved by the last bookEvent response. eventId fills both the first and third
     * arguments as decimal strings, and the category is fixed to CRICKET.
     */
    private void showSeatCount(BlockPriceResponse.BlockDetail block, int position)
    {
        SeatCountBottomSheetDialog seatCountBottomSheetDialog = SeatCountBottomSheetDialog.obtain(this, block, position);
        seatCountBottomSheetDialog.setListener(new SeatCountBottomSheetDialog.OnSeatCountSelectedListener()
        {
            @Override
            public void onSeatCountSelected(BlockPriceResponse.BlockDetail block, int position)
            {
                bookingRequest = new FreeSeatRequest(
                        eventId + "",
                        showKey,
                        eventId + "",
                        block.getBlockId() + "",
                        showDate,
                        "CRICKET",
                        venueId,
                        block.getBlockName(),
                        ""
                );
                EventSummeryActivity.launch(EventDetailsActivity.this, "Free-Seat", "Free-Seat", String.valueOf(position),
                        categoryId, categoryName, addOnList, String.valueOf(eventId), event, bookingRequest, block);
            }
        });
        seatCountBottomSheetDialog.show();
    }

    @Override
    public void showShortToast(String message)
    {
        ToastMaker.makeText(this, message, Toast.LENGTH_SHORT, false)
                .show();
    }

    /**
     * Builds the spinner dialog once and reuses it until hideProgress drops it; it cannot be
     * cancelled. Showing it only when it is not already showing lets nested calls not stack
     * dialogs.
     */
    @Override
    public void showProgress()
    {
        if (progressDialog2 == null)
        {
            progressDialog2 = new Dialog(this, R.style.Progressbar);
            progressDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog2.setContentView(R.layout.dialog_progress_spinner);
            progressDialog2.setCancelable(false);
        }
        if (progressDialog2 != null && !progressDialog2.isShowing())
        {
            progressDialog2.show();
        }
    }

    @Override
    public void hideProgress()
    {
        // Dismisses the spinner and drops it, so the next showProgress builds a fresh one; nothing
        // happens if it is not showing.
        if (progressDialog2 != null && progressDialog2.isShowing() && !((Activity) context).isFinishing())
        {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
    }

    /**
     * Opens LoginActivity for a result with an empty ARG_LOGIN extra; the result arrives in
     * onActivityResult under LOGIN_REQUEST_CODE.
     */
    @Override
    public void initDependencies()
    {
        Intent loginInent = new Intent(this, LoginActivity.class);
        loginInent.putExtra("ARG_LOGIN", "");
        startActivityForResult(loginInent, LOGIN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A login result with no data is ignored; otherwise the logged-in user's first name is
        // printed. The screen is not rebound and no booking is resumed here.
        if (requestCode == LOGIN_REQUEST_CODE)
        {
            if (data == null)
            {
                return;
            }
            if (requestCode == LOGIN_REQUEST_CODE)
            {
                System.out.println("mPreferences " + sessionManager2.getLoggedInUser()
                        .getFirstName());
                String.valueOf(data.getSerializableExtra("SEARCH_TITLE"));
            }
        }


    }

    /**
     * Shows the spinner and asks for the ticket blocks of this match-date id, with device and
     * category fixed. Both callbacks hide the spinner. The category fields come from the first
     * payment gateway in the response.
     */
    private void bookEvent(int eventId)
    {
        showProgress();
        EventBlocksRequest eventBlocksRequest = new EventBlocksRequest();
        eventBlocksRequest.eventId = eventId;
        eventBlocksRequest.device = "android";
        eventBlocksRequest.category = "CRICKET";
        eventService.fetchItem(userToken2, eventBlocksRequest, new AuthRetryOrderRequester.Callbacks.ItemCallback()
        {
            @Override
            public void onItem(BlockPriceResponse response)
            {
                categoryId = String.valueOf(response.getPaymentGateways()
                        .get(0)
                        .getId());
                categoryName = response.getPaymentGateways()
                        .get(0)
                        .getName();
                List<BlockPriceResponse.BlockDetail> movieList = response.getData()
                        .getBlocks();
                hideProgress();
                // An empty block list only shows a toast; otherwise the ticket-type list opens and
                // the reservation view is logged.
                if (movieList.size() == 0)
                {
                    showShortToast("Sorry, Not found ticket types.");
                }
                else
                {
                    showTicketTypes(movieList);
                    logSelectContent(event.getName(), AnalyticsEventType.S_VIEW, "sv_event_resv");
                }
            }

            @Override
            public void onItemError(String errorMsg)
            {
                hideProgress();
                // A null error message hides the spinner without any toast.
                if (errorMsg != null) showShortToast(errorMsg);
            }
        });
    }

    /**
     * Checks the seat-plan flag again, so a block without a seat plan still falls through to the
     * seat-count dialog. A block with a seat plan builds the same kind of request as showSeatCount
     * and opens seat selection for that block id.
     */
    private void selectTicket(BlockPriceResponse.BlockDetail block, int position)
    {
        System.out.println("item " + block.getHasSeatPlan());
        if (block.getHasSeatPlan() == 1)
        {
            bookingRequest = new FreeSeatRequest(eventId + "",
                    "" + showKey,
                    "" + eventId,
                    block.getBlockId() + "",
                    showDate,
                    "CRICKET",
                    venueId,
                    block.getBlockName(),
                    "");
            EventSeatSelectionActivity.launch(EventDetailsActivity.this, block.getBlockId() + "",
                    event, bookingRequest, block);
        }
        else
        {
            showSeatCount(block, position);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored)
    {
        // A restored player keeps its earlier state, so the listener and the cue are set only on a
        // fresh initialization. cueVideo prepares the video named by videoUrl without starting
        // playback.
        if (!wasRestored)
        {
            player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener()
            {
                @Override
                public void onPlaying()
                {
                    // Logged each time playback starts, so replays and resumes are counted again.
                    logSelectContent(event.getName(), AnalyticsEventType.B_CLICK, "Event Watch trailer");
                }

                @Override
                public void onPaused()
                {
                }

                @Override
                public void onStopped()
                {
                }

                @Override
                public void onBuffering(boolean b)
                {
                }

                @Override
                public void onSeekTo(int i)
                {
                }
            });
            player.cueVideo(event.getVideoUrl());
        }
    }

    /**
     * Failure is ignored: the fragment stays visible and the image stays hidden, as bindEventData
     * set them.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
    {

    }
}
