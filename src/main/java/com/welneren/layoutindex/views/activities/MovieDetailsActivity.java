/*
 * Shows one movie either as a description or as a list of showtimes, chosen by an intent flag, and
 * leads into seat booking. onCreate binds the views, injects the repository, reads the intent
 * extras and starts loadMovie. loadMovie asks the presenter for showtimes; on success it fills the
 * text, the trailer or banner, the crew names, the date strip, the theater list and the cast, then
 * fades the content in, and on failure it switches to one of two error panels. Picking a date
 * swaps the theater list and records selectedDateIndex, which a later showtime tap uses to build
 * the seat request. Both the reserve button and a showtime tap require stored user data and
 * otherwise open a login sheet.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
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

import androidx.core.widget.NestedScrollView;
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
import com.welneren.layoutindex.utils.SeatPlanType;
import com.welneren.layoutindex.views.adapters.MovieCastAdapter;
import com.welneren.layoutindex.views.adapters.TheaterListAdapter;
import com.welneren.layoutindex.views.customviews.CalendarView;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.AuthRetryReportRequester;
import unnamed.CastEntry;
import unnamed.FreeSeatRequest;
import com.squareup.picasso.Picasso;
import unnamed.MovieDetails;
import unnamed.MovieRequest;
import unnamed.ShowtimesResponse;
import unnamed.ToastMaker;

public class MovieDetailsActivity extends BaseActivity implements
        YouTubePlayer.OnInitializedListener,
        UserLoginBottomSheetDialog.OnLoginConfirmListener {

    @Inject
    ApiService repository;
    @BindView(R.id.img_movie)
    ImageView img_movie;
    @BindView(R.id.scroll_container)
    NestedScrollView scroll_container;
    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;
    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;
    @BindView(R.id.btn_reserve_your_seat)
    Button btnReserveYourSeat;
    @BindView(R.id.txt_movie_name)
    TextView mTxtMovieName;
    @BindView(R.id.txt_rate)
    TextView mTxtRate;
    @BindView(R.id.txt_movie_type)
    TextView mTxtMovieType;
    @BindView(R.id.txt_time_duration)
    TextView mTxtTimeDuration;
    @BindView(R.id.txt_storyline_description)
    TextView mTxtStorylineDescription;
    @BindView(R.id.txt_director_name)
    TextView mTxtDirectorName;
    @BindView(R.id.txt_producer)
    TextView txt_produced;
    @BindView(R.id.txt_music)
    TextView txt_music;
    @BindView(R.id.txt_writes)
    TextView mTxtWrites;
    @BindView(R.id.lbl_show_time)
    TextView mLblShowTime;
    @BindView(R.id.rv_cast)
    RecyclerView rvCast;
    @BindView(R.id.rv_theaterList)
    RecyclerView rvTheaterList;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.layout_video_container)
    RelativeLayout layout_video_container;
    @BindView(R.id.layout_detail_container)
    LinearLayout layoutDetailContainer;
    @BindView(R.id.abTextTitle)
    TextView abTextTitle;
    @BindView(R.id.layout_show_time_container)
    LinearLayout layoutShowTimeContainer;
    @BindView(R.id.layout_image)
    RelativeLayout layoutImage;
    @BindView(R.id.calendar_view)
    LinearLayout calendarView;

    /**
     * Set from the ARG_MOVIE extra, then replaced by the movie in each successful response.
     */
    private MovieDetails movie;
    private ArrayList<CastEntry> castList;
    private ArrayList<ShowtimesResponse.TheaterShowtimes> theaterList;
    private TheaterListAdapter theaterAdapter;
    private MovieCastAdapter castAdapter;
    private ShowtimesResponse.ShowtimesData showData;
    /**
     * Index into showTimeTheaters of the date whose theaters the list shows. It starts at 0 to
     * match the first date that onCount loads, the calendar updates it, and onTagSelected reads it
     * to find the tapped show.
     */
    private int selectedDateIndex = 0;

    private Dialog progressDialog4;

    private AuthRetryReportRequester presenter;
    private AppPreferences userSession;
    private String sessionToken;
    /**
     * pushFlag and intentId hold String.valueOf of the raw extras, so a missing extra becomes
     * "null" and a Boolean true becomes "true".
     */
    private String movieId, pushFlag, intentId;
    private YouTubePlayerSupportFragment youtubeFragment;
    private LinearLayoutManager layoutManager;
    /**
     * True selects description mode (details, video and reserve button); false selects showtime
     * mode, with the showtime panel shown instead.
     */
    private boolean showDetails = false;
    private ArrayList<String> pendingLabels = new ArrayList<>();
    private ArrayList<String> pendingValues = new ArrayList<>();

    /**
     * Waits 300 ms on the current thread's looper, then animates alpha from 0 to 1 over 500 ms
     * with no repeat. During the wait the view keeps whatever alpha it had, and the first
     * animation frame snaps it to 0.
     */
    private void fadeIn(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        view.setAlpha((Float) valueAnimator.getAnimatedValue());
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
     * Each of the three show methods makes exactly one of the panels visible and fades only that
     * one in.
     */
    private void showContent() {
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
     * Requests the movie again, then makes both error panels transparent so they vanish while the
     * request runs. The error callback later either fades one panel back in or restores alpha 1
     * without changing which panel is visible.
     */
    @OnClick(R.id.btn_try_again)
    public void onTryAgain(View view) {


        loadMovie();
        layout_network_error_container.setAlpha(0.0f);
        layout_technical_error_container.setAlpha(0.0f);
    }

    @OnClick(R.id.cancel)
    public void onClickBack(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.btn_reserve_your_seat)
    public void onViewClicked() {

        // Logged in means user data that is non-null and non-empty. Only in description mode does
        // the button reopen this screen in showtime mode, and it passes false for the push flag so
        // the new screen takes its id from movie rather than intentId.
        if(userSession.getUserData()!= null && !"".equals(userSession.getUserData()))
        {

            if (showDetails)
            {
                MovieDetailsActivity.launch(this, movie, false,false,intentId);

                slideToLeft();

            }
        }
        else
        {

            UserLoginBottomSheetDialog fragment1 = UserLoginBottomSheetDialog.obtain(this, "YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR MOVIE");
            fragment1.setCanceledOnTouchOutside(false);
            fragment1.show();

        }

    }

    /**
     * Applies the slide animation to the activity just started; callers invoke it right after
     * starting one.
     */
    @Override
    public void slideToLeft() {
        overridePendingTransition(R.anim.slide_to_left, R.anim.keep_active);
    }

    /**
     * The two flags are stored as Boolean extras. initData reads the push flag back as a string
     * and the mode flag as a boolean.
     */
    public static void launch(Context context, MovieDetails movie, boolean isCounts,boolean specialPush,String id) {
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        intent.putExtra("ARG_MOVIE", movie);
        intent.putExtra("ARG_SHOW_DETAILS", isCounts);
        intent.putExtra("SPICAL_PUSH", specialPush);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_details);



            // Order matters: initData reads bound views and hands the injected repository to the
            // presenter, so binding and injection come first. The onCount callback relies on the
            // adapters and on castList, which the two later init calls create.
            ButterKnife.bind(this);

        _Application app = (_Application) getApplication();
            app.getAppComponent().inject(this);

            initData();
            initTheaterList();
            initCastList();

    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void initData() {

        presenter = new AuthRetryReportRequester(this, repository);
        userSession = new AppPreferences(this);
        sessionToken = userSession.getSessionToken();
        // The player fragment is taken from the inflated layout, so this lookup depends on
        // setContentView having run.
        youtubeFragment = (YouTubePlayerSupportFragment) this.getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment);

        pushFlag = String.valueOf(getIntent().getSerializableExtra("SPICAL_PUSH"));
        intentId = String.valueOf(getIntent().getSerializableExtra("id"));

        movie = (MovieDetails) getIntent().getSerializableExtra("ARG_MOVIE");
        showDetails = getIntent().getBooleanExtra("ARG_SHOW_DETAILS", false);

        abTextTitle.setText("Movie Reservations");

        // Sets the starting panel visibility before any data arrives; onCount sets it again once
        // the movie is known.
        if (showDetails) {
            layoutShowTimeContainer.setVisibility(View.GONE);
            layoutDetailContainer.setVisibility(View.VISIBLE);
            layout_video_container.setVisibility(View.VISIBLE);
        } else {
            layoutDetailContainer.setVisibility(View.GONE);
            layout_video_container.setVisibility(View.GONE);
            layoutShowTimeContainer.setVisibility(View.VISIBLE);
            btnReserveYourSeat.setVisibility(View.GONE);
        }

        loadMovie();
    }

    private void initCastList() {
        castList = new ArrayList<>();
        castAdapter = new MovieCastAdapter(MovieDetailsActivity.this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCast.setLayoutManager(layoutManager);
        rvCast.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvCast.setAdapter(castAdapter);
    }

    private void initTheaterList() {
        theaterList = new ArrayList<>();

        theaterAdapter = new TheaterListAdapter(this, new ArrayList<>(), new TheaterListAdapter.OnTagSelectedListener() {
            @Override
            public void onTagSelected(int groupPosition, int position) {
                // Finds the tapped show by theater groupPosition and time position within the date
                // at selectedDateIndex. For example, index 1, group 0 and position 2 pick the
                // third time of the first theater on the second date.
                ShowtimesResponse.ShowTime time = showData.getShowTimeTheaters().get(selectedDateIndex).getTheaters().get(groupPosition).getShowTimes().get(position);

                // The event id is preferred over the plain id when it is present.
                String MOVIE = movie.getEventId() == null ? movie.getId() : movie.getEventId();
                String SHOW_TIME = time.getShowTime();
                String SHOW_TIME_ID = time.getShowTimeId();
                String THEATRE_ID = showData.getShowTimeTheaters().get(selectedDateIndex).getTheaters().get(groupPosition).getTheaterId();
                String SHOW_DATE = showData.getShowTimeTheaters().get(selectedDateIndex).getShowDate();
                String THEATRE_NAME = showData.getShowTimeTheaters().get(selectedDateIndex).getTheaters().get(groupPosition).getTheaterName();
                String EVENT_TYPE = SeatPlanType.MOVIE.toString();
                String sourceName = showData.getShowTimeTheaters().get(selectedDateIndex).getTheaters().get(groupPosition).getSourceName();

                FreeSeatRequest request = new FreeSeatRequest(MOVIE, SHOW_TIME, SHOW_TIME_ID, THEATRE_ID, SHOW_DATE, EVENT_TYPE, sourceName, THEATRE_NAME, "");
                openSeatSelection(request);
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTheaterList.setLayoutManager(layoutManager);
        rvTheaterList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvTheaterList.setAdapter(theaterAdapter);
    }

    private void loadMovie() {

        // Only a true push flag takes the id from the "id" extra. Otherwise movie must be non-null
        // here, and its event id is used before its plain id.
        if ("true".equals(pushFlag)) {
            movieId = intentId;
        } else {

            movieId = movie.getEventId() != null ? movie.getEventId() : movie.getId();
        }



        MovieRequest movieRequest = new MovieRequest();
        movieRequest.movieId = movieId;

        presenter.fetchCount(sessionToken, movieRequest, new AuthRetryReportRequester.Callbacks.CountCallback() {
            @Override
            public void onCount(ShowtimesResponse response) {
                // Any exception in this block, such as a null field in the response or an index
                // into an empty list, ends in the technical error panel instead of a crash.
                try {
                    showData = response.getShowtimesData();
                    movie = response.getShowtimesData().getMovie();
                    if (showDetails)
                    {
                    // The analytics label depends on the mode: the description view and the
                    // reservation view log different content ids.
                    BaseActivity.logSelectContent(movie.getName(), AnalyticsEventType.S_VIEW,"sv_movie_desc");
                    } else
                     BaseActivity.logSelectContent(movie.getName(), AnalyticsEventType.S_VIEW,"sv_movie_resv");


                    if (movie == null) {
                        scroll_container.setVisibility(View.GONE);
                        btnReserveYourSeat.setVisibility(View.GONE);
                    } else {
                        scroll_container.setVisibility(View.VISIBLE);
                        if (showDetails) {
                            btnReserveYourSeat.setVisibility(View.VISIBLE);
                            layout_video_container.setVisibility(View.VISIBLE);
                        } else {
                            btnReserveYourSeat.setVisibility(View.GONE);
                            layoutDetailContainer.setVisibility(View.GONE);

                            layout_video_container.setVisibility(View.GONE);
                        }
                    }


                    mTxtMovieName.setText(movie.getName());
                    mTxtRate.setText(movie.getImdbRate());
                    mTxtMovieType.setText(movie.getGenre());
                    mTxtTimeDuration.setText(movie.getDuration());
                    mTxtStorylineDescription.setText(movie.getSummary());

                    // A non-empty trailer initializes the player and hides the banner, even if
                    // initialize throws, because that failure is swallowed. An empty trailer hides
                    // the player view and loads the banner with Picasso.
                    if (movie.getTrailer().length() != 0) {
                        try
                        {
                            youtubeFragment.initialize("YOUR_YOUTUBE_API_KEY", MovieDetailsActivity
                                    .this);
                            youtubeFragment.getView().setVisibility(View.VISIBLE);

                        } catch (Exception e){ }

                        layoutImage.setVisibility(View.GONE);

                    } else {
                        youtubeFragment.getView().setVisibility(View.GONE);
                        layoutImage.setVisibility(View.VISIBLE);
                        Picasso.with(MovieDetailsActivity.this).load(movie.getBanner()).into(img_movie);
                    }


                    // Each name is followed by a comma, so composers A and B give "A,B," and an
                    // empty list leaves the field blank; the next three loops build their fields
                    // the same way.
                    String musicDirector = "";
                    for (MovieDetails.Composer grp : movie.getComposers()) {
                        musicDirector += grp.getName() + ",";
                    }
                    txt_music.setText(musicDirector);


                    String produced = "";
                    for (MovieDetails.Producer grp : movie.getProducers()) {
                        produced += grp.getName() + ",";
                    }
                    txt_produced.setText(produced);


                    String directorName = "";
                    for (MovieDetails.Director grp : movie.getDirectors()) {
                        directorName += grp.getName() + ",";
                    }
                    mTxtDirectorName.setText(directorName);


                    String writes = "";
                    for (MovieDetails.Writer grp : movie.getWriters()) {
                        writes += grp.getName() + ",";
                    }
                    mTxtWrites.setText(writes);

                   setupCalendar(showData.getShowTimeTheaters());

                    onPostLoad();

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Despite its name, screenHeight holds the display width. For example, a 1080
                    // px wide screen with a stored aspect ratio of 1.5 gives an image 1080 px wide
                    // and round(1080 / 1.5) = 720 px high.
                    double aspectRatio = userSession.getDisplayInfo().image.aspectRatio;
                    double screenHeight = displayMetrics.widthPixels;
                    int h = (int) Math.round(screenHeight / aspectRatio);
                    img_movie.getLayoutParams().width = (int) screenHeight;
                    img_movie.getLayoutParams().height = h;

                    // The list starts on the first date so that it agrees with selectedDateIndex
                    // 0; with no dates at all, booking is hidden.
                    if (showData.getShowTimeTheaters().size() != 0) {
                        List<ShowtimesResponse.TheaterShowtimes> theaters = showData.getShowTimeTheaters().get(0).getTheaters();
                        theaterAdapter.setTheaters(theaters);
                    } else {
                        btnReserveYourSeat.setVisibility(View.GONE);
                    }

                    // Each actor and character pair is appended to castList, and the whole list is
                    // then handed to the adapter.
                    for (int i = 0; i < movie.getCast().size(); i++) {
                        castList.add(new CastEntry(movie.getCast().get(i).getActor(), movie.getCast().get(i).getCharacter()));
                    }
                    castAdapter.replaceCasts(castList);
                    showContent();
                } catch (Exception e) {
                    showTechnicalError();
                }
            }

            @Override
            public void onCountError(String error, int errorType) {
                // Hides the progress dialog if it is showing, shows the error text as a toast when
                // there is one, and hides the content and the booking button before the
                // code-specific handling below.
                hideProgress();

                if (error != null) showShortToast(error);

                scroll_container.setVisibility(View.GONE);
                btnReserveYourSeat.setVisibility(View.GONE);
                // Error 500 shows the technical error view and 199 the network error view. Error
                // 204 shows the message toast a second time. 204 and any other code make the error
                // views opaque again, after a retry has made them transparent.
                switch (errorType) {
                    case 500:
                        showTechnicalError();
                        break;
                    case 204:
                        showShortToast(error);
                        layout_network_error_container.setAlpha(1.0f);
                        layout_technical_error_container.setAlpha(1.0f);
                        break;
                    case 199:
                        showNetworkError();
                        break;
                    default:
                        layout_network_error_container.setAlpha(1.0f);
                        layout_technical_error_container.setAlpha(1.0f);
                        break;
                }
            }
        });
    }

    @Override
    public void showShortToast(String toast) {
        ToastMaker.make(this, toast, Toast.LENGTH_SHORT, false).show();
    }

    @Override
    public void showProgress() {
        // The dialog is built lazily and cannot be cancelled. hideProgress dismisses it and drops
        // the reference, so the next showProgress builds a fresh one.
        if (progressDialog4 == null) {
            progressDialog4 = new Dialog(this, R.style.Progressbar);
            progressDialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog4.setContentView(R.layout.dialog_progress_spinner);
            progressDialog4.setCancelable(false);
        }
        if (progressDialog4 != null && !progressDialog4.isShowing())
            progressDialog4.show();
    }


    @Override
    public void hideProgress() {
        if (progressDialog4 != null && progressDialog4.isShowing()) {
            progressDialog4.dismiss();
            progressDialog4 = null;
        }
    }



    /**
     * The local calendarView shadows the bound container field, hence this.calendarView when
     * adding. Each call adds a new CalendarView to that container.
     */
    private void setupCalendar(List<ShowtimesResponse.ShowDate> showDates) {

        CalendarView calendarView = new CalendarView(this, new CalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(Date date, int position) {

               SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String finalDate = format.format(date.getTime());

                // position is used directly as an index into showTimeTheaters, so each calendar
                // position must line up with the entry for the same date.
                List<ShowtimesResponse.TheaterShowtimes> theaters = showData.getShowTimeTheaters().get(position).getTheaters();

                theaterAdapter.setTheaters(theaters);

                selectedDateIndex = position;
            }
        });
        calendarView.setCustomDates(toDateList(showDates));
        this.calendarView.addView(calendarView);
    }


    /**
     * Parses each date as yyyy-MM-dd and keeps the input order; a string that fails to parse is
     * printed and left out of the result.
     */
    private List<Date> toDateList(List<ShowtimesResponse.ShowDate> showDates) {
        List<Date> dates = new ArrayList<>();
        for (ShowtimesResponse.ShowDate showDate : showDates) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            try {
                d = format.parse(showDate.getShowDate());
                dates.add(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return dates;
    }


    /**
     * Uses the same login test as the reserve button. A logged-in user goes straight to seat
     * selection with this movie and the request built from the tapped show.
     */
    private void openSeatSelection(FreeSeatRequest request) {
        if(userSession.getUserData()!= null && !"".equals(userSession.getUserData()))
        {

            MovieSeatSelectionActivity.start(this, movie, request);
            slideToLeft();
        }
        else
        {

            UserLoginBottomSheetDialog fragment1 = UserLoginBottomSheetDialog.obtain(this, "YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR MOVIE");
            fragment1.setCanceledOnTouchOutside(false);
            fragment1.show();
        }

    }

    @Override
    public void initDependencies() {
        // Opens the login screen for a result under request code 1003, which onActivityResult
        // checks.
        Intent intent = new Intent(MovieDetailsActivity.this, LoginActivity.class);
        intent.putExtra("ARG_LOGIN", "");
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 1003 with a returned intent passes this point; it then prints the stored
        // user's first name.
        if (requestCode == 1003) {
            if (intent == null) return;

            switch (requestCode) {
                case 1003:
                    System.out.println("mPreferences " + userSession.getUser().getFirstName());
                    String fromActivity = String.valueOf(intent.getSerializableExtra("SEARCH_TITLE") );

            }
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // Only on a fresh initialization does it attach a listener that logs an analytics event
        // each time playback starts. It then cues the trailer, which the YouTube API takes as a
        // video id and loads without playing.
        if (!wasRestored) {


            player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {
                    BaseActivity.logSelectContent(movie.getName(), AnalyticsEventType.B_CLICK,"Movies Watch trailer");
              }

                @Override
                public void onBuffering(boolean buffering) {

                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onStopped() {

               }

                @Override
                public void onSeekTo(int i) {

                }
            });

            player.cueVideo(movie.getTrailer());
        }

    }

    /**
     * Only logs the failure; the screen keeps the visibility that onCount set.
     */
    @Override
    public void onInitializationFailure(
            YouTubePlayer.Provider provider,
            YouTubeInitializationResult error) {

       // Could not initialize YouTube
        Log.i("MovieDetailsActivity","onInitializationFailure: ");

    }

    /**
     * Has no body; onCount calls it after the calendar is set up and before the image is sized.
     */
    private void onPostLoad() {
    }

}
