/*
 * Fills a RecyclerView with advertisement banners kept in an internal list, which
 * setAdvertisements replaces and clearAdvertisements empties. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, and these pass straight to createHolder and bindHolder.
 * Binding starts a Picasso load into the banner, and the load callback decides what the progress
 * view shows. When a holder is built, it reads the outer adapter's item count and the screen width
 * measured in the adapter's constructor to set the banner width.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Advertisement;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows one banner image per Advertisement. Each image loads asynchronously through Picasso,
 * and a progress view covers it until the load ends.
 */
public class AdvertisementAdapter extends RecyclerView.Adapter<AdvertisementAdapter.AdvertisementHolder> {

    private Context context;

    private List<Advertisement> advertisements;

    private final int screenWidth;
    private final int bannerHeight;


    public AdvertisementAdapter(Context mContext) {
        this.context = mContext;
        advertisements = new ArrayList<>();
        screenWidth = AppUtils.getDisplayMetrics(context).widthPixels;
        // Integer division runs before the multiply. A 1080-pixel-wide screen gives (1080/4)*3 =
        // 270*3 = 810, and a width of 1082 also gives 810.
        bannerHeight = (screenWidth/4)*3;
    }

    /**
     * Null or empty input is ignored, so the current banners stay. A non-empty list has its
     * elements added to the adapter's own list, so later changes to the caller's list do not
     * appear here.
     */
    public void setAdvertisements(List<Advertisement> list){
        if(list == null){
            return;
        }
        if(list.size() == 0){
            return;
        }
        this.advertisements.clear();
        notifyDataSetChanged();
        this.advertisements.addAll(list);
        notifyDataSetChanged();

    }

    public void clearAdvertisements(){
        if(this.advertisements != null){
            this.advertisements.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public AdvertisementHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    public AdvertisementHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_adertisemenet, viewGroup, false);
        AdvertisementHolder vh = new AdvertisementHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(AdvertisementHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * The progress view is made visible on every bind because a recycled holder may still have it
     * hidden from an earlier successful load.
     */
    public void bindHolder(AdvertisementHolder holder, int position) {
        Advertisement advertisement = advertisements.get(position);
        holder.imgProgressView.setVisibility(View.VISIBLE);
        Picasso.with(context)
                .load(advertisement.getImageUrl())
                .into(holder.imgOfferBanner, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The progress view is hidden only after Picasso reports the image is in
                        // place.
                        holder.imgProgressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // On failure the progress view is not hidden; setPlaceHolderVisible is
                        // called on it with View.VISIBLE instead.
                        holder.imgProgressView.setPlaceHolderVisible(View.VISIBLE);
                    }
                });
    }

    @Override
    public int getItemCount() {
        if (advertisements == null) {
            return 0;
        }
        return advertisements.size();
    }

    public class AdvertisementHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_banner)
        ImageView imgOfferBanner;

        @BindView(R.id.img_progress_view)
        LzImageProgressView imgProgressView;

        public AdvertisementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getItemCount reads the outer adapter's list at the moment this holder is built. With
            // no items the banner spans the full screen width; otherwise it is screenWidth minus
            // AppUtils.dpToPx(64) pixels.
            if(getItemCount() == 0){
                imgOfferBanner.getLayoutParams().width = screenWidth;
            }else{
                imgOfferBanner.getLayoutParams().width = screenWidth - AppUtils.dpToPx(64);
            }
        }
    }
}
