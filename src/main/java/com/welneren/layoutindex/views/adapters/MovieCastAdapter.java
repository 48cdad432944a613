/*
 * Shows a movie's cast as rows of character and actor names. The adapter owns its list, which the
 * constructor creates empty. Callers fill it only through replaceCasts, and each row is bound by
 * position from that list.
 */
package com.welneren.layoutindex.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CastEntry;

public class MovieCastAdapter extends RecyclerView.Adapter<MovieCastAdapter.MovieCastHolder> {

    private Context context;
    private List<CastEntry> casts;

    public MovieCastAdapter(Context context) {
        this.context = context;
        casts =new ArrayList<>();
    }

    /**
     * Null or empty input is ignored, so the previous rows stay on screen, and there is no method
     * here to empty the list. Otherwise the contents are swapped in place and the whole view is
     * redrawn.
     */
    public void replaceCasts(List<CastEntry> casts){
        if(casts ==null){
            return;
        }
        if(casts.size()==0){
            return;
        }
        this.casts.clear();
        notifyDataSetChanged();
        this.casts.addAll(casts);
        notifyDataSetChanged();
    }

    @Override
    public MovieCastHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_movie_cast,viewGroup,false);
        return new MovieCastHolder(root);
    }

    @Override
    public void onBindViewHolder(MovieCastHolder holder, int i) {
        CastEntry castEntry=casts.get(i);
        holder.txt_character.setText(castEntry.getCharacter());
        holder.txt_actor.setText(castEntry.getActor());
    }

    @Override
    public int getItemCount() {
        if(casts ==null){
            return 0;
        }
        return casts.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, so they are set before
     * onBindViewHolder writes any text.
     */
    public class MovieCastHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_character)
        TextView txt_character;
        @BindView(R.id.txt_actor)
        TextView txt_actor;

        public MovieCastHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
