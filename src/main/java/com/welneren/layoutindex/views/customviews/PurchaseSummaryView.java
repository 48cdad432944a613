/*
 * Shows a label, a value and an icon fetched from a URL with Picasso. The constructor inflates the
 * layout and caches the three views. bind sets both texts and starts an image load only for a
 * non-empty URL. With no URL, the icon keeps whatever the layout gives it.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PurchaseSummaryView extends LinearLayout {

    TextView labelView;
    TextView dataView;
    ImageView iconView;
    private LayoutInflater inflater;
    private Context context;

    public PurchaseSummaryView(Context context) {
        super(context);
        inflater=LayoutInflater.from(context);
        this.context = context;
        this.initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_purchase, this);
        this.labelView=(TextView)rootView.findViewById(R.id.txt_label);
        this.dataView=(TextView)rootView.findViewById(R.id.txt_data);
        this.iconView=(ImageView)rootView.findViewById(R.id.icon);
    }

    public void bind(String label, String data, String imgUrl){
        labelView.setText(label);
        dataView.setText(data);
        // The "".equals form is null-safe, so a null or empty URL skips the load without throwing.
        if(!"".equals(imgUrl) && imgUrl!=null && !imgUrl.equals(""))
            Picasso.with(context).load(imgUrl).into(iconView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });


    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

}
