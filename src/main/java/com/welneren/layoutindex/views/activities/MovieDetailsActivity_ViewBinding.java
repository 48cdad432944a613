/*
 * Wires the views of a movie details screen into fields of MovieDetailsActivity and routes button
 * clicks to its handler methods. The constructor looks up every view under the given source view.
 * It stores them on the activity and attaches debouncing click listeners that forward to
 * onViewClicked, onTryAgain or onClickBack. unbind reverses this exactly once: it nulls the same
 * activity fields, detaches the listeners and drops its own references, so the constructor must
 * have run first.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind sets it to null; that null is what lets a second unbind
   * call be detected and rejected.
   */
  private MovieDetailsActivity target;

  /**
   * The four views that carry click listeners are kept so unbind can detach those listeners later,
   * including the back button, which has no field on the activity.
   */
  private View reserveSeatView;

  private View networkTryAgainView;

  private View techTryAgainView;

  private View backView;

  /**
   * Every lookup searches the source view's hierarchy and fails with an exception that carries the
   * quoted field or method description if the id is missing or the view has a different type, so a
   * layout lacking any of these ids cannot be bound.
   */
  public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
    this.target = target;

    target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
    target.mTxtMovieName = Utils.findRequiredViewAsType(source, R.id.txt_movie_name, "field 'mTxtMovieName'", TextView.class);
    target.mTxtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'mTxtRate'", TextView.class);
    target.mLblShowTime = Utils.findRequiredViewAsType(source, R.id.lbl_show_time, "field 'mLblShowTime'", TextView.class);
    target.mTxtMovieType = Utils.findRequiredViewAsType(source, R.id.txt_movie_type, "field 'mTxtMovieType'", TextView.class);
    target.mTxtTimeDuration = Utils.findRequiredViewAsType(source, R.id.txt_time_duration, "field 'mTxtTimeDuration'", TextView.class);
    target.mTxtStorylineDescription = Utils.findRequiredViewAsType(source, R.id.txt_storyline_description, "field 'mTxtStorylineDescription'", TextView.class);
    target.mTxtDirectorName = Utils.findRequiredViewAsType(source, R.id.txt_director_name, "field 'mTxtDirectorName'", TextView.class);
    target.mTxtWrites = Utils.findRequiredViewAsType(source, R.id.txt_writes, "field 'mTxtWrites'", TextView.class);
    target.rvTheaterList = Utils.findRequiredViewAsType(source, R.id.rv_theater_list, "field 'rvTheaterList'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", LinearLayout.class);
    target.layoutDetailContainer = Utils.findRequiredViewAsType(source, R.id.layout_detail_container, "field 'layoutDetailContainer'", LinearLayout.class);
    target.layoutShowTimeContainer = Utils.findRequiredViewAsType(source, R.id.layout_show_time_container, "field 'layoutShowTimeContainer'", LinearLayout.class);
    View view;
    // The reserve button is fetched once as a plain View for the listener and then checked and
    // cast into the typed activity field; both references point to the same view.
    view = Utils.findRequiredView(source, R.id.btn_reserve_your_seat, "field 'btnReserveYourSeat' and method 'onViewClicked'");
    target.btnReserveYourSeat = Utils.findRequiredViewAsType(view, R.id.btn_reserve_your_seat, "field 'btnReserveYourSeat'", Button.class);
    reserveSeatView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers the handler
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This handler takes no argument, unlike the other three, so it does not learn which view
        // was clicked.
        target.onViewClicked();
      }
    });
    target.scroll_container = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scroll_container'", NestedScrollView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
    target.layout_video_container = Utils.findRequiredViewAsType(source, R.id.layout_video_container, "field 'layout_video_container'", RelativeLayout.class);
    target.img_movie = Utils.findRequiredViewAsType(source, R.id.img_movie, "field 'img_movie'", ImageView.class);
    target.rvCast = Utils.findRequiredViewAsType(source, R.id.rv_cast, "field 'rvCast'", RecyclerView.class);
    target.txt_music = Utils.findRequiredViewAsType(source, R.id.txt_music, "field 'txt_music'", TextView.class);
    target.txt_produced = Utils.findRequiredViewAsType(source, R.id.txt_produced, "field 'txt_produced'", TextView.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    // Both try-again buttons call the same onTryAgain and pass the clicked view, which is the only
    // way the activity can tell the network retry from the technical retry.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    networkTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    techTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
    // The back button is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the clearing below still
    // works while any later unbind call sees null and throws.
    MovieDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views past unbinding; any activity code
    // that reads these fields afterwards will get null.
    target.abTextTitle = null;
    target.mTxtMovieName = null;
    target.mTxtRate = null;
    target.mLblShowTime = null;
    target.mTxtMovieType = null;
    target.mTxtTimeDuration = null;
    target.mTxtStorylineDescription = null;
    target.mTxtDirectorName = null;
    target.mTxtWrites = null;
    target.rvTheaterList = null;
    target.calendarView = null;
    target.layoutDetailContainer = null;
    target.layoutShowTimeContainer = null;
    target.btnReserveYourSeat = null;
    target.scroll_container = null;
    target.layoutImage = null;
    target.layout_video_container = null;
    target.img_movie = null;
    target.rvCast = null;
    target.txt_music = null;
    target.txt_produced = null;
    target.layout_container = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;

    // Removing the listeners matters because each anonymous listener captures the activity, so a
    // view that outlives this binding would otherwise keep calling into it.
    reserveSeatView.setOnClickListener(null);
    reserveSeatView = null;
    networkTryAgainView.setOnClickListener(null);
    networkTryAgainView = null;
    techTryAgainView.setOnClickListener(null);
    techTryAgainView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
