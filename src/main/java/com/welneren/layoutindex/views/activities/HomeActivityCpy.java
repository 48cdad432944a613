/*
 * Hosts a navigation drawer whose buttons swap fragments into R.id.container, with a toolbar title
 * and a left menu button above it. onCreate binds the views and then selects the home item through
 * onClickNavigationItem, which is the same path a tapped drawer button takes. That method records
 * the chosen id in selectedNavId, restyles the drawer buttons and sets the title from the button
 * label. It then closes the drawer after a delay and posts the fragment swap. fragmentClassFor
 * maps the button id to a fragment class, and showFragment creates that class by reflection and
 * replaces the container content with it.
 */
package com.welneren.layoutindex.views.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.fragments.BookBusFragment;
import com.welneren.layoutindex.views.fragments.BookEventFragment;
import com.welneren.layoutindex.views.fragments.BookMovieFragment;
import com.welneren.layoutindex.views.fragments.HomeFragment;
import com.welneren.layoutindex.views.fragments.NearByFragment;
import com.welneren.layoutindex.views.fragments.SearchBusinessFragment;
import com.welneren.layoutindex.views.fragments.SpecialOfferFragment;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class HomeActivityCpy extends BaseActivity implements HomeFragment.OnFragmentInteractionListener {


    @BindView(R.id.btn_action_left)
    ImageButton btnActionLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    //Navigation
    private int selectedNavId;//to determine selected nav item

    @BindView(R.id.nav_btn_home)
    Button navBtnHome;
    @BindView(R.id.nav_btn_nearby)
    Button navBtnNearBy;
    @BindView(R.id.nav_btn_search_business)
    Button navBtnSearchBusiness;
    @BindView(R.id.nav_btn_book_your_bus)
    Button navBtnBookYourBus;
    @BindView(R.id.nav_btn_book_your_event)
    Button navBtnBookYourEvent;
    @BindView(R.id.nav_btn_book_your_movie)
    Button navBtnBookYourMovies;
    @BindView(R.id.nav_btn_special_offers)
    Button navBtnOffers;
    @BindView(R.id.nav_btn_favourites)
    Button navBtnFavourites;
    @BindView(R.id.nav_btn_purchases)
    Button navBtnPurchases;

    //region Drawer
    private DrawerLayout drawerLayout;
    //endregion


    @OnClick(R.id.btn_action_left)
    public void onClickMenu(View view) {
        // Toggles the drawer from the toolbar menu button, which the view binding class wires to
        // this method.
        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is already closed does the press
        // fall through to the default back handling.
        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    public void onClickNavigationItem(View view) {
        // Tapping the item that is already selected does nothing, so the current fragment is not
        // rebuilt.
        if (selectedNavId == view.getId())
            return;
        selectedNavId = view.getId();
        // All buttons are restyled before the tapped one gets the selected colours, so the
        // previous selection loses its highlight.
        resetNavButtons();
        // The drawer closes 800 ms later rather than at once, so the new highlight stays in view
        // for that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawer(Gravity.START);
            }
        },800);
        Button btn = (Button) view;
        // The home button's label is replaced by a fixed title string; every other button puts its
        // own label in the toolbar.
        txtTitle.setText(btn.getText().equals("Home")?"AYUMOWAN":btn.getText());
        styleNavButton(btn, R.color.purple_menu_item_drawable_selected, R.color.purple_menu_item_drawable_selected);
        final Class fragmentClass = fragmentClassFor(view);
        // A delay of 0 still defers the fragment swap to a later pass of the main looper, after
        // this click handler and the restyling have finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragment(fragmentClass);
            }
        },0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_cpy);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Runs only after drawerLayout is set, because selecting the home item posts a closeDrawer
        // call on it.
        initDependencies();

    }

    private void initDependencies() {
        onClickNavigationItem(navBtnHome);

    }

    /**
     * Gives all nine drawer buttons white text and a tint, which is the normal or the selected
     * colour as listed for each button.
     */
    private void resetNavButtons() {
        styleNavButton(navBtnHome, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        styleNavButton(navBtnNearBy, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        styleNavButton(navBtnSearchBusiness, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        styleNavButton(navBtnBookYourBus, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        styleNavButton(navBtnBookYourEvent, R.color.app_white, R.color.purple_menu_item_drawable_normal);
        styleNavButton(navBtnBookYourMovies, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        styleNavButton(navBtnOffers, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        styleNavButton(navBtnFavourites, R.color.app_white, R.color.purple_menu_item_drawable_selected);
        styleNavButton(navBtnPurchases, R.color.app_white, R.color.purple_menu_item_drawable_selected);
    }

    /**
     * Sets the text colour and tints the left compound drawable, which is index 0 of
     * getCompoundDrawables. The button is expected to have a drawable there.
     */
    private void styleNavButton(Button btn, int textColor, int imageTint) {
        btn.setTextColor(androidx.core.app.ActivityCompat.getColor(context, textColor));
        Drawable wrapDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(btn.getCompoundDrawables()[0]);
        androidx.core.graphics.drawable.DrawableCompat.setTint(wrapDrawable, androidx.core.app.ActivityCompat.getColor(context, imageTint));
    }

    private void showFragment(Class fragmentClass) {
        Fragment fragment = null;
        // newInstance needs a public no-argument constructor on the fragment class. If it fails,
        // the error is only printed and fragment stays null.
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    /**
     * Ids without a case, such as the favourites and purchases buttons, leave the result null.
     */
    private Class fragmentClassFor(View v) {
        Class fragmentClass=null;
        switch (v.getId()) {
            case R.id.nav_btn_book_your_bus:
                fragmentClass = BookBusFragment.class;
                break;
            case R.id.nav_btn_book_your_event:
                fragmentClass = BookEventFragment.class;
                break;
            case R.id.nav_btn_book_your_movie:
                fragmentClass = BookMovieFragment.class;
                break;
            case R.id.nav_btn_home:
                fragmentClass = HomeFragment.class;
                break;
            case R.id.nav_btn_nearby:
                fragmentClass = NearByFragment.class;
                break;
            case R.id.nav_btn_search_business:
                fragmentClass = SearchBusinessFragment.class;
                break;
            case R.id.nav_btn_special_offers:
                fragmentClass = SpecialOfferFragment.class;
                break;
        }
        return fragmentClass;
    }


}
