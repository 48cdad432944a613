/*
 * Lists cricket events from a remote request and leads a signed-in user from an event to a ticket
 * type, then to either seat selection or a seat count and summary. After the activity is created,
 * initDependencies2 creates the request helper, decorations and list, then loads events. Success
 * fills the adapter and shows the list; failure shows a network panel, a technical panel or a
 * message, depending on the error code. Booking needs a session, and without one a login sheet is
 * shown. eventId, eventCode, eventName and bookingRequest are filled step by step and read by the
 * later steps, so the steps must run in that order.
 */
package com.welneren.layoutindex.views.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.activities.EventDetailsActivity;
import com.welneren.layoutindex.views.activities.EventSeatSelectionActivity;
import com.welneren.layoutindex.views.activities.EventSummeryActivity;
import com.welneren.layoutindex.views.activities.LoginActivity;
import com.welneren.layoutindex.views.adapters.EventListAdapter;
import com.welneren.layoutindex.views.dailogs.EventBlockSeatImageBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.SeatCountBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.TicketTypeListBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRetryOrderRequester;
import unnamed.BaseFragment;
import unnamed.BlockPriceResponse;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.Event;
import unnamed.EventBlocksRequest;
import unnamed.EventsRequest;
import unnamed.FreeSeatRequest;
import unnamed.SeatMapResponse;
import unnamed.StartOffsetDecoration;
import unnamed.TournamentListResponse;

