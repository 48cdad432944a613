/*
 * Builds the home screen from an EventListResponse passed in the arguments: a banner slider, three
 * horizontal lists of events, now-showing movies and offers, and shortcuts to other screens.
 * onAttach requires the host to implement OnFragmentInteractionListener. onCreate converts the
 * response into the events, movies, offers and bannerItems fields. onCreateView binds the views
 * and builds the slider from bannerItems, and onActivityCreated posts the list setup to a handler.
 * The three lists share one set of item decorations made in initDecorations, and newInstance keeps
 * one static instance that later calls reuse.
 */
package com.welneren.layoutindex.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.activities.BusListActivity;
import com.welneren.layoutindex.views.activities.DoctorsListActivity;
import com.welneren.layoutindex.views.activities.EventDetailsActivity;
import com.welneren.layoutindex.views.activities.HomeActivity;
import com.welneren.layoutindex.views.activities.LoginActivity;
import com.welneren.layoutindex.views.activities.MovieDetailsActivity;
import com.welneren.layoutindex.views.activities.SpecialOfferDetailsActivity;
import com.welneren.layoutindex.views.adapters.LatestEventsAdapter;
import com.welneren.layoutindex.views.adapters.LatestOffersAdapter;
import com.welneren.layoutindex.views.adapters.NowShowingMoviesAdapter;
import com.welneren.layoutindex.views.dailogs.UserLoginBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.Event;
import unnamed.EventListResponse;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import unnamed.MovieDetails;
import unnamed.Offer;
import unnamed.StartOffsetDecoration;
import unnamed.TournamentListResponse;

/**
 * A fragment for home page, hosted in {@link HomeActivity}
 */
