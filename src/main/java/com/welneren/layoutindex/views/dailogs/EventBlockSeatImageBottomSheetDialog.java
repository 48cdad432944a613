/*
 * Shows an image loaded from a URL in a bottom sheet stretched to the display height, with a
 * continue button that closes the sheet and notifies a listener, and a left button that only
 * closes it. All view work happens in setupDialog. It inflates and binds the layout, and restores
 * the context and URL from the arguments when the sheet was re-created through the empty
 * constructor. It then starts the Picasso load, attaches a state callback and sizes the sheet. The
 * sheet is dismissed whenever it is dragged to the hidden state.
 */
package com.welneren.layoutindex.views.dailogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class EventBlockSeatImageBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Stays null after the empty constructor until setupDialog fills it, and setupDialog uses that
     * null to detect the re-created case.
     */
    private Context context;
    private String imageUrl;

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.img_progress_view)
    LzImageProgressView imgProgressView;

    /**
     * Not kept in the arguments, so a re-created sheet needs setListener called again to notify
     * anyone.
     */
    ContinueListener listener;

    @OnClick(R.id.btn_continue)
    public void onClickContinue(View view) {
        dismiss();
        // A sheet that the system re-created has no listener: continue only closes it.
        if (listener != null) listener.onContinue();
    }


    @OnClick(R.id.btn_action_left)
    public void onClickLeft(View view) {
        dismiss();
    }

    public interface ContinueListener {
        void onContinue();
    }

    /**
     * Both values are only read later in setupDialog, when the image is loaded. The URL is also
     * kept in the arguments, for a sheet that the system re-creates.
     */
    public EventBlockSeatImageBottomSheetDialog(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
        Bundle arguments = new Bundle();
        arguments.putString("IMAGE_URL", imageUrl);
        setArguments(arguments);
    }

    /** Used by the system to re-create a shown sheet, after a rotation or a restored process. */
    public EventBlockSeatImageBottomSheetDialog() {
    }

    public void setListener(ContinueListener listener) {
        this.listener = listener;
    }


    /**
     * Swiping the sheet away ends in STATE_HIDDEN, which dismisses the fragment; slide offsets are
     * ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_event_block_image, null);
        // Binding must come before the load below, whose callbacks use imgProgressView.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // The photo view is not a bound field, so it is looked up only after setContentView has
        // attached the layout to the dialog.
        PhotoView imgBlockImage = dialog.findViewById(R.id.img_block_image);
        if (context == null) {
            context = getContext();
            imageUrl = getArguments().getString("IMAGE_URL");
        }
        // An empty URL is swapped for the fixed path "/sample.jpg". On success the progress view
        // is hidden; on error it is left in place and setPlaceHolderVisible is called with
        // VISIBLE.
        Picasso.with(context).load(imageUrl.isEmpty() ? "/sample.jpg" : imageUrl).into(imgBlockImage, new Callback() {
            @Override
            public void onSuccess() {
                imgProgressView.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                imgProgressView.setPlaceHolderVisible(View.VISIBLE);
            }
        });

        /**
         * Update the bottom sheet height to the screen height
         */
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        // The parent is the sheet container inside the dialog's CoordinatorLayout; its behavior is
        // type-checked before the cast, which also rules out null.
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        View v = ((View) view.getParent());
        v.setFitsSystemWindows(true);

        // size the sheet behaviour from the display height
        BottomSheetBehavior behaviour = BottomSheetBehavior.from(v);
        view.measure(0, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getActivity needs the fragment to be attached. With a display 1920 pixels tall, both the
        // peek height here and the layout height below become 1920, so the sheet opens at full
        // height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        behaviour.setPeekHeight(height);

        if (params.getBehavior() instanceof BottomSheetBehavior)
            ((BottomSheetBehavior) params.getBehavior()).setBottomSheetCallback(bottomSheetCallback);

        // setLayoutParams is called again so the container lays out with the new height.
        params.height = height;
        v.setLayoutParams(params);
    }
}
