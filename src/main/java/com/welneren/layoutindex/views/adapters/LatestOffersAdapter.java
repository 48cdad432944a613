/*
 * Shows offers as RecyclerView rows, each with the offer name and an image loaded by Picasso. Rows
 * are inflated from one layout and filled by position in onBindViewHolder. A tap on a row's
 * container is reported through OfferClickListener with the offer and its current position. The
 * list handed to the constructor is read directly, and the adapter has no method to change it.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.Offer;

public class LatestOffersAdapter extends RecyclerView.Adapter<LatestOffersAdapter.Holder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<Offer> offers;
    private OfferClickListener listener;


    public LatestOffersAdapter(Context context, List<Offer> offers, OfferClickListener listener) {
        this.context = context;
        this.listener=listener;
        this.offers = offers;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.widget_home_offers_list_item, viewGroup, false);

        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        Offer offer = offers.get(i);

        holder.txt_percentage_bottom.setText(offer.getName());


        // A recycled holder may come from a row whose image already loaded and hid the progress
        // view, so it is shown again before each new load.
        holder.imgProgressView.setVisibility(View.VISIBLE);
        final Callback imageLoadCallback = new Callback() {
            @Override
            public void onSuccess() {
                holder.imgProgressView.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                // On failure the progress view is not hidden; only its placeholder is set to
                // VISIBLE.
                holder.imgProgressView.setPlaceHolderVisible(View.VISIBLE);
            }
        };

        Picasso.with(context)
                .load(offer.getImage())
                .into(holder.imgOffer, imageLoadCallback);

    }

    @Override
    public int getItemCount() {
        if (offers == null) {
            return 0;
        }
        return offers.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_percentage_bottom)
        TextView txt_percentage_bottom;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.img_progress_view)
        LzImageProgressView imgProgressView;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.item_container)
        public void onClickItem(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION when the row was removed or the data changed
            // before layout, and reading offers at -1 would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onOfferClick(offers.get(position),position);
        }
    }

    public interface OfferClickListener{
        void onOfferClick(Offer offer,int position);
    }
}
