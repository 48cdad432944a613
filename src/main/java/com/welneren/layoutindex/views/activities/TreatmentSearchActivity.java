/*
 * Lets the user pick a treatment or a salon from the SearchKeyword list passed in the intent.
 * onCreate reads the extras, builds the list, keeps the entries matching SEARCH_TYPE and hands
 * them to SalonLocationListAdapter; each edit of the search box filters that adapter, and a tapped
 * entry is returned to the caller through finishWithSalon. initDependencies must run before the
 * list is filtered, since it sets searchType, and setupDecorations before setupRecycler, which
 * adds listDecoration.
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
import com.welneren.layoutindex.views.adapters.SalonLocationListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.MoreServicesPresenter;
import unnamed.SearchKeyword;
import unnamed.StartOffsetDecoration;
import unnamed.ServiceItem;

public class TreatmentSearchActivity extends BaseActivity {

    private MoreServicesPresenter presenter;

    @BindView(R.id.edt_search_box)
    EditText edtSearchBox;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    @BindView(R.id.lbl_title)
    TextView lblTitle;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    @BindView(R.id.txt_message)
    TextView txtMessage;

    private DividerItemDecoration listDecoration;
    private StartOffsetDecoration startSpacingDecoration;
    private EndOffsetDecoration endSpacingDecoration;
    private SalonLocationListAdapter salonAdapter;
    private String searchTitle;

    /**
     * 1 means a treatment search; any other value, including the -1 default, is treated as a salon
     * search.
     */
    private int searchType;
    /**
     * Passed back unchanged in the result.
     */
    private int saloonCategory;

    private ArrayList<ServiceItem> searchResults = new ArrayList<>();
    private List<SearchKeyword> salonLocations = new ArrayList<>();

    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(this);

        // Below API 21 the exit uses a slide-out animation; newer versions keep the default
        // transition.
        if (Build.VERSION.SDK_INT < 21) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doctor);
        ButterKnife.bind(this);
        initDependencies();
        setupDecorations();
        setupRecycler(searchType);

        // When the extra is absent nothing is filtered and the adapter gets no list.
        ArrayList<SearchKeyword> salonList = getIntent().getParcelableArrayListExtra("ARG_SEARCH_LIST");
        // The list holds the salons and their treatments: a treatment search (type 1) shows the
        // treatments, any other the salons.
        if (salonList != null) {
            ArrayList<SearchKeyword> shown = new ArrayList<>();
            for (SearchKeyword keyword : salonList) {
                // Compares two booleans, so type 1 keeps only "Treatment" entries and any other
                // type keeps the rest; a null category name counts as not a treatment.
                if ("Treatment".equals(keyword.getCategoryName()) == (searchType == 1)) shown.add(keyword);
            }
            salonList = shown;
        }

        if (salonAdapter != null && salonList != null) {
            salonAdapter.setSalons(salonList);
        }
    }

    private void initDependencies() {
        presenter = new MoreServicesPresenter(this, this.apiService);
        edtSearchBox.addTextChangedListener(searchTextWatcher);

        Intent intent = getIntent();
        // Missing extras fall back to -1; a missing title sets null text.
        searchType = intent.getIntExtra("SEARCH_TYPE", -1);
        saloonCategory = intent.getIntExtra("SALOON_CATEGORY", -1);
        searchTitle = intent.getStringExtra("SEARCH_TITLE");

        lblTitle.setText(searchTitle);


    }

    private void setupDecorations() {
        Resources resources = getResources();
        listDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_gray_2));
        startSpacingDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset));
        endSpacingDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    private void setupRecycler(int searchType) {

        // Tapping an entry ends the search with that entry.
        salonAdapter = new SalonLocationListAdapter(context, new SalonLocationListAdapter.SalonLocationSelectListener() {
            @Override
            public void onSalonLocationSelected(SearchKeyword treatment) {
                finishWithSalon(treatment);
            }
        });

        rvSearchResult.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Fixed size tells RecyclerView that content changes do not resize the list itself.
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSearchResult.addItemDecoration(listDecoration);
        rvSearchResult.setAdapter(salonAdapter);
    }

    /**
     * The caller reads the choice under "search_result_item": a treatment (ServiceItem) with
     * result code 1, a salon with result code 2.
     */
    private void finishWithSalon(SearchKeyword searchText) {

        Intent intent = new Intent();
        if (searchType == 1) {
            // A treatment is rebuilt as a new ServiceItem carrying only the keyword's id and name.
            ServiceItem treatment = new ServiceItem();
            treatment.setId(searchText.getKeywordId());
            treatment.setName(searchText.getKeywordName());
            intent.putExtra("search_result_item", treatment);
        } else {
            intent.putExtra("search_result_item", searchText);
        }
        intent.putExtra("SALOON_CATEGORY", saloonCategory);
        setResult(searchType == 1 ? 1 : 2, intent);
        onBackPressed();
    }

    TextWatcher searchTextWatcher = new TextWatcher() {
        private final long debounceMillis = 500;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {


            // Passes the whole current text on each edit; Android's Filter works off the main
            // thread and cancels requests still waiting, so fast typing ends on the latest text.
            salonAdapter.getFilter().filter(editable.toString());
        }
    };
}
