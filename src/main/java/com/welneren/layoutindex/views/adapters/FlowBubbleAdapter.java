/*
 * Shows each BubbleItem as a button with its title, drawn with the selected background and white
 * text when the item's selected flag is set. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder. The adapter never changes selection itself, so what is drawn comes
 * only from each item's flag. It also implements the login dialog's OnLoginConfirmListener through
 * initDependencies.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.util.List;

import unnamed.BubbleItem;

public class FlowBubbleAdapter extends RecyclerView.Adapter implements UserLoginBottomSheetDialog.OnLoginConfirmListener {
    private Context context;
    /**
     * Held by reference, not copied; bindHolder reads items straight from it by position.
     */
    private List<BubbleItem> bubbles;

    public FlowBubbleAdapter(Context context, List<BubbleItem> bubbles) {
        this.context = context;
        this.bubbles = bubbles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
        bindHolder((Holder) x, i);
    }

    @Override
    public void initDependencies() {}

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_flow_item)
        Button btnFLowItem;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    public Holder createHolder(ViewGroup viewGroup, int i) {

        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_buble_list_item, viewGroup, false));
    }

    /**
     * show the bubble title and highlight the bubble when it is selected
     * @param position
     *          bubble position
     */
    public void bindHolder(final Holder holder, int position) {
        final BubbleItem bubbleItem = bubbles.get(position);
        holder.btnFLowItem.setText(bubbleItem.getTitle());
        // The default color and background are set on every bind because a recycled button may
        // still show the selected look of its previous item; the selected branch then overrides
        // both.
        holder.btnFLowItem.setTextColor(ActivityCompat.getColor(context, R.color.app_gray));
        holder.btnFLowItem.setBackground(ActivityCompat.getDrawable(context, R.drawable.tag_bg));
        if (bubbleItem.selected) {
            holder.btnFLowItem.setBackground(ActivityCompat.getDrawable(context, R.drawable.bg_bubble_selected));
            holder.btnFLowItem.setTextColor(ActivityCompat.getColor(context, R.color.app_white));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero bubbles.
        return bubbles == null ? 0 : bubbles.size();
    }
}
