/*
 * Bottom sheet that lists the BlockDetail entries passed to obtain() in a vertical RecyclerView.
 * obtain() stores the list in a static field before returning a sheet. create(), run from the
 * constructor, builds the decorations and the adapter from that list, so the list must be stored
 * first. When the adapter reports a pick, the choice reaches the listener from setListener() 300
 * ms later.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.TicketTypesListAdapter;

import java.util.List;

import unnamed.BlockPriceResponse;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.StartOffsetDecoration;

public class TicketTypeListBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.rv_ticket_type_list)
    RecyclerView rvTicketTypeList;

    /**
     * Static, so each obtain() call replaces the list that the next sheet built will read.
     */
    private static List<BlockPriceResponse.BlockDetail> ticketTypes;
    private static TicketTypeListBottomSheetDialog instance;
    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration marginDecoration;
    private EndOffsetDecoration endOffsetDecoration;
    private Context context;
    @OnClick
    public void onClickCancel(View view) {
        dismiss();
    }

    public static TicketTypeListBottomSheetDialog obtain(Context context, List<BlockPriceResponse.BlockDetail> _ticketTypes) {
        ticketTypes = _ticketTypes;
        TicketTypeListBottomSheetDialog instance = TicketTypeListBottomSheetDialog.instance;
        if (instance == null)
            instance = new TicketTypeListBottomSheetDialog(context);

        return instance;
    }

    public interface OnTicketTypeSelectedListener {
        void onTicketTypeSelected(BlockPriceResponse.BlockDetail seat, int seatCount);
    }

    private OnTicketTypeSelectedListener listener;

    public void setListener(OnTicketTypeSelectedListener listener) {
        this.listener = listener;
    }

    public TicketTypeListBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_ticket_types, null);
        ButterKnife.bind(this, view);
        setContentView(view);


        // Must come before setupRecyclerView(), which adds marginDecoration and
        // endOffsetDecoration; otherwise both would still be null when added.
        initDecorations();
        setupRecyclerView();

        setCancelable(true);
    }

    private void initDecorations() {
        Resources resources = context.getResources();
        dividerDecoration = new DividerItemDecoration(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.divider_gray_point5));
        // getDimensionPixelOffset converts the dimension resources to pixels, so the offsets scale
        // with screen density.
        marginDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.margin_34dp));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_8dp));
    }

    private void setupRecyclerView() {
        TicketTypesListAdapter adapter = new TicketTypesListAdapter(context, ticketTypes, new TicketTypesListAdapter.OnTicketTypeSelectedListener() {
            @Override
            public void onTicketTypeSelected(BlockPriceResponse.BlockDetail ticketType, int position) {
                // The pick is delivered after a 300 ms delay on the looper of the thread that
                // created this Handler. listener must be set by the time the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter's position value goes into the interface's seatCount
                        // parameter.
                        listener.onTicketTypeSelected(ticketType , position);
                    }
                }, 300);
            }
        });
        // Each sheet gets a fresh pool, so its view holders are not shared with other
        // RecyclerViews.
        rvTicketTypeList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Tells RecyclerView that adapter content changes don't change its own size, so it can
        // skip a full relayout for them.
        rvTicketTypeList.setHasFixedSize(true);
        rvTicketTypeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvTicketTypeList.addItemDecoration(marginDecoration);
        rvTicketTypeList.addItemDecoration(endOffsetDecoration);
        rvTicketTypeList.setAdapter(adapter);
    }
}
