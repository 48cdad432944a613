package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

public class LzBlockView extends LinearLayout{

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.txt_price_des)
    TextView txt_price_des;


    public LzBlockView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_block_view, this);
        // Binding has to follow the inflate, because the bound fields are looked up among the
        // children that inflate has just added.
        ButterKnife.bind(this);
    }

    public void setTitleAndPrice(String title,String price) {
        txt_title.setText(title);
        txt_price_des.setText(price);
        // An empty price hides the price line, and a non-empty one shows it again. A null price fails
        // at isEmpty after both texts are set.
        txt_price_des.setVisibility(price.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
