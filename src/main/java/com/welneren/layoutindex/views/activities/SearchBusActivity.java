/*
 * Runs a search screen that filters a list locally as the user types and hands the chosen entry
 * back to the caller. The SEARCH_TYPE extra picks the source. For "bus", names come from the
 * ARG_SEARCH_LIST extra or, when that is absent, from SecureApiClient.getCities, and matching is
 * by case-insensitive prefix. For "country", the countryList string array is matched by
 * case-sensitive prefix. onCreate binds views, reads the intent, builds decorations and then
 * builds the list, because each step uses fields set by an earlier one. Choosing an entry returns
 * it under "search_result_item" with SEARCH_CODE as the result code.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.LocationsRequest;
import unnamed.NamedItemsResponse;
import unnamed.SecureApiClient;
import unnamed.StartOffsetDecoration;

public class SearchBusActivity extends BaseActivity {

    @BindView(R.id.edt_search_box)
    EditText edtSearchBox;

    @BindView(R.id.txt_message)
    TextView txtMessage;

    @BindView(R.id.lbl_title)
    TextView lblTitle;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;


    private int searchCode;
    private String searchTitle;
    private BusSearchListAdapter adapter;
    /**
     * The full bus list. Filtering only reads it, so deleting characters can widen the matches
     * again.
     */
    private List<String> items = new ArrayList<>();
    private SecureApiClient presenter;
    /**
     * Null when the intent has no ARG_SEARCH_LIST, which sends initDependencies to the remote
     * load.
     */
    private List<String> searchList;
    private String searchType;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    private String[] countries;

    @OnClick
    public void onClickBack(View v){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            overridePendingTransition(R.anim.no_change,R.anim.slide_out);
        }
    }

    /**
     * Filters on each edit, with no delay and no request.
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
        public void afterTextChanged(final Editable s) {
                // A fresh list on each edit, so the adapter receives only the current matches.
                final List<String> tmp = new ArrayList<>();
                if ("bus".equals(searchType)) {
                    if (s.toString().trim().length() <= 2 || s != null) {
                        // Example: with items "Accra" and "Kumasi", typing "ac" lowercases both
                        // sides and keeps only "Accra". An empty box matches every item, because
                        // every string starts with "".
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).toLowerCase().startsWith(s.toString().trim().toLowerCase())) {
                                tmp.add(items.get(i));
                            }
                        }
                        adapter.setItems(tmp);
                    }
                } else {
                    if ("country".equals(searchType)) {
                        // The array is reloaded on each edit. Matching is case-sensitive, so "sp"
                        // does not match "Spain" but "Sp" does. For any other SEARCH_TYPE the list
                        // is never set.
                        countries = getResources().getStringArray(R.array.countryList);
                        for (int i=0; i<countries.length; i++) {
                            if (countries[i].startsWith(s.toString().trim())) {
                                tmp.add(countries[i]);
                            }
                        }
                        adapter.setItems(tmp);
                    }
                }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bus);

        ButterKnife.bind(this);

        readIntent();
        initDecorations();
        initRecyclerView();
        // On Done the keyboard is hidden and true consumes the action. Any other action returns
        // false so its default handling still runs.
        edtSearchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(edtSearchBox.getWindowToken(), 0);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Fills items with bus names. When the intent supplied a list it is copied in and shown at
     * once; otherwise the remote call fills items when it answers.
     */
    private void initDependencies() {
        if (searchList == null) {
            loadRemoteList();

        } else {
            for (String item : searchList) {
                items.add(item);
            }
            adapter.setItems(items);
        }
    }

    private void readIntent() {
        // The client is created here because loadRemoteList, reached later from initRecyclerView,
        // depends on it.
        presenter = new SecureApiClient(context, this.apiService);

        Intent intent = getIntent();
        // The watcher is attached before the adapter exists, so this must run before any text is
        // set in the box.
        edtSearchBox.addTextChangedListener(textWatcher);

        searchType = intent.getStringExtra("SEARCH_TYPE");
        searchList = intent.getStringArrayListExtra("ARG_SEARCH_LIST");
        // Sent back as the result code. It is -1 if the caller passed none.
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

    /**
     * items is reset before initDependencies fills it, and the adapter starts with a separate
     * empty list. Only the "bus" type loads anything up front.
     */
    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new BusSearchListAdapter(this, new ArrayList<String>(), new BusSearchListAdapter.SearchSelectListener() {
            @Override
            public void onSearchItemSelected(String item) {
                finishWithResult(item);
            }
        });

        rvSearchResult.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvSearchResult.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.addItemDecoration(dividerDecoration);

        rvSearchResult.setAdapter(adapter);

        if ("bus".equals(searchType)) {
            initDependencies();
        }
    }

    /**
     * Returns the chosen name under "search_result_item", with the caller's SEARCH_CODE as the
     * result code.
     */
    private void finishWithResult(String name) {
        Intent intent = new Intent();
        intent.putExtra("search_result_item", name);
        setResult(searchCode, intent);
        onBackPressed();
    }

    /**
     * Sends an empty LocationsRequest and appends the returned names to items in response order.
     * Progress is hidden on both outcomes. A failure with a null message shows no toast.
     */
    private void loadRemoteList() {
        showProgress();
        final LocationsRequest request = new LocationsRequest();
        presenter.getCities(userToken, request, new SecureApiClient.CallbackHub.NamedItemsCallback() {
            @Override
            public void onSuccess(NamedItemsResponse result) {
                for (int i=0; i<result.getData().size(); i++) {
                    items.add(result.getData().get(i).getName());
                }
                adapter.setItems(items);
                hideProgress();
            }

            @Override
            public void onFailure(String message, int reason) {
                hideProgress();
                if (message != null) {
                    showShortToast(message);
                }
            }
        });
    }
}
