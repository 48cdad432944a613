/*
 * Shows one row of a thank-you summary as either a label and value pair or a QR code image loaded
 * from a URL. The type passed to bind decides which. While the QR image loads, a progress view is
 * displayed; it is hidden on success and switched to its placeholder on failure. The constructor
 * inflates the layout and caches every view bind touches.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ThankYouDetailsView extends LinearLayout {

    TextView labelView;
    TextView dataView;
    ImageView qrImageView;
    RelativeLayout qrLayout;
    LzImageProgressView progressView;
    private LayoutInflater inflater;
    private Context context;

    public ThankYouDetailsView(Context context) {
        super(context);
        inflater=LayoutInflater.from(context);
        this.context = context;
        this.initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_thank_you_summery_details_view, this);
        this.labelView=(TextView)rootView.findViewById(R.id.txt_label);
        this.dataView=(TextView)rootView.findViewById(R.id.txt_data);
        this.qrLayout=(RelativeLayout)rootView.findViewById(R.id.layout_qrcode);
        this.qrImageView=(ImageView) rootView.findViewById(R.id.img_qrcode);
        this.progressView=(LzImageProgressView) rootView.findViewById(R.id.img_progress_view);
    }

    /**
     * For type "qr_image", data is treated as the image URL and the label is unused. Any other
     * type just sets both texts. type must not be null, since equals is called on it. The text
     * branch changes no visibility.
     */
    public void bind(String label,String data,String type){
        if(type.equals("qr_image")){
            labelView.setVisibility(GONE);
            dataView.setVisibility(GONE);
            qrLayout.setVisibility(VISIBLE);
            Picasso.with(context).load(data).into(qrImageView, new Callback() {
                @Override
                public void onSuccess() {
                    // On success the progress view is removed entirely so the QR image shows.
                    progressView.setVisibility(GONE);
                }
                @Override
                public void onError() {
                    // On failure the progress view stays and is told to show its placeholder.
                    progressView.setPlaceHolderVisible(VISIBLE);
                }
            });
        }else{
            labelView.setText(label);
            dataView.setText(data);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
