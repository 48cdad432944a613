/*
 * Shows a movie's seat map, lets the user pick seats per category, and passes the selection to the
 * summary screen. setupBottomSheet reads the intent extras and starts loadSeatPlan, whose response
 * fills the category adapter and renders the first category through renderSeatButtons. Each seat
 * button's click handler, alone or through showAdultChildDialog, keeps the selectedSeatIds and
 * selectedSeatNumbers lists and the adult and child counters in step. updateSeatSelection turns
 * those counters into the total shown on the book button. The layout_container and the two error
 * containers are switched so that one is visible at a time, each fading in through fadeInView.
 */
package com.welneren.layoutindex.views.activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.adapters.SeatCategoryAdapter;
import com.otaliastudios.zoom.ZoomLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRetryReportRequester;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.FreeSeatRequest2;
import unnamed.SeatMapResponse;
import unnamed.FreeSeatRequest;
import unnamed.MovieDetails;
import unnamed.SeatType;
import unnamed.StartOffsetDecoration;

/**
 * The seat views are laid out by absolute margins inside seatFlow, which sits in a ZoomLayout
 * sized to the space left above the bottom sheet.
 */
public class MovieSeatSelectionActivity extends BaseActivity {
    @BindView(R.id.zoom_layout)
    ZoomLayout zoom_layout;
    @BindView(R.id.main_container)
    CoordinatorLayout main_container;
    @BindView(R.id.seatFlow)
    RelativeLayout seatFlow;
    @BindView(R.id.btn_book)
    Button btnBook;
    @BindView(R.id.rv_seat_categories)
    RecyclerView rvSeatCat;
    @BindView(R.id.abTxtTitle)
    TextView abTextTitle;
    @BindView(R.id.lbltotalSeatCount)
    TextView lblTotalSeatCount;
    @BindView(R.id.lbl_adult_seat)
    TextView lblAdultSeat;
    @BindView(R.id.lbl_child_seat)
    TextView lblChildSeat;
    @BindView(R.id.img_view_intro)
    ImageView img_view_intro;
    @BindView(R.id.layout_child_count_container)
    RelativeLayout layoutChildCountContainer;
    @BindView(R.id.layout_theater_category)
    LinearLayout layoutTheaterCategory;
    @BindView(R.id.layout_container)
    LinearLayout layout_container;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    /**
     * Largest seat left margin in pixels, raised as seats are rendered and never reset.
     */
    int maxSeatLeftMargin = 0;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;

    private LinearLayoutManager layoutManager;
    private LayoutInflater layoutInflater;
    private AuthRetryReportRequester seatPlanLoader;

    private SeatCategoryAdapter seatCategoryAdapter;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Categories from the last successful seat-plan response; index 0 is the one rendered first.
     */
    private List<SeatMapResponse.SeatCategory> seatCategories;
    /**
     * The ids and the aliases of the chosen seats are kept as two lists that are toggled together
     * for every seat tap.
     */
    private ArrayList<String> selectedSeatIds, selectedSeatNumbers;
    private String categoryId, showId;
    private boolean hasTheaterCategory = false;
    /**
     * The prices come from the current category; the counts are reset to zero on every render and
     * then moved up or down by one per seat in updateSeatSelection.
     */
    int adultCount = 0, childCount = 0, adultPrice = 0, childPrice = 0;
    /**
     * Recomputed from scratch on each update as adultPrice * adultCount + childPrice * childCount,
     * so it never drifts from the counters.
     */
    float totalAmount = 0;

    private String categoryCode, theaterName;

    private FreeSeatRequest freeSeatRequest;
    private MovieDetails movie;
    private String showTime;
    private List<SeatMapResponse.PaymentGatewayOption> showTimes;

    /**
     * The seat last tapped; the adult and child dialog handlers read this field when they are
     * clicked, not the seat captured when the dialog opened.
     */
    SeatMapResponse.SeatLayout selectedSeat;
    /**
     * True only while the first-time intro image is on screen; back presses and taps on the intro
     * clear it.
     */
    private boolean introVisible = false;


