/*
 * Shows categories in a RecyclerView, each with a name, an icon taken by position from a resource
 * array, and a highlighted style when selected. The constructor wraps each PlaceBase in an
 * unselected SelectableItem, and setCategories can replace that list later. A tap on a DataHolder
 * clears every item's selected flag and marks the tapped item. It then stores that item in
 * selectedCategory, redraws all rows and calls the listener. Each bind recomputes a row's look
 * only from its item's selected flag.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaceBase;
import unnamed.SelectableItem;

public class CategoryAdapter extends
        RecyclerView.Adapter<CategoryAdapter.DataHolder> {
    private CategorySelectedListener listener;

    /**
     * The adapter owns this list object. Items passed to setCategories are the caller's own
     * objects, so selection flags set here are visible on them.
     */
    private List<SelectableItem> categories = new ArrayList<>();
    /**
     * Loaded on the first bind and then reused. It is indexed by adapter position, so its order
     * must match the category order.
     */
    private TypedArray categoryImages;
    /**
     * Null until the first tap, then the most recently tapped item.
     */
    public SelectableItem selectedCategory = null;
    private int selectedPosition;
    private boolean hasSelection = false;
    private Context context;

    public CategoryAdapter(Context context, List<PlaceBase> categories, CategorySelectedListener listener) {

        for (PlaceBase place : categories) {
            this.categories.add(new SelectableItem(place, false));
        }

        this.context = context;
        selectedPosition = 0;


        this.listener = listener;
    }

    /**
     * Replaces the shown items with the given SelectableItems, keeping their existing selected
     * flags.
     */
    public void setCategories(List<SelectableItem> categories) {

        // A null or empty list returns early and leaves the current items shown, so this method
        // cannot empty the adapter.
        if (categories == null) return;
        if (categories.size() == 0) return;

        this.categories.clear();
        notifyDataSetChanged();
        this.categories.addAll(categories);

        notifyDataSetChanged();

    }


    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_map_category, parent, false);

        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // Binds a row in two stages: first the unselected defaults, then the selected overrides.
        SelectableItem category = categories.get(position);

        // Category icons are looked up by list position
        if (categoryImages == null) {
            categoryImages = this.context.getResources().obtainTypedArray(R.array.category_images);
        }

        holder.textCategoryName.setText(category.getName());
        // For example, the row at position 2 shows the drawable at index 2 of category_images.
        holder.imgCategory.setImageResource(categoryImages.getResourceId(position, -1));
        // The unselected colours are set on every bind because a recycled holder may still carry a
        // previously selected row's styling.
        holder.viewTopLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorTransparent));
        holder.imgCategory.setColorFilter(context.getResources().getColor(R.color.app_black), PorterDuff.Mode.SRC_IN);

        holder.textCategoryName.setTextColor(Color.parseColor("#000000"));
        holder.layoutChild.setBackgroundColor(Color.parseColor("#ffffff"));

        // A selected row gets a coloured top line, a white icon and text, and a tinted background.
        if (category.isSelected()) {

            holder.viewTopLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.app_map_searchbox_right_bg));
            holder.imgCategory.setColorFilter(context.getResources().getColor(R.color.app_white), PorterDuff.Mode.SRC_IN);

            holder.textCategoryName.setTextColor(Color.parseColor("#ffffff"));
            holder.layoutChild.setBackgroundColor(Color.parseColor("#D664296F"));
        }


    }


    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }


    public class DataHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text_category_name)
        TextView textCategoryName;

        @BindView(R.id.img_category)
        ImageView imgCategory;

        @BindView(R.id.layout_child)
        LinearLayout layoutChild;

        @BindView(R.id.view_top_line)
        View viewTopLine;

        public DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on a holder with no adapter position, such as during a data change, are
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            hasSelection = true;

            // Only the tapped category stays selected
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setSelected(false);
            }
            selectedCategory = categories.get(getAdapterPosition());
            categories.get(getAdapterPosition()).setSelected(true);

            // A full redraw is used because the previously selected row's position is not kept.
            notifyDataSetChanged();

            // The listener is called after the redraw is requested, and it must be non-null here.
            listener.onCategorySelected(selectedCategory);
        }
    }


    public interface CategorySelectedListener {

        void onCategorySelected(SelectableItem selectedCategory);
    }
}
