/*
 * Shows a bottom sheet for entering one ticket block (block name, price, quantity and a seating
 * type) and passes the values to an OnTicketSaveListener. The constructor calls create, which
 * inflates the layout, binds the views with ButterKnife and attaches a watcher to the block-name
 * field. The watcher keeps blockNameFilled and the save button's look in step with whether the
 * trimmed name is empty, and onClickSave acts only while that flag is set. The two seating views
 * work as a pair of toggles that store one of two fixed strings in seatingType. setListener must
 * be called before a filled-in form is saved.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

import unnamed.EventCreateRequest;

public class AddTicketBottomSheetDialog extends BottomSheetDialog {
    @BindView(R.id.edt_block_name)
    EditText edt_block_name;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.edt_quantity)
    EditText edt_quantity;
    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.txt_free_seating)
    TextView txt_free_seating;
    @BindView(R.id.radio_designated_seats)
    TextView radio_designated_seats;

    private static AddTicketBottomSheetDialog instance;
    private OnTicketSaveListener listener;
    private Context context;
    /**
     * Starts as "Free Seating", so a save with neither toggle tapped still sends that value.
     */
    private String seatingType = "Free Seating";
    boolean dirty = false;
    /**
     * Set only by blockNameWatcher; it gates onClickSave.
     */
    private boolean blockNameFilled = false;

    /**
     * Selects free seating by giving txt_free_seating the rounded highlight and white text, and
     * resetting the other toggle to the hint colour.
     */
    @OnClick
    public void onClickSriLankan(View view) {
        this.seatingType = "Free Seating";

        txt_free_seating.setBackgroundResource(R.drawable.bg_rounded_corner);
        txt_free_seating.setTextColor(ActivityCompat.getColor(context,R.color.app_white));

        // A resource id of 0 removes the background, which clears the highlight from the toggle
        // that was not chosen.
        radio_designated_seats.setBackgroundResource(0);
        radio_designated_seats.setTextColor(ActivityCompat.getColor(context,R.color.edt_hint_color));
    }

    /**
     * This mirrors onClickSriLankan with the roles of the two toggles swapped.
     */
    @OnClick
    public void onClickForeign(View view) {
        this.seatingType = "Designated Seats";

        radio_designated_seats.setBackgroundResource(R.drawable.bg_rounded_corner);
        radio_designated_seats.setTextColor(ActivityCompat.getColor(context,R.color.app_white));

        txt_free_seating.setBackgroundResource(0);
        txt_free_seating.setTextColor(ActivityCompat.getColor(context,R.color.edt_hint_color));
    }

    @OnClick
    public void onClickCancel(View v) {
        dismiss();
    }

    @OnClick
    public void onClickSave(View v) {
        // A tap with an empty or whitespace-only block name does nothing. Price and quantity are
        // sent as trimmed strings without any check.
        if(blockNameFilled){
            listener.onTicketSave(new EventCreateRequest.TicketData(
                    seatingType,
                    edt_price.getText().toString().trim(),
                    edt_quantity.getText().toString().trim(),
                    edt_block_name.getText().toString().trim()
            ));

            dismiss();
        }

    }

    TextWatcher blockNameWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after each edit. For example, "  " trims to empty, so blockNameFilled becomes false
        // and the button turns gray. "A1" sets the flag and applies the pink selector.
        @Override
        public void afterTextChanged(Editable s) {
            if(!edt_block_name.getText().toString().trim().isEmpty()) {
                blockNameFilled = true;
                btn_save.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
            }
            else {
                blockNameFilled=false;
                btn_save.setBackgroundColor(ActivityCompat.getColor(context,R.color.app_gray_btn));
            }
        }
    };


    /**
     * create runs here, so the views are bound and the watcher is attached as soon as the dialog
     * is constructed.
     */
    public AddTicketBottomSheetDialog(Context context){
        super(context);
        this.context = context;
        this.create();
    }

    /**
     * Returns the stored instance when there is one; otherwise it builds a new dialog for the
     * given context.
     */
    public static AddTicketBottomSheetDialog getInstance(Context context) {
        return null == instance ? new AddTicketBottomSheetDialog(context) : instance;
    }

    public void setListener(OnTicketSaveListener listener) {
        this.listener = listener;
    }

    /**
     * The watcher must be added after ButterKnife.bind, because edt_block_name is null until then.
     */
    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_add_ticket, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setCancelable(true);
        edt_block_name.addTextChangedListener(blockNameWatcher);
    }

    public interface OnTicketSaveListener {
        void onTicketSave(EventCreateRequest.TicketData ticketData);
    }
}
