/*
 * Lists seat blocks with their price and lets one of them be selected. The selection is kept in
 * two places: selectedPosition, and each BlockDetail's selected flag, which bindHolder reads to
 * choose pink text and show the check mark. A row tap clears the previous block's flag, sets the
 * tapped one, tells the listener and redraws both rows. Rows alternate between white and gray
 * backgrounds by position.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;

import java.util.List;

import unnamed.BlockPriceResponse.BlockDetail;

public class TicketTypesListAdapter extends RecyclerView.Adapter<com.welneren.layoutindex.views.adapters.TicketTypesListAdapter.Holder> {
   private Context context;
   private TicketTypesListAdapter.OnTicketTypeSelectedListener listener;
   /**
    * -1 means no block has been selected since the adapter was created.
    */
   private int selectedPosition = -1;
   private List<BlockDetail> ticketTypes;

   public TicketTypesListAdapter(Context context, List<BlockDetail> ticketTypes, TicketTypesListAdapter.OnTicketTypeSelectedListener listener) {
      this.context = context;
      this.listener = listener;
      this.ticketTypes = ticketTypes;
   }

   @Override
   public TicketTypesListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   @Override
   public int getItemCount() {
      List<BlockDetail> typeList = this.ticketTypes;
      int count;
      if (typeList == null) {
         count = 0;
      } else {
         count = typeList.size();
      }

      return count;
   }

   @Override
   public void onBindViewHolder(TicketTypesListAdapter.Holder holder, int position) {
      this.bindHolder(holder, position);
   }

   public void bindHolder(TicketTypesListAdapter.Holder holder, int position) {
      try {
         BlockDetail block = this.ticketTypes.get(position);
         // The background is set to white first because a recycled holder may still be gray from
         // an even row. Positions 0, 2, 4 and so on then turn gray.
         holder.item_container.setBackgroundColor(ActivityCompat.getColor(this.context, R.color.app_white));
         if (position % 2 == 0) {
            holder.item_container.setBackgroundColor(ActivityCompat.getColor(this.context, R.color.app_gray_text_title1));
         }

         holder.txtSeatName.setText(block.getBlockName());
         TextView priceView = holder.txtSeatPrice;
         StringBuilder priceText = new StringBuilder();
         priceText.append("Rs. ");
         // Only the first PriceItem is shown. An amount of "1500" becomes 1500f for formatPrice.
         // An unreadable amount or an empty price list leaves the price blank, and colouring and
         // the check mark are still applied.
         priceView.setText("");
         try {
            priceText.append(AppUtils.formatPrice(Float.parseFloat(block.getPrices().get(0).getTicketAmount())));
            priceView.setText(priceText.toString());
         } catch (Exception e) {
         }

         // The row is set to the unselected look first, so a holder recycled from a selected block
         // does not stay pink or keep its check mark.
         holder.btnCheck.setVisibility(View.GONE);
         holder.txtSeatName.setTextColor(ActivityCompat.getColor(this.context, R.color.purple_menu));
         holder.txtSeatPrice.setTextColor(ActivityCompat.getColor(this.context, R.color.purple_menu));
         if (block.isSelected()) {
            holder.txtSeatName.setTextColor(ActivityCompat.getColor(this.context, R.color.app_pink));
            holder.txtSeatPrice.setTextColor(ActivityCompat.getColor(this.context, R.color.app_pink));
            holder.btnCheck.setVisibility(View.VISIBLE);
         }
      } catch (Exception e) {
      }
   }

   public TicketTypesListAdapter.Holder createHolder(ViewGroup parent, int viewType) {
      return new TicketTypesListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_selectable_ticket_type, parent, false));
   }

   public interface OnTicketTypeSelectedListener {
      void onTicketTypeSelected(BlockDetail block, int position);
   }

   public class Holder extends RecyclerView.ViewHolder {
      @BindView(R.id.btn_check)
      ImageButton btnCheck;
      @BindView(R.id.item_container)
      RelativeLayout item_container;
      @BindView(R.id.txt_seat_name)
      TextView txtSeatName;
      @BindView(R.id.txt_seat_price)
      TextView txtSeatPrice;

      public Holder(View view) {
         super(view);
         ButterKnife.bind(this, view);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
               // The old block is unflagged and redrawn before the new one is marked, so only one
               // row shows as selected. For example, with block 1 selected and a tap on row 3,
               // block 1's flag is cleared and row 1 rebound. Block 3 is then flagged, reported
               // with position 3, and row 3 rebound.
               if (TicketTypesListAdapter.this.selectedPosition != -1) {
                  TicketTypesListAdapter.this.ticketTypes.get(TicketTypesListAdapter.this.selectedPosition).setSelected(false);
                  TicketTypesListAdapter.this.notifyItemChanged(TicketTypesListAdapter.this.selectedPosition);
               }

               // selectedPosition is updated here so that the next tap knows which block to
               // unflag.
               TicketTypesListAdapter.this.selectedPosition = Holder.this.getAdapterPosition();
               TicketTypesListAdapter.this.ticketTypes.get(Holder.this.getAdapterPosition()).setSelected(true);
               TicketTypesListAdapter.this.listener.onTicketTypeSelected(TicketTypesListAdapter.this.ticketTypes.get(Holder.this.getAdapterPosition()), Holder.this.getAdapterPosition());
               TicketTypesListAdapter.this.notifyItemChanged(Holder.this.getAdapterPosition());
            }
         });
      }
   }
}
