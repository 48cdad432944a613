/*
 * A row that shows a date, times and a location in three TextViews, bound by ButterKnife after the
 * constructor inflates the layout.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

public class LzShowTimeView extends LinearLayout {

    @BindView(R.id.txt_date)
    TextView txtdate;

    @BindView(R.id.txt_times)
    TextView txtTime;


    @BindView(R.id.txt_location)
    TextView txtLocation;



    public LzShowTimeView(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_show_times_view, this);
        // Binding must follow inflate, since the bound views are children of the inflated layout.
        ButterKnife.bind(this);


    }

    public void setDateTimeLocation(String date,String time,String location)
    {

        txtdate.setText(date);
        txtTime.setText(time);
        txtLocation.setText(location);
        // Only an empty location changes visibility, to GONE, and no branch here makes it visible
        // again; a null location throws after all three texts are set.
        if(location.isEmpty())
            txtLocation.setVisibility(GONE);


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
