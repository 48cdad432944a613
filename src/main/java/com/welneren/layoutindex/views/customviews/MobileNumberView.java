/*
 * Shows a phone number in a TextView and reports the displayed text to a listener when it is
 * tapped. setNumber sets both the text and the listener. The click handler reads the listener only
 * when a tap happens.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

public class MobileNumberView extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;

    private OnNumberClickListener numberClickListener;

    TextView numberText;

    public MobileNumberView(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        initView(context);

    }

    private void initView(Context context)
    {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.view_mobile_number, this);
            numberText =  this.findViewById(R.id.txt_numbers);

            // A tap before setNumber has supplied a listener throws a NullPointerException.
            numberText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reports the text shown at tap time, so a later setText changes what is
                    // passed.
                    numberClickListener.onNumberClick(numberText.getText().toString()+"");

                }
            });
    }

    public void setNumber(String phoneNumber,OnNumberClickListener numberAssignments){
        // Each call replaces the previous listener.
        numberClickListener = numberAssignments;
        numberText.setText(phoneNumber);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public interface OnNumberClickListener
    {
        public void onNumberClick(String number);
    }
}
