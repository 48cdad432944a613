/*
 * Lists businesses with a name, an address and an optional type marker, and passes the id and name
 * of a tapped row to a TypeClickListener. The adapter owns its list, which the constructor creates
 * empty. setTypes appends to the list, and clearTypes empties it and asks for a refresh on the UI
 * thread by casting the context to an Activity. RecyclerView's callbacks pass to createHolder and
 * bindHolder, and each holder registers itself as its row's click listener.
 */
package com.welneren.layoutindex.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusinessItem;

public class BusinessTypeListAdapter extends RecyclerView.Adapter<BusinessTypeListAdapter.BusinessTypeListHolder> {

    private Context context;

    private List<BusinessItem> types;

    TypeClickListener listener;

    public BusinessTypeListAdapter(Context mContext, TypeClickListener listener) {
        this.context = mContext;
        types = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Items are appended, not replaced, so two calls with three items each leave six. Null or
     * empty input changes nothing, and this method does not call notifyDataSetChanged itself.
     */
    public void setTypes(List<BusinessItem> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        this.types.addAll(list);
    }

    public void clearTypes() {
        if (this.types != null) {
            this.types.clear();
            try {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                // context may not be an Activity; the refresh is skipped then
            }

        }
    }

    @Override
    public BusinessTypeListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public BusinessTypeListHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_business_type_list, viewGroup, false);
        BusinessTypeListHolder vh = new BusinessTypeListHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(BusinessTypeListHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(BusinessTypeListHolder holder, int position) {
        BusinessItem item = types.get(position);
        holder.txtBusinessName.setText(item.getName());
        holder.txtBusinessAddress.setText(item.getAddress());
        // Only the exact string "1" shows the marker; any other value, including null, hides it.
        // Both branches set the visibility, so a recycled row never keeps its previous state.
        if ("1".equals(item.getFlag())) {
            holder.imgType.setVisibility(View.VISIBLE);
        } else {
            holder.imgType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (types == null) {
            return 0;
        }
        return types.size();
    }

    public class BusinessTypeListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_business_name)
        TextView txtBusinessName;

        @BindView(R.id.txt_business_address)
        TextView txtBusinessAddress;

        @BindView(R.id.img_type)
        ImageView imgType;

        public BusinessTypeListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Guards against a row being removed or the list shrinking after layout, so get is
            // called only with an index inside the list.
            if (position == RecyclerView.NO_POSITION || position >= types.size()) {
                return;
            }
            // Passes the id and name separately rather than the BusinessItem itself.
            listener.onTypeSelected(types.get(position).getId(), types.get(position).getName());
        }
    }

    public interface TypeClickListener {
        void onTypeSelected(String id, String name);
    }

}
