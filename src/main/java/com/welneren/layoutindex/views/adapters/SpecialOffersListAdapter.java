/*
 * Displays special offers as banner cards, keeping its own list of Offer objects that setOffers,
 * addOffer and updateOffer change. Binding fills the name and redeem count, and sets the redeem
 * button's colour and label from getUserRedeem. It loads the banner through Picasso while a
 * progress view shows. The banner is sized from the screen width and a ratio in the hosting
 * BaseActivity's settings. Card taps report the offer to onOfferMoreClick, and redeem taps report
 * it to onOfferRedeemClick with a flag set by the redeem state.
 */
package com.welneren.layoutindex.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.Offer;

public class SpecialOffersListAdapter extends RecyclerView.Adapter {
    public interface OnOfferActionListener {
        void onOfferMoreClick(Offer offer, int position);

        /**
         * Listener to handle redeem event
         *
         * @param offer Offer
         * @param isUnRedeem true if the offer is already redeemed
         * @param position adapter position of the offer
         */
        void onOfferRedeemClick(Offer offer, boolean isUnRedeem, int position);
    }

    /**
     * Owned by the adapter and created empty, so setOffers copies entries into it rather than
     * keeping the caller's list.
     */
    private List<Offer> offers;
    private Context context;
    private OnOfferActionListener listener;


    public SpecialOffersListAdapter(Context context, OnOfferActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.offers = new ArrayList<>();
    }

    public void setOffers(List<Offer> models) {
        // A null or empty list leaves the current offers untouched, so this method cannot be used
        // to clear the list.
        if (models == null) return;
        if (models.size() == 0) return;
        offers.clear();
        notifyDataSetChanged();
        offers.addAll(models);
        notifyDataSetChanged();
    }

    public void addOffer(Offer model) {
        offers.add(model);
        notifyDataSetChanged();
    }

    /**
     * position must already exist, or List.set throws IndexOutOfBoundsException; only that row is
     * redrawn.
     */
    public void updateOffer(int position, Offer model) {
        offers.set(position, model);
        notifyItemChanged(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SpecialOffersHolder specialOffersHolder = (SpecialOffersHolder) holder;
        bindHolder(specialOffersHolder, position);
    }

    @Override
    public int getItemCount() {
        return offers == null ? 0 : offers.size();
    }

    public SpecialOffersHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_offers, parent, false);
        return new SpecialOffersHolder(view);
    }

    public void bindHolder(final SpecialOffersHolder holder, int position) {
        Offer model = offers.get(position);
        holder.txtOfferName.setText(model.getDisplayName());
        holder.txtRedeemCount.setText("Vouchers Redeemed " + model.getNumOfRedeem());

        // Only the exact string "1" counts as redeemed; "0", null or any other value shows the
        // pink REDEEM button.
        if("1".equals(model.getUserRedeem())) {
            holder.btnRedeem.setBackgroundResource(R.color.app_black);
            holder.btnRedeem.setText("REDEEMED");
        } else {
            holder.btnRedeem.setBackgroundResource(R.drawable.selector_btn_pink_bg);
            holder.btnRedeem.setText("REDEEM");
        }

        final LzImageProgressView imgProgressView = holder.imgProgressView;
        // Shown before each load and hidden only on success; on failure it stays visible with its
        // placeholder turned on.
        imgProgressView.setVisibility(View.VISIBLE);
        Picasso.with(context).load(model.getImage())
                .into(holder.imgOfferBanner, new Callback() {
                    @Override
                    public void onSuccess() {
                        imgProgressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imgProgressView.setPlaceHolderVisible(View.VISIBLE);
                    }
                });


        DisplayMetrics displayMetrics = new DisplayMetrics();
        // context must be an Activity, and further a BaseActivity, or these casts throw
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        double homeBannerRatio = ((BaseActivity) context).sessionManager.getSettings().banner.ratio;
        int wPixels = displayMetrics.widthPixels - AppUtils.dpToPx(32);
        // Height keeps the banner's width-to-height ratio. With a 1080 px screen and dpToPx(32)
        // returning 96, the width is 984, and a ratio of 2.0 gives a height of 492.
        int hPixels = (int) Math.round(wPixels / homeBannerRatio) ;
        holder.imgOfferBanner.getLayoutParams().width = wPixels;
        holder.imgOfferBanner.getLayoutParams().height = hPixels;
    }


    public class SpecialOffersHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_offer_banner)
        ImageView imgOfferBanner;

        @BindView(R.id.txt_offer_name)
        TextView txtOfferName;

        @BindView(R.id.txt_redeem_count)
        TextView txtRedeemCount;

        @BindView(R.id.btn_redeem)
        Button btnRedeem;

        @BindView(R.id.img_progress_view)
        LzImageProgressView imgProgressView;

        /**
         * Four views share this handler, so a tap anywhere on the card except the redeem button
         * reports onOfferMoreClick.
         */
        @OnClick({R.id.img_offer_banner, R.id.txt_offer_name, R.id.txt_redeem_count, R.id.layout_details})
        public void onClickMore(View v) {
            // NO_POSITION means the holder is not tied to a current row, so the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onOfferMoreClick(offers.get(getAdapterPosition()), getAdapterPosition());
        }

        @OnClick(R.id.btn_redeem)
        public void onClickRedeem(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // "0" sends isUnRedeem false and "1" sends true. Any other value makes the tap do
            // nothing, though bindHolder labels such offers REDEEM.
            if("0".equals(offers.get(getAdapterPosition()).getUserRedeem())) { // value 0 to redeem
                listener.onOfferRedeemClick(offers.get(getAdapterPosition()), false, getAdapterPosition());
            } else if("1".equals(offers.get(getAdapterPosition()).getUserRedeem())) { // value 1 to un-redeem offer
                listener.onOfferRedeemClick(offers.get(getAdapterPosition()), true, getAdapterPosition());
            }
        }

        public SpecialOffersHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