    /**
     * Waits 300 ms, then animates alpha from 0 to 1 over 500 ms once, since the repeat count is 0;
     * the view is fully transparent on the first frame of the animation.
     */
    private void fadeInView(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                        float progress = (Float) updatedAnimation.getAnimatedValue();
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
     * Shows the seat content and hides both error panels; it is called after a successful load and
     * after each category switch.
     */
    private void initDependencies() {
        layout_network_error_container.setVisibility(GONE);
        layout_technical_error_container.setVisibility(GONE);
        layout_container.setVisibility(VISIBLE);
        fadeInView(layout_container);
    }

    /**
     * Only one of the three panels is visible afterwards, and the error panel fades in.
     */
    private void showNetworkError() {
        layout_network_error_container.setVisibility(VISIBLE);
        layout_technical_error_container.setVisibility(GONE);
        layout_container.setVisibility(GONE);
        fadeInView(layout_network_error_container);

    }

    private void showTechnicalError() {
        layout_network_error_container.setVisibility(GONE);
        layout_technical_error_container.setVisibility(VISIBLE);
        layout_container.setVisibility(GONE);
        fadeInView(layout_technical_error_container);

    }

    /**
     * Reloads the plan and makes both error panels transparent until the next result: success
     * hides them, a 199 or 500 result fades one back in, and other codes restore full alpha.
     */
    @OnClick
    public void onTryAgain(View view) {
        loadSeatPlan();
        layout_network_error_container.setAlpha(0f);
        layout_technical_error_container.setAlpha(0f);
    }

    /**
     * Tapping the intro image dismisses it.
     */
    @OnClick
    public void onMovieSeatPlanIntro(View view) {
        img_view_intro.setVisibility(View.GONE);
        introVisible = false;
    }

    /**
     * The extra keys must match the ones read in setupBottomSheet, where both objects are read
     * back with getSerializableExtra.
     */
    public static void start(Context context, MovieDetails movie, FreeSeatRequest request) {

        Intent starter = new Intent(context, MovieSeatSelectionActivity.class);
        starter.putExtra("ARG_MOVIE", movie);
        starter.putExtra("ARG_FREE_SEAT_REQUEST", request);
        context.startActivity(starter);

    }

    /**
     * Joins each list by stripping the brackets from List.toString, so ids [12, 13] become "12,
     * 13" with a comma and a space between items.
     */
    @OnClick
    public void onClickSummery(View view) {
        String seatIds = selectedSeatIds.toString().replace("[", "").replace("]", "").replace("", "");
        String seatNumbers = selectedSeatNumbers.toString().replace("[", "").replace("]", "").replace("", "");
        if (selectedSeatIds.size() != 0) { // Dont move to the summary screen if there is no seat selection

            MovieSummeryActivity.start(
                    context, showId,
                    showTime,
                    categoryCode,
                    seatIds,
                    seatNumbers,
                    String.valueOf(adultCount),
                    String.valueOf(childCount),
                    categoryId, freeSeatRequest, movie);
        }
    }

    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * While the intro is showing, the first back press only hides it and does not leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (introVisible) {
            img_view_intro.setVisibility(View.GONE);
            introVisible = false;
        } else {
            super.onBackPressed();
        }
    }


    /**
     * The call order matters: setupBottomSheet creates the selection lists and starts the load,
     * and setupItemDecorations must run before setupSeatCategories, which adds those decorations
     * to the RecyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_seat_selection);
        ButterKnife.bind(this);
        setupBottomSheet();
        setupItemDecorations();
        // The adapter is created here, after the load has started, so the load callback depends on
        // arriving after this call.
        setupSeatCategories();

    }


    /**
     * Runs after the seats are added, because it reads main_container's measured height, which is
     * only set by a layout pass.
     */
    private void adjustSeatMapSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        // Leaves 80 dp of the container for the bottom sheet, so a 1600 px container at density 2
        // gives a zoom height of 1440 px.
        int maxZoomHeight = main_container.getMeasuredHeight() - AppUtils.dpToPx(80);
        ViewGroup.LayoutParams params = zoom_layout.getLayoutParams();
        params.height = maxZoomHeight;
        params.width = screenWidth;

