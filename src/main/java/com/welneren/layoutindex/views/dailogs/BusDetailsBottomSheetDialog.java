/*
 * Bottom-sheet dialog where the user picks a boarding stop and a destination stop for one trip
 * before proceeding. The trip is held in a static field that getInstance sets before constructing,
 * because create reads the trip's boarding and destination lists during construction. Taps on the
 * from and to fields hand the matching list to the BusSelectionListener. The listener reports the
 * chosen stop back through setFromLocation or setToLocation, which update the text and the look of
 * the proceed button. Proceed passes the trip and both stops to the listener only once both stops
 * are set.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

import java.util.List;

import unnamed.TripInfo;
import unnamed.ToastMaker;

public class BusDetailsBottomSheetDialog extends BottomSheetDialog {

    private Context context;

    @BindView(R.id.edt_from)
    TextView edt_from;

    @BindView(R.id.edt_to)
    TextView edt_to;

    @BindView(R.id.btn_proceed)
    Button btn_proceed;


    private static BusDetailsBottomSheetDialog instance;
    private String boardingLocation=null;
    private String destinationLocation=null;
    /**
     * This field is static and shared by every instance. It must be assigned before the
     * constructor runs, since create dereferences it.
     */
    private static TripInfo routeData;
    private BusSelectionListener listener;
    private List<String> fromStops;
    private List<String> toStops;

    public BusDetailsBottomSheetDialog(Context context) {
        super(context);
        this.context = context;

        create();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v){
        dismiss();
    }

    @OnClick(R.id.btn_proceed)
    public void onClickProceed(View v){
        // A missing boarding stop is reported before a missing destination, and either one returns
        // before the listener is called or the sheet is dismissed.
        if (boardingLocation==null){
            ToastMaker.makeText(context,"Please select boarding location.", Toast.LENGTH_SHORT,false).show();
            return;
        }

        if (destinationLocation==null){
            ToastMaker.makeText(context,"Please select destination location.",Toast.LENGTH_SHORT,false).show();
            return;
        }
        listener.onProceed(routeData,boardingLocation,destinationLocation);

        dismiss();
    }


    @OnClick(R.id.edt_from)
    public void onClickFrom(View v){
        // The tapped view is passed along so the listener can tell which field the picked stop
        // belongs to.
        listener.onPickList(v,fromStops);
    }

    @OnClick(R.id.edt_to)
    public void onClickTo(View v){
        listener.onPickList(v,toStops);
    }

    /**
     * routeData is replaced on every call, before any construction, because create reads it. The
     * method returns a new dialog when instance is null and returns instance otherwise.
     */
    public static BusDetailsBottomSheetDialog getInstance(Context context,TripInfo route){
        routeData=route;
        if (instance==null){
            return new BusDetailsBottomSheetDialog(context);
        }
        return instance;
    }

    public void setListener( BusSelectionListener listener ){
        this.listener = listener;
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_bus_details, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(true);
        // These lists are captured once here, so a later change of routeData does not change the
        // lists this dialog offers.
        fromStops=routeData.getBoardings();
        toStops=routeData.getDestinations();

    }


    public interface BusSelectionListener{
        void onPickList(View callingView,List<String> actualListOfItems);
        void onProceed(TripInfo tripInfo, String boardingLocation, String destinationLocation);
    }

    public void setFromLocation(String boardingLocation) {
        this.boardingLocation = boardingLocation;
        edt_from.setText(boardingLocation);
        updateProceedButton();
    }

    public void setToLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
        edt_to.setText(destinationLocation);
        updateProceedButton();
    }

    /**
     * Uses the pink selector once both stops are chosen and the disabled colour otherwise. This
     * only changes appearance; onClickProceed still does its own null checks.
     */
    private void updateProceedButton(){
        if (boardingLocation!=null && destinationLocation!=null){
            btn_proceed.setBackground(ActivityCompat.getDrawable(context, R.drawable.selector_btn_pink_bg));
        }else{
            btn_proceed.setBackgroundColor(ActivityCompat.getColor(context, R.color.disable_bg_proceed_btn));
        }
    }
}
