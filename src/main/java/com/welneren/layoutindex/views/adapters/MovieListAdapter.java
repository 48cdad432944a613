/*
 * Shows movies as cards with name, rate, genre and a banner image loaded by Picasso. Each card's
 * image container is sized from the screen width and a configured aspect ratio. The movies list is
 * the caller's object passed to the constructor, and replaceMovies and clearMovies change it in
 * place before notifying the view. Taps on a card and on its book button go to
 * OnMovieClickListener with the movie at the holder's current adapter position. The context must
 * be a BaseActivity, because binding reads the window size and session config through it.
 */
package com.welneren.layoutindex.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.utils.AppUtils;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.customviews.LzImageProgressView;

import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import unnamed.MovieDetails;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.Holder> {

    private Context context;
    private List<MovieDetails> movies;
    private OnMovieClickListener listener;

    public MovieListAdapter(Context context, List<MovieDetails> movies, OnMovieClickListener listener) {
        this.context = context;
        this.listener=listener;
        this.movies = movies;
    }

    /**
     * Both the held list and the argument must be non-null. Unlike the cast adapter, an empty
     * argument is not skipped, so it leaves no rows.
     */
    public void replaceMovies(List<MovieDetails> movies) {
        this.movies.clear();
        notifyDataSetChanged();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    public void clearMovies() {
        if (movies != null) {
            this.movies.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.widget_movie_list_item, viewGroup, false);
        return new Holder(root);
    }
    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        MovieDetails movie = movies.get(i);
        holder.txtMovieName.setText(movie.getName());
        holder.txtRate.setText(movie.getImdbRate());
        holder.txt_movie_type.setText(movie.getGenre());

        // The literal-first comparison tolerates null, and the null check then sends a missing
        // banner to the else branch.
        if (!"".equals(movie.getBanner()) && movie.getBanner() != null) {
            holder.imgProgressView.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(movie.getBanner())
                    .into(holder.imgMovie, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.imgProgressView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            holder.imgProgressView.setPlaceHolderVisible(View.VISIBLE);
                        }
                    });
        } else {
            // Cancelling any pending request and clearing the drawable keeps a recycled row from
            // showing, or later receiving, the previous movie's banner.
            Picasso.with(context).cancelRequest(holder.imgMovie);
            holder.imgMovie.setImageDrawable(null);
        }


        // Image container spans the screen width minus 32dp, height follows the configured aspect ratio
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        // For example, with widthPixels 1080, dpToPx(32) returning 96 and ratio 1.5, imgWidth is
        // 984 and imgHeight is 984 / 1.5 rounded, which is 656. The casts throw ClassCastException
        // if the context is not a BaseActivity.
        double ratio=((BaseActivity) context).sessionManager.getConfig().ratio.value;
        int  imgWidth = metrics.widthPixels - AppUtils.dpToPx(32);
        int imgHeight = (int) Math.round((imgWidth / ratio));

        // Both dimensions are written on every bind, so recycled holders always take the current
        // screen width.
        holder.layout_img_container.getLayoutParams().width=imgWidth;
        holder.layout_img_container.getLayoutParams().height=imgHeight;
    }

    @Override
    public int getItemCount() {
        if (movies == null) {
            return 0;
        }
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_progress_view)
        LzImageProgressView imgProgressView;
        @BindView(R.id.img_movie)
        ImageView imgMovie;
        @BindView(R.id.txt_movie_name)
        TextView txtMovieName;
        @BindView(R.id.txt_rate)
        TextView txtRate;
        @BindView(R.id.txt_movie_type)
        TextView txt_movie_type;
        @BindView(R.id.layout_img_container)
        RelativeLayout layout_img_container;
        @BindView(R.id.layout_item_container)
        RelativeLayout layout_item_container;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.layout_item_container)
        public void onClickItem(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is gone or waiting on a data change, and reading movies at
            // -1 would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onMovieClick(movies.get(position));
        }
        @OnClick(R.id.btn_book)
        public void onClickBook(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onBookClick(movies.get(position));
        }
    }

    public interface OnMovieClickListener{
        void onMovieClick(MovieDetails movie);
        void onBookClick(MovieDetails movie);
    }
}
