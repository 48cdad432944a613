/*
 * Shows movie banners in a RecyclerView, one image per row, loaded by Picasso with a progress view
 * shown during the load. The movies list comes from the constructor and is read directly. A tap on
 * a row's container is passed to OnMovieItemClickListener with the movie and its adapter position.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.MovieDetails;

public class NowShowingMoviesAdapter extends RecyclerView.Adapter<NowShowingMoviesAdapter.Holder> {

    private Context context;
    private List<MovieDetails> movies;
    private OnMovieItemClickListener listener;

    public NowShowingMoviesAdapter(Context context, List<MovieDetails> movies, OnMovieItemClickListener listener) {
        this.context = context;
        this.listener=listener;
        this.movies = movies;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.widget_home_movie_list_item, viewGroup, false);

        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        MovieDetails movie = movies.get(i);

        // Shown again on every bind because a recycled holder may have hidden it after an earlier
        // successful load.
        holder.imgProgressView.setVisibility(View.VISIBLE);
        final Callback imageLoadCallback = new Callback() {
            @Override
            public void onSuccess() {
                holder.imgProgressView.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                // A failed load leaves the progress view visible and only sets its placeholder to
                // VISIBLE.
                holder.imgProgressView.setPlaceHolderVisible(View.VISIBLE);
            }
        };

        // getBanner must be non-null here because isEmpty is called on it; an empty banner loads
        // the fixed "/sample.jpg" path instead.
        Picasso.with(context)
                .load(movie.getBanner().isEmpty()?"/sample.jpg":movie.getBanner())
                .into(holder.imgMovie, imageLoadCallback);

    }

    @Override
    public int getItemCount() {
        if (movies == null) {
            return 0;
        }
        return movies.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_progress_view)
        LzImageProgressView imgProgressView;

        @BindView(R.id.img_movie)
        ImageView imgMovie;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.item_container)
        public void onClickItem(View view) {
            // getAdapterPosition is read at tap time, so both the movie and the reported position
            // follow the row's current place in the list.
            listener.onMovieClick(movies.get(getAdapterPosition()),getAdapterPosition());
        }
    }

    public interface OnMovieItemClickListener{
        void onMovieClick(MovieDetails model, int position);
    }
}
