/*
 * Shows a venue's seat map, lets the user pick available seats and passes the picks on to the
 * summary screen. launch packs the event, block and seat request into the Intent, and onCreate
 * binds the views and calls initViews, which reads those extras and calls loadSeats. A successful
 * response goes to renderSeats, which places one button per seat and then sizes the zoom area in
 * setupSeatFlow. Seat taps keep three parallel selection lists and the
 * selectedSeatCount/totalPrice pair in step through updateSeatSelection, and onClickSummery hands
 * that state on. Failures swap in one of two error panels whose retry buttons call loadSeats
 * again.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.dailogs.MessageBottomSheetDialog;
import com.otaliastudios.zoom.ZoomLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRetryReportRequester;
import unnamed.BlockPriceResponse;
import unnamed.Event;
import unnamed.FreeSeatRequest;
import unnamed.FreeSeatRequest2;
import unnamed.SeatMapResponse;

public class EventSeatSelectionActivity extends BaseActivity {
    private LayoutInflater inflater;
    private AuthRetryReportRequester presenter;
    /**
     * Updated on each render pass from seat coordinates converted to pixels; nothing in this class
     * reads it back.
     */
    int maxSeatLeft = 0;
    /**
     * Recomputed in updateSeatSelection as count times the first ticket price; renderSeats resets
     * it to 0.
     */
    float totalPrice = 0;
    private Event event;
    private FreeSeatRequest freeSeatRequest;
    /**
     * selectedSeatIds, selectedSeatNames and selectedSeats are parallel lists that the seat click
     * handler adds to and removes from together; onClickSummery refuses to continue when the id
     * and name lists differ in size.
     */
    private ArrayList<String> selectedSeatIds = new ArrayList<>();
    private ArrayList<String> selectedSeatNames = new ArrayList<>();
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * True only while the first-run intro image covers the seat map; back and a tap on the image
     * both clear it.
     */
    private boolean isIntroShowing = false;
    /**
     * selectedTimeId and selectedDate come from the first payment gateway in the seat-map
     * response, not from the Intent.
     */
    private String selectedTimeId, selectedDate, sessionId;
    private List<SeatMapResponse.PaymentGatewayOption> sections;
    private BlockPriceResponse.BlockDetail seatBlock;
    private ArrayList<SeatMapResponse.Seat> selectedSeats = new ArrayList<>();
    /**
     * Kept apart from the list sizes: +1 when a button becomes selected, -1 when it is deselected.
     */
    int selectedSeatCount = 0;

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.layout_seat_flow)
    RelativeLayout seatFlow;
    @BindView(R.id.lbl_total_seat_count)
    TextView lblTotalSeatCount;
    @BindView(R.id.btn_book)
    Button btnBook;
    @BindView(R.id.img_view_intro)
    ImageView img_view_intro;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_container)
    LinearLayout layout_container;
    @BindView(R.id.zoom_layout)
    ZoomLayout zoom_layout;
    @BindView(R.id.main_container)
    CoordinatorLayout main_container;


    /**
     * Waits 300 ms, then animates the view's alpha from 0 to 1 over 500 ms. Alpha is not set to 0
     * before the delay, so a view that is already opaque shows for 300 ms and then jumps to
     * transparent when the fade starts.
     */
    private void fadeIn(final View view) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0f, 1f);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float progress = (float) animation.getAnimatedValue();
                        view.setAlpha(progress);
                    }
                });
                fadeAnim.setDuration(500);
                fadeAnim.setRepeatMode(ValueAnimator.RESTART);
                fadeAnim.setRepeatCount(0);
                fadeAnim.start();
            }
        }, 300);
    }

    /**
     * Content state: hides both error panels and fades in the seat layout. It runs after
     * renderSeats has queued its seat drawing.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    /**
     * Both retry buttons start a new load and then make the error panels transparent. The panels
     * only come back through fadeIn, or through the alpha reset in the last branch of
     * onExportError.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view){
        loadSeats();
        layout_network_error_container.setAlpha(0f);
        layout_technical_error_container.setAlpha(0f);
    }

    /**
     * The extra keys here must match the ones initViews reads; event, block and request must be
     * Serializable, because they are read back with getSerializableExtra.
     */
    public static void launch(Context context, String id, Event event, FreeSeatRequest freeSeatRequest, BlockPriceResponse.BlockDetail blockDetail) {
        Intent intent = new Intent(context, EventSeatSelectionActivity.class);
        intent.putExtra("EVENT", event);
        intent.putExtra("TIME_ID", id);
        intent.putExtra("BLOCK", blockDetail);
        intent.putExtra("ARG_FREE_SEAT_REQUEST", freeSeatRequest);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_book)
    public void onClickSummery(View view) {
        // Builds comma-separated strings from the list toString output by stripping the brackets.
        // Example: ids [12, 15] become "12, 15" and the count is "2".
        String selected = String.valueOf(selectedSeatIds.size());
        String selectedSeatsId = selectedSeatIds.toString().replace("[", "").replace("]", "").replace("", "");
        String selectedSeatsName = selectedSeatNames.toString().replace("[", "").replace("]", "").replace("", "");

        // Continues only when the id and name lists are the same length; otherwise a toast is
        // shown and the screen stays.
        if (selectedSeatIds.size() == selectedSeatNames.size()) {
            EventSummeryActivity.launch(this, selectedSeatsId, selectedSeatsName, selected, selectedTimeId, selectedDate, selectedSeats, freeSeatRequest.getVenueId(), event, freeSeatRequest, seatBlock);
        } else {
            showShortToast("Please try again later.");
        }
    }

    @OnClick(R.id.img_view_intro)
    public void onEventSeatPlanIntro(View view) {
        img_view_intro.setVisibility(View.GONE);
        isIntroShowing = false;
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * A visible intro image takes the first back press. Only the next one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isIntroShowing) {
            img_view_intro.setVisibility(View.GONE);
            isIntroShowing = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_seat_selection);
        // Views must be bound before initViews, which uses abTextTitle and the error containers.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Sizes the zoom area to the full screen width and to the measured height of main_container
     * minus 74 dp. It also resets the zoom engine, so each re-render starts unzoomed. If
     * main_container has not been measured yet, its height reads as 0.
     */
    private void setupSeatFlow() {
        DisplayMetrics dimension = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dimension);
        int height = dimension.heightPixels;
        int width = dimension.widthPixels;

        int h = main_container.getMeasuredHeight() - AppUtils.dpToPx(74);
        ViewGroup.LayoutParams layoutParam = zoom_layout.getLayoutParams();
        layoutParam.height = h;
        layoutParam.width = width;

        zoom_layout.setLayoutParams(layoutParam);
        zoom_layout.getEngine().clear();
        // The intro is shown once. The flag is saved in the session manager as soon as the intro
        // appears, so it will not show again even if the user leaves before dismissing it.
        if (!sessionManager.isSeatPlanIntroShown()) {
            img_view_intro.setVisibility(View.VISIBLE);
            sessionManager.setSeatPlanIntroShown(true);
            isIntroShowing = true;
        }
    }

    private void initViews() {
        // The sheet callback only logs state changes; no sheet state drives the screen's logic.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetLayout));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.e("Bottom Sheet Behaviour", "STATE_DRAGGING");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e("Bottom Sheet Behaviour", "STATE_SETTLING");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.e("Bottom Sheet Behaviour", "STATE_EXPANDED");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("Bottom Sheet Behaviour", "STATE_COLLAPSED");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("Bottom Sheet Behaviour", "STATE_HIDDEN");
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        abTextTitle.setText("Pick Your Seat");
        presenter = new AuthRetryReportRequester(this, apiService);

        // The extras written by launch. event must be non-null because its id is logged below, and
        // freeSeatRequest must be non-null because loadSeats reads it at once.
        event = (Event) getIntent().getSerializableExtra("EVENT");
        seatBlock = (BlockPriceResponse.BlockDetail) getIntent().getSerializableExtra("BLOCK");
        freeSeatRequest = (FreeSeatRequest) getIntent().getSerializableExtra("ARG_FREE_SEAT_REQUEST");

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        logSelectContent(event.getId(), AnalyticsEventType.S_VIEW, "sv_event_seat");

        loadSeats();
    }

    /**
     * Resets the total and the ticket count and disables the book button right away. The buttons
     * themselves are built in a Runnable posted to a Handler with no delay, so that work runs on a
     * later turn of the current thread's message queue.
     */
    private void renderSeats(final List<SeatMapResponse.Seat> seats) {
        totalPrice = 0;
        btnBook.setText("TOTAL Rs " + 0 + "/-");
        lblTotalSeatCount.setText("Total tickets - " + 0 + "");

        btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
        btnBook.setEnabled(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the previous buttons so a retry or re-render does not stack a second map
                // on top of the first.
                seatFlow.removeAllViews();

                for (final SeatMapResponse.Seat seat : seats) {
                    // Each seat is a 19 dp square placed absolutely inside the RelativeLayout,
                    // with its x and y treated as dp offsets from the top-left corner.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPx(19), AppUtils.dpToPx(19));
                    params.leftMargin = AppUtils.dpToPx(seat.getX());
                    params.topMargin = AppUtils.dpToPx(seat.getY());
                    final Button button = (Button) inflater.inflate(R.layout.widget_seat_button, null);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The seat is read from the button tag, the same object that was set
                            // below and is updated by updateSeatSelection.
                            SeatMapResponse.Seat seat1 = (SeatMapResponse.Seat) button.getTag();
                            // Status 1 or 2 is drawn as not available or reserved, and tapping
                            // such a seat only shows a message. Only status 0 seats can be
                            // selected.
                            if (seat1.getStatus() == 1 || seat1.getStatus() == 2) {
                                showMessageSheet("This seat is already reserved. Please select another one.");
                                return;
                            }
                            // Deselect path: the colour and count are reset first. The seat leaves
                            // the three lists only when all three contain it; otherwise it is
                            // added to them.
                            if (seat1.selected) {
                                button.setBackgroundColor(ActivityCompat.getColor(context, R.color.available));
                                updateSeatSelection(button, false);
                                if (selectedSeatIds.contains("" + seat1.getSeatId()) && selectedSeatNames.contains(seat1.getLabel()) && selectedSeats.contains(seat1)) {
                                    selectedSeatIds.remove("" + seat1.getSeatId());
                                    selectedSeatNames.remove(seat1.getLabel());
                                    selectedSeats.remove(seat1);
                                } else {
                                    selectedSeatIds.add(String.valueOf(seat1.getSeatId()));
                                    selectedSeatNames.add(String.valueOf(seat1.getLabel()));
                                    selectedSeats.add(seat1);
                                }
                            } else {
                                // Select path: the seat goes into all three lists before the count
                                // and total are updated.
                                selectedSeatIds.add(String.valueOf(seat1.getSeatId()));
                                selectedSeatNames.add(String.valueOf(seat1.getLabel()));
                                selectedSeats.add(seat1);
                                button.setBackgroundColor(ActivityCompat.getColor(context, R.color.selected));
                                updateSeatSelection(button, true);
                            }
                        }
                    });
                    // Every seat starts unselected on each render, whatever flag it carried
                    // before.
                    seat.selected = false;
                    button.setText("");
                    button.setTag(seat);
                    // Colour by status: 0 available, 1 not available, 2 reserved. Any other status
                    // keeps the inflated button's own background.
                    if (seat.getStatus() == 0)
                        button.setBackgroundColor(ActivityCompat.getColor(context, R.color.available));
                    if (seat.getStatus() == 1)
                        button.setBackgroundColor(ActivityCompat.getColor(context, R.color.not_available));
                    if (seat.getStatus() == 2)
                        button.setBackgroundColor(ActivityCompat.getColor(context, R.color.reserved));
                    seatFlow.addView(button, params);
                    maxSeatLeft = (maxSeatLeft < AppUtils.dpToPx(seat.getY())) ? AppUtils.dpToPx(seat.getX()) : maxSeatLeft;
                }

                // Called after all buttons are added, so the zoom area is sized once the full seat
                // layout is in place.
                setupSeatFlow();

            }
        }, 0);
    }

    /**
     * Flips the seat's selected flag, adjusts the count and recomputes the total. The book button
     * is enabled only when the total is non-zero. Example: a count of 2 at a price of 250 gives a
     * total of 500 and an enabled pink button, while a count of 0 gives "TOTAL Rs 0/-" and a
     * disabled grey button.
     */
    private void updateSeatSelection(Button button, boolean isSelected) {
        SeatMapResponse.Seat seat1 = (SeatMapResponse.Seat) button.getTag();
        if (isSelected) {
            seat1.selected = true;
            selectedSeatCount++;
        } else {
            selectedSeatCount--;
            seat1.selected = false;
        }
        button.setTag(seat1);
        // Uses the first price entry only. Example: 3 seats at "250" or "250.00" give 750. An
        // empty price list throws.
        totalPrice = selectedSeatCount * Float.parseFloat(seatBlock.getPrices().get(0).getTicketAmount());
        if (totalPrice != 0) {
            btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
            btnBook.setEnabled(true);
        } else {
            btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
            btnBook.setEnabled(false);
        }
        btnBook.setText("TOTAL Rs " + ((totalPrice == 0) ? 0 : AppUtils.formatPrice(totalPrice)) + "/-");
        lblTotalSeatCount.setText("Total tickets - " + selectedSeatCount + "");
    }

    /**
     * Copies the fields of the launch request into a FreeSeatRequest2 and adds the current user's
     * key. The same request is built again on every retry.
     */
    private void loadSeats() {

        FreeSeatRequest2 freeSeatRequest2 = new FreeSeatRequest2();
        freeSeatRequest2.eventId = freeSeatRequest.getEventId();
        freeSeatRequest2.venueId = freeSeatRequest.getVenueId();
        freeSeatRequest2.showtimeId = freeSeatRequest.getShowtimeId();
        freeSeatRequest2.date = freeSeatRequest.getDate();
        freeSeatRequest2.userKey = user.getUserKey();
        freeSeatRequest2.performanceId = freeSeatRequest.getPerformanceId();
        freeSeatRequest2.blockId = freeSeatRequest.getVenueId();

        presenter.getFreeSeat(userToken, freeSeatRequest2, new AuthRetryReportRequester.Callbacks.ExportCallback() {
            @Override
            public void onExport(SeatMapResponse response) {
                // Sections, session id and both selected values all come from this response.
                // selectedTimeId and selectedDate read index 0 of the payment gateway list, so an
                // empty list throws here.
                sections = response.getSeatMapData().getPaymentGateways();
                sessionId = response.getSeatMapData().getEvent().getSessionId();
                List<SeatMapResponse.Seat> seatList = response.getSeatMapData().getEvent().getEventData().getSeats();
                selectedTimeId = String.valueOf(response.getSeatMapData().getPaymentGateways().get(0).getId());
                selectedDate = String.valueOf(response.getSeatMapData().getPaymentGateways().get(0).getName());
                // Seats are rendered before the content panel is made visible.
                renderSeats(seatList);
                initDependencies();
            }

            @Override
            public void onExportError(String s, int statusCode) {
                // 199 shows the network panel and 500 shows the technical panel. For 204, the
                // message text decides between a dialog that leaves the screen on cancel, and a
                // toast followed by leaving at once. Any other code makes the panels opaque again,
                // after a retry has made them transparent. s must be non-null when the code is 204.
                if (statusCode == 199) {
                    showNetworkError();
                } else if (statusCode == 204) {
                    if(s.equals("Tickets are not available.")) {
                        MessageBottomSheetDialog messageBottomSheetDialog = MessageBottomSheetDialog.getInstance(context);
                        messageBottomSheetDialog.setSubTitle(s);
                        messageBottomSheetDialog.setCanceledOnTouchOutside(false);
                        messageBottomSheetDialog.setListener(new MessageBottomSheetDialog.MessageCancelListener() {
                            @Override
                            public void onCancel() {
                                onBackPressed();
                            }
                        });
                        messageBottomSheetDialog.show();
                    } else {
                        showShortToast(s);
                        onBackPressed();
                    }
                } else if (statusCode == 500) {
                    showTechnicalError();
                } else {
                    layout_network_error_container.setAlpha(1f);
                    layout_technical_error_container.setAlpha(1f);
                }
            }
        });
    }
}
