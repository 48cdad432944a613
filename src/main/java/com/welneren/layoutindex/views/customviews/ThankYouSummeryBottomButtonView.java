/*
 * A single button whose text is set by setButtonValue; its layout is inflated in the constructor
 * and the button is bound in onFinishInflate.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

public class ThankYouSummeryBottomButtonView extends RelativeLayout {

    private Context context;
    private LayoutInflater inflater;


    @BindView(R.id.btn_thank_you)
    Button btnThankYou;

    public ThankYouSummeryBottomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_thank_you_summery_bottom_button_view, this);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after this view's XML inflation finishes, when the button from the constructor's
        // inflate is present.
        ButterKnife.bind(this);
    }

    public void setButtonValue(String buttonText){
        // btnThankYou stays null until onFinishInflate has bound it, so calling this earlier
        // throws.
        btnThankYou.setText(buttonText);
    }
}
