/*
 * Shows a single-choice list of FlagBase entries of four kinds and picks each row layout from the
 * entry's level field: 1 cinema, 2 show time, 3 ticket price, 4 show date. getItemViewType returns
 * that level, onCreateViewHolder inflates the matching row, and onBindViewHolder casts the entry
 * to its concrete type and paints it gray, or maroon with white text when its flag is set. A click
 * on any row clears every flag, sets the clicked one, redraws the whole list and then reports the
 * entry to the listener. The list is kept by reference, so the caller sees the flag changes.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.List;

import unnamed.FlaggedItem;
import unnamed.FlagBase;
import unnamed.FlaggedValue;
import unnamed.TicketPriceItem;
import unnamed.ShowtimesResponse;

public class SelectedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FlagBase> items;
    private Context context;
    private ItemSelectListener listener;

    public SelectedItemAdapter(Context context, List<FlagBase> items, ItemSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A level outside 1 to 4 leaves this null, so every entry's level must be one of the four
        // cases.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new CinemaHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.widget_selectable_list_item_cinema, parent, false));
                break;
            case 2:
                holder = new ShowTimeHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.widget_selectable_list_item_show_time, parent, false));
                break;
            case 3:
                holder = new TicketPriceHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.widget_selectable_list_item_ticket_price, parent, false));
                break;
            case 4:
                holder = new ShowDateHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.widget_selectable_list_item_show_date, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch repeats getItemViewType's mapping, so the holder casts below hold only
        // because both read the same level field; an entry's level must not change while it is on
        // screen.
        FlagBase item = items.get(position);
        // Each level must also match the entry's class: 1 needs a FlaggedItem, 2 a
        // ShowtimesResponse.ShowTime, 3 a TicketPriceItem and 4 a FlaggedValue, or the cast in the
        // bind method throws.
        switch (item.level) {
            case 1:
                bindCinema((CinemaHolder) holder, item);
                break;
            case 2:
                bindShowTime((ShowTimeHolder) holder, item);
                break;
            case 3:
                bindTicketPrice((TicketPriceHolder) holder, item);
                break;
            case 4:
                bindShowDate((ShowDateHolder) holder, item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView then asks for no view types, holders or
        // bindings.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes the viewType that onCreateViewHolder switches on.
        return items.get(position).level;
    }

    /**
     * Row for level 1 entries; it is an inner class so its click handler can reach the adapter's
     * items, listener and notifyDataSetChanged.
     */
    public class CinemaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main_container)
        RelativeLayout layoutContainer;
        @BindView(R.id.img_right_arrow)
        ImageView imgRightArrow;
        @BindView(R.id.vw_right_white)
        View vwRightWhite;
        @BindView(R.id.txt_header1)
        TextView txtHeader1;
        @BindView(R.id.txt_header2)
        TextView txtHeader2;

        public CinemaHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through SelectedItemAdapter$CinemaHolder_ViewBinding,
            // which throws if any of the five ids is missing from the inflated row.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION (-1) while the row is being removed or right
                    // after a full data reset; the click is then ignored instead of indexing the
                    // list with -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only the clicked item stays selected
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).flag = false;
                    }
                    // Example: with three entries and the second tapped, the flags go
                    // false,false,false and then false,true,false, so exactly one entry is flagged
                    // after a click.
                    items.get(pos).flag = true;
                    // A full refresh is needed because the previously selected row, wherever it
                    // is, must be repainted gray too.
                    notifyDataSetChanged();
                    // The listener runs after the flags change and the redraw request, so it sees
                    // the new selection; it must not be null.
                    listener.onItemSelected(items.get(pos), pos);
                }
            });
        }
    }

    /**
     * Resets every styled property to the unselected look first, because a recycled holder may
     * still show an earlier row's selected colors; only then does a set flag override them.
     */
    private void bindCinema(CinemaHolder holder, FlagBase item) {
        FlaggedItem dto = (FlaggedItem) item;
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        holder.imgRightArrow.setVisibility(View.INVISIBLE);
        holder.vwRightWhite.setBackgroundColor(context.getResources().getColor(R.color.app_white));

        holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_item_gray));
        holder.txtHeader1.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.txtHeader2.setTextColor(context.getResources().getColor(R.color.app_black));

        holder.txtHeader1.setText(dto.getLabel());
        holder.txtHeader2.setText(dto.getDescription());

        // A selected row gets the maroon background on both the container and the right strip, a
        // visible arrow and white text.
        if (item.flag) {
            holder.imgRightArrow.setVisibility(View.VISIBLE);
            holder.vwRightWhite.setBackgroundColor(context.getResources().getColor(R.color.app_dark_maroon4));

            holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_dark_maroon4));
            holder.txtHeader1.setTextColor(context.getResources().getColor(R.color.app_white));
            holder.txtHeader2.setTextColor(context.getResources().getColor(R.color.app_white));
        }
    }

    /**
     * Row for level 2 entries; its click handler follows the same single-select steps as
     * CinemaHolder's.
     */
    public class ShowTimeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main_container)
        RelativeLayout layoutContainer;
        @BindView(R.id.img_right_arrow)
        ImageView imgRightArrow;
        @BindView(R.id.vw_right_white)
        View vwRightWhite;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public ShowTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Every flag, including the clicked one, is cleared before the clicked one is
                    // set, so tapping the current row keeps it selected instead of toggling it
                    // off.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).flag = false;
                    }
                    items.get(pos).flag = true;
                    notifyDataSetChanged();
                    listener.onItemSelected(items.get(pos), pos);
                }
            });
        }
    }

    /**
     * Uses the same reset-then-highlight order as bindCinema, with one time text instead of two
     * headers.
     */
    private void bindShowTime(ShowTimeHolder holder, FlagBase item) {
        ShowtimesResponse.ShowTime dto = (ShowtimesResponse.ShowTime) item;
        holder.imgRightArrow.setVisibility(View.INVISIBLE);
        holder.vwRightWhite.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_item_gray));

        holder.txtTime.setTextColor(context.getResources().getColor(R.color.app_black));

        holder.txtTime.setText(dto.getShowTime());

        if (item.flag) {
            holder.imgRightArrow.setVisibility(View.VISIBLE);
            holder.vwRightWhite.setBackgroundColor(context.getResources().getColor(R.color.app_dark_maroon4));
            holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_dark_maroon4));

            holder.txtTime.setTextColor(context.getResources().getColor(R.color.app_white));
        }
    }

    /**
     * Row for level 3 entries, laid out like the cinema row with a title and a price.
     */
    public class TicketPriceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main_container)
        RelativeLayout layoutContainer;
        @BindView(R.id.img_right_arrow)
        ImageView imgRightArrow;
        @BindView(R.id.vw_right_white)
        View vwRightWhite;
        @BindView(R.id.txt_header1)
        TextView txtHeader1;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        public TicketPriceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).flag = false;
                    }
                    items.get(pos).flag = true;
                    notifyDataSetChanged();
                    listener.onItemSelected(items.get(pos), pos);
                }
            });
        }
    }

    /**
     * Resets to the gray look, fills the title and price, then applies the maroon highlight if the
     * entry is flagged.
     */
    private void bindTicketPrice(TicketPriceHolder holder, FlagBase item) {
        TicketPriceItem dto = (TicketPriceItem) item;
        holder.imgRightArrow.setVisibility(View.INVISIBLE);
        holder.vwRightWhite.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_item_gray));

        holder.txtHeader1.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.txtPrice.setTextColor(context.getResources().getColor(R.color.app_black));

        holder.txtPrice.setText(dto.getPrice());
        holder.txtHeader1.setText(dto.getTitle());

        if (item.flag) {
            holder.imgRightArrow.setVisibility(View.VISIBLE);
            holder.vwRightWhite.setBackgroundColor(context.getResources().getColor(R.color.app_dark_maroon4));
            holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_dark_maroon4));

            holder.txtHeader1.setTextColor(context.getResources().getColor(R.color.app_white));
            holder.txtPrice.setTextColor(context.getResources().getColor(R.color.app_white));
        }
    }

    /**
     * Row for level 4 entries; unlike the other three it has no arrow or right strip, so selection
     * shows only through background and text color.
     */
    public class ShowDateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main_container)
        LinearLayout layoutContainer;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_date_num)
        TextView txtDateNum;
        @BindView(R.id.txt_month)
        TextView txtMonth;

        public ShowDateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).flag = false;
                    }
                    items.get(pos).flag = true;
                    notifyDataSetChanged();
                    listener.onItemSelected(items.get(pos), pos);
                }
            });
        }
    }

    /**
     * Only the container and text colors are reset, since this row has no arrow or strip to
     * restore.
     */
    private void bindShowDate(ShowDateHolder holder, FlagBase item) {
        FlaggedValue dto = (FlaggedValue) item;
        holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_item_gray));

        holder.txtDate.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.txtMonth.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.txtDateNum.setTextColor(context.getResources().getColor(R.color.app_black));

        // The date row is filled from a generic FlaggedValue, so the caller must put the date text
        // in code, the day number in label and the month in value.
        holder.txtDate.setText(dto.getCode());
        holder.txtDateNum.setText(dto.getLabel());
        holder.txtMonth.setText(dto.getValue());

        if (item.flag) {
            holder.layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.app_dark_maroon4));

            holder.txtDate.setTextColor(context.getResources().getColor(R.color.app_white));
            holder.txtMonth.setTextColor(context.getResources().getColor(R.color.app_white));
            holder.txtDateNum.setTextColor(context.getResources().getColor(R.color.app_white));
        }
    }

    /**
     * Called once per row click, after the selection has been updated; pos is the adapter position
     * of the chosen entry.
     */
    public interface ItemSelectListener {
        void onItemSelected(FlagBase item, int pos);
    }
}
