/*
 * Shows one hospital's name, an optional second address line and its sessions as tappable tags,
 * and runs a booking flow when a tag is tapped. bind stores the Hospital and listener and builds
 * the tags through setTimeTag. A tap records the hospital's position, which dispatchSelection
 * reports after 40 ms, and passes the tapped session to bookSlot. bookSlot asks the activity's
 * doctors service for the next patient number only when a user is logged in, then shows a
 * confirmation sheet whose buttons report back through onSlotConfirmed. The owning activity
 * supplies the session manager, service, token and progress display, and no tags exist until bind
 * has run.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.DoctorsListActivity;
import com.welneren.layoutindex.views.dailogs.MessageBottomSheetDialog;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

import unnamed.AuthRetryRequester;
import unnamed.BookingAvailabilityResponse;
import unnamed.BubbleItem;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.Hospital;
import unnamed.NextPatientNumberRequest;
import unnamed.StartOffsetDecoration;

public class DoctorSlotsView extends RelativeLayout{
    private LinearLayout containerLayout;
    private TextView titleView;
    private TextView locationView;
    private SlotSelectionListener listener;
    private Hospital slotData;
    /**
     * Position of the bound hospital taken from a tag tap, waiting for dispatchSelection to report
     * it. -1 means nothing is pending, and the confirmation sheet's buttons also reset it to -1.
     */
    private int selectedIndex = -1;
    /**
     * Index of the tapped session within the hospital's sessions. It is cleared together with
     * selectedIndex once the delayed dispatch runs.
     */
    private int clickedIndex = -1;
    private Context context;
    /**
     * Package-private so bookSlot can reach the activity's sessionManager, doctorsService,
     * userToken and its progress and toast helpers.
     */
    DoctorsListActivity activity;

    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration spacingDecoration;
    private EndOffsetDecoration endOffsetDecoration;

    private TagFlowLayout tagLayout;

    /**
     * onSlotSelected receives the hospital's position, not a session index. onSlotConfirmed
     * receives the tapped session and whether the user accepted it.
     */
    public interface SlotSelectionListener{
        public void onSlotSelected(int position);
        public void onSlotConfirmed(BubbleItem item, int position, boolean confirmed);
    }

    /**
     * The activity is passed separately from the context because bookSlot reads fields and calls
     * methods that only DoctorsListActivity has.
     */
    public DoctorSlotsView(Context context, DoctorsListActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        initViews(context);
    }

    /**
     * Runs from the constructor after the context field is set, which initDecorations depends on.
     */
    private void initViews(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as the root attaches the layout's content as children of this view,
        // so the lookups below search inside it.
        View rootView = inflater.inflate(R.layout.view_flow_layout_bubble, this);

        containerLayout = rootView.findViewById(R.id.layout_flow_bubble_container);
        titleView= rootView.findViewById(R.id.txt_title);
        locationView = rootView.findViewById(R.id.txt_location);
        tagLayout=rootView.findViewById(R.id.id_flowlayout);
        initDecorations();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Changes only the inner container's visibility, not this view's own. Expects View.VISIBLE,
     * INVISIBLE or GONE.
     */
    public void setVisible(int visibility){
        containerLayout.setVisibility(visibility);
    }

    /**
     * Replaces any earlier listener and data, so calling it again re-points this view at another
     * hospital.
     */
    public void bind(Hospital slotData, SlotSelectionListener listener){
        this.listener = listener;
        this.slotData = slotData;

        titleView.setText(this.slotData.name);

        // The location is hidden first so that a view bound again does not keep an earlier
        // hospital's address. It is shown only when the trimmed address2 is non-empty, so an
        // address of "  " stays hidden.
        locationView.setVisibility(View.GONE);

        if(this.slotData.getAddress2().toString().trim().length()>0){
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(this.slotData.getAddress2().toString().trim());
        }

            setTimeTag(this.slotData.getSessions());
        }

    /**
     * Builds a new adapter on every call and replaces the tag click listener. Each tag is a
     * TextView that shows the session label in lower case and carries its BubbleItem as the view
     * tag.
     */
    private void setTimeTag(List<BubbleItem> data) {

        TagAdapter<BubbleItem> mAdapter=new TagAdapter<BubbleItem>(data)
        {
            @Override
            public View getView(FlowLayout parent, int position, BubbleItem o)
            {
                // Inflated without attaching, because the flow layout wraps the returned view in a
                // TagView itself; the click handler unwraps it again with getTagView.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_view_tag_none_selected_color,
                        tagLayout, false);

                tv.setText(o.getLabel().toLowerCase());
                tv.setTag(o);
                return tv ;
            }
        };
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Both branches store slotData.position, so a new tap always overwrites any
                // pending selection.
                if (selectedIndex == -1) {
                    selectedIndex = slotData.position;
                } else {
                    int pos = selectedIndex;
                    selectedIndex = slotData.position;
                }
                clickedIndex = position;
                TextView tv = (TextView) ((TagView) view).getTagView();
                // Turns the tapped tag's text white; nothing in this class sets it back.
                tv.setTextColor(ActivityCompat.getColor(context, R.color.app_white));

                // Posted rather than called directly, so bookSlot below starts before the listener
                // hears of the selection.
                dispatchSelection();
                BubbleItem slotItem = slotData.sessions.get(position);
                bookSlot(slotItem);
                return true;
            }
        });
        tagLayout.setAdapter(mAdapter);
     }
    /**
     * The Handler binds to the calling thread's looper, which is the UI thread for tag clicks.
     * After 40 ms it reports selectedIndex only if still set. If a dialog button cleared it to -1
     * within that window, nothing is reported.
     */
    private void dispatchSelection() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {
                    listener.onSlotSelected(selectedIndex);
                    selectedIndex = -1;
                    clickedIndex = -1;
                }
            }
        }, 40);

    }
    /**
     * Without a session user it shows a login sheet that cannot be closed by touching outside it.
     * Otherwise it marks the slot selected, shows progress, and requests the next patient number
     * using the user's key and the session id.
     */
    private void bookSlot(final BubbleItem slot){

        if(activity.sessionManager.getUser()==null || "".equals(activity.sessionManager.getUser())){
            UserLoginBottomSheetDialog dialog= UserLoginBottomSheetDialog.obtain(context,"YOU NEED TO LOGIN OR SIGN UP TO BOOK YOUR DOCTOR");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else {
            // Set before the request is sent; only the No button sets it back to false.
            slot.selected = true;
            activity.showProgress();
            NextPatientNumberRequest request = new NextPatientNumberRequest();
            request.userKey = activity.sessionManager.getUser().userKey;
            request.sessionId = slot.getSessionId();
            // Both callbacks hide the progress indicator first, so it never stays up after a
            // reply.
            activity.doctorsService.getNextPatientNumber(activity.userToken, request, new AuthRetryRequester.Callbacks.DocumentCallback() {
                @Override
                public void onDocument(BookingAvailabilityResponse document) {
                    activity.hideProgress();
                    int nextNumber = document.getData().getNextPatient();
                    boolean availability = document.getData().getCanBook();
                    String publicNote = document.getData().getPublicNote();
                    BottomSheetDialog confirmationDialog = new BottomSheetDialog(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_time_shedule_selection, null);
                    confirmationDialog.setContentView(view);
                    // Not cancelable, so the sheet closes only through its buttons.
                    confirmationDialog.setCancelable(false);

                    LinearLayout layoutBtnContainer = view.findViewById(R.id.layout_btn_container);
                    Button btn_no = view.findViewById(R.id.btn_no);
                    TextView choose_number = view.findViewById(R.id.txt_next_number);
                    TextView txt_message = view.findViewById(R.id.txt_message);
                    TextView txt_pulic_note = view.findViewById(R.id.txt_public_note);
                    ImageButton img_btn_cancel = view.findViewById(R.id.btn_cancel);
                    Button btn_yes = view.findViewById(R.id.btn_yes);

                    // Concatenating with "" makes a String. setText(int) would treat the number as
                    // a resource id.
                    choose_number.setText(nextNumber + "");
                    // An empty note hides its view. Otherwise the note is shown with a bold prefix
                    // parsed from HTML.
                    if (publicNote.isEmpty()) txt_pulic_note.setVisibility(GONE);
                    txt_pulic_note.setText(Html.fromHtml("<b>Note : </b>" + publicNote));
                    // The button row and the message are both hidden first, then exactly one is
                    // shown. canBook true shows the Yes/No buttons; false shows the unavailable
                    // message.
                    layoutBtnContainer.setVisibility(GONE);
                    txt_message.setVisibility(GONE);
                    txt_message.setVisibility(GONE);
                    if (availability) {
                        layoutBtnContainer.setVisibility(VISIBLE);
                    } else {
                        txt_message.setVisibility(VISIBLE);
                    }
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rejecting undoes the selected flag set in bookSlot and reports
                            // confirmed as false.
                            slot.selected = false;
                            selectedIndex = -1;
                            listener.onSlotConfirmed(slot, selectedIndex, false);
                            confirmationDialog.dismiss();
                        }
                    });
                    // The close icon only clears selectedIndex and dismisses. The listener is not
                    // told, and slot.selected stays true.
                    img_btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedIndex = -1;
                            confirmationDialog.dismiss();
                        }
                    });
                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedIndex = -1;
                            // The reported position is always -1 here, because selectedIndex is
                            // cleared on the line above.
                            listener.onSlotConfirmed(slot, selectedIndex, true);
                            confirmationDialog.dismiss();
                        }
                    });
                    confirmationDialog.show();


                }

                @Override
                public void onDocumentError(String error) {
                    activity.hideProgress();
                    // A non-null error is shown as a short toast. A null error is treated as the
                    // slot no longer being available and is shown in a sheet instead.
                    if (error != null) {
                        activity.showShortToast(error);
                    } else {
                        MessageBottomSheetDialog dialog = MessageBottomSheetDialog.getInstance(context);
                        dialog.setSubTitle("Sorry, This appointment is no longer available. Try another appointment.");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            });
        }

    }

    /**
     * Builds a transparent divider and start and end offsets. The offsets are read from dimension
     * resources as whole pixel values via getDimensionPixelOffset.
     */
    private void initDecorations() {
        Resources res = context.getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_transparent_16));
        spacingDecoration = new StartOffsetDecoration(res.getDimensionPixelOffset(R.dimen.margin_24dp));
        endOffsetDecoration = new EndOffsetDecoration(res.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

}
