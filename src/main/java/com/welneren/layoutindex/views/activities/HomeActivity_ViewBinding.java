/*
 * Binds HomeActivity's toolbar, title, content container, two error panels and progress bar to
 * views in the layout. It routes the menu button to onClickMenu and both try-again buttons to
 * onTryAgain. The constructor resolves each required id and casts it to the declared field type.
 * The three clickable views are held in this class so that unbind can clear their listeners after
 * nulling the target's fields.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View btnActionLeftView;

  /**
   * The try-again buttons have no field on the activity; these references exist only so unbind can
   * detach their listeners.
   */
  private View btnNetworkTryAgainView;

  private View btnTechTryAgainView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is taken as a plain View, with no cast to a narrower type.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolbar'");
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action_left, "field 'btnActionLeft' and method 'onClickMenu'");
    target.btnActionLeft = Utils.castView(view, R.id.btn_action_left, "field 'btnActionLeft'", ImageButton.class);
    btnActionLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMenu(clickedView);
      }
    });
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    target.layout_network_error_container = Utils.findRequiredViewAsType(source, R.id.layout_network_error_container, "field 'layout_network_error_container'", RelativeLayout.class);
    target.layout_technical_error_container = Utils.findRequiredViewAsType(source, R.id.layout_technical_error_container, "field 'layout_technical_error_container'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    // Both try-again buttons call the same onTryAgain, which receives the clicked view and so can
    // tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.btn_network_try_again, "method 'onTryAgain'");
    btnNetworkTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tech_try_again, "method 'onTryAgain'");
    btnTechTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgain(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtTitle = null;
    target.btnActionLeft = null;
    target.mainContainer = null;
    target.layout_network_error_container = null;
    target.layout_technical_error_container = null;
    target.progressView = null;

    btnActionLeftView.setOnClickListener(null);
    btnActionLeftView = null;
    btnNetworkTryAgainView.setOnClickListener(null);
    btnNetworkTryAgainView = null;
    btnTechTryAgainView.setOnClickListener(null);
    btnTechTryAgainView = null;
  }
}
