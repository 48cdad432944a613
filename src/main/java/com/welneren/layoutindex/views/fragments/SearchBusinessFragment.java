/*
 * Shows a fixed grid of business categories in three columns and opens
 * BusinessSearchCategoryActivity with the id and name of the category that is tapped. onCreate()
 * reads the screen metrics through the host activity. onCreateView() binds the views and then
 * builds the decorations, the adapter and the layout manager. Each cell is a third of the screen
 * width, and the grid fades in after a delay. onDestroyView() releases the binding made in
 * onCreateView().
 */
package com.welneren.layoutindex.views.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.activities.BusinessSearchCategoryActivity;
import com.welneren.layoutindex.views.adapters.BusinessListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusinessCategory;
import unnamed.SpanOffsetDecoration;
import unnamed.SpanSpacingDecoration;
import unnamed.BaseFragment;

public class SearchBusinessFragment extends BaseFragment {

    private Context context;

    private List<BusinessCategory> categories;
    /**
     * Filled in onCreate() from the default display. Its widthPixels sets the width of each grid
     * cell when the adapter is built.
     */
    private DisplayMetrics displayMetrics;
    private BusinessListAdapter adapter;

    /**
     * The GridLayoutManager and both decorations use this as their column count. The cell width
     * passed to the adapter divides by the literal 3 instead, so changing this value alone does
     * not resize the cells.
     */
    private int spanCount = 3;
    /**
     * Both decorations are built in setupDecorations() from the same start_offset dimension and
     * spanCount.
     */
    private RecyclerView.ItemDecoration startOffsetDecoration;
    private RecyclerView.ItemDecoration startOffsetDecorationAlt;

    /**
     * ButterKnife assigns these fields in onCreateView() and sets them back to null in
     * onDestroyView(), so they are only usable between those two calls.
     */
    @BindView(R.id.rv_business_list)
    RecyclerView mRvBusinessList;

    @BindView(R.id.layout_network_error_container)
    RelativeLayout layout_network_error_container;

    @BindView(R.id.layout_technical_error_container)
    RelativeLayout layout_technical_error_container;

    /**
     * Holds the result of ButterKnife.bind(). Calling unbind() a second time throws
     * IllegalStateException, so each bind must be released exactly once.
     */
    Unbinder binder;


