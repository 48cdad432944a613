/*
 * Connects HomeFragment to its inflated layout. The constructor finds nine views by id and writes
 * them into the fragment's fields, then gives four views debounced click listeners that call the
 * matching onClick methods. unbind nulls those fields and removes the four listeners. It can run
 * only once per binding and throws on a second call.
 */
package com.welneren.layoutindex.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View regBusinessView;
  private View nearByView;
  private View doctorView;

  private View busContentView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different class, so
    // the bound layout must contain all nine views.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'",
        LinearLayout.class);
    target.mRvEventList = Utils.findRequiredViewAsType(source, R.id.rv_event_list, "field 'mRvEventList'",
        RecyclerView.class);
    target.mRvMovieList = Utils.findRequiredViewAsType(source, R.id.rv_movie_list, "field 'mRvMovieList'",
        RecyclerView.class);
    target.mRvLatestOffersList = Utils.findRequiredViewAsType(source, R.id.rv_latest_offers_list,
        "field 'mRvLatestOffersList'", RecyclerView.class);
    target.layout_gradient = Utils.findRequiredViewAsType(source, R.id.layout_gradient, "field 'layout_gradient'",
        RelativeLayout.class);
    target.txtSlideTitle = Utils.findRequiredViewAsType(source, R.id.txt_slide_title, "field 'txtSlideTitle'",
        TextView.class);
    target.layoutLatestEvent = Utils.findRequiredViewAsType(source, R.id.layout_latest_event, "field " +
        "'layoutLatestEvent'", RelativeLayout.class);
    target.layoutLatestMovies = Utils.findRequiredViewAsType(source, R.id.layout_latest_movies, "field " +
        "'layoutLatestMovies'", RelativeLayout.class);
    target.layoutLatestOffer = Utils.findRequiredViewAsType(source, R.id.layout_latest_offer, "field " +
        "'layoutLatestOffer'", RelativeLayout.class);

    // Taps are debounced: a tap that arrives before the previous tap's posted reset has run is
    // dropped, so a quick double tap starts one action.
    view = Utils.findRequiredView(source, R.id.reg_business, "method 'onClickRegBusiness'");
    regBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegBusiness(v);
      }
    });

    // The map, doctor and bus entries follow the same find, store and listen pattern, and each
    // calls its own handler.
    view = Utils.findRequiredView(source, R.id.img_near_by, "method 'onClickMap'");
    nearByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMap(v);
      }
    } );

    view = Utils.findRequiredView(source, R.id.layout_doctor, "method 'onClickDoctor'");
    doctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoctor(v);
      }
    } );

    view = Utils.findRequiredView(source, R.id.layout_bus_content, "method 'onClickBus'");
    busContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBus(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is null after the first call, which makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields stay null until a new binding is built, which HomeFragment does
    // in each onCreateView.
    target.layout_container = null;
    target.mRvEventList = null;
    target.mRvMovieList = null;
    target.mRvLatestOffersList = null;
    target.layout_gradient = null;
    target.txtSlideTitle = null;
    target.layoutLatestEvent = null;
    target.layoutLatestMovies = null;
    target.layoutLatestOffer = null;

    // Removing each listener drops the anonymous listeners, which reference the fragment through
    // target.
    regBusinessView.setOnClickListener(null);
    regBusinessView = null;
    nearByView.setOnClickListener(null);
    nearByView = null;
    doctorView.setOnClickListener(null);
    doctorView = null;

    busContentView.setOnClickListener(null);
    busContentView = null;
  }
}
