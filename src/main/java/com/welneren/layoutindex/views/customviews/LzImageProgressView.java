/*
 * A container holding a placeholder image and a progress bar, with setters for the container's
 * colour and visibility and for switching between the image and the bar. The child layout is
 * inflated in the constructor, but the child references are looked up only in onFinishInflate. The
 * setters therefore work only after this view's XML inflation has finished.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welneren.layoutindex.R;

public class LzImageProgressView extends RelativeLayout{

    private RelativeLayout progressContent;

    private  ImageView placeHolderImage;

    private  ProgressBar progressBar;

    private Context context;


    public LzImageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout(context);
    }


    private void inflateLayout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_image_progress_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Finding the children here works because the constructor's inflate has already added
        // them.
        progressContent = this.findViewById(R.id.progress_content);
        placeHolderImage =  this.findViewById(R.id.img_place_holder);
        progressBar = this.findViewById(R.id.progress);

    }

    public void setBackgroundColour(int colour){
        progressContent.setBackgroundColor(colour);
    }


    public  void setVisible(int visible){

        progressContent.setVisibility(visible);
    }

    public void setPlaceHolderVisible(int mPlaceHolderVisible){

        placeHolderImage.setVisibility(mPlaceHolderVisible);
        // The two are exclusive: VISIBLE shows the image and hides the bar, while INVISIBLE or
        // GONE hides the image and shows the bar.
        progressBar.setVisibility(mPlaceHolderVisible == VISIBLE ? GONE:VISIBLE);

    }

}
