/*
 * Shows a list of stylists. Each row shows the name, salon, price, rating and specialization, plus
 * a row of time slot tags. The adapter keeps the list the caller gives it and changes that list in
 * place in setItems and clearItems. Clicks on a row, its stylist name, its salon name, its
 * select-treatment button or a time slot tag are passed to the SaloonSpaListener with that row's
 * Stylist. Picking a tag colors it, records the row and the tag, and reports the time range. About
 * 40 ms later the row is redrawn, so its tags return to their plain look.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.utils.DateFormatter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import unnamed.Stylist;
import unnamed.TimeRange;

public class SaloonSpaListAdapter extends RecyclerView.Adapter<SaloonSpaListAdapter.Holder> {

    private Context context;
    private SaloonSpaListener listener;
    /**
     * Held by reference from the constructor, so setItems and clearItems also change the caller's
     * list.
     */
    private List<Stylist> items;
    /**
     * The value -1 means no row has a picked tag. Both fields are set on a tag click and reset
     * after the delayed redraw.
     */
    private int selectedItemPosition = -1;
    private int selectedTagPosition = -1;

    public SaloonSpaListAdapter(Context context, List<Stylist> items, SaloonSpaListener
            listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    private void clearSelection() {
        selectedItemPosition = -1;
        selectedTagPosition = -1;

    }

    public void setItems(List<Stylist> items) {
        // items must be non-null here. The selection is cleared because the old positions do not
        // refer to the new stylists.
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(items);
        notifyDataSetChanged();
        clearSelection();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.widget_saloon_spa_list_item, viewGroup, false);
        return new Holder(view, i);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        holder.bindItem(items.get(i), i);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. onCreateViewHolder then
        // receives the position as i, and a holder is reused only for the same position.
        return position;
    }

    // Redraws the highlighted item shortly after a tag was picked, resetting its tag colors
    private void scheduleDeselect() {
        // A Handler built with no arguments posts to the looper of the calling thread, which here
        // is the main thread handling the tag click.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Does nothing when no row is highlighted. Example: two quick tag clicks schedule
                // two runs; the first redraws the row and resets both fields to -1, and the second
                // finds -1 and returns.
                if (selectedItemPosition != -1) {
                    notifyItemChanged(selectedItemPosition);
                    selectedItemPosition = -1;
                    selectedTagPosition = -1;
                }
            }
        }, 40);
    }

    public interface SaloonSpaListener {
        void onTagSelected(Stylist stylist, TimeRange timeRange);

        void onSalonNameClicked(Stylist stylist);

        void onItemClicked(Stylist stylist);

        void onStylistSelected(Stylist stylist);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_stylist_name)
        TextView txt_stylist_name;

        @BindView(R.id.txt_saloon_specialization)
        TextView txt_saloon_specialization;


        @BindView(R.id.id_flowlayout)
        TagFlowLayout id_flowlayout;

        @BindView(R.id.rating_bar_doctor)
        MaterialRatingBar rating_bar_doctor;

        @BindView(R.id.txt_price)
        TextView txt_price;

        @BindView(R.id.txt_salon_name)
        TextView txt_salon_name;

        @BindView(R.id.btn_select_treatment)
        Button btn_select_treatment;

        @OnClick(R.id.layout_stylist_name)
        public void onClickStylistName(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onStylistSelected(items.get(getAdapterPosition()));
        }

        @OnClick(R.id.layout_salon_name)
        public void onClickSalonName(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onSalonNameClicked(items.get(getAdapterPosition()));
        }

        @OnClick(R.id.btn_select_treatment)
        public void onClickSelectTreatment(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Reports the same onStylistSelected callback, with the same Stylist, as a tap on the
            // stylist name.
            listener.onStylistSelected(items.get(getAdapterPosition()));
        }

        public Holder(@NonNull View itemView, int position) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A tap on the row outside the views that have their own handlers reports
            // onItemClicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClicked(items.get(getAdapterPosition()));
                }
            });
        }

        private void bindItem(Stylist stylist, int position) {
            txt_stylist_name.setText(stylist.getStylistName());
            txt_salon_name.setText(stylist.getSalonName());
            // The price string is parsed as a float before it is formatted, so a value that is not
            // a number makes Float.parseFloat throw NumberFormatException.
            txt_price.setText("Rs. " + AppUtils.formatPrice(Float.parseFloat(stylist.getPrice())));
            rating_bar_doctor.setRating(stylist.getRating());
            // A non-empty specialization is shown after a separator, so "Hair" becomes " / Hair";
            // an empty one shows nothing.
            txt_saloon_specialization.setText(stylist.getSpecialization().length() > 0 ? " / " +
                    stylist.getSpecialization() : "");
            bindTags(stylist.getTimeRanges(), position);
            // A null or empty selected treatment shows the select button and hides the price and
            // the tags. Any other value hides the button and shows the price and the tags.
            if (stylist.getSelectedTreatment() != null) {
                if (stylist.getSelectedTreatment().equals("")) {
                    btn_select_treatment.setVisibility(View.VISIBLE);
                    txt_price.setVisibility(View.GONE);
                    id_flowlayout.setVisibility(View.GONE);
                } else {
                    btn_select_treatment.setVisibility(View.GONE);
                    txt_price.setVisibility(View.VISIBLE);
                    id_flowlayout.setVisibility(View.VISIBLE);
                }
            } else {
                btn_select_treatment.setVisibility(View.VISIBLE);
                txt_price.setVisibility(View.GONE);
                id_flowlayout.setVisibility(View.GONE);
            }

        }

        private void bindTags(final List<TimeRange> timeRanges, final int itemPosition) {
            TagAdapter<TimeRange> flowLayoutAdapter = new TagAdapter<TimeRange>(timeRanges) {
                @Override
                public View getView(FlowLayout parent, int position, TimeRange timeRange) {
                    // Every tag starts from the unselected layout. That is how the delayed redraw
                    // returns a picked tag to its plain color.
                    TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.widget_view_tag_none_selected_color, id_flowlayout,
                                    false);


                    String fromTime = timeRange.getStart();
                    String toTime = timeRange.getEnd();
                    textView.setText(DateFormatter.formatTime(fromTime) + " - " + DateFormatter.formatTime(toTime));
                    textView.setTag(timeRange);
                    return textView;
                }
            };

            id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                    // The previously highlighted row is redrawn first, so a tag picked earlier in
                    // another row loses its color.
                    if (selectedItemPosition != -1) {
                        notifyItemChanged(selectedItemPosition);
                    }

                    // itemPosition is the position when the row was bound, while the lookups below
                    // use the current adapter position.
                    selectedItemPosition = itemPosition;
                    selectedTagPosition = position;

                    TextView textView = view.findViewById(R.id.txt_time);
                    // Only the text color changes here. The pick is not stored in the Stylist, so
                    // rebinding the row undoes it.
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.app_white));
                    TimeRange timeRange = items.get(getAdapterPosition())
                            .getTimeRanges()
                            .get(position);

                    listener.onTagSelected(items.get(getAdapterPosition()), timeRange);
                    scheduleDeselect();
                    return true;
                }
            });

            id_flowlayout.setAdapter(flowLayoutAdapter);
        }
    }
}
