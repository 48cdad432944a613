/*
 * Shows bus trips as rows, each with route, times, facilities, price and a book button, and
 * reports the chosen trip to a BusSelectListener. The trip list given to the constructor is kept
 * by reference, so setBuses and clearBuses change the caller's list as well. RecyclerView runs
 * createHolder and bindHolder through the overridden callbacks. A tap on the book button reaches
 * Holder.onClickBook, which looks the trip up again by the holder's current adapter position.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;

import java.util.List;

import unnamed.TripInfo;

public class BusListAdapter extends RecyclerView.Adapter<BusListAdapter.Holder> {

    private Context context;

    private List<TripInfo> buses;

    private BusSelectListener listener;

    public BusListAdapter(Context mContext, List<TripInfo> buses, BusSelectListener listener) {
        this.context = mContext;
        this.listener = listener;
        this.buses = buses;
    }

    /**
     * Clears the shared list, then refills it. If list is the same object as buses, clear empties
     * it before addAll runs, so the adapter ends up empty. A null list makes addAll throw after
     * the old items are already gone.
     */
    public void setBuses(List<TripInfo> list) {
        this.buses.clear();
        notifyDataSetChanged();
        this.buses.addAll(list);
        notifyDataSetChanged();
    }

    public void clearBuses() {
        if (this.buses != null) {
            this.buses.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public Holder createHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_bus_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(Holder holder, int position) {
        TripInfo tripInfo = buses.get(position);
        holder.txtBusName.setText(tripInfo.getName());
        // Underscores in the type become spaces, so a type such as AC_SLEEPER shows as AC SLEEPER.
        // A null type throws here.
        holder.txtBusType.setText(tripInfo.getType().replace("_", " "));
        // The seat count is joined to fixed text, so 12 shows as "12 Seats".
        holder.txt_seat_count.setText(tripInfo.getNumberOfAvailableSeats() + " Seats");
        holder.txt_from.setText(tripInfo.getFromCity());
        holder.txt_to.setText(tripInfo.getToCity());
        holder.txt_start_time.setText(tripInfo.getDepartureTime());
        holder.txt_end_time.setText(tripInfo.getArrivalTime());
        String fasilities = tripInfo.getFacilities();
        fasilities = fasilities.replace(",", ", ");
        fasilities = fasilities.replace(",", ", ");
        fasilities = fasilities.replace(",", ", ");
        holder.txt_facilities.setText(fasilities);
        // The amount is turned into text and then parsed as a float before formatting. If that
        // text is not a number, parseFloat throws NumberFormatException.
        holder.txt_price.setText("Rs. " + AppUtils.formatAmount(Float.parseFloat(tripInfo.getAmount() + "")) + " Per Person");

    }

    @Override
    public int getItemCount() {
        if (buses == null) {
            return 0;
        }
        return buses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every row uses the same layout.
        return 0;
    }


    public class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_bus_name)
        TextView txtBusName;
        @BindView(R.id.txt_bus_type)
        TextView txtBusType;
        @BindView(R.id.txt_seat_count)
        TextView txt_seat_count;
        @BindView(R.id.txt_from)
        TextView txt_from;
        @BindView(R.id.txt_start_time)
        TextView txt_start_time;
        @BindView(R.id.txt_to)
        TextView txt_to;
        @BindView(R.id.txt_end_time)
        TextView txt_end_time;
        @BindView(R.id.txt_facilities)
        TextView txt_facilities;
        @BindView(R.id.txt_price)
        TextView txt_price;
        @BindView(R.id.btn_book)
        TextView btn_book;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_book)
        public void onClickBook(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or after
            // the data changed since the last layout. Without this check, the list would be
            // indexed with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The listener is called without a null check, so the adapter must be built with a
            // non-null listener.
            listener.onBusSelected(buses.get(getAdapterPosition()));
        }
    }

    public interface BusSelectListener {
        void onBusSelected(TripInfo tripInfo);
    }


}
