/*
 * A banner with an icon, a heading and a subtitle. It shows either the caller's text with a
 * success icon or fixed decline text with a cancel icon. The layout is inflated in the constructor
 * and the fields are bound in onFinishInflate, so setResult works only once this view's XML
 * inflation has finished.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

public class ThankYouSummeryBannerView extends RelativeLayout {

    private Context context;
    private LayoutInflater inflater;


    @BindView(R.id.txt_thank_you)
    TextView txtThankYou;

    @BindView(R.id.txt_sub)
    TextView txtSub;

    @BindView(R.id.img)
    ImageView imgCircle;

    public ThankYouSummeryBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_thank_you_summery_banner_view, this);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here still finds the children, because the constructor's inflate has already
        // added them.
        ButterKnife.bind(this);
    }

    public void setResult(String mainTxt,String subTitle,boolean paymentOK){
        if(paymentOK) {
            imgCircle.setImageResource(R.drawable.ic_payment_succes);
            txtThankYou.setText(mainTxt);
            txtSub.setText(subTitle);
        }
        else {
            // When paymentOK is false, mainTxt and subTitle are ignored.
            imgCircle.setImageResource(R.drawable.ic_cancel_purple);
            txtThankYou.setText("UNSUCCESSFUL");
            txtSub.setText("YOUR PAYMENT HAS BEEN DECLINED");
        }
    }

}
