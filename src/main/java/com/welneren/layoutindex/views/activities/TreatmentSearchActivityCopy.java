/*
 * Runs a search screen that lists the ServiceItem entries passed in the launching intent and
 * returns the one the user taps to the caller. onCreate binds the views, reads the intent extras,
 * builds the divider and offset decorations, then builds the adapter and RecyclerView, so
 * searchType and dividerDecoration are already set when setupRecyclerView reads them. Each edit in
 * the search box feeds the adapter's filter. A tap on a row comes back through the adapter's
 * listener and goes to returnLocation or returnDoctor. Those methods put the item and the salon
 * category into a result intent and close the screen; result code 1 marks a ServiceItem and 2 a
 * SearchKeyword.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.welneren.layoutindex.views.adapters.TreatmentLocationListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.SearchKeyword;
import unnamed.SearchPresenter;
import unnamed.ServiceItem;
import unnamed.StartOffsetDecoration;

public class TreatmentSearchActivityCopy extends BaseActivity {

    /**
     * Created in setupRecyclerView. searchWatcher calls its filter, so it must exist before the
     * first text change in the search box.
     */
    private TreatmentLocationListAdapter adapter;
    /**
     * Handed to the adapter as its second list; nothing in this class adds to it.
     */
    private List<SearchKeyword> doctors = new ArrayList<>();
    /**
     * Passed to the adapter when it is built. It is then filled from the "ARG_SEARCH_LIST" extra,
     * which happens after the adapter is created.
     */
    private ArrayList<ServiceItem> locations = new ArrayList<>();
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    private SearchPresenter searchPresenter;

    private String searchTitle;
    /**
     * Read from "SALOON_CATEGORY" (-1 when the extra is absent) and returned unchanged in both
     * result intents.
     */
    private int saloonCategory;
    /**
     * Read from "SEARCH_TYPE" (-1 when absent) and passed to the adapter's constructor as its
     * type.
     */
    private int searchType;

    /**
     * Carries no id of its own; TreatmentSearchActivityCopy_ViewBinding attaches it to the
     * btn_left_back view.
     */
    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Both result paths and the back button end here. On devices below Lollipop the exit animation
     * is replaced with slide_out; newer devices keep the default transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_out);
        }
    }

    /**
     * These bound fields are package-private so that the binding class in the same package can
     * assign them and later set them to null.
     */
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.edt_search_box)
    EditText edtSearchBox;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doctor);
        ButterKnife.bind(this);
        initDependencies();
        setupDecorations();
        setupRecyclerView(searchType);
        // A missing extra gives null, and then the list stays empty.
        ArrayList<ServiceItem> searchItems = getIntent().getParcelableArrayListExtra("ARG_SEARCH_LIST");
        if (searchItems != null) locations.addAll(searchItems);
    }

    /**
     * Must run after ButterKnife.bind, because it reads edtSearchBox and lblTitle. searchType must
     * be set here before setupRecyclerView uses it.
     */
    private void initDependencies(){
        searchPresenter = new SearchPresenter(this, apiService);
        edtSearchBox.addTextChangedListener(searchWatcher);
        Intent intent = getIntent();
        searchType = intent.getIntExtra("SEARCH_TYPE", -1);
        saloonCategory = intent.getIntExtra("SALOON_CATEGORY", -1);
        searchTitle = intent.getStringExtra("SEARCH_TITLE");
        lblTitle.setText(searchTitle);
    }

    private void setupDecorations(){
        Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_gray_2));
        startOffsetDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    /**
     * The listener routes a tapped ServiceItem to returnLocation and a tapped SearchKeyword to
     * returnDoctor.
     */
    private void setupRecyclerView(int type){
        adapter = new TreatmentLocationListAdapter(this, type, locations, doctors, new TreatmentLocationListAdapter.OnLocationSelectedListener() {
            @Override
            public void onRegionSelected(ServiceItem item) {
                returnLocation(item);
            }
            @Override
            public void onLocationSelected(SearchKeyword item) {
                returnDoctor(item);
            }
        });
        rvSearchResult.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchResult.addItemDecoration(dividerDecoration);
        rvSearchResult.setAdapter(adapter);
    }

    /**
     * Stores the current query text on the item before returning it, so the caller knows what was
     * typed.
     */
    private void returnLocation(ServiceItem item) {
        item.searchText = edtSearchBox.getText().toString();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("search_result_item", item);
        resultIntent.putExtra("SALOON_CATEGORY", saloonCategory);
        // The caller tells the two kinds of result apart by this code: 1 here, 2 in returnDoctor.
        setResult(1, resultIntent);
        onBackPressed();
    }

    private void returnDoctor(SearchKeyword item) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("search_result_item", item);
        resultIntent.putExtra("SALOON_CATEGORY", saloonCategory);
        setResult(2, resultIntent);
        onBackPressed();
    }

    /** Filters the adapter's locations as the user types. */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            adapter.getFilter().filter(editable.toString());
        }
    };
}
