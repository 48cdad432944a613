/*
 * Shows CalendarDate cells in a RecyclerView and keeps its own list of the dates, whose selected
 * flags drive the colours. A tap goes through Holder.onClick to selectPosition, which clears every
 * other flag and redraws. It then goes to the listener with the cell's Date and index. The
 * scrolling flag is only stored and read back here.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CalendarDate;

/**
 * The date strip of CalendarView: weekday, day and month per cell, the selected one highlighted.
 * A tap selects that date and reports it; selectPosition only highlights.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.Holder> {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date, int position);
    }

    private final Context context;
    private final OnDateSelectedListener listener;
    /**
     * setDates copies the entries into this list, but the CalendarDate objects are shared, so the
     * changes selectPosition makes are seen by anyone holding them.
     */
    private final List<CalendarDate> dates = new ArrayList<>();
    private boolean scrolling;

    public CalendarAdapter(Context context, OnDateSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDates(List<CalendarDate> list) {
        dates.clear();
        // Selection flags arrive as they are set on the given dates, because setDates does not
        // reset them.
        dates.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void selectPosition(int position) {
        // An index out of range changes nothing and keeps the current highlight. In range, exactly
        // one date ends up selected: position 2 of 5 sets only index 2 true.
        if (position < 0 || position >= dates.size()) return;
        for (int i = 0; i < dates.size(); i++) {
            dates.get(i).setSelected(i == position);
        }
        // Redraws every cell, because both the old and the new selected cell must change colour.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_selectable_list_item_show_date, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CalendarDate date = dates.get(position);
        holder.txtDate.setText(date.getDayInWords());
        holder.txtDateNum.setText(date.getDay());
        // A date without a month shows an empty month line.
        holder.txtMonth.setText(date.getMonth() == null ? "" : date.getMonth().getLabel());
        // Selected cells get white text on dark maroon and the others black text on grey. Both
        // colours are set on every bind, because holders are reused for other dates.
        int text = ContextCompat.getColor(context, date.isSelected() ? R.color.app_white : R.color.app_black);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                date.isSelected() ? R.color.app_dark_maroon4 : R.color.app_item_gray));
        holder.txtDate.setTextColor(text);
        holder.txtDateNum.setTextColor(text);
        holder.txtMonth.setTextColor(text);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView txtDate, txtDateNum, txtMonth;

        Holder(View view) {
            super(view);
            txtDate = view.findViewById(R.id.txt_date);
            txtDateNum = view.findViewById(R.id.txt_date_num);
            txtMonth = view.findViewById(R.id.txt_month);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is being removed or the data changed before layout, and
            // such taps are ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // The highlight comes first and the report second, so the listener already sees the
            // new selection.
            selectPosition(position);
            listener.onDateSelected(dates.get(position).getDate(), position);
        }
    }
}
