package com.welneren.layoutindex.views.activities;

import unnamed.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects both fields from the same apiServiceProvider.
 */
public final class EventDetailsActivity_MembersInjector
    implements MembersInjector<EventDetailsActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public EventDetailsActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EventDetailsActivity> create(Provider<ApiService> apiServiceProvider) {
    return new EventDetailsActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field comes from a separate get() call on the provider. The two fields are equal only if
    // the provider returns the same object each time.
    instance.apiService = apiServiceProvider.get();
    instance.eventRequestData = apiServiceProvider.get();
  }
}
