/*
 * Shows a read-only summary of an EventCreateRequest and submits it. start packs the image path
 * and the serializable request into the Intent. onCreate unpacks them and fills the text views,
 * the optional image and one custom view per show time and per ticket. Continue runs submitEvent,
 * which attaches the image as base64 data, clears the path, calls
 * AuthRetryOrderRequester.fetchSummary and opens ThanksActivity on success, or restores the path
 * and shows the error.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.utils.DateFormatter;
import com.welneren.layoutindex.views.customviews.LzBlockView;
import com.welneren.layoutindex.views.customviews.LzShowTimeView;

import java.io.File;

import unnamed.AuthRetryOrderRequester;
import unnamed.EmptyResponse;
import unnamed.EventCreateRequest;
import com.squareup.picasso.Picasso;

public class CreateEventSummaryActivity extends BaseActivity {

    //bind
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.txt_des)
    TextView txt_des;
    @BindView(R.id.txt_event_title)
    TextView txt_event_title;
    @BindView(R.id.txt_organizer_name)
    TextView txt_organizer_name;
    @BindView(R.id.txt_tel)
    TextView txt_tel;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.layout_show_time)
    LinearLayout layout_show_time;
    @BindView(R.id.img_event)
    ImageView img_event;
    @BindView(R.id.layout_blocks)
    LinearLayout layout_blocks;
    @BindView(R.id.layout_show_time_container)
    LinearLayout layout_show_time_container;
    @BindView(R.id.layout_blocks_container)
    LinearLayout layout_blocks_container;

    //var
    private EventCreateRequest eventData;
    private String eventImagePath;
    /**
     * Built in initDependencies from the base activity's context and apiService; submitEvent needs
     * it, so it runs only after onCreate.
     */
    private AuthRetryOrderRequester eventApi;

    //on click
    @OnClick(R.id.btn_left_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.btn_continue)
    public void onClickContinue(View v) {
        submitEvent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /*Life Cycle*/
    public static void start(Context context, String imagePath,EventCreateRequest data) {
        // The extra keys must match the ones read in initDependencies.
        Intent starter = new Intent(context, CreateEventSummaryActivity.class);
        starter.putExtra("IMAGE_PATH",imagePath);
        starter.putExtra("DATA",data);
        context.startActivity(starter);
    }
    private String logTag = "CreateEventSummaryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_event_summary);
        ButterKnife.bind(this);
        initDependencies();
    }

    private void initDependencies() {
        abTextTitle.setText("EVENT SUMMARY");
        eventImagePath = getIntent().getStringExtra("IMAGE_PATH");
        // eventData is assumed present here; the getters below are called without null checks.
        eventData = (EventCreateRequest) getIntent().getSerializableExtra("DATA");
        eventApi = new AuthRetryOrderRequester(context,apiService);

        // The preview loads from the local file path inside the request, not from eventImagePath.
        if(eventData.getEventImage()!=null&&!eventData.getEventImage().isEmpty()){
            Picasso.with(context).load( new File(eventData.getEventImage())).into(img_event);

        }else {
            img_event.setVisibility(View.GONE);
        }

        txt_event_title.setText(eventData.getEventName().trim());
        txt_des.setText(eventData.getEventDescription().trim());
        txt_organizer_name.setText(eventData.getOrganizerName().trim());
        txt_tel.setText(eventData.getOrganizerMobile().trim());
        txt_email.setText(eventData.getOrganizerEmail().trim());


        addShowTimes();
        addBlocks();

    }

    private void addShowTimes() {
        // An empty list hides the whole section; the loop then adds nothing.
        if(eventData.getShowtimeData().size()==0)layout_show_time_container.setVisibility(View.GONE);
        for (EventCreateRequest.ShowtimeData _showTimeData:eventData.getShowtimeData()){
            LzShowTimeView showTimeView =new LzShowTimeView(context);
            DateFormatter formatter= new DateFormatter(_showTimeData.getDate());
            String date = formatter.getDay()+" of "+formatter.getMonth()+" "+formatter.getYear();
            String endTime=_showTimeData.getEndTime();
            // With start "10:00" and end "" this reads "Starting at 10:00"; with end "12:00" it
            // adds " & Ending at 12:00".
            showTimeView.setDateTimeLocation(date,"Starting at "+_showTimeData.getStartTime()+(endTime.isEmpty()?"":(" & Ending at "+endTime))
                        ,_showTimeData.getLocation());
            layout_show_time.addView(showTimeView);
        }
    }

    private void addBlocks() {
        if(eventData.getTicketData().size()==0)layout_blocks_container.setVisibility(View.GONE);
        for(EventCreateRequest.TicketData _ticketData:eventData.getTicketData()){
            LzBlockView blockView = new LzBlockView(context);
            // Name and seat type are joined with no space, e.g. "VIP(Balcony)".
            String title = _ticketData.getTicketName()+"("+_ticketData.getSeatType()+")";
            String price = "";
            // A non-empty price string must parse as a float before AppUtils.formatPrice formats
            // it.
            if(_ticketData!=null&&_ticketData.getTicketPrice()!=null&&!_ticketData.getTicketPrice().isEmpty()){
                price = AppUtils.formatPrice(Float.parseFloat(_ticketData.getTicketPrice()));
            }

            String qty = _ticketData.getTicketQty();
            qty = qty.isEmpty()?"":(qty+" Tickets");
            // Quantity "50" and formatted price P give "50 Tickets | Ticket price Rs. P"; with no
            // quantity only "Ticket price Rs. P" remains, and with no price only "50 Tickets".
            price=qty+(price.isEmpty()?"":((qty.isEmpty()?"":" | ")+"Ticket price Rs. "+price));
            blockView.setTitleAndPrice(title,price);
            layout_blocks.addView(blockView);
        }
    }


    private void submitEvent(){

        // The image goes out as base64 content plus the file name; without an image an ImageData
        // with two empty strings is still set.
        if(eventData.getEventImage()!=null&&!eventData.getEventImage().isEmpty()){
            File file = new File(eventData.getEventImage());
            EventCreateRequest.ImageData imageData= new EventCreateRequest.ImageData(AppUtils.encodeFileToBase64(eventData.getEventImage()),
                    file.getName());
            eventData.setImageData(imageData);
        }else {
            EventCreateRequest.ImageData imageData= new EventCreateRequest.ImageData("","");
            eventData.setImageData(imageData);
        }
        // The path is cleared so the request carries the image only in imageData, and is saved so
        // an error can restore it.
        final String imagePath = eventData.getEventImage();
        eventData.setEventImage("");
        showProgress();
        eventApi.fetchSummary(userToken, eventData, new AuthRetryOrderRequester.Callbacks.SummaryCallback() {
            @Override
            public void onSummary(EmptyResponse response) {
                Log.i(logTag, "onSuccessCreateEvent: ");
                // hideProgress runs after the next screen is started.
                startActivity(new Intent(CreateEventSummaryActivity.this, ThanksActivity.class));
                slideToLeft();
                hideProgress();
            }
            @Override
            public void onSummaryError(String errorMessage) {
                hideProgress();
                // Restoring the path lets a retry rebuild imageData from the file.
                eventData.setEventImage(imagePath);
                if (errorMessage != null) {
                    showShortToast(errorMessage);
                }
            }
        });
    }
}
