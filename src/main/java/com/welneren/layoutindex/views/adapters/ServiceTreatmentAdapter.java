/*
 * Lists ServiceItem entries in one row layout, each showing name, duration and price. In read-only
 * mode each row shows a book button that reports its item through onBookClick; otherwise it shows
 * a checkbox, and a tap on the checkbox or anywhere on the row reports the item's new checked
 * state through onCheckChanged, along with the selectedPosition set by the caller. The adapter
 * never writes the checked state back into the item, so a rebind shows item.isChecked() again.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceItem;

public class ServiceTreatmentAdapter extends RecyclerView.Adapter {

    private ArrayList<ServiceItem> items;
    private Context context;
    private ServiceTreatmentListener listener;
    private boolean readOnly;
    /**
     * Passed unchanged to onCheckChanged as adpPos; it starts at 0 and is not used for drawing.
     */
    private int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public interface ServiceTreatmentListener {
        void onBookClick(ServiceItem item);
        void onCheckChanged(ServiceItem item, int adpPos, int pos, boolean isChecked);
    }

    public ServiceTreatmentAdapter(Context context, boolean readOnly, ArrayList<ServiceItem> items, ServiceTreatmentListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.readOnly = readOnly;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItems(List<ServiceItem> items){
        // Copies the input first because the caller may pass this adapter's own list, which
        // clear() would otherwise empty before addAll; this.items must not be null here.
        List<ServiceItem> newItems = new ArrayList<>(items);
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.widget_service_type, parent, false));
    }

    public void bindHolder(ServiceTreatmentAdapter.Holder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_type_name)
        TextView txtTypeName;
        @BindView(R.id.txt_duration)
        TextView txt_duration;
        @BindView(R.id.txt_price)
        TextView txt_price;
        @BindView(R.id.btn_book)
        Button btn_book;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        @OnClick({R.id.item_container})
        public void onClickItem(View view) {
        }

        @OnClick({R.id.checkbox, R.id.item_container})
        public void onClickCheckBox(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Taps on a disabled checkbox or in read-only mode are ignored completely, so the
            // listener is not called.
            if (checkbox.isEnabled() && !readOnly) {
                // A click on the row toggles the checkbox itself
                if(view.getId()==R.id.item_container ){
                    boolean isChecked = checkbox.isChecked();
                    checkbox.setChecked(!isChecked);
                }
                // A direct checkbox tap has already been toggled by the CheckBox before this runs,
                // so both paths report the new state.
                listener.onCheckChanged(items.get(getAdapterPosition()),ServiceTreatmentAdapter.this.selectedPosition,getAdapterPosition(), checkbox.isChecked());
            }
        }

        @OnClick({R.id.btn_book})
        public void onClickBook(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onBookClick(items.get(getAdapterPosition()));
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(ServiceItem item) {

            // Visibility is set on every bind because holders are reused between rows.
            if (ServiceTreatmentAdapter.this.readOnly) {
                checkbox.setVisibility(View.GONE);
                btn_book.setVisibility(View.VISIBLE);
            } else {
                checkbox.setVisibility(View.VISIBLE);
                btn_book.setVisibility(View.GONE);
            }

            // Enabled items get black name text and gray detail text; disabled ones are grayed
            // out, with the checkbox disabled, when the list is editable.
            if (item.isEnabled()) {
                checkbox.setEnabled(item.isEnabled());
                txtTypeName.setTextColor(ContextCompat.getColor(context, R.color.app_black));
                txt_duration.setTextColor(ContextCompat.getColor(context, R.color.app_gray));
                txt_price.setTextColor(ContextCompat.getColor(context, R.color.app_gray_btn));
            } else {
                if (!readOnly) {
                    checkbox.setEnabled(item.isEnabled());
                    txtTypeName.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray));
                    txt_duration.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray));
                    txt_price.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray));
                }
            }
            // The checked state is taken from the item on every bind, so a toggle made only on the
            // view is replaced by the item's value.
            checkbox.setChecked(item.isChecked());

            int duration = item.getDuration();
            // The duration is shown in parentheses around whatever AppUtils.formatDuration
            // returns.
            txt_duration.setText("(" + AppUtils.formatDuration(duration) + ")");
            txtTypeName.setText(item.getName());
            // getPrice is a string parsed as a float, so it must hold a number or binding throws
            // NumberFormatException; the result gets the "Rs. " prefix.
            txt_price.setText("Rs. " + AppUtils.formatPrice(Float.parseFloat(item.getPrice())));

        }

    }
}
