/*
 * Shows PurchaseItems as rows with a name, a "date | time" line and an icon chosen from the
 * purchase's source type. The list starts empty and is filled only through setPurchases, which
 * replaces the contents. A tap on a row passes the nested purchase record of the tapped item to
 * the listener.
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

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PurchaseItem;
import unnamed.UserPurchasesResponse;

public class DashBoardPurchaseListAdapter extends
        RecyclerView.Adapter<DashBoardPurchaseListAdapter.DashBoardPurchaseHolder> {

    PurchaseSelectedListener listener;
    private Context context;
    /**
     * Owned by the adapter and never null. setPurchases copies elements into it instead of keeping
     * the caller's list.
     */
    private List<PurchaseItem> purchases;

    public DashBoardPurchaseListAdapter(Context context, PurchaseSelectedListener listener) {

        this.context = context;
        this.purchases = new ArrayList<>();

        this.listener = listener;
    }

    /**
     * Replaces all shown purchases with the given ones.
     */
    public void setPurchases(List<PurchaseItem> purchases) {

        // A null or empty argument returns early, so the previous purchases stay visible and this
        // method cannot clear the list.
        if (purchases == null) return;
        if (purchases.size() == 0) return;


        // The list is emptied and announced before the new items are added, then announced again
        // once filled.
        this.purchases.clear();
        notifyDataSetChanged();
        this.purchases.addAll(purchases);

        notifyDataSetChanged();

    }


    @Override
    public DashBoardPurchaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_purchases_list, parent, false);

        return new DashBoardPurchaseHolder(view);
    }

    /**
     * The icon is set only for the source types MOVIE, BUS, CRICKET and E_CHANNEL. For any other
     * type, this method sets no image.
     */
    @Override
    public void onBindViewHolder(final DashBoardPurchaseHolder holder, int position) {

        PurchaseItem purchaseItem = purchases.get(position);


        holder.txtBusinessName.setText(purchaseItem.getName());
        holder.txtEventDateTime.setText(purchaseItem.getDate() + " | " + purchaseItem.getTime());


        // Icon depends on the purchase type
        if ("MOVIE".equals(purchaseItem.getPurchase().getSourceType()))
            holder.imgSourceIcon.setImageResource(R.drawable.ic_purchases_movie);
        else if ("BUS".equals(purchaseItem.getPurchase().getSourceType()))
            holder.imgSourceIcon.setImageResource(R.drawable.ic_purchases_bus);
        else if ("CRICKET".equals(purchaseItem.getPurchase().getSourceType()))
            holder.imgSourceIcon.setImageResource(R.drawable.ic_purchases_event);
        else if ("E_CHANNEL".equals(purchaseItem.getPurchase().getSourceType()))
            holder.imgSourceIcon.setImageResource(R.drawable.ic_purchases_doctor);


    }

    @Override
    public int getItemCount() {
        return purchases == null ? 0 : purchases.size();
    }

    public class DashBoardPurchaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_event_name)
        TextView txtBusinessName;

        @BindView(R.id.txt_event_date_time)
        TextView txtEventDateTime;

        @BindView(R.id.img_source_icon)
        ImageView imgSourceIcon;

        public DashBoardPurchaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Taps on a holder without a current adapter position are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // The listener receives the item's nested Purchase object, not the PurchaseItem
            // itself.
            listener.onPurchaseSelected(purchases.get(getAdapterPosition()).getPurchase());

        }
    }

    public interface PurchaseSelectedListener {

        public void onPurchaseSelected(UserPurchasesResponse.PurchaseData.Purchase purchase);
    }
}
