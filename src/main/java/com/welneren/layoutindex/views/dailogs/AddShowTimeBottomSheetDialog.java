/*
 * A bottom-sheet dialog for entering one show time: a date, start and end times from material
 * pickers, and a typed location. Picker results are written into text views. A watcher on the date
 * and start time marks the data valid and highlights Save once both are filled. Save then builds
 * an EventCreateRequest.ShowtimeData from the four texts and hands it to the listener. The pickers
 * are shown with the static FragmentManager that getInstance stores, so that call must come before
 * any picker opens.
 */
package com.welneren.layoutindex.views.dailogs;

import android.app.FragmentManager;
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
import com.welneren.layoutindex.utils.DateFormatter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.DecimalFormat;
import java.util.Calendar;

import unnamed.EventCreateRequest;

public class AddShowTimeBottomSheetDialog extends BottomSheetDialog {

    private Context context;
    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.txt_start_time)
    TextView txt_start_time;

    @BindView(R.id.txt_end_time)
    TextView txt_end_time;

    @BindView(R.id.edt_location)
    EditText edt_location;

    @BindView(R.id.btn_save)
    Button btn_save;

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view){
        dismiss();
    }

    @OnClick(R.id.txt_date)
    public void onClickStartDate(View view){
        showDatePicker();
    }

    @OnClick(R.id.txt_start_time)
    public void onClickStartTime(View view){
        showStartTimePicker();
    }

    @OnClick(R.id.txt_end_time)
    public void onClickEndTime(View view){
        showEndTimePicker();
    }

    /**
     * Does nothing until the watcher has set dataValid. The end time and location may still be
     * empty, and the listener must already be set.
     */
    @OnClick(R.id.btn_save)
    public void onClickSave(View view){
        if(dataValid){
            // The constructor arguments are in the order location, end time, start time, date.
            listener.onSave(new EventCreateRequest.ShowtimeData(edt_location.getText().toString().trim(),txt_end_time.getText().toString(),txt_start_time.getText().toString(),txtDate.getText().toString()));
            dismiss();
        }

    }

    private Calendar now;
    /**
     * Holds the picked date as year-month-day with a zero-padded month and day.
     */
    private String selectedDate=null;
    /**
     * Set only by the watcher, never reset inside this class.
     */
    private boolean dataValid=false;
    private static AddShowTimeBottomSheetDialog instance;
    private static FragmentManager fragmentManager;
    private Calendar minDate,maxDate;
    private ShowTimeSaveListener listener;
    private boolean confirmed=false;

    public AddShowTimeBottomSheetDialog(Context ctx){
        super(ctx);
         context=ctx;
        create();
    }

    /**
     * Stores the FragmentManager in a static field shared by every instance, then returns the
     * cached dialog if one is held or a new one.
     */
    public static AddShowTimeBottomSheetDialog getInstance(Context context, FragmentManager fmgr) {
        fragmentManager = fmgr;
        return instance == null ? new AddShowTimeBottomSheetDialog(context) : instance;
    }

    public interface ShowTimeSaveListener {
        public void onSave(EventCreateRequest.ShowtimeData showtimeData);
    }

    @Override
    public void create(){
        View dialogView=getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_add_showtime, null);
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);
        setCancelable(true);
        now = Calendar.getInstance();
        txtDate.addTextChangedListener(dateTimeWatcher);
        txt_start_time.addTextChangedListener(dateTimeWatcher);

        minDate=Calendar.getInstance();
        // Calendar.set is lenient, so day plus one rolls over: on January 31 minDate becomes
        // February 1. The current time of day is kept.
        minDate.set(minDate.get(Calendar.YEAR),minDate.get(Calendar.MONTH),minDate.get(Calendar.DATE)+1);

        maxDate=Calendar.getInstance();
        // Year 2100, the month after minDate's, same day: a minDate of 15 March gives 15 April
        // 2100.
        maxDate.set(2100, minDate.get(Calendar.MONTH)+1 ,minDate.get(Calendar.DATE));
    }

    public void setListener(ShowTimeSaveListener theListener) {
        this.listener = theListener;
    }

    /**
     * Opens on today, but the earliest selectable date is minDate, which is tomorrow.
     */
    private void showDatePicker(){
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so picking 5 March in year y gives "y-03-05".
                        selectedDate=year+"-"+new DecimalFormat("00").format(monthOfYear + 1)+"-"+new DecimalFormat("00").format(dayOfMonth);
                        txtDate.setText(selectedDate);
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setMinDate(minDate);
        dpd.show(fragmentManager, "Datepickerdialog");
    }

    private void showStartTimePicker(){
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog tpd, int hourOfDay, int minute, int second) {
                // The raw text is the hour, a dot and the unpadded minute, so 9:05 becomes "9.5"
                // before DateFormatter.format converts it.
                txt_start_time.setText(DateFormatter.format(hourOfDay + "." + minute));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        // Turns off the picker's haptic feedback.
        tpd.vibrate(false);
        tpd.show(fragmentManager, "TimePicker");
    }

    private void showEndTimePicker(){
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog tpd, int hourOfDay, int minute, int second) {
                txt_end_time.setText(DateFormatter.format(hourOfDay + "." + minute));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        tpd.vibrate(false);
        tpd.show(fragmentManager, "TimePicker");
    }

    /**
     * Shared by the date and start-time views. The end time and location play no part in validity,
     * and an empty field never turns dataValid back off.
     */
    TextWatcher dateTimeWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!txtDate.getText().toString().trim().isEmpty() && !txt_start_time.getText().toString().trim().isEmpty()){
                dataValid=true;
                btn_save.setBackground(ActivityCompat.getDrawable(context,R.drawable.selector_btn_pink_bg));
            }
        }
    };
}
