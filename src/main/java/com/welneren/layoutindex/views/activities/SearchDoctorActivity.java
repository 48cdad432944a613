/*
 * Lets the user type a search term and pick one matching entry, which is handed back to the
 * launching screen as the activity result. A TextWatcher debounces typing with a java.util.Timer.
 * Each edit longer than two trimmed characters cancels the pending task and schedules a new one
 * 500 ms later. That task builds a DoctorFilterRequest from the profile's user key, the search
 * type from the launching Intent and the query, then calls AuthRetryRequester.fetchProfile. The
 * callbacks either replace the adapter's rows or show a shaking message. onCreate must bind views
 * first, and must run initDecorations before initRecyclerView, which adds dividerDecoration.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.DoctorSearchListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AuthRetryRequester;
import unnamed.DividerItemDecoration;
import unnamed.DoctorFilterRequest;
import unnamed.EndOffsetDecoration;
import unnamed.ItemEntry;
import unnamed.ItemListResponse;
import unnamed.StartOffsetDecoration;

public class SearchDoctorActivity extends BaseActivity {


    //Search Item List
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.edt_search_box)
    EditText edtSearchBox;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.lbl_title)
    TextView lblTitle;

    /**
     * Handed to the adapter when it is built. Rows are never added here: a successful search gives
     * the adapter the response's own list, so this list only serves to empty the view after it is
     * cleared.
     */
    private List<ItemEntry> searchResults;
    private DoctorSearchListAdapter resultAdapter;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;


    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    //API Service
    private AuthRetryRequester doctorSearchService;

    /**
     * Replaced with a new Timer on every qualifying edit, because a cancelled Timer cannot
     * schedule again. onDestroy cancels it so no pending search fires after the screen is gone.
     */
    private Timer searchTimer=new Timer();

    /*filter values*/
    private String filterValue;

    //Selection and return data
    private String searchType;
    /**
     * Read from the SEARCH_CODE extra, or -1 if absent. It is passed back as the result code, so
     * the caller can tell which field the selection belongs to.
     */
    private int searchCode;
    private String searchTitle;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only below Lollipop: the closing screen slides out while the one beneath stays still.
        // Newer versions keep the default transition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_out);
        }
    }

    TextWatcher searchTextWatcher = new TextWatcher() {

        private final long debounceDelay=500; /*Milliseconds*/

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {

            // Queries of two or fewer non-space characters, including empty text, cancel any
            // pending search and clear the rows, message and spinner. For example, " ab " trims to
            // "ab" (length 2) and stops here, while "abc" goes on to search. The cancelled timer
            // is not reused, because the next long query replaces it.
            if(editable.toString().trim().length() <= 2){
                searchTimer.cancel();
                searchResults.clear();
                txtMessage.setVisibility(View.GONE);
                resultAdapter.replaceItems(searchResults);
                hideProgress3();
                return;
            }

            // The spinner appears at once and stays until a callback hides it or the text drops to
            // two characters.
            showProgress3();

            //debounce timer: only the last change within the delay triggers a search
            searchTimer.cancel();
            searchTimer=new Timer();
            searchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, not the UI thread.
                    Log.i("SearchDoctorActivity", "run: start " + editable.toString());

                    // The filter value is the profile's user key when a profile exists, otherwise
                    // an empty string.
                    if(sessionManager.getProfile()!= null && !"".equals(sessionManager.getProfile())){
                        filterValue = sessionManager.getProfile().getUserKey();
                    }else{
                        filterValue = "";
                    }
                    DoctorFilterRequest filterRequest = new DoctorFilterRequest(filterValue, searchType, editable.toString().trim());
                    doctorSearchService.fetchProfile(userToken, filterRequest, new AuthRetryRequester.Callbacks.ProfileCallback() {
                        @Override
                        public void onProfile(ItemListResponse itemListResponse) {
                            hideProgress3();
                            txtMessage.setVisibility(View.GONE);
                            searchResults.clear();

                            // A null or empty item list counts as no result. The list is emptied
                            // and the message reads, for example, "No result found for 'abc'" with
                            // the shake animation attached.
                            if (itemListResponse.getItems() != null && itemListResponse.getItems().size() != 0) {
                                resultAdapter.replaceItems(itemListResponse.getItems());
                            } else {
                                resultAdapter.replaceItems(searchResults);
                                txtMessage.setVisibility(View.VISIBLE);
                                txtMessage.setText("No result found for '" + editable.toString().trim() + "'");
                                initDependencies();
                            }
                        }

                        @Override
                        public void onProfileError(final String errorMessage) {
                            hideProgress3();

                            searchResults.clear();
                            // The view updates are posted to the UI thread. A null error message
                            // falls back to "No internet connection".
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    txtMessage.setText(errorMessage == null ? "No internet connection" : errorMessage);
                                    txtMessage.setVisibility(View.VISIBLE);

                                    initDependencies();
                                    resultAdapter.replaceItems(searchResults);
                                }
                            });

                        }
                    });
                }
            },debounceDelay);
        }
    };

    //Progress Bar
    private void showProgress3() {
        // Posted through runOnUiThread so it can be called from the timer thread or a network
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar1.setVisibility(View.VISIBLE);

            }
        });
    }

    private void hideProgress3() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar1.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Loads the shake animation and attaches it to the message view with setAnimation.
     */
    public void initDependencies() {
        Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shakeanimation);
        txtMessage.setAnimation(animShake);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doctor);
        ButterKnife.bind(this);
        initFromIntent();
        initDecorations();
        initRecyclerView();


    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a scheduled search cannot run against a destroyed
        // screen.
        searchTimer.cancel();
        super.onDestroy();
    }

    private void initFromIntent() {
        // Created before the watcher is attached, because a timer task may call it as soon as text
        // changes.
        doctorSearchService = new AuthRetryRequester(SearchDoctorActivity.this, apiService);
        edtSearchBox.addTextChangedListener(searchTextWatcher);
        Intent extras = getIntent();
        searchType=extras.getStringExtra("SEARCH_TYPE");
        searchCode=extras.getIntExtra("SEARCH_CODE",-1);
        searchTitle=extras.getStringExtra("SEARCH_TITLE");
        lblTitle.setText(searchTitle);
    }

    private void initDecorations() {

        Resources res=getResources();
        dividerDecoration =  new DividerItemDecoration(ContextCompat.getDrawable(this,R.drawable.divider_gray_2));
        startOffsetDecoration =  new StartOffsetDecoration(res.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration =  new EndOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    private void initRecyclerView() {


        searchResults = new ArrayList<>();
        resultAdapter = new DoctorSearchListAdapter(this, searchResults, new DoctorSearchListAdapter.ItemListener() {
            @Override
            public void onItemSelected(ItemEntry item) {
                returnSelectedDoctor(item);
            }
        });

        // Uses its own view pool and a fixed-size vertical list, with only the divider decoration
        // added.
        rvSearchResult.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvSearchResult.setHasFixedSize(true);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchResult.addItemDecoration(dividerDecoration);

        rvSearchResult.setAdapter(resultAdapter);

    }

    /**
     * The result code is the caller's searchCode (for example 2002), not RESULT_OK. onBackPressed
     * then finishes the screen and applies the older-platform exit animation.
     */
    private void returnSelectedDoctor(ItemEntry item) {
        Intent intent = new Intent();
        intent.putExtra("search_result_item", item);
        setResult(searchCode, intent);
        onBackPressed();
    }


}
