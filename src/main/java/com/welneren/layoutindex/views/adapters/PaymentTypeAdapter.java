/*
 * Shows payment types as images in a list, with only the chosen one in full color. setPaymentTypes
 * refills the backing list, and onBindViewHolder loads each image with Picasso and grays it unless
 * the entry counts as chosen. A tap on a row marks that entry as the only selected one, redraws
 * the list and sends the entry's id and name to the listener. Before any tap, the row at
 * selectedPosition (0) is drawn in color as a default.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import unnamed.SelectableEntry;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.PaymentTypeHolder> {


    private Context context;
    private List<SelectableEntry> paymentTypes;
    /**
     * Stays false until the first tap; while it is false, the default row is drawn in color even
     * though no entry is flagged selected.
     */
    private boolean userSelected = false;
    public SelectableEntry selectedPayment = null;
    private int selectedPosition;

    PaymentTypeListener listener;


    public PaymentTypeAdapter(Context context, PaymentTypeListener listener) {
        this.context = context;
        // The list object belongs to the adapter, so entries are copied into it and a caller's
        // later changes to its own list are not seen.
        this.paymentTypes = new ArrayList<>();
        this.listener = listener;

        selectedPosition = 0;
    }

    public void setPaymentTypes(List<SelectableEntry> paymentTypes) {
        // A null or empty list leaves the current entries in place, so an empty load keeps the old
        // payment types on screen.
        if (paymentTypes == null) return;

        if (paymentTypes.size() == 0) return;

        this.paymentTypes.clear();
        notifyDataSetChanged();
        this.paymentTypes.addAll(paymentTypes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaymentTypeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_payment_type, viewGroup, false);

        PaymentTypeHolder holder = new PaymentTypeHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentTypeHolder paymentTypeHolder, int i) {

        SelectableEntry selectableEntry = paymentTypes.get(i);
        Picasso.with(context)
                .load(selectableEntry.getImageUrl())
                .into(paymentTypeHolder.imgPayment);

        // Payment types are shown in grayscale unless they are selected
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 makes the image gray; the filter is applied first and removed below
        // for the entry that should show in color.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        paymentTypeHolder.imgPayment.setColorFilter(filter);
        if (selectableEntry.isSelected()) {
            paymentTypeHolder.imgPayment.setColorFilter(null);
        } else {
            // Example: with three entries and no tap yet, row 0 keeps full color and rows 1 and 2
            // stay gray. After the first tap this branch never applies again.
            if (selectedPosition == i && !userSelected) {
                paymentTypeHolder.imgPayment.setColorFilter(null);
            }
        }


    }

    @Override
    public int getItemCount() {
        return paymentTypes == null ? 0 : paymentTypes.size();
    }


    public interface PaymentTypeListener {
        void onPaymentTypeSelected(String paymentTypeId, String paymentTypeName);
    }

    public class PaymentTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_payment_image)
        ImageView imgPayment;

        @BindView(R.id.layout_main)
        LinearLayout layoutMain;

        public PaymentTypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder whose row is being removed or is not yet laid out has no position, so the
            // tap is ignored instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            userSelected = true;
            // Every flag is cleared before one is set, so after a tap exactly one entry is
            // selected and only its image is drawn in color.
            for (int j = 0; j < paymentTypes.size(); j++) {
                paymentTypes.get(j).setSelected(false);
            }
            selectedPayment = paymentTypes.get(getAdapterPosition());
            paymentTypes.get(getAdapterPosition()).setSelected(true);
            notifyDataSetChanged();
            listener.onPaymentTypeSelected(selectedPayment.getPaymentTypeId(), selectedPayment.getPaymentTypeName());
        }
    }


}
