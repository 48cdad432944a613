/*
 * Shows seat categories as buttons, with one marked as chosen. The chosen state lives in each
 * category's expanded flag and in selectedPosition. setCategories marks the first entry, and a tap
 * on another button moves the flag to that entry and reports it to the listener. onBindViewHolder
 * colors the expanded entry pink and the others gray.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

import java.util.List;

import unnamed.SeatMapResponse;

public class SeatCategoryAdapter extends RecyclerView.Adapter<SeatCategoryAdapter.Holder> {

    private Context context;
    private SeatCategoryListener listener;
    private List<SeatMapResponse.SeatCategory> categories;
    private int selectedPosition = 0;


    public SeatCategoryAdapter(Context context, List<SeatMapResponse.SeatCategory> categories,
                               SeatCategoryListener listener) {
        this.context = context;
        this.listener = listener;
        // Kept by reference, so setCategories clears and refills the caller's list object.
        this.categories = categories;
    }

    public void setCategories(List<SeatMapResponse.SeatCategory> categories) {
        selectedPosition = 0;
        this.categories.clear();
        notifyDataSetChanged();
        // The incoming list must be non-empty, since get(0) throws on an empty list. Only the
        // first entry is set here; the others keep whatever expanded value they arrive with.
        categories.get(0).expanded = true;
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.widget_seat_category_list_item, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        SeatMapResponse.SeatCategory seatCategory = categories.get(i);
        holder.btnCat.setText(seatCategory.getCategoryName());

        // Gray is set first on every bind because holders are reused; without it, a recycled
        // button could stay pink.
        holder.btnCat.setBackgroundColor(ActivityCompat.getColor(context, R.color.app_gray_text_title));
        if (seatCategory.expanded) {
            holder.btnCat.setBackgroundColor(ActivityCompat.getColor(context, R.color.app_pink));
        }
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public interface SeatCategoryListener {
        void onCategorySelected(SeatMapResponse.SeatCategory category);
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_cat)
        Button btnCat;

        @OnClick(R.id.btn_cat)
        public void onClickBtnCategory(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // A tap on the button that is already chosen does nothing and does not call the
            // listener. For example, right after setCategories a tap on row 0 returns here.
            if (selectedPosition == getAdapterPosition()) return;
            selectedPosition = getAdapterPosition();

            // Every flag is cleared first, so exactly one entry is expanded after the tap.
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).expanded = false;
            }

            categories.get(getAdapterPosition()).expanded = true;
            listener.onCategorySelected(categories.get(getAdapterPosition()));

            notifyDataSetChanged();
        }

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