    /**
     * Waits 1000 ms on a Handler tied to the calling thread's looper, then animates the view's
     * alpha from 0 to 1 over 500 ms. The view is not set to transparent beforehand, so a view that
     * is already visible drops to alpha 0 when the animation starts.
     */
    private void fadeIn(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.setAlpha((float) animation.getAnimatedValue());
                    }
                });
                animator.setDuration(500);
                // With a repeat count of 0 the animation plays once, so the RESTART mode never
                // comes into effect.
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(0);
                animator.start();
            }
        }, 1000);


    }

    /**
     * The generated binding attaches this handler to both retry buttons through debounced click
     * listeners.
     */
    @OnClick({R.id.btn_network_try_again, R.id.btn_tech_try_again})
    public void onTryAgain(View view){
    }
    /**
     * Stores the context for later use. onCreate() casts it to BaseActivity, and loadCategories() passes
     * it to the adapter and the layout manager, so it must be set before either runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast throws ClassCastException unless the host is a BaseActivity. It depends on
        // context having been set in onAttach(), which runs before onCreate().
        displayMetrics = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment system adds
        // the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_search_business, container, false);
        // Binding must come before setupViews(), which reads mRvBusinessList. The Unbinder is kept
        // for onDestroyView().
        binder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Both steps need bound views and resources, so this method is only called from
     * onCreateView(), after binding.
     */
    private void setupViews() {
        setupDecorations();
        loadCategories();
    }
    private void setupDecorations() {

        // getDimensionPixelOffset truncates the dimension to a whole number of pixels.
        final int startOffset = getResources().getDimensionPixelOffset(R.dimen.start_offset);

        startOffsetDecoration = new SpanOffsetDecoration(startOffset, spanCount);
        startOffsetDecorationAlt = new SpanSpacingDecoration(startOffset, spanCount);
    }

    /**
     * Rebuilds the full list of 36 categories, in display order, each time a view is created, so
     * every view gets its own list and adapter.
     */
    private void loadCategories() {
        categories = new ArrayList<>();
        categories.add(new BusinessCategory("2", "Banks", "#FF671A5A", R.drawable.ic_bank_white));
        categories.add(new BusinessCategory("11", "Bars", "#FF8F1D64", R.drawable.ic_bar_white));
        categories.add(new BusinessCategory("10", "Cafe", "#FFAE287C", R.drawable.ic_coffe_white));
        categories.add(new BusinessCategory("4", "Cinema", "#FFC0033F", R.drawable.ic_cinema_white));
        categories.add(new BusinessCategory("18", "Corporate", "#FFD61661", R.drawable.ic_corporate_white));
        categories.add(new BusinessCategory("21", "Education", "#FFEE2D76", R.drawable.ic_education_white));
        categories.add(new BusinessCategory("15", "Electrical", "#FFD1410A", R.drawable.ic_electrical_white));
        categories.add(new BusinessCategory("72", "Electronics", "#FFEF5217", R.drawable.ic_electronics_white));
        categories.add(new BusinessCategory("64", "Embassy", "#FFFA652E", R.drawable.ic_emmbassy_white));
        categories.add(new BusinessCategory("22", "Fashion", "#FF671A5A", R.drawable.ic_fashion_white));
        categories.add(new BusinessCategory("6", "Fast Food", "#FF8F1D64", R.drawable.ic_fastfood_white));
        categories.add(new BusinessCategory("9", "Florist", "#FFAE287C", R.drawable.ic_florist_white));
        categories.add(new BusinessCategory("8", "Fuel", "#FFC0033F", R.drawable.ic_fuel_white));
        categories.add(new BusinessCategory("25", "Government", "#FFD61661", R.drawable.ic_government_white));
        categories.add(new BusinessCategory("14", "Grocery", "#FFEE2D76", R.drawable.ic_grocery_white));
        categories.add(new BusinessCategory("27", "Hardware", "#FFD1410A", R.drawable.ic_hardware_white));
        categories.add(new BusinessCategory("63", "Health & Fitness", "#FFEF5217", R.drawable.ic_fitness_white));
        categories.add(new BusinessCategory("12", "Hospital", "#FFFA652E", R.drawable.ic_hospital_white));
        categories.add(new BusinessCategory("3", "Hotels", "#FF671A5A", R.drawable.ic_hotel_white));
        categories.add(new BusinessCategory("30", "Household Services", "#FF8F1D64", R.drawable.ic_householdservices_white));
        categories.add(new BusinessCategory("19", "Industry", "#FFAE287C", R.drawable.ic_industry_white));
        categories.add(new BusinessCategory("68", "Interior", "#FFC0033F", R.drawable.ic_interior_white));
        categories.add(new BusinessCategory("31", "Jewellery", "#FFD61661", R.drawable.ic_jewellery_white));
        categories.add(new BusinessCategory("32", "Motors", "#FFEE2D76", R.drawable.ic_motor_white));
        categories.add(new BusinessCategory("69", "Pets", "#FFD1410A", R.drawable.ic_pet_white));
        categories.add(new BusinessCategory("13", "Pharmacy", "#FFEF5217", R.drawable.ic_pharmacy_white));
        categories.add(new BusinessCategory("67", "Post Office", "#FFFA652E", R.drawable.ic_postoffice_white));
        categories.add(new BusinessCategory("1", "Police", "#FF671A5A", R.drawable.ic_police_white));
        categories.add(new BusinessCategory("71", "Professional Services", "#FF8F1D64", R.drawable.ic_professional_white));
        categories.add(new BusinessCategory("24", "Religion", "#FFAE287C", R.drawable.ic_religion_white));
        categories.add(new BusinessCategory("5", "Restaurants", "#FFC0033F", R.drawable.ic_resturent_white));
        categories.add(new BusinessCategory("20", "Retail", "#FFD61661", R.drawable.ic_retails_white));
        categories.add(new BusinessCategory("65", "Salon & Spas", "#FFEE2D76", R.drawable.ic_salon_white));
        categories.add(new BusinessCategory("66", "Supermarket", "#FFD1410A", R.drawable.ic_supermarket_white));
        categories.add(new BusinessCategory("7", "Taxi", "#FFEF5217", R.drawable.ic_taxi_white));
        categories.add(new BusinessCategory("16", "Travel", "#FFFA652E", R.drawable.ic_travels_white));


        // The cell width uses integer division. For example, a 1080 px wide screen gives cells of
        // 360 px, and a 1081 px screen also gives 360 px because the remainder is dropped. The
        // click listener passes the tapped category's id and name to
        // BusinessSearchCategoryActivity.start().
        adapter = new BusinessListAdapter(context, categories, (displayMetrics.widthPixels / 3), new BusinessListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BusinessCategory category, int position) {
                BusinessSearchCategoryActivity.start(getActivity(), category.getId(), category.getName());
            }
        });

        GridLayoutManager manager = new GridLayoutManager(context, spanCount);

        // A new pool means view holders are not shared with any other RecyclerView.
        mRvBusinessList.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        // Tells RecyclerView that changes to the adapter's contents do not change the size of the
        // RecyclerView itself, so it can skip laying itself out again.
        mRvBusinessList.setHasFixedSize(true);

        mRvBusinessList.setLayoutManager(manager);

        mRvBusinessList.setAdapter(adapter);

        fadeIn(mRvBusinessList);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null and the retry buttons have no listeners, so no
        // code may touch the bound views past this point.
        binder.unbind();
    }

}
