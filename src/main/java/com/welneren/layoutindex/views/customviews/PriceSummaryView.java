/*
 * Shows one label and value row with a separator line that stays as the layout sets it until
 * showSeparator is called. It is built in code: the constructor inflates the layout and caches the
 * views, and setValues fills both texts.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

public class PriceSummaryView extends LinearLayout {
    TextView labelView;
    TextView dataView;
    private View separatorView;
    private LayoutInflater inflater;
    private Context context;

    public PriceSummaryView(Context context) {
        super(context);
        inflater=LayoutInflater.from(context);
        this.context = context;
        this.initViews(context);
    }

    /**
     * Inflates into this view and keeps references to the label, separator and value views that
     * the setters use.
     */
    private void initViews(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_price_summery, this);
        this.labelView=(TextView)rootView.findViewById(R.id.txt_label);
        this.separatorView = rootView.findViewById(R.id.vw_separator);
        this.dataView=(TextView)rootView.findViewById(R.id.txt_data);
    }

    public void setValues(String label,String data){
        labelView.setText(label);
        // String.valueOf turns a null value into the text "null" rather than clearing the field.
        dataView.setText(String.valueOf(data));
    }

    public void showSeparator() {
        separatorView.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when this view itself is inflated from XML, so the code
        // constructor relies on initViews for its fields.
        ButterKnife.bind(this);
    }
}