        zoom_layout.setLayoutParams(params);
        // Resets the zoom engine so that each newly rendered seat map starts unzoomed and
        // unpanned.
        zoom_layout.getEngine().clear();
        // Show the seat plan intro only the first time
        if (!sessionManager.isSeatPlanIntroShown()) {
            img_view_intro.setVisibility(VISIBLE);
            sessionManager.setSeatPlanIntroShown(true);
            introVisible = true;

        }
    }


    /**
     * Despite its name, this also sets the title, builds the loader, reads the intent extras and
     * starts the first seat-plan request.
     */
    private void setupBottomSheet() {
        selectedSeatNumbers = new ArrayList<>();
        selectedSeatIds = new ArrayList<>();

        // The callback only logs each state change; it does not change any selection state.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetLayout));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("Bottom Sheet Behaviour", "STATE_HIDDEN");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.e("Bottom Sheet Behaviour", "STATE_EXPANDED");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("Bottom Sheet Behaviour", "STATE_COLLAPSED");
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.e("Bottom Sheet Behaviour", "STATE_DRAGGING");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e("Bottom Sheet Behaviour", "STATE_SETTLING");
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });


        abTextTitle.setText("Pick Your Seat");
        seatPlanLoader = new AuthRetryReportRequester(this, apiService);
        // These extras are needed before loadSeatPlan runs, because the request is built from
        // freeSeatRequest.
        movie = (MovieDetails) getIntent().getSerializableExtra("ARG_MOVIE");
        freeSeatRequest = (FreeSeatRequest) getIntent().getSerializableExtra("ARG_FREE_SEAT_REQUEST");
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadSeatPlan();
    }

    /**
     * Builds the divider and the start and end offsets that separate the category chips in the
     * horizontal list.
     */
    private void setupItemDecorations() {
        final Resources res = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_2));
        startOffsetDecoration = new StartOffsetDecoration(res.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    /**
     * The adapter starts empty and is filled by setCategories when the response arrives.
     */
    private void setupSeatCategories() {
        seatCategories = new ArrayList<>();

        seatCategoryAdapter = new SeatCategoryAdapter(this, new ArrayList<>(), new SeatCategoryAdapter.SeatCategoryListener() {
            @Override
            public void onCategorySelected(SeatMapResponse.SeatCategory seatCategory) {
                // Hides the seat content until initDependencies fades it in again after the new
                // category is drawn.
                layout_container.setAlpha((float) 0);
                selectedSeatIds.clear();
                selectedSeatNumbers.clear();
                categoryId = seatCategory.getCategoryName();
                categoryCode = seatCategory.getCategory();
                adultPrice = seatCategory.getTicketPrice().getAdult();
                childPrice = seatCategory.getTicketPrice().getChild();
                // The selection lists are cleared above and the counters are reset inside
                // renderSeatButtons, so no selection carries over between categories.
                renderSeatButtons(seatCategory.getSeats());
                initDependencies();
            }
        });

        // Categories scroll horizontally.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSeatCat.setLayoutManager(layoutManager);
        rvSeatCat.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        rvSeatCat.addItemDecoration(startOffsetDecoration);
        rvSeatCat.addItemDecoration(endOffsetDecoration);
        rvSeatCat.addItemDecoration(dividerDecoration);
        rvSeatCat.setAdapter(seatCategoryAdapter);
    }


    /**
     * Resets the totals and disables the book button, then rebuilds every seat button. The child
     * counter is shown only when the category has a nonzero child price.
     */
    private void renderSeatButtons(List<SeatMapResponse.SeatLayout> seats) {
        layoutChildCountContainer.setVisibility(VISIBLE);
        if (childPrice == 0) {
            layoutChildCountContainer.setVisibility(GONE);
        }
        totalAmount = 0;
        adultCount = 0;
        childCount = 0;
        btnBook.setText("TOTAL Rs 0" + "/-");
        lblTotalSeatCount.setText("Total tickets - 0");
        lblAdultSeat.setText("0");
        lblChildSeat.setText("0");
        btnBook.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
        btnBook.setEnabled(false);


        // Building the seats is posted with zero delay, so it runs on a later turn of the message
        // loop rather than inline.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the previous category's buttons before adding the new ones.
                seatFlow.removeAllViews();
                for (SeatMapResponse.SeatLayout seat : seats) {
                    // Seat geometry is given in dp and converted here; a seat at left 40 and top
                    // 20 is placed 40 dp right and 20 dp down from seatFlow's origin.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AppUtils.dpToPx(seat.getWidth()), AppUtils.dpToPx(seat.getHeight()));
                    lp.leftMargin = AppUtils.dpToPx(seat.getLeft());
                    lp.topMargin = AppUtils.dpToPx(seat.getTop());

                    // The button is inflated with no parent; the layout params passed to addView
                    // supply its size and position.
                    Button button = (Button) layoutInflater.inflate(R.layout.widget_seat_button, null);

                    // The seat's available flag marks whether it is in the current selection: a
                    // tap on an unselected seat adds it, and a tap on a selected seat removes it.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The seat is read from the button's tag, which updateSeatSelection
                            // keeps current.
                            selectedSeat = (SeatMapResponse.SeatLayout) button.getTag();
                            // Reserved is checked before bookable, so a seat that is both reserved
                            // and not bookable shows the reserved message.
                            if (selectedSeat.getSeatStatus().getReserved().equals("true")) {
                                showMessageSheet("This seat is already reserved. Please try another one.");
                            } else if (!selectedSeat.getSeatStatus().getBookable().equals("true")) {
                                showMessageSheet("This seat is not available. Please try another one.");
                            } else {
                                // When the seat is not yet selected it turns tap_on first, then
                                // either waits for the adult or child choice in the dialog or,
                                // with no child price, is counted as an adult at once.
                                if (!selectedSeat.available) {
                                    button.setBackgroundColor(ContextCompat.getColor(context, R.color.tap_on));
                                    button.setTextColor(ContextCompat.getColor(context, R.color.app_white));
                                    // With a child price the lists are changed only when the
                                    // dialog's adult or child button is pressed, so cancelling
                                    // leaves the selection unchanged.
                                    if (childPrice != 0) {
                                        showAdultChildDialog((Button) view);
                                    } else {

                                        // The contains checks make these steps toggles; for an
                                        // unselected seat they add the id and the alias.
                                        if (selectedSeatIds.contains(selectedSeat.getSeatStatus().getSeatId())) {
                                            selectedSeatIds.remove(selectedSeat.getSeatStatus().getSeatId());
                                        } else {
                                            selectedSeatIds.add(selectedSeat.getSeatStatus().getSeatId());
                                        }

                                        if (selectedSeatNumbers.contains(selectedSeat.getSeatStatus().getAlias())) {
                                            selectedSeatNumbers.remove(selectedSeat.getSeatStatus().getAlias());
                                        } else {
                                            selectedSeatNumbers.add(selectedSeat.getSeatStatus().getAlias());
                                        }
                                        button.setBackgroundColor(ContextCompat.getColor(context, R.color.selected));
                                        button.setTextColor(ContextCompat.getColor(context, R.color.app_white));
                                        updateSeatSelection(SeatType.ADULT, button, true);
                                    }
                                } else {
                                    // For a selected seat, the count is lowered by its recorded
                                    // type before the id and alias are toggled out of the lists.
                                    button.setBackgroundColor(ContextCompat.getColor(context, R.color.available));
                                    button.setTextColor(ContextCompat.getColor(context, R.color.app_white));
                                    // Passing seatInfo undoes the type the seat was counted as; a
                                    // seat still marked NONE makes updateSeatSelection return
                                    // without changing any count.
                                    updateSeatSelection(selectedSeat.seatInfo, button, false);
                                    if (selectedSeatIds.contains(selectedSeat.getSeatStatus().getSeatId())) {
                                        selectedSeatIds.remove(selectedSeat.getSeatStatus().getSeatId());
                                    } else {
                                        selectedSeatIds.add(selectedSeat.getSeatStatus().getSeatId());
                                    }

                                    if (selectedSeatNumbers.contains(selectedSeat.getSeatStatus().getAlias())) {
                                        selectedSeatNumbers.remove(selectedSeat.getSeatStatus().getAlias());
                                    } else {
                                        selectedSeatNumbers.add(selectedSeat.getSeatStatus().getAlias());
                                    }
                                }
                            }

                        }
                    });
                    // Every render marks each seat unselected, which matches the lists cleared
                    // before a category switch.
                    seat.seatInfo = SeatType.NONE;
                    seat.available = false;
                    button.setText(seat.getSeatStatus().getSeatId());
                    button.setTag(seat);

                    // Both flags are compared to the string "true", so any other value, including
                    // a differently cased one, counts as false.
                    boolean isAvailable = seat.getSeatStatus().getBookable().equals("true");
                    boolean isReserved = seat.getSeatStatus().getReserved().equals("true");

                    // The three checks choose the colour: bookable and free is available, bookable
                    // and reserved is reserved, and neither is not_available. A seat that is
                    // reserved but not bookable keeps the button layout's own background.
                    if (isAvailable && !isReserved) {
                        button.setBackgroundColor(ContextCompat.getColor(context, R.color.available));
                    }
                    if (isAvailable && isReserved) {
                        button.setBackgroundColor(ContextCompat.getColor(context, R.color.reserved));
                    }
                    if (!isAvailable && !isReserved) {
                        button.setBackgroundColor(ContextCompat.getColor(context, R.color.not_available));
                    }
                    // Passing lp here applies the dp size and margins computed above.
                    seatFlow.addView(button, lp);

                    // Compares pixel values, so a seat at left 120 dp replaces a stored value only
                    // if its pixel margin is larger.
                    maxSeatLeftMargin = maxSeatLeftMargin < AppUtils.dpToPx(seat.getLeft()) ? AppUtils.dpToPx(seat.getLeft()) : maxSeatLeftMargin;
                }

                // Runs once after all seats are added.
                adjustSeatMapSize();

            }
        }, 0);

    }


    /**
     * Asks whether the tapped seat is for an adult or a child. Each choice counts the seat, then
     * adds its id and alias only if they are absent, so repeated choices never duplicate entries.
     */
    private void showAdultChildDialog(final Button button) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_adult_child, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        Button btn_child = (Button) view.findViewById(R.id.btn_child);
        Button btn_adult = (Button) view.findViewById(R.id.btn_adult);
        ImageButton btn_cancel = (ImageButton) view.findViewById(R.id.btn_cancel);

        // dismiss does not fire the cancel listener, so this button restores the seat colour
        // itself.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                button.setBackgroundColor(ContextCompat.getColor(context, R.color.available));
            }
        });

        // The seat colour is set to selected before the count changes, so the button always
        // matches the chosen type.
        btn_adult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button.setBackgroundColor(ContextCompat.getColor(context, R.color.selected));
                button.setTextColor(ContextCompat.getColor(context, R.color.app_white));
                updateSeatSelection(SeatType.ADULT, button, true);
                dialog.dismiss();
                // Reads the shared selectedSeat field, so this relies on no other seat being
                // tapped while the dialog is open.
                if (!selectedSeatIds.contains(selectedSeat.getSeatStatus().getSeatId()))
                    selectedSeatIds.add(selectedSeat.getSeatStatus().getSeatId());

                if (!selectedSeatNumbers.contains(selectedSeat.getSeatStatus().getAlias()))
                    selectedSeatNumbers.add(selectedSeat.getSeatStatus().getAlias());
            }
        });

        // Same steps as the adult choice, but the seat is counted at the child price.
        btn_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button.setBackgroundColor(ContextCompat.getColor(context, R.color.selected));
                button.setTextColor(ContextCompat.getColor(context, R.color.app_white));
                updateSeatSelection(SeatType.CHILD, button, true);
                dialog.dismiss();
                if (!selectedSeatIds.contains(selectedSeat.getSeatStatus().getSeatId()))
                    selectedSeatIds.add(selectedSeat.getSeatStatus().getSeatId());

                if (!selectedSeatNumbers.contains(selectedSeat.getSeatStatus().getAlias()))
                    selectedSeatNumbers.add(selectedSeat.getSeatStatus().getAlias());
            }
        });

        // Back or an outside tap cancels the dialog and only resets the colour, since nothing was
        // counted or added before a choice.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                button.setBackgroundColor(ContextCompat.getColor(context, R.color.available));
            }
        });

        dialog.show();

    }

    /**
     * Adds or removes one seat of the given type, using b to choose which, and records the type on
     * the seat's tag so a later deselect can undo it. It then refreshes the total, the counters
     * and the book button.
     */
    private void updateSeatSelection(SeatType seatInfo, Button button, boolean b) {
        SeatMapResponse.SeatLayout info = (SeatMapResponse.SeatLayout) button.getTag();
        // The counts move by exactly one per call, and they are correct only if each deselect
        // matches an earlier select of the same type.
        switch (seatInfo) {
            case ADULT:
                if (b) {
                    ++adultCount;
                    info.available = true;
                    info.seatInfo = SeatType.ADULT;
                }
                else {
                    --adultCount;
                    info.seatInfo = SeatType.NONE;
                    info.available = false;
                }
                break;
            case CHILD:
                if (b) {
                    ++childCount;
                    info.available = true;
                    info.seatInfo = SeatType.CHILD;
                }
                else {
                    --childCount;
                    info.seatInfo = SeatType.NONE;
                    info.available = false;
                }
                break;
            // NONE returns before the refresh, leaving the totals and labels as they were.
            case NONE:
                return;
            default:
                break;
        }

        button.setTag(info);

        // For example, adult price 500 and child price 300 with 2 adults and 1 child give 1300,
        // which enables the book button.
        totalAmount = (adultPrice * adultCount) + (childPrice * childCount);
        if (totalAmount != 0) {
            btnBook.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
            btnBook.setEnabled(true);

        } else {
            btnBook.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_btn_light_gray_bg));
            btnBook.setEnabled(false);

        }
        // A zero total prints the literal 0; any other total is formatted through
        // AppUtils.formatPrice.
        btnBook.setText("TOTAL Rs " + (totalAmount == 0 ? "0" : AppUtils.formatPrice(totalAmount)) + "/-");
        lblTotalSeatCount.setText("Total tickets - " + (adultCount + childCount));
        lblAdultSeat.setText("" + adultCount);
        lblChildSeat.setText("" + childCount);
    }




    /**
     * Copies the launch request's fields into the request type the loader expects and adds the
     * signed-in user's key. Both the first load and every retry go through here.
     */
    private void loadSeatPlan() {
        FreeSeatRequest2 request = new FreeSeatRequest2();
        request.date = freeSeatRequest.getDate();
        request.eventId = freeSeatRequest.getEventId();
        request.showtime = freeSeatRequest.getShowTime();
        request.showtimeId = freeSeatRequest.getShowtimeId();
        request.source = freeSeatRequest.getSource();
        // Uses the user and userToken from the base activity, so both must be set before this
        // screen loads.
        request.userKey = user.getUserKey();
        request.type = freeSeatRequest.getType();
        request.venueId = freeSeatRequest.getVenueId();


        // Only the branch where showCategories is non-null sets up categories; analytics and
        // initDependencies run in either case.
        seatPlanLoader.getFreeSeat(userToken, request, new AuthRetryReportRequester.Callbacks.ExportCallback() {
            @Override
            public void onExport(SeatMapResponse response) {


                // The branch needs at least one category and at least one payment gateway, because
                // it reads index 0 of both lists.
                if (response.getSeatMapData().getEvent().getEventData().getShowCategories() != null) {
                    showTimes = response.getSeatMapData().getPaymentGateways();
                    theaterName = freeSeatRequest.getTheaterName();
                    // The category strip is shown only when the flag equals "Yes"; otherwise it
                    // keeps the visibility set in the layout.
                    hasTheaterCategory = response.getSeatMapData().getEvent().getEventData().getShowCategories().equals("Yes");
                    if (hasTheaterCategory) {
                        layoutTheaterCategory.setVisibility(VISIBLE);
                    }
                    seatCategories = response.getSeatMapData().getEvent().getEventData().getCategories();
                    seatCategoryAdapter.setCategories(seatCategories);
                    // The first category's prices are set before renderSeatButtons, because that
                    // method reads childPrice to decide whether the child counter is shown.
                    adultPrice = seatCategories.get(0).getTicketPrice().getAdult();
                    childPrice = seatCategories.get(0).getTicketPrice().getChild();
                    renderSeatButtons(seatCategories.get(0).getSeats());

                    categoryCode = response.getSeatMapData().getEvent().getEventData().getCategories().get(0).getCategory();
                    // showId takes the first gateway's name and showTime takes its id; both are
                    // passed on unchanged to the summary screen.
                    showId = String.valueOf((response.getSeatMapData().getPaymentGateways().get(0)).getName());
                    showTime = String.valueOf((response.getSeatMapData().getPaymentGateways().get(0)).getId());
                    categoryId = response.getSeatMapData().getEvent().getEventData().getCategories().get(0).getCategoryName();
                }

                // Logged on every successful response, whether or not categories were present.
                BaseActivity.logSelectContent(movie.getName(), AnalyticsEventType.S_VIEW, "sv_movie_seat");
                initDependencies();
            }

            @Override
            public void onExportError(String error, int code) {

                // 204 and any other code make the error views opaque again, after a retry has made
                // them transparent.
                switch (code) {
                    // Code 199 shows the network error panel and code 500 shows the technical
                    // error panel.
                    case 199:
                        showNetworkError();
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    case 204:
                        showShortToast(error);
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
