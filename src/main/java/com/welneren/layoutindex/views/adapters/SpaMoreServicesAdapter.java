/*
 * Lists service categories, one row per ResultHolder, each row holding its own vertical
 * RecyclerView. A ServiceTreatmentAdapter drives that inner list and shows the category's
 * ServiceItem entries. A row is bound by handing its inner adapter the row's adapter position and
 * the category's items. Inner callbacks come back through the holder. A book tap is forwarded to
 * onTreatmentClick. A check change is first written into the matching ServiceItem in categories
 * and then reported with onTreatmentChecked, so the checked state lives on the model and survives
 * rebinding.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.ResultHolder;
import unnamed.ServiceItem;
import unnamed.StartOffsetDecoration;

public class SpaMoreServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both methods are invoked from the inner adapters' callbacks set up in each holder.
     */
    public interface OnTreatmentSelectListener {
        void onTreatmentChecked(ServiceItem checkedItem, boolean status);
        void onTreatmentClick(ServiceItem checkedItem);
    }

    private ArrayList<ServiceItem> treatments;
    private ArrayList<ResultHolder> categories;
    private StartOffsetDecoration spacingDecoration;
    private EndOffsetDecoration endSpacingDecoration;
    private DividerItemDecoration dividerDecoration;
    private Context context;
    /**
     * Passed unchanged to every inner ServiceTreatmentAdapter this adapter creates.
     */
    private final boolean selectable;
    private OnTreatmentSelectListener listener;

    private int selectedPosition = 0;


    public SpaMoreServicesAdapter(Context context, ArrayList<ServiceItem> treatments, boolean selectable, ArrayList<ResultHolder> categories, OnTreatmentSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.categories = categories;
        this.selectable = selectable;
        this.treatments = treatments;

        initDecorations();
    }


    public void setCategories(List<ResultHolder> models) {
        // models is copied first, so passing back the list from getCategories keeps its entries.
        List<ResultHolder> newModels = new ArrayList<>(models);
        // The list is emptied and redrawn before the new entries are added and redrawn again, so
        // the contents are replaced in place and the list object stays the same.
        categories.clear();
        notifyDataSetChanged();
        categories.addAll(newModels);
        notifyDataSetChanged();
    }

    public ArrayList<ResultHolder> getCategories() {
        return categories;
    }


    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_type_list)
        RecyclerView rv_type_list;

        @BindView(R.id.txt_cat_name)
        TextView txtCatName;

        private ServiceTreatmentAdapter treatmentAdapter;
        LinearLayoutManager layoutManager;
        private ArrayList<ServiceItem> treatments;

        /**
         * Passes the outer row position to the inner adapter before its items; onCheckChanged uses
         * groupPosition as an index into categories.
         */
        private void bindCategory(ResultHolder categoryModel) {
            treatmentAdapter.setSelectedPosition(getAdapterPosition());
            treatmentAdapter.setItems(categoryModel.getItems());
        }

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            setupRecycler();
        }

        private void setupRecycler() {
            treatments = new ArrayList<>();
            // Each holder owns one inner adapter, created with an empty list and refilled by
            // bindCategory on every bind.
            treatmentAdapter = new ServiceTreatmentAdapter(context, selectable, new ArrayList<>(), new ServiceTreatmentAdapter.ServiceTreatmentListener() {
                @Override
                public void onBookClick(ServiceItem treatment) {
                    listener.onTreatmentClick(treatment);
                }

                @Override public void onCheckChanged(ServiceItem checkedItem, int groupPosition, int childPosition, boolean isChecked) {
                    // groupPosition indexes categories and childPosition indexes that category's
                    // items; an index outside either list throws IndexOutOfBoundsException.
                    categories.get(groupPosition).getItems().get(childPosition).setChecked(isChecked);
                    listener.onTreatmentChecked(checkedItem, isChecked);
                }
            });

            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            rv_type_list.setLayoutManager(layoutManager);
            // A fresh pool per nested list means inner rows are recycled only within the same
            // category row.
            rv_type_list.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            rv_type_list.setAdapter(treatmentAdapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_service_category, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder childHolder = (Holder) holder;
        // getItemCount reports the size of categories, so the positions RecyclerView asks for
        // index into it.
        childHolder.bindCategory(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 :  categories.size();
    }

    /**
     * Builds three item decorations from resources; both offset decorations read the same
     * end_offset_0dp dimension.
     */
    private void initDecorations() {

        Resources resources = context.getResources();

        dividerDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(context, R.drawable.divider_transparent_8));

        spacingDecoration = new StartOffsetDecoration(
                resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));

        endSpacingDecoration = new EndOffsetDecoration(
                resources.getDimensionPixelOffset(R.dimen.end_offset_0dp));
    }

}
