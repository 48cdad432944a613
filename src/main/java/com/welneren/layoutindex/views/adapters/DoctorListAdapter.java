/*
 * Shows one row per HospitalGroup, with title, name and specialization in text views and one
 * DoctorSlotsView per hospital added to the row's container. Slot confirmations go out through the
 * SlotListener with the group, slot and hospital, while slot selections only make the adapter
 * rebind a row. The constructor's list is held by reference, and replaceDoctors and clear change
 * it in place.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.DoctorsListActivity;
import com.welneren.layoutindex.views.customviews.DoctorSlotsView;

import java.util.List;

import unnamed.BubbleItem;
import unnamed.Hospital;
import unnamed.HospitalGroup;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.Holder> {
    private Context context;
    private SlotListener listener;
    private List<HospitalGroup> doctors;
    private int selectedPosition = -1;
    private DoctorsListActivity activity;

    public DoctorListAdapter(DoctorsListActivity activity, Context context, List<HospitalGroup> requests, SlotListener listener) {
        this.context = context;
        this.listener = listener;
        this.doctors = requests;
        this.activity = activity;
    }

    /**
     * Empties the held list and refills it from requests, so the caller's list object changes too;
     * requests must be a different list, since if it were the same object the clear would leave
     * nothing to add.
     */
    public void replaceDoctors(List<HospitalGroup> requests) {
        doctors.clear();
        notifyDataSetChanged();
        doctors.addAll(requests);
        notifyDataSetChanged();
    }

    public void clear() {
        // Guards against a list that the constructor received as null.
        if (doctors != null) {
            doctors.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.widget_doctor_list_item, parent, false);
        return new Holder(view, viewType);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HospitalGroup hospitalGroup = doctors.get(position);
        holder.txtDoctorName.setText(hospitalGroup.getTitle() + " " + hospitalGroup.getName());
        holder.txtDoctorSpecialization.setText(hospitalGroup.getSpecialization());

        // Rows are recycled, so slot views from a previous binding are removed before this group's
        // hospitals add new ones.
        holder.layoutFlowListContainer.removeAllViews();
        for (final Hospital hospital : doctors.get(position).hospitals) {
            DoctorSlotsView doctorSlotsView = new DoctorSlotsView(context, activity);
            // Stamps the hospital with its row index before binding it into the slot view.
            hospital.position = position;
            doctorSlotsView.bind(hospital, new DoctorSlotsView.SlotSelectionListener() {

                @Override
                public void onSlotConfirmed(BubbleItem item, int position, boolean isBranchHospital) {
                    // Forwards the confirmed slot, together with the group and hospital captured
                    // from this binding, to the SlotListener.
                    listener.onSlotSelected(hospitalGroup, item, hospital, isBranchHospital);
                }

                @Override
                public void onSlotSelected(int itemPosition) {
                    // Rebinds the row at itemPosition, which clears and rebuilds its slot views
                    // from the models.
                    notifyItemChanged(itemPosition);
                }
            });
            holder.layoutFlowListContainer.addView(doctorSlotsView);
        }

    }

    @Override
    public int getItemCount() {
        return doctors == null ? 0 : doctors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives every row its own type, so RecyclerView only
        // reuses a holder for the same position.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_doctor_name)
        TextView txtDoctorName;
        @BindView(R.id.txt_doctor_specialization)
        TextView txtDoctorSpecialization;
        @BindView(R.id.layout_flow_list_container)
        LinearLayout layoutFlowListContainer;


        public Holder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            getAdapterPosition();
        }
    }

    /**
     * Receives the doctor, chosen slot and hospital when a slot is confirmed; isBranch carries the
     * DoctorSlotsView's branch-hospital flag.
     */
    public interface SlotListener {
        void onSlotSelected(HospitalGroup doctor, BubbleItem slot, Hospital hospital, boolean isBranch);
    }
}
