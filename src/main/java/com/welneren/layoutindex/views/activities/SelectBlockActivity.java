/*
 * Screen for choosing a seat count, a price and a date. Two RecyclerViews share the
 * SelectedItemAdapter type: a vertical list of TicketPriceItem rows and a horizontal list of
 * FlaggedValue dates, both filled from fixed lists in loadSampleData. The seat count lives only in
 * the counter TextView's text, which the minus and plus buttons parse and rewrite. onCreate's
 * order matters. setDefaultValues puts a number in the counter before the buttons parse it.
 * loadSampleData and initDecorations must run before initPriceList and initDateList, which use the
 * lists and decorations.
 */
package com.welneren.layoutindex.views.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.SelectedItemAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.FlagBase;
import unnamed.FlaggedValue;
import unnamed.StartOffsetDecoration;
import unnamed.TicketPriceItem;

public class SelectBlockActivity extends AppCompatActivity {



    //Ui Objects

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.txt_seat_count)
    TextView txtSeatCount;

    @BindView(R.id.rv_price_list)
    RecyclerView mRvPriceList;
    @BindView(R.id.rv_date_list)
    RecyclerView mRvDateList;

    private List<FlagBase> priceItems;
    private List<FlagBase> dateItems;

    private SelectedItemAdapter priceAdapter;
    private SelectedItemAdapter dateAdapter;

    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;


    @OnClick(R.id.btn_left_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.btn_min)
    public void onClickMin(View v) {
        // The count never goes below 1: "3" becomes "2", but "1" stays "1". Integer.parseInt
        // relies on the counter always holding digits.
        int value = Integer.parseInt(txtSeatCount.getText().toString());
        if(value>1){
            txtSeatCount.setText(""+(value-1));
        }
    }
    @OnClick(R.id.btn_plus)
    public void onClickPlus(View v) {
        // No upper limit is checked; each tap adds one to the parsed value.
        int value = Integer.parseInt(txtSeatCount.getText().toString());
        txtSeatCount.setText(""+(value+1));
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_block);

        ButterKnife.bind(this);

        setDefaultValues();
        loadSampleData();
        initDecorations();
        initPriceList();
        initDateList();

    }

    private void setDefaultValues() {
        txtSeatCount.setText("1");
        abTextTitle.setText("Select your block");
    }

    private void initDecorations() {
        Resources res=getResources();
        dividerDecoration =  new DividerItemDecoration(ContextCompat.getDrawable(this,R.drawable.divider_white_2));
        // Both offsets read the same end_offset_0dp dimension.
        startOffsetDecoration =  new StartOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_0dp));
        endOffsetDecoration =  new EndOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_0dp));
    }

    private void initPriceList() {
        //set adapter and listener
        priceAdapter = new SelectedItemAdapter(this, priceItems, new SelectedItemAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FlagBase item,int position) {
            }
        });

        mRvPriceList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        mRvPriceList.setHasFixedSize(true);
        mRvPriceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The same three decoration instances are added to both lists, in the order start offset,
        // end offset, divider.
        mRvPriceList.addItemDecoration(startOffsetDecoration);
        mRvPriceList.addItemDecoration(endOffsetDecoration);
        mRvPriceList.addItemDecoration(dividerDecoration);

        mRvPriceList.setAdapter(priceAdapter);

    }

    private void initDateList() {

        //set adapter and listener
        dateAdapter = new SelectedItemAdapter(this, dateItems, new SelectedItemAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FlagBase item,int position) {
            }
        });

        mRvDateList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        mRvDateList.setHasFixedSize(true);
        // Horizontal, unlike the price list, so the dates scroll sideways.
        mRvDateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvDateList.addItemDecoration(startOffsetDecoration);
        mRvDateList.addItemDecoration(endOffsetDecoration);
        mRvDateList.addItemDecoration(dividerDecoration);

        mRvDateList.setAdapter(dateAdapter);

    }

    private void loadSampleData() {


        // Only the first price entry is built with the flag set to true.
        priceItems = new ArrayList<FlagBase>();
        priceItems.add(new TicketPriceItem("ABc as GO","Rs. 5000",true));
        priceItems.add(new TicketPriceItem("ABc as GO","Rs. 4000",false));
        priceItems.add(new TicketPriceItem("ABc as GO","Rs. 3000",false));
        priceItems.add(new TicketPriceItem("ABc as GO","Rs. 2000",false));
        priceItems.add(new TicketPriceItem("ABc as GO","Rs. 1000",false));


       // As with prices, only the first date entry has its flag set to true.
       dateItems = new ArrayList<FlagBase>();
       dateItems.add(new FlaggedValue("TUE","23","feb",true));
       dateItems.add(new FlaggedValue("TUE","24","feb",false));
       dateItems.add(new FlaggedValue("TUE","25","feb",false));
       dateItems.add(new FlaggedValue("TUE","26","feb",false));
       dateItems.add(new FlaggedValue("TUE","27","feb",false));
       dateItems.add(new FlaggedValue("TUE","28","feb",false));
       dateItems.add(new FlaggedValue("TUE","29","feb",false));
       dateItems.add(new FlaggedValue("TUE","30","feb",false));
       dateItems.add(new FlaggedValue("TUE","31","feb",false));
       dateItems.add(new FlaggedValue("TUE","01","Mar",false));
    }

}