public class BookEventFragment
        extends BaseFragment implements UserLoginBottomSheetDialog.OnLoginConfirmListener {

    @BindView(R.id.rv_event_list)
    RecyclerView mRvEventList;
    @BindView(R.id.txt_message_events)
    TextView txtMessage;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;


    /**
     * Host context saved in onAttach and used for the adapter, the layout manager, the dialogs and
     * the activity launches.
     */
    private Context context2;

    /**
     * Passed as is to the summary screen on the seat-count path.
     */
    private ArrayList<SeatMapResponse.Seat> selectedSeats = new ArrayList<>();


    /**
     * eventName and eventCode come from the first payment gateway of the latest block response and
     * are read when the summary screen is launched.
     */
    private String eventName;

    private String eventCode;
    /**
     * The matchDateId of the chosen event's first time slot; loadTicketTypes sets it before any
     * ticket sheet appears, and seat selection and the summary both reuse it.
     */
    int eventId;

    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    private DividerItemDecoration dividerDecoration;

    private LinearLayoutManager layoutManager;
    private EventListAdapter eventAdapter;
    private List<Event> eventItems = new ArrayList<>();
    /**
     * Created in initDependencies2; loadEvents and loadTicketTypes both call it, so neither may
     * run before that.
     */
    private AuthRetryOrderRequester eventApi;
    /**
     * hasEvents records whether the last load produced at least one event; loading is true while
     * getEventsList has not yet answered.
     */
    private boolean hasEvents = false;
    private boolean loading = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context2 = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Runs after onCreateView, so the views bound there already exist when initDependencies2
     * touches them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDependencies2();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_events, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters here: the decorations must exist before setupRecyclerView adds them, and
     * eventApi and the adapter must exist before loadEvents, whose callback fills the adapter.
     */
    private void initDependencies2() {
        txtMessage.setVisibility(View.GONE);
        logSelectContent(null, AnalyticsEventType.S_VIEW, "sv_events_list");
        eventApi = new AuthRetryOrderRequester(getActivity(), repository);
        initDecorations();
        setupRecyclerView();
        loadEvents();
        finishSetup();
    }


    /**
     * Waits 300 ms on the calling thread's looper, then animates the view's alpha from 0 to 1 over
     * 500 ms, once. The view keeps its current alpha during the delay.
     */
    private void fadeIn(final View view) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator animator;
                animator = ValueAnimator.ofFloat(0, 1);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                        float value = (float) updatedAnimation.getAnimatedValue();
                        view.setAlpha(value);
                    }
                });
                animator.setDuration(500);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(0);
                animator.start();
            }
        }, 300);
    }


    /**
     * Each of the three show methods makes exactly one of the list, the network panel and the
     * technical panel visible, and fades that one in.
     */
    private void showEventList() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        mRvEventList.setVisibility(View.VISIBLE);
        fadeIn(mRvEventList);
    }

    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        mRvEventList.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        mRvEventList.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }


    /**
     * Alpha is zeroed after the retry starts so that neither error panel stays visible while
     * waiting; whichever view the callback shows next fades back in from 0.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        loadEvents();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }


    /**
     * The divider and both offsets are read from resources; setupRecyclerView adds them in the
     * order start, end, divider.
     */
    private void initDecorations() {
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(context2, R.drawable.divider_transparent_16));
        startOffsetDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    private void setupRecyclerView() {
        eventAdapter = new EventListAdapter(context2, new EventListAdapter.EventListener() {
            @Override
            public void onMoreClick(Event event) {
                openEventDetails(event);
            }

            // A null session, or one equal to the empty string, counts as signed out and gets a
            // login sheet that a tap outside cannot dismiss; otherwise ticket types load for the
            // tapped event.
            @Override
            public void onBookClick(Event event) {
                if (sessionManager.getSession() == null || "".equals(sessionManager.getSession())) {
                    UserLoginBottomSheetDialog dialog = UserLoginBottomSheetDialog.obtain(context2, "YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR EVENT");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    loadTicketTypes(event);
                }
            }
        });
        layoutManager = new LinearLayoutManager(context2, LinearLayoutManager.VERTICAL, false);
        // This list gets its own view pool, and setHasFixedSize tells it that adapter changes do
        // not alter the list's own size.
        mRvEventList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        mRvEventList.setHasFixedSize(true);
        mRvEventList.setLayoutManager(layoutManager);
        mRvEventList.addItemDecoration(startOffsetDecoration);
        mRvEventList.addItemDecoration(endOffsetDecoration);
        mRvEventList.addItemDecoration(dividerDecoration);
        mRvEventList.setAdapter(eventAdapter);
    }

    private void openEventDetails(Event event) {
        EventDetailsActivity.launch(context2, event);
        ((BaseActivity) getActivity()).slideToLeft();
    }

    /**
     * Asks for the CRICKET category on the android device using accessToken; both callbacks clear
     * loading before updating the views.
     */
    private void loadEvents() {
        loading = true;
        EventsRequest eventsRequest = new EventsRequest();
        eventsRequest.category = "CRICKET";
        eventsRequest.device = "android";
        eventApi.getEventsList(accessToken, eventsRequest, new AuthRetryOrderRequester.Callbacks.BatchCallback() {
            @Override
            public void onBatch(TournamentListResponse eventListResponse) {
                loading = false;
                populateEvents(eventListResponse);
                showEventList();
            }

            // Any code other than the three handled below only resets the flags, so whichever
            // panel or list was showing stays as it was.
            @Override
            public void onBatchError(String message, int erroCode) {
                loading = false;
                hasEvents = false;
                // 199: no network, 500: server error, 204: no content
                if (erroCode == 199) showNetworkError();
                else if (erroCode == 500) showTechnicalError();
                else if (erroCode == 204) {
                    showEventList();
                    txtMessage.setVisibility(View.VISIBLE);
                    showToast(message);
                }
            }
        });
    }

    /**
     * Rebuilds eventItems from scratch. Each data entry becomes one Event holding the entry, its
     * tournament id as text, its name, image URL, trailer, description and the first match's
     * stadium, so each entry needs an image and at least one match. For example, three entries
     * give three items, hasEvents true and a hidden message; no entries give an empty list with
     * the message shown.
     */
    private void populateEvents(TournamentListResponse eventListResponse) {
        eventItems.clear();
        for (int i = 0; i < eventListResponse.getData().size(); i++) {
            Event evt = new Event(
                    eventListResponse.getData().get(i),
                    String.valueOf(eventListResponse.getData().get(i).getTournamentId()),
                    eventListResponse.getData().get(i).getTournament(),
                    eventListResponse.getData().get(i).getImage().getUrl(),
                    eventListResponse.getData().get(i).getTrailer(),
                    eventListResponse.getData().get(i).getDescription(),
                    eventListResponse.getData().get(i).getMatch().get(0).getStadium());
            eventItems.add(evt);
        }
        eventAdapter.clear();
        eventAdapter.replaceEvents(eventItems);
        if ((eventAdapter.getItemCount()) > 0) {
            hasEvents = true;
            txtMessage.setVisibility(View.GONE);
        } else {
            hasEvents = false;
            txtMessage.setVisibility(View.VISIBLE);
        }
    }

    FreeSeatRequest bookingRequest;

    /**
     * eventId comes from the first match, first date, first location and first time slot;
     * showTicketTypes later walks the same path to build the FreeSeatRequest.
     */
    private void loadTicketTypes(final Event event) {
        eventId = event.getTournament().getMatch().get(0).getDates().get(0).getLocation().get(0).getTime().get(0).getMatchDateId();
        EventBlocksRequest eventsRequest = new EventBlocksRequest();
        eventsRequest.eventId = eventId;
        eventsRequest.category = "CRICKET";
        eventsRequest.device = "android";
        showProgress();
        // Progress shown above is hidden on both outcomes. An empty block list ends with a toast;
        // otherwise the ticket-type sheet opens.
        eventApi.fetchItem(accessToken, eventsRequest, new AuthRetryOrderRequester.Callbacks.ItemCallback() {
            @Override
            public void onItem(BlockPriceResponse eventBlockListResponse) {
                eventCode = String.valueOf(eventBlockListResponse.getPaymentGateways().get(0).getId());
                eventName = eventBlockListResponse.getPaymentGateways().get(0).getName();
                List<BlockPriceResponse.BlockDetail> eventBlocks = eventBlockListResponse.getData().getBlocks();

                hideProgress();
                if (eventBlocks.size() == 0) {
                    showToast("Sorry, Not found ticket types.");
                } else {

                    showTicketTypes(eventBlocks, event);
                }
            }

            @Override
            public void onItemError(String message) {
                hideProgress();
                // A null message hides the progress without showing a toast.
                if (message != null) {
                    showToast(message);
                }
            }
        });
    }

    /**
     * On selection, a FreeSeatRequest is built for the first time slot. It holds the matchDateId
     * in first and third place, the start time, the chosen block's id and name, the date, CRICKET
     * and the tournament source. It is stored in bookingRequest for showSeatCount.
     */
    private void showTicketTypes(List<BlockPriceResponse.BlockDetail> eventBlocks, final Event event) {
        TicketTypeListBottomSheetDialog dialog = TicketTypeListBottomSheetDialog.obtain(context2, eventBlocks);
        dialog.setListener(new TicketTypeListBottomSheetDialog.OnTicketTypeSelectedListener() {
            @Override
            public void onTicketTypeSelected(final BlockPriceResponse.BlockDetail ticketType, final int position) {

                bookingRequest = new FreeSeatRequest(event.getTournament().getMatch().get(0).getDates().get(0).getLocation().get(0).getTime().get(0).getMatchDateId()+"",
                        event.getTournament().getMatch().get(0).getDates().get(0).getLocation().get(0).getTime().get(0).getStartTime()+"",
                        event.getTournament().getMatch().get(0).getDates().get(0).getLocation().get(0).getTime().get(0).getMatchDateId()+"",
                        ticketType.getBlockId()+"",
                        event.getTournament().getMatch().get(0).getDates().get(0).getDate()+"",
                        "CRICKET",
                        event.getTournament().getSource()+"",
                        ticketType.getBlockName(),"");

                // A non-empty large image is shown in a sheet first, and the seat-plan choice is
                // made on Continue; without an image the choice is made at once. A hasSeatPlan of
                // 1 leads to seat selection, and any other value to the seat-count sheet.
                if (!"".equals(ticketType.getImage().getLarge())) {

                    EventBlockSeatImageBottomSheetDialog dialog1 = new EventBlockSeatImageBottomSheetDialog(context2, ticketType.getImage().getLarge());
                    dialog1.setListener(new EventBlockSeatImageBottomSheetDialog.ContinueListener() {
                        @Override
                        public void onContinue() {
                            if (ticketType.getHasSeatPlan() == 1) {
                                openSeatSelection(event, bookingRequest, ticketType);
                            } else {
                                showSeatCount(ticketType, event, position);
                            }
                        }
                    });
                    dialog1.show(getActivity().getSupportFragmentManager(),dialog1.getTag());
                } else if (ticketType.getHasSeatPlan() == 1) {
                    openSeatSelection(event, bookingRequest, ticketType);
                } else {
                    showSeatCount(ticketType, event, position);
                }
            }
        });
        dialog.show();
        // Logged once the ticket sheet is shown, keyed by the event's id.
        logSelectContent(event.getId(), AnalyticsEventType.S_VIEW, "sv_event_resv");

    }

    /**
     * The chosen quantity goes to the summary screen as text, together with eventCode, eventName,
     * eventId and bookingRequest stored by the earlier steps; "Free-Seat" fills both leading
     * arguments.
     */
    private void showSeatCount(BlockPriceResponse.BlockDetail eventBlock, final Event event, int position) {
        SeatCountBottomSheetDialog dialog = SeatCountBottomSheetDialog.obtain(context2, eventBlock, position);
        dialog.setListener(new SeatCountBottomSheetDialog.OnSeatCountSelectedListener() {
            @Override
            public void onSeatCountSelected(BlockPriceResponse.BlockDetail blockId, int quantity) {

                EventSummeryActivity.launch(context2, "Free-Seat", "Free-Seat", String.valueOf(quantity), eventCode, eventName, selectedSeats, String.valueOf(eventId), event, bookingRequest, blockId);
            }
        });
        dialog.show();
    }

    /**
     * Takes eventId from the field rather than from event, relying on loadTicketTypes having set
     * it for this same event.
     */
    private void openSeatSelection(Event event, FreeSeatRequest bookingRequest, BlockPriceResponse.BlockDetail eventBlock) {
        EventSeatSelectionActivity.launch(context2, String.valueOf(eventId), event, bookingRequest, eventBlock);
    }

    /**
     * Request code 1003 is the one openLogin uses; null data returns early, otherwise the
     * session's preferences are printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            if ((data == null)) {
                return;
            }
            if (requestCode == 1003) {
                System.out.println("mPreferences "+sessionManager.getSession().getPreferences());

                String.valueOf(data.getSerializableExtra("SEARCH_TITLE"));
            }
        }
    }

    @Override
    public void initDependencies() {
        openLogin();
    }

    /**
     * Launches LoginActivity with an empty ARG_LOGIN and request code 1003 through
     * getHostFragment(), so that fragment's onActivityResult receives the result.
     */
    private void openLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("ARG_LOGIN", "");
        getHostFragment().startActivityForResult(intent, 1003);
    }

    private void finishSetup() {
    }
}
