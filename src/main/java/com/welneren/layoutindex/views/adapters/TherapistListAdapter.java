/*
 * Shows a list of Stylist entries as RecyclerView rows and reports taps on a row. The RecyclerView
 * calls onCreateViewHolder, which inflates the row layout into a Holder whose fields ButterKnife
 * fills. It then calls onBindViewHolder, which passes the Stylist at that position to Holder.bind
 * to show name, specialization, rating and a Picasso-loaded photo. The adapter keeps the list
 * object it was given and edits it in place, so the caller's list and the rows change together.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import com.squareup.picasso.Picasso;
import unnamed.Stylist;

public class TherapistListAdapter extends RecyclerView.Adapter<TherapistListAdapter.Holder> {
	private OnTherapistClickListener listener;
	private List<Stylist> therapists;
	private Context context;
	private int displayMode = 0;

	public TherapistListAdapter(Context context, List<Stylist> therapists, int displayMode, OnTherapistClickListener listener) {
		this.context = context;
		this.listener = listener;
		this.therapists = therapists;
		this.displayMode = displayMode;
	}

	/**
	 * The list passed to the constructor is emptied and refilled with the items of docList, so the
	 * caller's own list ends up holding those items too.
	 */
	public void replaceTherapists(List<Stylist> docList) {
		this.therapists.clear();
		notifyDataSetChanged();
		this.therapists.addAll(docList);
		notifyDataSetChanged();
	}

	@Override
	public com.welneren.layoutindex.views.adapters.TherapistListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(com.welneren.layoutindex.views.adapters.TherapistListAdapter.Holder holder, int position) {
		bindHolder(holder, position);
	}

	public Holder createHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so the row takes the parent's layout params, while the
		// RecyclerView adds the row itself.
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_therapists_list_item, parent, false));
	}

	public void bindHolder(Holder holder, int position) {
		holder.bind(therapists.get(position));
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows instead of throwing.
		return therapists == null ? 0 : therapists.size();
	}

	public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id._layout_item_container)
		LinearLayout itemContainer;

		@BindView(R.id.txt_stylist_name)
		TextView txt_stylist_name;

		@BindView(R.id.txt_saloon_specialization)
		TextView txt_saloon_specialization;

		@BindView(R.id.img_therapist)
		ImageView img_therapist;

		@BindView(R.id.rating_bar_doctor)
		MaterialRatingBar rating_bar_doctor;

		public Holder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			// The whole row is the click target, and this Holder is its own listener.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition gives NO_POSITION while the row is being removed or the data is
			// being reset, so such a tap is dropped instead of reading a stale index.
			int position = getAdapterPosition();
			if (position != RecyclerView.NO_POSITION) {
				listener.onTherapistClicked(therapists.get(position));
			}
		}

		public void bind(Stylist item) {
			txt_stylist_name.setText(item.getName());
			txt_saloon_specialization.setText(item.getSpecialization());
			rating_bar_doctor.setRating(item.getRating());

			// Picasso loads the image asynchronously and shows the same placeholder while loading
			// and when loading fails.
			Picasso.with(context)
				.load(item.getImageUrl())
				.placeholder(R.drawable.no_image_placeholder)
				.error(R.drawable.no_image_placeholder)
				.into(img_therapist);

			rating_bar_doctor.setRating(item.getRating());
			txt_saloon_specialization.setText(item.getSpecialization());
		}
	}

	/**
	 * Receives the Stylist behind the tapped row, looked up by the row's current adapter position.
	 */
	public interface OnTherapistClickListener {
		void onTherapistClicked(Stylist therapist);
	}
}