public class HomeFragment extends BaseFragment
    implements ViewPagerEx.OnPageChangeListener, UserLoginBottomSheetDialog.OnLoginConfirmListener,
    BaseSliderView.OnSliderClickListener {

  @BindView(R.id.txt_slide_title) TextView txtSlideTitle;

  @BindView(R.id.layout_latest_event) RelativeLayout layoutLatestEvent;

  @BindView(R.id.layout_latest_movies) RelativeLayout layoutLatestMovies;

  @BindView(R.id.rv_event_list) RecyclerView mRvEventList;
  @BindView(R.id.rv_movie_list) RecyclerView mRvMovieList;
  @BindView(R.id.rv_latest_offers_list) RecyclerView mRvLatestOffersList;
  @BindView(R.id.layout_latest_offer) RelativeLayout layoutLatestOffer;

  @BindView(R.id.layout_gradient) RelativeLayout layout_gradient;

  @BindView(R.id.layout_container) LinearLayout layout_container;

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  private Unbinder unbinder;

  private OnFragmentInteractionListener listener;
  /**
   * Static and set only by the first newInstance call.
   */
  private static HomeCallback initListener;

  private LatestEventsAdapter eventsAdapter;
  private NowShowingMoviesAdapter moviesAdapter;
  private LatestOffersAdapter offersAdapter;

  private DividerItemDecoration dividerDecoration;
  private StartOffsetDecoration startOffsetDecoration;
  private EndOffsetDecoration endOffsetDecoration;

  private DisplayMetrics displayMetrics;

  private SliderLayout slider;
  private List<Event> events = new ArrayList<>();
  private List<MovieDetails> movies = new ArrayList<>();
  private List<Offer> offers = new ArrayList<>();
  /**
   * homeData holds the deserialized arguments. bannerItems stays null when there are no arguments
   * or no banners, and setupSlider then does nothing.
   */
  private EventListResponse homeData;
  private List<EventListResponse.BannerItem> bannerItems;

  /**
   * Key under which each banner item is stored in its slider view's bundle.
   */
  String bannerItemKey = "BANNER_ITEM";

  /**
   * The cast requires the result of getActivity() to be a HomeActivity, or the tap throws
   * ClassCastException.
   */
  @OnClick({ R.id.reg_business })
  public void onClickRegBusiness(View view) {
    ((HomeActivity) this.getActivity()).openSearchBusiness();
  }

  /**
   * Carries the same HomeActivity requirement as onClickRegBusiness and delegates to openNearBy.
   */
  @OnClick({ R.id.img_near_by })
  public void onClickMap(View view) {
    ((HomeActivity) this.getActivity()).openNearBy();
  }

  @OnClick({ R.id.layout_doctor })
  public void onClickDoctor(View view) {

    // Uses the inherited context, which must be non-null when the tap arrives.
    Intent intent = new Intent(this.context, DoctorsListActivity.class);
    this.context.startActivity(intent);
  }

  @OnClick({ R.id.layout_bus_content })
  public void onClickBus(View view) {

    // Same pattern as onClickDoctor, with BusListActivity as the target.
    Intent intent = new Intent(this.context, BusListActivity.class);
    this.context.startActivity(intent);
  }

  @Override public void initDependencies() {
    // Opens LoginActivity with an empty ARG_LOGIN extra. The request code 1003 is what identifies
    // this result when it comes back through onActivityResult.
    Intent i = new Intent(context, LoginActivity.class);
    i.putExtra("ARG_LOGIN", "");
    startActivityForResult(i, 1003);
  }

  public interface HomeCallback { }

  public interface OnFragmentInteractionListener {
  }

  private static HomeFragment instance;

  /**
   * Only the first call creates the fragment and stores its listener. Later calls return that same
   * object and ignore their argument: newInstance(a) followed by newInstance(b) returns, both
   * times, the instance created with a.
   */
  public static HomeFragment newInstance(HomeCallback listener) {
    if (instance == null) {
      initListener = listener;
      instance = new HomeFragment();
    }
    return instance;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears every bound view field through the binding, so those fields are null until the next
    // onCreateView.
    unbinder.unbind();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws if the host does not implement OnFragmentInteractionListener, so every host activity
    // has to.
    if (context instanceof OnFragmentInteractionListener) {
      listener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onCreate(Bundle args) {
    // Runs before onCreateView, so the lists and bannerItems are ready when setupSlider and the
    // list setup read them. When arguments exist, they must hold a HOME_INIT_DATA response whose
    // getData() is non-null.
    super.onCreate(args);
    displayMetrics = new DisplayMetrics();
    Bundle bundle = getArguments();

    if (bundle != null) {
      homeData = (EventListResponse) bundle.getSerializable("HOME_INIT_DATA");

      // Clearing stops a second onCreate on the same reused instance from appending duplicate
      // items.
      events.clear();
      movies.clear();
      if (homeData.getData().getTournaments() != null) {
        for (TournamentListResponse.Tournament tournament : homeData.getData().getTournaments()) {
          // Each tournament becomes an Event keyed by its id as text, with its getTournament()
          // value, image URL, trailer, description and the stadium of its first match. A
          // tournament with an empty match list makes get(0) throw.
          Event event = new Event(tournament, String.valueOf(tournament.getTournamentId()),
              tournament.getTournament(), tournament.getImage().getUrl(), tournament.getTrailer(),
              tournament.getDescription(),
              tournament.getMatch().get(0).getStadium());
          events.add(event);
        }
      }

      if (homeData.getData().getMovies() != null) {
        for (EventListResponse.EventItem event : homeData.getData().getMovies()) {
          MovieDetails movie = new MovieDetails(event.getEventId(), event.getTrailer(),
              event.getThumbnailImagePath(), event.getEndDate(), event.getStartDate(),
              event.getName());
          movies.add(movie);
        }
      }

      if (homeData.getData().getOffers() != null) {
        // offers is assigned the list that getOffers returns instead of being cleared and filled
        // like the other two.
        offers = homeData.getData().getOffers();
      }

      if (homeData.getData().getBanners() != null) {
        bannerItems = homeData.getData().getBanners();
      }
    }
    ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);

    // List setup is posted rather than run directly; see initDependencies2.
    initDependencies2();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);

    unbinder = ButterKnife.bind(this, view);
    slider = view.findViewById(R.id.home_slider);
    setupSlider(view);
    return view;
  }

  private void initDependencies2() {

    // Posts the four steps with zero delay to the current thread's looper, so they run after the
    // current lifecycle callback returns. initDecorations goes first because all three list setups
    // add its decorations.
    Handler mHandler = new Handler();
    mHandler.postDelayed(new Runnable() {
      @Override public void run() {

        initDecorations();
        setupEventsList();
        setupMoviesList();
        setupOffersList();
      }
    }, 0L);
  }

  private void initDecorations() {

    // Any exception here is swallowed, which can leave some or all decorations null. When the
    // inherited context is null, it falls back to the application context.
    try {

      if (context == null) {
        context = getActivity().getApplicationContext();
      }
      dividerDecoration = new DividerItemDecoration(
          ContextCompat.getDrawable(context, R.drawable.divider_transparent_8));

      startOffsetDecoration = new StartOffsetDecoration(
          getActivity().getResources().getDimensionPixelOffset(R.dimen.start_offset));

      endOffsetDecoration = new EndOffsetDecoration(
          getActivity().getResources().getDimensionPixelOffset(R.dimen.end_offset_16dp));
    } catch (Exception ignore) {
    }
  }

  private void setupEventsList() {

    // An empty list only hides its section, and nothing here makes it visible again, so a
    // non-empty list keeps the visibility set in the layout. The adapter is attached in both
    // cases.
    if (events.size() == 0) {
      layoutLatestEvent.setVisibility(View.GONE);
      mRvEventList.setVisibility(View.GONE);
    }

    eventsAdapter = new LatestEventsAdapter(context, events, new LatestEventsAdapter.EventClickListener() {

      @Override public void onEventClicked(Event event, int position) {
        // Tapping needs getActivity() to be a BaseActivity for the slideToLeft cast.
        EventDetailsActivity.launch(context, event);
        ((BaseActivity) getActivity()).slideToLeft();
      }
    });

    // Each list gets a new view pool of its own, so the three lists share no recycled item views.
    mRvEventList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    mRvEventList.setHasFixedSize(true);
    mRvEventList.setLayoutManager(
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    mRvEventList.addItemDecoration(startOffsetDecoration);
    mRvEventList.addItemDecoration(endOffsetDecoration);
    mRvEventList.addItemDecoration(dividerDecoration);
    mRvEventList.setAdapter(eventsAdapter);

  }

  /**
   * Same flow as setupEventsList, except each decoration is added only if initDecorations built
   * it. context is also filled from getContext() if still null before the layout manager is
   * created.
   */
  private void setupMoviesList() {

    if (movies.size() == 0) {
      layoutLatestMovies.setVisibility(View.GONE);
      mRvMovieList.setVisibility(View.GONE);
    }

    moviesAdapter =
        new NowShowingMoviesAdapter(context, movies, new NowShowingMoviesAdapter.OnMovieItemClickListener() {
              @Override public void onMovieClick(MovieDetails movie, int adapterPosition) {
                MovieDetailsActivity.launch(context, movie, true, false, "");
                ((BaseActivity) getActivity()).slideToLeft();
              }
            });
    if (context == null) {
      context = getContext();
    }
    mRvMovieList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    mRvMovieList.setHasFixedSize(true);
    mRvMovieList.setLayoutManager(
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

    if (endOffsetDecoration != null) {
      mRvMovieList.addItemDecoration(endOffsetDecoration);
    }
    if (startOffsetDecoration != null) {
      mRvMovieList.addItemDecoration(startOffsetDecoration);
    }
    if (dividerDecoration != null) {
      mRvMovieList.addItemDecoration(dividerDecoration);
    }

    mRvMovieList.setAdapter(moviesAdapter);

  }

  private void setupOffersList() {

    if (offers.size() == 0) {
      layoutLatestOffer.setVisibility(View.GONE);
      mRvLatestOffersList.setVisibility(View.GONE);
    }

    offersAdapter = new LatestOffersAdapter(context, offers, new LatestOffersAdapter.OfferClickListener() {

      @Override public void onOfferClick(Offer offer, int position) {
        // Unlike event and movie taps, opening an offer is not followed by a slide transition.
        SpecialOfferDetailsActivity.start(context, false, offer.getId(), offer,
            0, "");
      }
    });
    mRvLatestOffersList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    mRvLatestOffersList.setHasFixedSize(true);
    mRvLatestOffersList.setLayoutManager(
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    mRvLatestOffersList.addItemDecoration(startOffsetDecoration);
    mRvLatestOffersList.addItemDecoration(endOffsetDecoration);
    mRvLatestOffersList.addItemDecoration(dividerDecoration);
    mRvLatestOffersList.setAdapter(offersAdapter);
  }

  private void setupSlider(View view) {

    // Called from onCreateView after onCreate has filled bannerItems. Without banners, none of the
    // slider setup below runs.
    if (bannerItems == null) return;

    slider.setPresetTransformer(SliderLayout.Transformer.Default);
    PagerIndicator pagerIndicator = view.findViewById(R.id.custom_indicator);
    slider.setCustomIndicator(pagerIndicator);
    // Auto-cycling is off from the start; the delayed runnable further down decides whether to
    // turn it on.
    slider.stopAutoCycle();
    slider.addOnPageChangeListener(this);
    slider.setBackgroundColor(0);

    // Sizes the slider from its measured width after the first layout pass, and the listener
    // removes itself so this runs once. Height is the width divided by the session's aspect ratio,
    // rounded: a width of 1080 px with ratio 2.0 gives 540 px. The gradient overlay gets the same
    // width and height. Any exception, such as the layout-params cast failing, ends the resize
    // silently.
    slider.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

              @SuppressWarnings("deprecation") @Override public void onGlobalLayout() {
                slider.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int sliderWidth = slider.getMeasuredWidth();

                try {
                  double ratio = sessionManager.getAspectRatio().value;
                  int height = (int) Math.round(sliderWidth / ratio);
                  RelativeLayout.LayoutParams layoutParams =
                      (RelativeLayout.LayoutParams) slider.getLayoutParams();
                  layoutParams.height = height;

                  slider.setLayoutParams(layoutParams);

                  layout_gradient.getLayoutParams().width = sliderWidth;
                  layout_gradient.getLayoutParams().height = height;
                } catch (Exception e) {
                  return;
                }
              }
            });

    // Each banner gets its own slider view carrying the item in a bundle under bannerItemKey, with
    // the image center-cropped; its click listener does nothing.
    for (EventListResponse.BannerItem item : bannerItems) {
      DefaultSliderView sliderView;
      sliderView = new DefaultSliderView(context);
      Bundle bundle = new Bundle();
      bundle.putSerializable(bannerItemKey, item);
      sliderView.bundle(bundle);
      sliderView.image(item.getImage()).setScaleType(BaseSliderView.ScaleType.CenterCrop);

      sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
        @Override public void onSliderClick(BaseSliderView slider) {
        }
      });
      slider.addSlider(sliderView);
    }

    Handler mHandler = new Handler();
    // Runs 8 s after setup. With one banner it repeats the slider.stopAutoCycle() call made before the banners
    // were added; with more it sets a 7000 ms duration before slider.startAutoCycle().
    mHandler.postDelayed(new Runnable() {
      @Override public void run() {

        if (bannerItems.size() == 1) {
          slider.stopAutoCycle();
        } else {
          slider.setDuration(7000L);
          slider.startAutoCycle();
        }

      }
    }, 8000L);
  }

  /**
   * The page-change and slider-click callbacks below are empty, so page changes and taps on the
   * fragment-level slider callback have no effect here.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onSliderClick(BaseSliderView slider) {
  }

  @Override public void onPageSelected(int position) {
  }

  @Override public void onPageScrollStateChanged(int state) {
  }
}
