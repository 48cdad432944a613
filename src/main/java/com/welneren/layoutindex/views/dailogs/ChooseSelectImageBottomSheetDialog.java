/*
 * Lets the user pick where an image comes from. The camera, gallery and clear buttons each report
 * the matching ImageSource to the listener set through setListener, while only the cancel button
 * closes the sheet. The layout is inflated and bound in create(), which the constructor calls.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class ChooseSelectImageBottomSheetDialog extends BottomSheetDialog {

    public enum ImageSource {
        CAMERA, GALLERY, CLEAR
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        dismiss();
    }

    @OnClick({R.id.btn_camera, R.id.btn_gallery, R.id.btn_clear})
    public void onClickItem(View v) {
        // A tap before setListener has been called throws NullPointerException; an id outside the
        // three cases does nothing.
        switch (v.getId()) {
            case R.id.btn_camera:
                listener.onImageSourceSelected(ImageSource.CAMERA);
                break;
            case R.id.btn_gallery:
                listener.onImageSourceSelected(ImageSource.GALLERY);
                break;

            case R.id.btn_clear:
                listener.onImageSourceSelected(ImageSource.CLEAR);
                break;
        }
    }

    public interface ImageSourceListener {
        void onImageSourceSelected(ImageSource source);
    }

    private Context context;
    private ImageSourceListener listener;

    public void setListener(ImageSourceListener listener) {
        this.listener = listener;
    }

    public ChooseSelectImageBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_selecte_image, null);
        ButterKnife.bind(this, view);

        setContentView(view);
        // Pressing back or touching outside the sheet also dismisses it.
        setCancelable(true);
    }

}
