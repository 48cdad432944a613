/*
 * Connects BookMovieFragment to its inflated layout. The constructor finds the list, the message
 * text and the two error panels by id and writes them into the fragment's fields. It then gives
 * both retry buttons debounced click listeners that call onTryAgain. unbind reverses this by
 * clearing those fields and listeners, and it may run only once per binding.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookMovieFragment_ViewBinding implements Unbinder {
    private BookMovieFragment target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View networkTryAgainView;
    private View techTryAgainView;

    public BookMovieFragment_ViewBinding(final BookMovieFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different class, so the layout must contain all four views.
        target.mRvMovieList = Utils.findRequiredViewAsType(source, R.id.rv_movie_list, "field 'mRvMovieList'", RecyclerView.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message_movies, "field 'txtMessage'", TextView.class);
        target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container,
                "field 'layout_network_error_container'", RelativeLayout.class);
        target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container,
                "field 'layout_technical_error_container'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
        networkTryAgainView = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous tap's posted
        // reset has run, so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain(v);
            }
        });

        // The technical-error button calls the same onTryAgain handler as the network one.
        view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
        techTryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain(v);
            }
        });
    }

    @Override
    public void unbind() {
        BookMovieFragment target = this.target;
        // target is null after the first call, so a second unbind throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null until a new binding is built.
        target.mRvMovieList = null;
        target.txtMessage = null;
        target.layout_network_error_container = null;
        target.layout_technical_error_container = null;

        // Removing the listeners drops the anonymous listeners, which reference the fragment.
        networkTryAgainView.setOnClickListener(null);
        networkTryAgainView = null;
        techTryAgainView.setOnClickListener(null);
        techTryAgainView = null;
    }
}
