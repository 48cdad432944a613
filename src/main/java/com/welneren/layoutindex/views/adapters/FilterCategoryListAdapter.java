/*
 * Lists filter categories and shows a check mark on the one marked selected; a tap makes the
 * tapped category the only selected one. Holder.onClickItem clears selected on every
 * SelectionState and sets it on the tapped item. It then writes the item back through replaceItem,
 * which redraws all rows, and passes it to CategorySelectionListener. bindHolder reads only title
 * and selected, so the items' flags alone decide what is drawn.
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

import java.util.List;

import unnamed.SelectionState;

public class FilterCategoryListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; taps change the selected flags of these same objects.
     */
    private List<SelectionState> categories;
    private CategorySelectionListener listener;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
        bindHolder((Holder) x,i);
    }

    public interface CategorySelectionListener {
        void onCategorySelected(SelectionState selectionState);
    }

    /**
     * constructor
     * @param context context
     * @param categories
     *                  list to show
     * @param listener
     *                  reference for call back
     */
    public FilterCategoryListAdapter(Context context, List<SelectionState> categories, CategorySelectionListener listener) {

        this.context = context;
        this.listener = listener;
        this.categories = categories;
    }

    public void replaceItem(int position, SelectionState selectionState) {
        categories.set(position, selectionState);
        // Every row is redrawn because a tap changes the flags of other items too, not only the
        // one at position.
        notifyDataSetChanged();
    }


    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_done)
        ImageView imgDone;
        @BindView(R.id.txt_name)
        TextView txtName;

        @OnClick(R.id.layout_item_container)
        public void onClickItem(View v) {
            // NO_POSITION is -1 while the row has no place in the current data; using it as an
            // index in categories would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Clearing all flags first leaves exactly one category selected; for example, with
            // three items and item 2 tapped, items 0 and 1 end false and item 2 ends true.
            for(int i = 0; i< categories.size(); i++) {
                categories.get(i).selected = false;
            }
            // The same value from getAdapterPosition() is used both for the lookup and for the replace.
            SelectionState result = categories.get(getAdapterPosition());
            result.selected = true;
            replaceItem(getAdapterPosition(), result);
            listener.onCategorySelected(result);
        }
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public Holder createHolder(ViewGroup viewGroup, int i) {

        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_sort_category_list_item, viewGroup, false));
    }
    public void bindHolder(final Holder holder, int position) {
        final SelectionState item =  categories.get(position);
        holder.txtName.setText(item.title);
        if(item.selected)
            holder.imgDone.setVisibility(View.VISIBLE);
        else
            holder.imgDone.setVisibility(View.INVISIBLE);
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }
}
