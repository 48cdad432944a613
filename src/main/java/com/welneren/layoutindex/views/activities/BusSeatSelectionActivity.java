/*
 * Shows the seat map for one bus trip and lets the user pick seats, each marked male or female,
 * before moving on to a summary screen. start packs the trip and two place strings into an intent;
 * onCreate binds the views and initData reads the extras back, then fetchSeats asks the seat
 * service for the layout. A successful reply stores the seats and trip code, then initDependencies
 * shows the content panel and the fade animation draws one button per seat. A seat click opens a
 * gender dialog, and its choice goes through updateSeatSelection, which keeps selectedSeats and
 * selectedCount in step and enables booking.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.SecureApiClient;
import unnamed.SeatBookingResponse;
import unnamed.SeatsRequest;
import unnamed.TripInfo;

public class BusSeatSelectionActivity extends BaseActivity {

    /**
     * Each toString returns the same upper-case text as the constant's name, matching the gender
     * strings in the seat data, so the value can be written straight into it.
     */
    enum Gender {
        MALE {
            @Override
            public String toString() {
                return "MALE";
            }
        },
        FEMALE {
            @Override
            public String toString() {
                return "FEMALE";
            }
        }
    }

    private LayoutInflater mInflater;
    private List<SeatBookingResponse.Seat> seats;
    private String tripId;
    private String tripCode;
    private TripInfo bus;
    private SecureApiClient seatRepository;
    /**
     * The seat of the most recently clicked button, read back from that button's tag.
     */
    private SeatBookingResponse.Seat selectedSeat;
    private String logTag;
    /**
     * Seat state text from the seat service; a click has an effect only when the seat's state
     * equals statusAvailable.
     */
    public String statusAvailable = "SEAT_AVAILABLE";
    public String statusNotProvided = "SEAT_NOT_PROVIDED";
    public String statusRemoved = "SEAT_REMOVED";
    public String statusBookingProgress = "SEAT_BOOKING_PROGRESS";
    private String destination;
    private String boardingPoint;

    @BindView(R.id.btn_book)
    Button btnBook;

    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    /**
     * Waits 300 ms, then animates the target's alpha from 0 to 1 over 500 ms, once. Every update
     * frame also rebuilds the seat map when seats has been loaded. This is the only place
     * showSeats is called, so the map is drawn during the fade and any selection made before the
     * fade ends is reset.
     */
    private void fadeInView(final View target) {
        final android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        target.setAlpha((float)animation.getAnimatedValue());
                        if(seats!=null)
                            showSeats(seats);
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
     * Called after a successful fetch: it hides both error panels and fades the content panel in,
     * and that fade also draws the seats.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeInView(layout_container);
    }

    /**
     * Shows only the network error panel and fades it in; the fade also redraws the seats if
     * earlier data exists.
     */
    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);
        fadeInView(layout_network_error_container);
    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeInView(layout_technical_error_container);
    }

    /**
     * Both try-again buttons refetch. Setting both panels' alpha to 0 hides them while the request
     * runs, and a later fade brings whichever panel is shown back to 1.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View v){
        fetchSeats();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    /**
     * TripInfo travels as a Serializable extra, matching the getSerializableExtra read in initData
     * under the same keys.
     */
    public static void start(Context context, String busDes,String busBor, TripInfo bus) {
        Intent intent = new Intent(context, BusSeatSelectionActivity.class);
        intent.putExtra("ARG_BUS_DES", busDes);
        intent.putExtra("ARG_BUS_BOR",busBor);
        intent.putExtra("ARG_BUS", bus);
        context.startActivity(intent);
    }

    @BindView(R.id.layout_seat_flow)
    RelativeLayout seatFlow;

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    /**
     * Passes the chosen seats, and their count as text, to the summary screen. The button is
     * enabled only while selectedCount is non-zero, as set by updateSeatSelection.
     */
    @OnClick(R.id.btn_book)
    public void onClickSummery(View view) {
        BusSeatSummeryActivity.launch(context, boardingPoint, destination,String.valueOf(selectedSeats.size()), tripId, tripCode, selectedSeats, bus);
    }

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_seat_selection);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Order matters: bus must be read from the intent before fetchSeats, which puts its id and
     * trip into the request. String.valueOf turns a missing place extra into the text "null".
     */
    private void initData() {
        logSelectContent(null, AnalyticsEventType.S_VIEW,"sv_bus_seat");
        abTextTitle.setText("SELECT YOUR SEAT");
        seatRepository = new SecureApiClient(this, apiService);
        bus = ((TripInfo) getIntent().getSerializableExtra("ARG_BUS"));
        destination = String.valueOf(getIntent().getSerializableExtra("ARG_BUS_DES"));
        boardingPoint = String.valueOf(getIntent().getSerializableExtra("ARG_BUS_BOR"));
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fetchSeats();
    }

    /**
     * Number of currently selected seats; it rises and falls with selectedSeats and decides
     * whether the book button is enabled.
     */
    float selectedCount = 0;

    private ArrayList<SeatBookingResponse.Seat> selectedSeats = new ArrayList<>();

    int scrollTarget = 0;

    /**
     * Clears the selection and disables booking at once, then rebuilds the seat buttons in a
     * posted runnable, so that work runs after the current message. Each seat is placed absolutely
     * in seatFlow: its dp width, height, left and top become pixel size and margins. For example,
     * a seat at left 40, top 60 gets margins of dpToPx(40) and dpToPx(60).
     */
    private void showSeats(List<SeatBookingResponse.Seat> seats) {
        selectedCount = 0;
        selectedSeats.clear();
        btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
        btnBook.setEnabled(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps repeated calls from stacking duplicate buttons.
                seatFlow.removeAllViews();
                for (SeatBookingResponse.Seat s : seats) {
                    final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPx(s.getWidth()), AppUtils.dpToPx(s.getHeight()));
                    params.leftMargin = AppUtils.dpToPx(s.getLeft());
                    params.topMargin = AppUtils.dpToPx(s.getTop());

                    final Button b = (Button) mInflater.inflate(R.layout.widget_seat_button, null);
                    b.setTextColor(ActivityCompat.getColor(context, R.color.app_white));
                    // Only seats in the available state react. A tap on a selected seat restores
                    // its idle picture and deselects it. A tap on an unselected seat shows it as
                    // in progress and opens the gender dialog, which completes the selection.
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedSeat = (SeatBookingResponse.Seat) b.getTag();
                            if (selectedSeat.getResourceData().getState().equals(statusAvailable)) {
                                if (selectedSeat.selected) {
                                    b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_available));
                                    if (selectedSeat.getResourceData().getRemark().equals("FEMALE"))
                                    b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_ladies_only));
                                    // When deselecting, both gender branches of
                                    // updateSeatSelection do the same work, so the gender passed
                                    // here does not change the result.
                                    updateSeatSelection((selectedSeat.getResourceData().getGender().equals(Gender.MALE) ? Gender.MALE : Gender.FEMALE), b, false);
                                } else {
                                    b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_in_progress));
                                    showSeatTypeDialog((Button) view, selectedSeat);
                                }
                            }
                        }
                    });

                    // The seat's original gender is copied into remark before anything changes it:
                    // a later choice overwrites gender, and deselecting restores it from remark.
                    // Every rebuild also starts each seat unselected.
                    s.getResourceData().setRemark((s.getResourceData().getGender()));
                    s.selected = false;
                    b.setText(s.getResourceData().getNumber());
                    b.setTag(s);
                    boolean pressed = false;
                    Log.i(logTag, "run: "+s.getResourceData().getState()+"/"+s.getResourceData().getNumber());

                    boolean isSeatAvailable =  s.getResourceData().getState().equals("SEAT_AVAILABLE");
                    boolean isSeatNotProvided =  s.getResourceData().getState().equals("SEAT_NOT_PROVIDED");
                    boolean isSeatRemoved =  s.getResourceData().getState().equals("SEAT_REMOVED");
                    boolean isSeatBokkingProgress =  s.getResourceData().getState().equals("SEAT_BOOKING_PROGRESS");
                    boolean isSeatBookingconfirmed =  s.getResourceData().getState().equals("SEAT_BOOKING_CONFIRMED");

                    // Backgrounds are set one after another, so a later match wins. An available
                    // seat whose gender is FEMALE ends up with the ladies-only picture,
                    // booking-in-progress seats look not provided, and removed or confirmed seats
                    // look booked.
                    if (isSeatAvailable) {
                        b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_available));
                        Log.i(logTag, "SEAT" + s.getResourceData());
                        if (s.getResourceData().getGender().equals("FEMALE")) {
                            pressed = true;
                        }
                    }

                    if (isSeatNotProvided) {
                        b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_not_provided));
                    }
                    if(isSeatRemoved){
                        b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_booked));
                    }
                    if(isSeatBokkingProgress){
                        b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_not_provided));
                    }
                    if(isSeatBookingconfirmed){
                        b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_booked));
                    }

                    if (pressed) {
                        b.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_ladies_only));
                    }

                    // a removed seat is left out of the layout
                    if(isSeatRemoved){
                        continue;
                    } else {
                        seatFlow.addView(b, params);
                        // Tracks the largest left offset, in pixels, among the seats placed so
                        // far.
                        scrollTarget = scrollTarget < AppUtils.dpToPx(s.getLeft()) ? AppUtils.dpToPx(s.getLeft()) : scrollTarget;
                    }

                }
            }
        }, 0);
    }

    /**
     * Bottom sheet asking whether the seat is for a male or a female passenger. A seat with gender
     * FEMALE hides the male button, MALE shows both buttons, and any other value leaves the
     * layout's default visibility.
     */
    private void showSeatTypeDialog(final Button button, final SeatBookingResponse.Seat seat) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_seat_type, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Button btnMale = view.findViewById(R.id.btn_male);
        Button btnFemale = view.findViewById(R.id.btn_female);
        if("FEMALE".equals(seat.getResourceData().getGender())) {
            btnMale.setVisibility(View.GONE);
        } else if("MALE".equals(seat.getResourceData().getGender())) {
            btnMale.setVisibility(View.VISIBLE);
            btnFemale.setVisibility(View.VISIBLE);
        }
        ImageButton btnCancel = view.findViewById(R.id.btn_cancel);
        // dismiss does not fire the cancel listener, so this button restores the seat's idle
        // picture itself, using the ladies-only picture when the seat's gender is FEMALE.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                button.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_available));
                if (((SeatBookingResponse.Seat) button.getTag()).getResourceData().getGender().equals("FEMALE"))
                    button.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_ladies_only));
            }
        });
        // Either choice confirms the selection by calling updateSeatSelection with f true, and
        // leaves the seat showing as in progress.
        btnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_in_progress));
                updateSeatSelection(Gender.MALE, button, true);
                dialog.dismiss();
            }
        });
        btnFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_in_progress));
                updateSeatSelection(Gender.FEMALE, button, true);
                dialog.dismiss();
            }
        });

        // Runs when the sheet is cancelled by back or by a touch outside, which
        // setCancelable(true) allows; the seat returns to its idle picture and nothing is added to
        // the selection.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                button.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_available));
                if (((SeatBookingResponse.Seat) button.getTag()).getResourceData().getGender().equals("FEMALE"))
                    button.setBackground(ActivityCompat.getDrawable(context, R.drawable.ic_bus_seat_ladies_only));
            }
        });
        dialog.show();

    }


    /**
     * With f true, takes the seat from the button's tag, adds it to selectedSeats, marks it
     * selected, raises selectedCount and writes g as its gender. With f false, removes the seat if
     * present, lowers the count and restores its gender from remark. Example: choosing two seats
     * gives a count of 2 and an enabled book button, and deselecting both brings the count back to
     * 0 and disables it.
     */
    private void updateSeatSelection(Gender g, Button button, boolean f) {
        SeatBookingResponse.Seat s = (SeatBookingResponse.Seat) button.getTag();
        if (f) {
            selectedSeats.add(s);
        } else {
            if(selectedSeats.contains(s))
            selectedSeats.remove(s);
        }

        switch (g) {
            case MALE:
                if (f) {
                    selectedCount++;
                    s.selected = true;
                    s.getResourceData().setGender(Gender.MALE.toString());
                } else {
                    selectedCount--;
                    s.getResourceData().setGender((s.getResourceData().getRemark()));
                    s.selected = false;
                }
                break;
            case FEMALE:
                if (f) {
                    selectedCount++;
                    s.selected = true;
                    s.getResourceData().setGender(Gender.FEMALE.toString());
                } else {
                    selectedCount--;
                    s.selected = false;
                    s.getResourceData().setGender((s.getResourceData().getRemark()));
                }
                break;
        }
        button.setTag(s);

        if (selectedCount != 0) {
            btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
            btnBook.setEnabled(true);
        } else {
            btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
            btnBook.setEnabled(false);
        }
    }


    /**
     * Builds the seat request from the user key and the bus id and trip. The reply arrives through
     * a callback that either shows the seats or one of the error states.
     */
    private void fetchSeats() {
        SeatsRequest request = new SeatsRequest();
        request.userKey = (user.getKey());
        request.source = ("busseat");
        request.device = ("android");
        request.resultIndex = ("");
        request.sectorIndex = ("");
        request.bus = (bus.getId());
        request.trip = (bus.getTrip());
        seatRepository.getSeats(userToken, request, new SecureApiClient.CallbackHub.PaymentCallback() {
            @Override
            public void onSuccess(SeatBookingResponse response) {
                // The first payment gateway's name and id become tripCode and tripId, which are
                // later passed to the summary screen; with no gateways, both keep their earlier
                // values.
                if (response.getData() != null && response.getData().getPaymentGateways() != null
                        && !response.getData().getPaymentGateways().isEmpty()) {
                    tripCode = (response.getData().getPaymentGateways().get(0).getName());
                    tripId = (String.valueOf(response.getData().getPaymentGateways().get(0).getId()));
                }
                // seats is replaced only when the reply carries a seat list. Otherwise the earlier
                // list, or null, stays, and initDependencies still shows the content panel.
                if (response.getData() != null && response.getData().getBusSeats() != null)
                    seats = response.getData().getBusSeats();
                initDependencies();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // 199 shows the network panel, 204 shows the message as a toast and 500 shows the
                // technical panel. 204 and any other code make the panels opaque again, after a
                // retry has made them transparent.
                switch (errorCode) {
                    case 199: {
                        showNetworkError();
                        break;
                    }
                    case 204: {
                        showShortToast(message);
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                    }
                    case 500: {
                        showTechnicalError();
                        break;
                    }
                    default: {
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                    }
                }
            }
        });
    }



}
