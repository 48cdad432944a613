/*
 * Runs a search screen that asks a remote service for names matching the typed text and hands the
 * picked name back to the caller. Each edit with more than two trimmed characters restarts a 500
 * ms Timer, so only the text present when the timer fires is sent through
 * AuthRequestService.fetchList. Shorter text instead clears the list and hides the message.
 * Returned names fill a BusSearchListAdapter. Tapping one sets it under "search_result_item", uses
 * the SEARCH_CODE extra as the result code, and leaves. The timer task runs on the Timer's own
 * thread, so progress changes are posted through runOnUiThread.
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
import com.welneren.layoutindex.views.adapters.BusSearchListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AuthRequestService;
import unnamed.CityRequest;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.NamedItemsResponse;
import unnamed.StartOffsetDecoration;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.edt_search_box)
    EditText edtSearchBox;

    @BindView(R.id.txt_message)
    TextView txtMessage;

    @BindView(R.id.lbl_title)
    TextView lblTitle;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    /**
     * Passed to setResult as the result code. It is -1 when the starting intent carries no
     * SEARCH_CODE.
     */
    private int searchCode;
    private String searchTitle;
    private BusSearchListAdapter adapter;
    private List<String> results = new ArrayList<>();
    private AuthRequestService presenter;
    private String selectedId;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    /**
     * A cancelled Timer cannot schedule again, so afterTextChanged replaces this with a new one
     * for each query. onDestroy cancels whichever one is current.
     */
    private Timer timer = new Timer();


    /**
     * Wired to btn_left_back by the generated binding. It goes through onBackPressed so that
     * keyboard hiding and the exit transition apply here too.
     */
    @OnClick
    public void onClickBack(View v){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the keyboard is hidden as the activity closes, including when
        // finishWithResult triggers the close.
        hideKeyboard(SearchActivity.this);

        // Below Lollipop the slide_out exit animation is applied by hand.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            overridePendingTransition(R.anim.no_change,R.anim.slide_out);
        }
    }
    /**
     * Called from the timer thread as well as the main thread, so the visibility change is always
     * posted to the UI thread.
     */
    private void showProgress2 () {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
              progressBar1.setVisibility(View.VISIBLE);
            }
        });

    }

    private void hideProgress2 () {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Debounces typing into remote queries, and only afterTextChanged does any work.
     */
    TextWatcher textWatcher = new TextWatcher() {

        //Set a delay of half a second (500 milliseconds)
        private final long delayMillis = 500;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {

            // Example: "ab " trims to length 2, so any pending query is cancelled, the list
            // empties and nothing is sent. "abc" has length 3 and goes on to schedule a search.
            if (editable.toString().trim().length() <= 2) {
                // Cancelling here stops an earlier, longer query from filling the list after the
                // text has been shortened.
                timer.cancel();
                txtMessage.setVisibility(View.GONE);
                results.clear();
                adapter.clearItems();
                hideProgress2();
                return;
            }
            showProgress2();
            // Typing "abc" and then "abcd" within 500 ms cancels the first task, so only one
            // request is made. The progress bar is shown for each keystroke in the meantime.
            timer.cancel();
            timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    Log.i("SearchDoctorActivity", "run: start "+editable.toString());
                    if (sessionManager.getUser() != null && !"".equals(sessionManager.getUser()) ) {
                        selectedId = sessionManager.getUser().getId();
                    }else {
                        selectedId = "";
                    }
                    final CityRequest cityRequest = new CityRequest();
                    // editable is the live box content, so this reads the text as it is when the
                    // timer fires, not when the key was pressed.
                    cityRequest.name = editable.toString().trim();

                    presenter.fetchList(userToken, cityRequest,
                            new AuthRequestService.Callbacks.ListResultCallback() {
                                @Override
                                public void onSuccess(NamedItemsResponse nitems) {
                                    // Old entries are cleared before the new ones are added, so
                                    // the list shows only this response. Null or empty data
                                    // instead shows the no-result message and the shake.
                                    hideProgress2();
                                        txtMessage.setVisibility(View.GONE);
                                        results.clear();
                                        adapter.clearItems();
                                    if (nitems.getData() != null && nitems.getData().size() != 0) {
                                        for (NamedItemsResponse.NamedItem item : nitems.getData()) {
                                            adapter.addItem(item.getName());
                                        }
                                    } else {
                                        txtMessage.setVisibility(View.VISIBLE);
                                        // This reads the live text again, so the message shows
                                        // whatever is in the box when the reply arrives.
                                        txtMessage.setText(editable.toString().trim().length() == 0 ? "" : "No result found for '" + editable.toString().trim() + "'");
                                        initDependencies();
                                    }
                                }
                                @Override
                                public void onError(final String message, int code) {
                                    hideProgress2();
                                    results.clear();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            txtMessage.setText(message == null ? "No internet connection" : message);
                                            txtMessage.setVisibility(View.VISIBLE);
                                            adapter.clearItems();
                                            initDependencies();
                                        }
                                    });

                                }
                            });
                }
            }, delayMillis);
        }
    };
    /**
     * Attaches the shake animation to the message view. Both the no-result and the error paths
     * call it after setting the text.
     */
    public void initDependencies() {
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shakeanimation);
        txtMessage.setAnimation(shake);
    }


    /**
     * ButterKnife.bind must run before initData, which uses edtSearchBox and lblTitle.
     * initDecorations must run before initRecyclerView, which adds dividerDecoration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doctor);

        ButterKnife.bind(this);

        initData();
        initDecorations();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so no scheduled search fires after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    private void initData() {
        presenter = new AuthRequestService(this, this.apiService);
        edtSearchBox.addTextChangedListener(textWatcher);

        Intent intent = getIntent();
        // SEARCH_TITLE is shown as the screen title. A missing extra leaves the title set to null.
        searchCode = intent.getIntExtra("SEARCH_CODE", -1);
        searchTitle = intent.getStringExtra("SEARCH_TITLE");

        lblTitle.setText(searchTitle);
    }

    private void initDecorations() {
        Resources res = getResources();

        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_gray_2));
        startOffsetDecoration = new StartOffsetDecoration(res.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }



    private void initRecyclerView() {
        results = new ArrayList<>();
        // Tapping a result ends the screen with that name as the result.
        adapter = new BusSearchListAdapter(this, results, new BusSearchListAdapter.SearchSelectListener() {
            @Override
            public void onSearchItemSelected(String item) {
                finishWithResult(item);
            }
        });

        rvSearchResult.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Fixed size is declared because the RecyclerView's own size does not depend on how many
        // results it holds.
        rvSearchResult.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.addItemDecoration(dividerDecoration);
        rvSearchResult.setAdapter(adapter);
    }

    /**
     * The caller reads the name from the "search_result_item" extra and tells searches apart by
     * the result code, which is the SEARCH_CODE it passed in.
     */
    private void finishWithResult(String name) {
        Intent intent = new Intent();
        intent.putExtra("search_result_item", name);
        setResult(searchCode, intent);
        onBackPressed();
    }
}
