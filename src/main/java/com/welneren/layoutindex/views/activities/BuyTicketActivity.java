/*
 * Opens the ticket-buying screen. It binds the title, three RecyclerViews and a seat-count
 * spinner, sets the title and reads the movie from the intent. It also creates empty cinema, date
 * and time lists and a request helper built from this activity and apiService.
 */
package com.welneren.layoutindex.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthRetryReportRequester;
import unnamed.FlagBase;
import unnamed.MovieDetails;

public class BuyTicketActivity extends BaseActivity {

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.rv_cinema_list)
    RecyclerView mRvCinemaList;
    @BindView(R.id.rv_time_list)
    RecyclerView mRvTimeList;
    @BindView(R.id.rv_date_list)
    RecyclerView mRvDateList;
    @BindView(R.id.spinner_seat_count)
    Spinner spinnerSeatCount;
    private MovieDetails movie;
    private AuthRetryReportRequester ticketPresenter;
    private List<FlagBase> cinemas;
    private List<FlagBase> dates;
    private List<FlagBase> times;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Only delegates to the superclass, so the back button and the toolbar back button behave the
     * same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ticket);
        ButterKnife.bind(this);
        initDependencies();


    }

    /**
     * Creates the three empty lists before reading the movie, so they exist even when the extra is
     * missing.
     */
    private void initDependencies() {
        cinemas = new ArrayList<>();
        dates = new ArrayList<>();
        times = new ArrayList<>();
        // getSerializableExtra returns null when the caller passed no "ARG_MOVIE", so movie can be
        // null.
        movie = (MovieDetails) getIntent().getSerializableExtra("ARG_MOVIE");
        ticketPresenter = new AuthRetryReportRequester(this, apiService);
        abTextTitle.setText("BUY TICKETS");
    }
}
