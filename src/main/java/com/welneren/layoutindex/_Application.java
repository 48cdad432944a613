package com.welneren.layoutindex;

import android.app.Application;

import com.welneren.layoutindex.utils.AuthApiClient;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.activities.BaseActivity_MembersInjector;
import com.welneren.layoutindex.views.activities.EventDetailsActivity;
import com.welneren.layoutindex.views.activities.EventDetailsActivity_MembersInjector;
import com.welneren.layoutindex.views.activities.MovieDetailsActivity;
import com.welneren.layoutindex.views.activities.MovieDetailsActivity_MembersInjector;

import unnamed.ApiService;
import javax.inject.Provider;

/** The app: holds the component that injects the one ApiService into the screens. */
public class _Application extends Application {
  private AppComponent appComponent;

  /** Runs the screens' MembersInjectors with a provider of the one ApiService. */
  public static class AppComponent {
    private ApiService apiService;
    private final Provider<ApiService> apiServiceProvider = this::apiService;

    /** Made on first use, so it takes the base URL in force when the first screen opens. */
    private synchronized ApiService apiService() {
      if (apiService == null) {
        apiService = AuthApiClient.getClient().create(ApiService.class);
      }
      return apiService;
    }

    public void inject(BaseActivity activity) {
      BaseActivity_MembersInjector.create(apiServiceProvider).injectMembers(activity);
    }

    public void inject(EventDetailsActivity activity) {
      EventDetailsActivity_MembersInjector.create(apiServiceProvider).injectMembers(activity);
    }

    public void inject(MovieDetailsActivity activity) {
      MovieDetailsActivity_MembersInjector.create(apiServiceProvider).injectMembers(activity);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    appComponent = new AppComponent();
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }
}
