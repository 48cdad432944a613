/*
 * Shows business categories as square colored tiles with an icon and a name, and reports a tapped
 * tile and its position to an ItemClickListener. The category list and the tile size in pixels
 * both come from the constructor, and this class never replaces them. RecyclerView's callbacks
 * pass to createHolder and bindHolder. Each holder registers itself as its row's click listener.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.List;

import unnamed.BusinessCategory;

public class BusinessListAdapter extends RecyclerView.Adapter<BusinessListAdapter.Holder> {

    private Context context;
    /**
     * Side length in pixels, applied to both the width and the height of each tile.
     */
    private int itemSize = 0;
    private boolean isFeatured = false;

    private List<BusinessCategory> businesses;

    private ItemClickListener listener;


    public BusinessListAdapter(Context mContext, List<BusinessCategory> businesses, int itemSize, ItemClickListener listener) {
        this.context = mContext;
        this.listener = listener;
        this.businesses = businesses;
        this.itemSize = itemSize;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public Holder createHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_business_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(Holder holder, int position) {
        BusinessCategory businessCategory = businesses.get(position);
        // Setting both dimensions to itemSize makes every tile square; an itemSize of 300 gives a
        // 300 by 300 pixel tile.
        holder.itemContainer.getLayoutParams().height = itemSize;
        holder.itemContainer.getLayoutParams().width = itemSize;
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // text it cannot parse, so each category needs a valid color string.
        holder.itemContainer.setBackgroundColor(Color.parseColor(businessCategory.getColor()));
        // The icon is set as the image view's background rather than its image, so it stretches to
        // fill the view's bounds.
        holder.imgCatIcon.setBackgroundResource(businessCategory.getIconRes());
        holder.txtName.setText(businessCategory.getName());
    }

    @Override
    public int getItemCount() {
        if (businesses == null) {
            return 0;
        }
        return businesses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 only for position 0 when isFeatured is true, and 1 otherwise. createHolder
        // ignores the type, so both types use the same layout.
        if (isFeatured && position == 0) {
            return 2;
        } else {
            return 1;
        }
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id._layout_item_container)
        LinearLayout itemContainer;

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.img_cat_icon)
        ImageView imgCatIcon;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read twice: once to look up the category and once for the
            // position passed to the listener.
            listener.onItemClick(businesses.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(BusinessCategory businessCategory,int position);
    }
}
