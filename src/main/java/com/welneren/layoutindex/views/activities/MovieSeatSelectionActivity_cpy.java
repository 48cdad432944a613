/*
 * Shows the seat map for one show, lets the user pick seats and mark each as adult or child, and
 * hands the picks to a summary screen. onCreate binds the views, reads the movie and seat request
 * from the intent and calls loadSeatLayout. Its success callback fills the category list and draws
 * the first category's seats, and picking another category redraws them. Each seat is a Button
 * placed at absolute dp offsets, tagged with its SeatLayout. Seat clicks go through applySeatType,
 * which keeps the adult and child counts, the total and the book button in step, while seatIds and
 * seatNames hold the picks that onClickSummery reads.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.adapters.SeatCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRetryReportRequester;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.FreeSeatRequest;
import unnamed.FreeSeatRequest2;
import unnamed.MovieDetails;
import unnamed.SeatMapResponse;
import unnamed.SeatType;
import unnamed.StartOffsetDecoration;

public class MovieSeatSelectionActivity_cpy extends BaseActivity {

    /**
     * These views are set by ButterKnife.bind in onCreate and stay null before that call, so no
     * method below may run earlier.
     */
    @BindView(R.id.layout_theater_category)
    LinearLayout layoutTheaterCategory;
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.btn_book)
    Button btnBook;
    @BindView(R.id.lbl_total_seat_count)
    TextView lblTotalSeatCount;
    @BindView(R.id.lbl_adult_seat)
    TextView lblAdultSeat;
    @BindView(R.id.lbl_child_seat)
    TextView lblChildSeat;
    @BindView(R.id.rv_seat_category)
    RecyclerView rvSeatCat;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.layout_seat_flow)
    RelativeLayout seatFlow;
    @BindView(R.id.layout_child_count_container)
    RelativeLayout layoutChildCountContainer;
    /**
     * Largest seat left offset in pixels seen across drawn seats; it is only ever raised and is
     * not reset when seats are redrawn.
     */
    int maxSeatLeft;
    private MovieDetails movie;
    /**
     * Seat behind the most recent seat click; the adult/child sheet reads it later, so it must
     * still be the seat whose button opened the sheet.
     */
    SeatMapResponse.SeatLayout selectedSeat;
    private AuthRetryReportRequester seatRepository;
    private SeatCategoryAdapter categoryAdapter;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    private DividerItemDecoration dividerDecoration;
    private List<SeatMapResponse.SeatCategory> categories;
    private LayoutInflater inflater;
    private LinearLayoutManager layoutManager;
    /**
     * categoryId takes the category's getCategoryName value and categoryName its getCategory
     * value, both in loadSeatLayout and on category change; with showName and showTime they go to
     * the summary screen.
     */
    private String showTime, showName, categoryId, categoryName;
    private FreeSeatRequest freeSeatRequest;
    /**
     * Ids and aliases of the picked seats, added and removed together on each click and cleared
     * when another category is chosen.
     */
    private ArrayList<String> seatNames = new ArrayList<>(), seatIds = new ArrayList<>();
    private List<SeatMapResponse.PaymentGatewayOption> screenSlots;
    private String theaterName;
    private boolean categoryEnabled;

    /**
     * Swaps to the seat content: both error panels are hidden before the main container is shown
     * and faded in, so only one of the three is visible at a time.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.VISIBLE);
        fadeIn(layout_container);
    }

    /**
     * Same three-way swap as initDependencies, with the network error panel as the one shown.
     */
    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    /**
     * Same three-way swap as initDependencies, with the technical error panel as the one shown.
     */
    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        layout_container.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    /**
     * Fades v from alpha 0 to 1 over 500 ms, starting 300 ms after the call on the calling
     * thread's looper. Until the first animation frame the view keeps whatever alpha it had, so
     * callers set alpha 0 beforehand when the view must stay hidden during the delay.
     */
    private void fadeIn(View v) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator va = ValueAnimator.ofFloat(0, 1);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        v.setAlpha((float) valueAnimator.getAnimatedValue());
                    }
                });
                va.setDuration(500);
                // RESTART only matters for repeats; with a repeat count of 0 the fade runs once.
                va.setRepeatMode(ValueAnimator.RESTART);
                va.setRepeatCount(0);
                va.start();
            }
        }, 300);

    }

    /**
     * Requests the seat map again and makes both error panels transparent, so the next fadeIn of
     * either one starts from 0.
     */
    @OnClick
    public void onTryAgain(View view) {
        loadSeatLayout();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    /**
     * Builds comma-separated strings from the picks: List.toString gives "[A1, B2]" and removing
     * the brackets leaves "A1, B2". Nothing happens when no seat is picked; otherwise the counts
     * are passed as strings along with the show, category and request data.
     */
    @OnClick
    public void onClickSummery(View view) {

        String sIds = seatIds.toString()
                .replace("[", "")
                .replace("]", "")
                .replace("", "");

        String sNames = seatNames.toString()
                .replace("[", "")
                .replace("]", "")
                .replace("", "");

        if (seatIds.size() != 0)
            MovieSummeryActivity.start(context, showName, showTime, categoryName,
                    sIds, sNames, String.valueOf(adultCount), String.valueOf(childCount)
            , categoryId, freeSeatRequest, movie);
    }

    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * initDecorations must run before setupSeatCategoryList, which adds the decorations it creates
     * to the RecyclerView. initData starts the seat request, whose callback hands the categories
     * to the categoryAdapter that setupSeatCategoryList creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_seat_selection_cpy);
        ButterKnife.bind(this);
        initData();
        initDecorations();
        setupSeatCategoryList();
    }

    /**
     * freeSeatRequest must be read from the intent before loadSeatLayout, which dereferences it to
     * build the request body. The same instance is later passed to the summary screen.
     */
    private void initData() {
        abTextTitle.setText("Movie Reservation");
        seatRepository = new AuthRetryReportRequester(this, apiService);
        movie = (MovieDetails) getIntent().getSerializableExtra("ARG_MOVIE");
        freeSeatRequest = (FreeSeatRequest) getIntent().getSerializableExtra("ARG_FREE_SEAT_REQUEST");
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadSeatLayout();
    }

    /**
     * Spacing for the horizontal category list: start and end offsets from dimension resources, in
     * pixels, plus a transparent divider between items.
     */
    private void initDecorations() {
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_2));
        startOffsetDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    /**
     * The adapter starts empty and gets its data from setCategories in the seat map callback.
     * Selecting a category resets the picks and prices, redraws that category's seats and fades
     * the content back in.
     */
    private void setupSeatCategoryList() {
        categories = new ArrayList<>();
        categoryAdapter = new SeatCategoryAdapter(this, new ArrayList<>(),
                new SeatCategoryAdapter.SeatCategoryListener() {
                    @Override
                    public void onCategorySelected(SeatMapResponse.SeatCategory category) {
                        // Hidden first, so the redraw stays out of sight until initDependencies
                        // fades the container in.
                        layout_container.setAlpha(0);
                        // Seats of the old category leave the screen, so their ids and aliases
                        // must go; drawSeats resets the counts.
                        seatIds.clear();
                        seatNames.clear();
                        categoryId = category.getCategoryName();
                        categoryName = category.getCategory();
                        adultPrice = category.getTicketPrice().getAdult();
                        childPrice = category.getTicketPrice().getChild();
                        drawSeats(category.getSeats());
                        initDependencies();
                    }
                });
        // Horizontal and not reversed; the decorations apply in the order they are added.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSeatCat.setLayoutManager(layoutManager);
        rvSeatCat.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvSeatCat.addItemDecoration(startOffsetDecoration);
        rvSeatCat.addItemDecoration(endOffsetDecoration);
        rvSeatCat.addItemDecoration(dividerDecoration);
        rvSeatCat.setAdapter(categoryAdapter);
    }

    /**
     * Resets the counts, labels and book button at once, then posts the rebuild to the current
     * thread's looper with no delay, so it runs after the current message finishes. Each seat
     * becomes an inflated Button sized and placed from its dp values and tagged with its
     * SeatLayout. Every seat starts unpicked (seatInfo NONE, available false), whatever it held
     * before.
     */
    private void drawSeats(List<SeatMapResponse.SeatLayout> seats) {
        // The child counter row shows only when the category has a child price; 0 means adult
        // tickets only.
        layoutChildCountContainer.setVisibility(View.VISIBLE);
        if (childPrice == 0)
            layoutChildCountContainer.setVisibility(View.GONE);
        totalAmount = 0;
        adultCount = 0;
        childCount = 0;
        btnBook.setText("TOTAL Rs " + 0 + "/-");
        lblTotalSeatCount.setText("Total tickets - " + 0);
        lblAdultSeat.setText(0 + "");
        lblChildSeat.setText(0 + "");
        btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
        btnBook.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                seatFlow.removeAllViews();
                // Each redraw starts from an empty seat area, so buttons from another category
                // don't remain.
                for (SeatMapResponse.SeatLayout seat : seats) {
                    // Example: a seat with width 30 and left 60 gives a 30 dp wide button with a
                    // 60 dp left margin, each converted to pixels by AppUtils.dpToPx.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            AppUtils.dpToPx(seat.getWidth()),
                            AppUtils.dpToPx(seat.getHeight()));
                    params.leftMargin = AppUtils.dpToPx(seat.getLeft());
                    params.topMargin = AppUtils.dpToPx(seat.getTop());
                    final Button button = (Button) inflater.inflate(R.layout.widget_seat_button, null);
                    // The handler reads the button's tag rather than the loop variable, so it sees
                    // the seat's current seatInfo and available flags. Reserved seats only show a
                    // message. Here available true means the user has picked the seat, not that
                    // the seat is free.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedSeat = (SeatMapResponse.SeatLayout) button.getTag();

                            if (selectedSeat.getSeatStatus().getReserved().equals("true")) {
                                showMessageSheet("This seat is already reserved. Please try another one.");
                                return;
                            }

                            // Deselect: applySeatType with the stored type and false lowers that
                            // type's count, and the id and alias, present since the seat was
                            // picked, are removed.
                            if (selectedSeat.available) {
                                button.setBackgroundColor(ActivityCompat.getColor(context, R.color.available));
                                button.setTextColor(ActivityCompat.getColor(context, R.color.app_white));
                                applySeatType(selectedSeat.seatInfo, button, false);

                                if (seatIds.contains(selectedSeat.getSeatStatus().getSeatId()))
                                    seatIds.remove(selectedSeat.getSeatStatus().getSeatId());
                                else
                                    seatIds.add(selectedSeat.getSeatStatus().getSeatId());


                                if (seatNames.contains(selectedSeat.getSeatStatus().getAlias()))
                                    seatNames.remove(selectedSeat.getSeatStatus().getAlias());
                                else
                                    seatNames.add(selectedSeat.getSeatStatus().getAlias());
                            } else {
                                // Seats that are not bookable ignore clicks. tap_on marks the seat
                                // as pending while the adult/child choice is made.
                                if (!selectedSeat.getSeatStatus().getBookable().equals("true"))
                                    return;
                                button.setBackgroundColor(ActivityCompat.getColor(context, R.color.tap_on));
                                button.setTextColor(ActivityCompat.getColor(context, R.color.app_white));
                                // With a child price the user chooses adult or child in a bottom
                                // sheet; without one the seat counts as adult at once and its id
                                // and alias are added.
                                if (childPrice != 0) {
                                    showSeatTypeDialog((Button) view);
                                } else {
                                    if (seatIds.contains(selectedSeat.getSeatStatus().getSeatId()))
                                        seatIds.remove(selectedSeat.getSeatStatus().getSeatId());
                                    else
                                        seatIds.add(selectedSeat.getSeatStatus().getSeatId());
                                    if (seatNames.contains(selectedSeat.getSeatStatus().getAlias()))
                                        seatNames.remove(selectedSeat.getSeatStatus().getAlias());
                                    else
                                        seatNames.add(selectedSeat.getSeatStatus().getAlias());
                                    button.setBackgroundColor(ActivityCompat.getColor(context, R.color.selected));
                                    button.setTextColor(ActivityCompat.getColor(context, R.color.app_white));
                                    applySeatType(SeatType.ADULT, button, true);
                                }

                            }
                        }
                    });
                    // Reset so a redraw never keeps the picked state from an earlier draw of the
                    // same SeatLayout objects.
                    seat.seatInfo = SeatType.NONE;
                    seat.available = false;
                    button.setText(seat.getSeatStatus().getSeatId());
                    button.setTag(seat);
                    // Both flags are strings compared to "true". Bookable and reserved gives the
                    // reserved colour, bookable alone gives available, and anything else gives
                    // not_available.
                    boolean isAvailable = seat.getSeatStatus().getBookable().equals("true");
                    boolean isReserved = seat.getSeatStatus().getReserved().equals("true");

                    if (isAvailable && isReserved) {
                        button.setBackgroundColor(ActivityCompat.getColor(context, R.color.reserved));
                    } else if (isAvailable) {
                        button.setBackgroundColor(ActivityCompat.getColor(context, R.color.available));
                    } else {
                        button.setBackgroundColor(ActivityCompat.getColor(context, R.color.not_available));
                    }

                    seatFlow.addView(button, params);
                    maxSeatLeft = maxSeatLeft < AppUtils.dpToPx(seat.getLeft()) ? AppUtils.dpToPx(seat.getLeft()) : maxSeatLeft;
                }

            }
        }, 0);
    }

    /**
     * Bottom sheet asking whether the pending seat is for an adult or a child. The adult and child
     * buttons mark the seat selected, update the counts through applySeatType and add its id and
     * alias only if absent, so repeating a choice adds no duplicates. They close with dismiss,
     * which does not fire the cancel listener, so the seat keeps its selected colour.
     */
    private void showSeatTypeDialog(final Button seatButton) {

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_adult_child, null);

        dialog.setContentView(root);
        dialog.setCancelable(true);

        Button childButton = (Button) root.findViewById(R.id.btn_child);
        Button adultButton = (Button) root.findViewById(R.id.btn_adult);
        ImageButton cancelButton = (ImageButton) root.findViewById(R.id.btn_cancel);

        // The close button also dismisses rather than cancels, so it restores the available colour
        // itself; the seat lists and counts were not touched yet.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                seatButton.setBackgroundColor(ActivityCompat.getColor(context, R.color.available));
            }
        });
        adultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                seatButton.setBackgroundColor(ActivityCompat.getColor(context, R.color.selected));
                seatButton.setTextColor(ActivityCompat.getColor(context, R.color.app_white));
                applySeatType(SeatType.ADULT, seatButton, true);
                dialog.dismiss();
                // selectedSeat is the field set by the click that opened the sheet.
                if (!seatIds.contains(selectedSeat.getSeatStatus().getSeatId()))
                    seatIds.add(selectedSeat.getSeatStatus().getSeatId());
                if (!seatNames.contains(selectedSeat.getSeatStatus().getAlias()))
                    seatNames.add(selectedSeat.getSeatStatus().getAlias());
            }
        });
        childButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                seatButton.setBackgroundColor(ActivityCompat.getColor(context, R.color.selected));
                seatButton.setTextColor(ActivityCompat.getColor(context, R.color.app_white));
                applySeatType(SeatType.CHILD, seatButton, true);
                dialog.dismiss();
                if (!seatIds.contains(selectedSeat.getSeatStatus().getSeatId()))
                    seatIds.add(selectedSeat.getSeatStatus().getSeatId());
                if (!seatNames.contains(selectedSeat.getSeatStatus().getAlias()))
                    seatNames.add(selectedSeat.getSeatStatus().getAlias());
            }
        });

        // Back press or a tap outside cancels the sheet, since setCancelable is true; the seat
        // returns to the available colour and no count changes.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                seatButton.setBackgroundColor(ActivityCompat.getColor(context, R.color.available));
            }
        });
        dialog.show();
    }

    /**
     * Running totals for the current category. The prices come from the chosen category's ticket
     * price; drawSeats resets the counts and only applySeatType changes them.
     */
    float totalAmount;
    int adultCount, childCount, adultPrice, childPrice;

    /**
     * Adds one seat of the given type (seatSelected true) or removes one, updates the seat's tag
     * fields, then recomputes the total and every label. NONE returns before anything changes,
     * labels included. Example: adultPrice 150, childPrice 100, two adults and one child give
     * 2*150 + 1*100 = 400, so the book button turns pink, is enabled and reads "TOTAL Rs " plus
     * formatPrice(400) plus "/-".
     */
    private void applySeatType(SeatType type, Button button, boolean seatSelected) {

        SeatMapResponse.SeatLayout tag = (SeatMapResponse.SeatLayout) button.getTag();

        switch (type) {

            case ADULT:
                if (seatSelected) {
                    adultCount = adultCount + 1;
                    tag.available = true;
                    tag.seatInfo = SeatType.ADULT;
                } else {
                    adultCount = adultCount - 1;
                    tag.seatInfo = SeatType.NONE;
                    tag.available = false;
                }
                break;
            case CHILD:
                if (seatSelected) {
                    childCount = childCount + 1;
                    tag.available = true;
                    tag.seatInfo = SeatType.CHILD;
                } else {
                    childCount = childCount - 1;
                    tag.seatInfo = SeatType.NONE;
                    tag.available = false;
                }
                break;
            case NONE:
                return;
        }

        button.setTag(tag);

        // The integer sum is widened to float. A zero total keeps booking disabled even with seats
        // picked, for example when the adult price is 0.
        totalAmount = adultPrice * adultCount + childPrice * childCount;
        if (totalAmount != 0) {
            btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
            btnBook.setEnabled(true);
        } else {
            btnBook.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
            btnBook.setEnabled(false);
        }
        btnBook.setText("TOTAL Rs " + (totalAmount == 0 ? "0" : AppUtils.formatPrice(totalAmount)) + "/-");
        lblTotalSeatCount.setText("Total tickets - " + (adultCount + childCount));
        lblAdultSeat.setText(adultCount + "");
        lblChildSeat.setText(childCount + "");
    }

    /**
     * Builds FreeSeatRequest2 from the intent's request plus the user key and sends it with the
     * user token. On success with a non-null show-categories flag, the category list is filled and
     * the first category is drawn and becomes the current one. initDependencies runs on every
     * success, flag or not.
     */
    private void loadSeatLayout() {
        FreeSeatRequest2 seatRequest2 = new FreeSeatRequest2();
        seatRequest2.eventId = freeSeatRequest.getEventId();
        seatRequest2.venueId = freeSeatRequest.getVenueId();
        seatRequest2.type = freeSeatRequest.getType();
        seatRequest2.source = freeSeatRequest.getSource();
        seatRequest2.userKey = user.getUserKey();
        seatRequest2.showtime = freeSeatRequest.getShowTime();
        seatRequest2.showtimeId = freeSeatRequest.getShowtimeId();

        seatRepository.getFreeSeat(userToken, seatRequest2, new AuthRetryReportRequester.Callbacks.ExportCallback() {
            @Override
            public void onExport(SeatMapResponse response) {

                // Everything below reads index 0 of the categories and payment gateways, so both
                // lists need at least one entry here.
                if (response.getSeatMapData().getEvent().getEventData().getShowCategories() != null) {

                    screenSlots = response.getSeatMapData().getPaymentGateways();
                    theaterName = freeSeatRequest.getTheaterName();
                    categoryEnabled = response.getSeatMapData().getEvent()
                            .getEventData().getShowCategories().equals("Yes");

                    // The category strip is only made visible, never hidden, in this class;
                    // without "Yes" it keeps the visibility its layout gives it.
                    if (categoryEnabled)
                        layoutTheaterCategory.setVisibility(View.VISIBLE);
                    categories = response.getSeatMapData().getEvent()
                            .getEventData().getCategories();
                    categoryAdapter.setCategories(categories);
                    adultPrice = categories.get(0).getTicketPrice().getAdult();
                    childPrice = categories.get(0).getTicketPrice().getChild();
                    drawSeats(categories.get(0).getSeats());

                    categoryName = response.getSeatMapData().getEvent()
                            .getEventData().getCategories().get(0).getCategory();
                    // Show name and time come from the first payment gateway's name and id,
                    // through String.valueOf.
                    showName = String.valueOf(response.getSeatMapData().getPaymentGateways()
                            .get(0).getName());
                    showTime = String.valueOf(response.getSeatMapData().getPaymentGateways()
                            .get(0).getId());
                    categoryId = response.getSeatMapData().getEvent()
                            .getEventData().getCategories().get(0).getCategoryName();
                }
                initDependencies();
            }

            @Override
            public void onExportError(String message, int code) {
                // 204 and codes other than these three make the error containers opaque again,
                // after a retry has made them transparent.
                switch (code) {
                    // network error
                    case 199:
                        showNetworkError();
                        break;
                    // technical error
                    case 500:
                        showTechnicalError();
                        break;
                    // server message for the user
                    case 204:
                        showShortToast(message);
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                    default:
                        layout_network_error_container.setAlpha(1);
                        layout_technical_error_container.setAlpha(1);
                        break;
                }
            }
        });
    }

}
