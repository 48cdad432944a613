/*
 * Lists the tickets being added to an event and lets each one be removed. addTicket and
 * removeTicket change the shared list and redraw all rows. bindHolder builds a title such as
 * "Gold(VIP)" from name and seat type, and a line that combines quantity and price. A tap on a
 * row's remove button goes through onClickCancel, which deletes the ticket and then tells the
 * listener the position it had. getTickets returns the same list object, so callers see every add
 * and remove.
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

import unnamed.EventCreateRequest;

public class TicketListAdapter extends RecyclerView.Adapter<com.welneren.layoutindex.views.adapters.TicketListAdapter.Holder> {
   private Context context;
   private int selectedPosition = -1;
   private List<EventCreateRequest.TicketData> tickets;
   private TicketListAdapter.OnTicketRemovedListener listener;

   public TicketListAdapter(Context context, List<EventCreateRequest.TicketData> tickets, TicketListAdapter.OnTicketRemovedListener listener) {
      this.context = context;
      this.listener = listener;
      this.tickets = tickets;
   }

   public void addTicket(EventCreateRequest.TicketData ticket) {
      this.tickets.add(ticket);
      // The whole list is redrawn, not just the appended row.
      this.notifyDataSetChanged();
   }

   @Override
   public TicketListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   @Override
   public int getItemCount() {
      List<EventCreateRequest.TicketData> ticketList = this.tickets;
      int count;
      // A null list yields zero rows.
      if (ticketList == null) {
         count = 0;
      } else {
         count = ticketList.size();
      }

      return count;
   }

   @Override
   public void onBindViewHolder(TicketListAdapter.Holder holder, int position) {
      this.bindHolder(holder, position);
   }

   public void bindHolder(TicketListAdapter.Holder holder, int position) {
      try {
         // The title is set before the steps that can throw, so it stays on screen even when the
         // catch below runs.
         EventCreateRequest.TicketData ticket = this.tickets.get(position);
         TextView titleView = holder.txt_title;
         StringBuilder title = new StringBuilder();
         title.append(ticket.getTicketName());
         title.append("(");
         title.append(ticket.getSeatType());
         title.append(")");
         titleView.setText(title.toString());
         // A null or non-numeric price, or a null quantity, throws. The catch then stops
         // binding at that step, clears and hides the price line, and reports no error.
         float price = Float.parseFloat(ticket.getTicketPrice());

         String formattedPrice = AppUtils.formatPrice(price);
         String quantity = ticket.getTicketQty();
         String quantityText;
         // With quantity "2" this part becomes "2 Tickets", and an empty quantity gives no part at
         // all.
         if (quantity.isEmpty()) {
            quantityText = "";
         } else {
            StringBuilder quantityBuilder = new StringBuilder();
            quantityBuilder.append(quantity);
            quantityBuilder.append(" Tickets");
            quantityText = quantityBuilder.toString();
         }

         String priceText;
         // With quantity "2" and a formatted price P the line reads "2 Tickets | Ticket price Rs.
         // P". With an empty quantity the separator is dropped, giving "Ticket price Rs. P".
         if (!formattedPrice.isEmpty()) {
            StringBuilder priceBuilder = new StringBuilder();
            String separator;
            if (quantityText.isEmpty()) {
               separator = "";
            } else {
               separator = " | ";
            }

            priceBuilder.append(separator);
            priceBuilder.append("Ticket price Rs. ");
            priceBuilder.append(formattedPrice);
            priceText = priceBuilder.toString();
         } else {
            priceText = "";
         }

         StringBuilder description = new StringBuilder();
         description.append(quantityText);
         description.append(priceText);
         holder.txt_price_des.setText(description.toString());
         // Set back to VISIBLE first because a recycled holder may still be hidden from an earlier
         // row.
         holder.txt_price_des.setVisibility(View.VISIBLE);
         // Hidden only when both parts are empty, which needs an empty quantity and an empty
         // formatted price.
         if (quantityText.isEmpty() && priceText.isEmpty()) {
            holder.txt_price_des.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         holder.txt_price_des.setText("");
         holder.txt_price_des.setVisibility(View.GONE);
      }
   }

   public TicketListAdapter.Holder createHolder(ViewGroup parent, int viewType) {
      return new TicketListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_selectable_ticket_item, parent, false));
   }

   public List<EventCreateRequest.TicketData> getTickets() {
      return this.tickets;
   }

   /**
    * remove(int) shifts later tickets down by one, and redrawing every row makes the positions on
    * screen match the list again.
    */
   public void removeTicket(int position) {
      this.tickets.remove(position);
      this.notifyDataSetChanged();
   }

   public interface OnTicketRemovedListener {
      void onTicketRemoved(int position);
   }

   public class Holder extends RecyclerView.ViewHolder {
      @BindView(R.id.txt_price_des)
      TextView txt_price_des;
      @BindView(R.id.txt_title)
      TextView txt_title;

      public Holder(View view) {
         super(view);
         ButterKnife.bind(this, view);
         // Taps on the row body are taken and do nothing, and only the remove button acts.
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
            }
         });
      }

      @OnClick({R.id.btn_remove})
      public void onClickCancel(View view) {
         // A row that is already being removed has no position, so a repeated tap on it is
         // ignored.
         int position = this.getAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         // The ticket is removed first, so the listener gets the index it held before removal, and
         // the list no longer contains it.
         TicketListAdapter.this.removeTicket(position);
         TicketListAdapter.this.listener.onTicketRemoved(position);
      }
   }
}
