/*
 * Bottom sheet for choosing a ticket count for one BlockDetail; it shows the block's name and
 * price next to a count that starts at 1. obtain() stores the block in a static field before
 * returning a sheet, because create(), run from the constructor, reads that field. Plus and minus
 * adjust the count, never below 1, and Continue passes the block and count to the listener from
 * setListener(). If the price can't be read, the sheet flags itself failed and show() does
 * nothing.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;

import unnamed.BlockPriceResponse;

public class SeatCountBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.btn_plus)
    ImageButton btnPlus;
    @BindView(R.id.btn_min)
    ImageButton btnMin;
    @BindView(R.id.txt_ticket_count)
    TextView txtTicketCount;
    @BindView(R.id.txt_seat_name)
    TextView txtSeatName;
    @BindView(R.id.txt_seat_price)
    TextView txtSeatPrice;

    /**
     * Reset to 1 in create(); the plus and minus handlers keep txtTicketCount in step with this
     * value.
     */
    int ticketCount = 1;
    static int seatCount;
    private static SeatCountBottomSheetDialog instance;
    /**
     * Static, so every instance shares it; a later obtain() call replaces the block that a live
     * sheet reports on Continue.
     */
    private static BlockPriceResponse.BlockDetail seat;

    @OnClick
    public void onClickCancel(View view) {
        dismiss();
    }

    @OnClick
    public void onClickContinue(View view) {
        // setListener() must have been called before this click, since the listener is called
        // without a null check.
        listener.onSeatCountSelected(seat, ticketCount);
        dismiss();
    }

    @OnClick
    public void onClickPlus(View view) {
        ticketCount++;
        txtTicketCount.setText(ticketCount + "");
    }

    @OnClick
    public void onClickMin(View view) {
        // Floor at 1: starting from 3, minus gives 2 then 1, and further presses leave 1.
        if (ticketCount == 1) {
            txtTicketCount.setText("1");
        } else {
            --ticketCount;
            txtTicketCount.setText(ticketCount + "");
        }
    }

    public static SeatCountBottomSheetDialog obtain(
            Context context,
            BlockPriceResponse.BlockDetail _seat,
            int _seatCount
    ) {
        seat = _seat;
        seatCount = _seatCount;
        SeatCountBottomSheetDialog instance = SeatCountBottomSheetDialog.instance;
        if (instance == null)
            instance = new SeatCountBottomSheetDialog(context);

        return instance;
    }

    public interface OnSeatCountSelectedListener {
        void onSeatCountSelected(BlockPriceResponse.BlockDetail seat, int ticketCount);
    }

    private OnSeatCountSelectedListener listener;

    public void setListener(OnSeatCountSelectedListener listener) {
        this.listener = listener;
    }

    private Context context;

    /**
     * Once true, show() returns without displaying the sheet.
     */
    private boolean priceFailed;

    @Override
    public void show() {
        if (priceFailed)
            return;
        super.show();
    }

    public SeatCountBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_set_seat_count, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        ticketCount = 1;

        float seatPriceAmount = 0;

        try {
            // Throws if seat is null, has no prices, or its first amount isn't a number; each case
            // lands in the catch below.
            txtSeatName.setText(seat.getBlockName());
            // Only the first price entry counts. For example, "250" and "250.00" both parse
            // to 250 before formatting.
            seatPriceAmount = Float.parseFloat(
                    seat.getPrices().get(0).getTicketAmount());
        } catch (Exception e) {
            Toast.makeText(context, "Under constructions. Please try again after few minutes. ", Toast.LENGTH_SHORT).show();
            priceFailed = true;
            dismiss();
        }

        // Runs even after a failure, in which case the price shows the formatted value of 0.
        txtSeatPrice.setText(AppUtils.formatPrice(
                seatPriceAmount
        ));

        setCancelable(true);
    }
}
