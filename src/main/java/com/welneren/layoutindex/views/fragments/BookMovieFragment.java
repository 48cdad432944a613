/*
 * Shows a vertical list of movies fetched through AuthRetryReportRequester, and switches between
 * that list, a network-error panel and a technical-error panel. onAttach stores the context in
 * context3 and onCreateView inflates and binds the views. onActivityCreated then runs setupViews,
 * which builds the decorations and adapter before it creates the presenter and sends the first
 * request. The request callback either fills the adapter through showMovies or picks a panel by
 * status code, and each branch that shows a view fades it in. Both try-again buttons run the same
 * request again.
 */
package com.welneren.layoutindex.views.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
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
import com.welneren.layoutindex.views.activities.MovieDetailsActivity;
import com.welneren.layoutindex.views.adapters.MovieListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRetryReportRequester;
import unnamed.BaseFragment;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.EventsRequest;
import unnamed.ListResponse;
import unnamed.MovieDetails;
import unnamed.StartOffsetDecoration;

public class BookMovieFragment extends BaseFragment {

    @BindView(R.id.rv_movie_list)
    RecyclerView mRvMovieList;

    @BindView(R.id.txt_message_movies)
    TextView txtMessage;

    private MovieListAdapter movieAdapter;

    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    /**
     * Set in onAttach and read by every adapter, decoration, presenter and launch call below, so
     * it is null before onAttach.
     */
    private Context context3;

    /**
     * hasMovies follows whether the last load left at least one row in the adapter; loading is
     * true from the start of requestMovies until either callback runs.
     */
    private boolean hasMovies = false;
    private List<MovieDetails> movies;
    private boolean loading = false;

    private AuthRetryReportRequester presenter;

    /**
     * Waits 300 ms on the calling thread's looper, then animates alpha from 0 to 1 over 500 ms and
     * plays once. It does not reset alpha before the delay, so the visible effect depends on the
     * view's alpha at that point, for example 0 after onTryAgain.
     */
    private void fadeIn(View view) {
        Handler fadeInMyRecyclerView = new Handler();
        fadeInMyRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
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
     * Bound to both retry buttons by the view binding. The request is sent first and then both
     * error panels are made transparent; their visibility stays as it is until a callback picks a
     * panel and fadeIn brings that one back to alpha 1.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view) {
        requestMovies();
        layout_network_error_container.setAlpha(0);
        layout_technical_error_container.setAlpha(0);
    }

    /**
     * Used on success and on status 204: it hides both error panels and shows and fades in the
     * list.
     */
    private void initDependencies2() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.GONE);
        mRvMovieList.setVisibility(View.VISIBLE);
        fadeIn(mRvMovieList);
    }

    /**
     * Hides the list and the other panel so only the network-error panel fades in.
     */
    private void showNetworkError() {
        layout_network_error_container.setVisibility(View.VISIBLE);
        layout_technical_error_container.setVisibility(View.GONE);
        mRvMovieList.setVisibility(View.GONE);
        fadeIn(layout_network_error_container);
    }

    /**
     * Mirror of showNetworkError for the technical-error panel.
     */
    private void showTechnicalError() {
        layout_network_error_container.setVisibility(View.GONE);
        layout_technical_error_container.setVisibility(View.VISIBLE);
        mRvMovieList.setVisibility(View.GONE);
        fadeIn(layout_technical_error_container);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context3 = context;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        // By now onAttach has set context3 and onCreateView has bound the views, and setupViews
        // needs both.
        super.onActivityCreated(savedInstance);
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_book_movie, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: decorations must exist before setupMovieList adds them, and presenter must
     * exist before requestMovies calls it. repository and logSelectContent are inherited members.
     */
    private void setupViews() {
        txtMessage.setVisibility(View.GONE);
        setupDecorations();
        setupMovieList();
        presenter = new AuthRetryReportRequester(context3, repository);
        requestMovies();
        logSelectContent(null, AnalyticsEventType.S_VIEW,
                "Movies Initial");
    }

    /**
     * Builds the three item decorations: a transparent divider drawable, plus start and end
     * offsets read from dimension resources as pixel values.
     */
    private void setupDecorations() {
        Resources resourses = getResources();

        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(context3, R.drawable.divider_transparent_16));
        startOffsetDecoration = new StartOffsetDecoration(resourses.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(resourses.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    private void setupMovieList() {
        // The adapter starts with an empty list and rows arrive later through showMovies. A row
        // tap opens details with clickFromLayout true, and the book action opens them with false.
        movieAdapter = new MovieListAdapter(context3, new ArrayList<>(),
                new MovieListAdapter.OnMovieClickListener() {
                    @Override
                    public void onMovieClick(MovieDetails movie) {
                        openMovieDetails(movie, true);
                    }

                    @Override
                    public void onBookClick(MovieDetails movie) {
                        openMovieDetails(movie, false);
                    }
                });
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip a full relayout on updates.
        mRvMovieList.setHasFixedSize(true);
        mRvMovieList.setLayoutManager(new LinearLayoutManager(context3,
                LinearLayoutManager.VERTICAL, false));
        mRvMovieList.addItemDecoration(startOffsetDecoration);
        mRvMovieList.addItemDecoration(endOffsetDecoration);
        mRvMovieList.addItemDecoration(dividerDecoration);
        mRvMovieList.setAdapter(movieAdapter);
    }

    /**
     * Requests category MOVIE for device android with the inherited accessToken. The callbacks
     * change views, so the fragment's views must still be bound when they arrive.
     */
    private void requestMovies() {
        loading = true;
        EventsRequest request = new EventsRequest();
        request.category = "MOVIE";
        request.device = "android";

        presenter.getEvents(accessToken, request, new AuthRetryReportRequester.Callbacks.TotalCallback() {
            @Override
            public void onTotal(ListResponse out) {

                loading = false;
                showMovies(out);
                initDependencies2();

            }

            @Override
            public void onTotalError(String error, int statusCode) {

                // Both flags are cleared first. A status other than 199, 500 or 204 changes no
                // view. On 204 the list is shown with whatever rows the adapter already holds, the
                // empty message appears and the error text is shown as a toast.
                loading = false;
                hasMovies = false;
                switch (statusCode) {
                    case 199:
                        showNetworkError();
                        break;
                    case 500:
                        showTechnicalError();
                        break;
                    case 204:
                        initDependencies2();
                        txtMessage.setVisibility(View.VISIBLE);
                        showToast(error);
                        break;
                }
            }
        });


    }

    private void showMovies(ListResponse out) {
        // Clears the adapter and then loads the response data into it. hasMovies and the message
        // are then derived from the adapter's resulting count: 0 rows shows the message, and 3
        // rows hides it.
        movies = out.getData();


        movieAdapter.clearMovies();
        movieAdapter.replaceMovies(movies);

        if (movieAdapter.getItemCount() > 0) {
            hasMovies = true;
            txtMessage.setVisibility(View.GONE);
        } else {
            hasMovies = false;
            txtMessage.setVisibility(View.VISIBLE);
        }

    }

    private void openMovieDetails(MovieDetails movie, boolean clickFromLayout) {
        // The host activity must be a BaseActivity for the slideToLeft cast that follows the
        // launch.
        MovieDetailsActivity.launch(context3, movie, clickFromLayout, false, "");
        ((BaseActivity) getActivity()).slideToLeft();
    }
}
