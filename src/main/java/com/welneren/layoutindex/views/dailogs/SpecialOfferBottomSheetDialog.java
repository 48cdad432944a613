/*
 * Bottom sheet that shows one Offer with apply and close buttons; apply passes the offer to the
 * listener set with setListener() and then dismisses. obtain() reuses the static instance field
 * when it is set, and otherwise builds a new sheet for the given offer.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

import unnamed.Offer;

public class SpecialOfferBottomSheetDialog extends BottomSheetDialog {

    @OnClick
    public void onClickApply(View view) {
        // setListener() must be called first, because the listener is called without a null check.
        listener.onOfferApply(offer);
        dismiss();
    }

    @OnClick
    public void onClickClose(View view) {
        dismiss();
    }


    public interface OnOfferApplyListener {
        void onOfferApply(Offer offer);
    }

    private OnOfferApplyListener listener;

    public void setListener(OnOfferApplyListener listener) {
        this.listener = listener;
    }

    private Context context;
    Offer offer;

    private static SpecialOfferBottomSheetDialog instance;

    /**
     * The offer is taken only when a new sheet is built; a reused instance keeps the offer it was
     * built with.
     */
    public static SpecialOfferBottomSheetDialog obtain(Context context, Offer _offer) {
        SpecialOfferBottomSheetDialog instance = SpecialOfferBottomSheetDialog.instance;
        if (instance == null)
            instance = new SpecialOfferBottomSheetDialog(context, _offer);

        return instance;
    }

    public SpecialOfferBottomSheetDialog(Context context, Offer _offer) {
        super(context);
        this.context = context;
        this.offer = _offer;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_speical_offer, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }
}
