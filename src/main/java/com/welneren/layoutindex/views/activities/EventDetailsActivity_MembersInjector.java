package com.welneren.layoutindex.views.activities;

import unnamed.ApiService;
import unnamed.bjr;
import unnamed.bkf;

/**
 * Injects both fields from the same apiServiceProvider.
 */
public final class EventDetailsActivity_MembersInjector
    implements bjr<EventDetailsActivity> {
  private final bkf<ApiService> apiServiceProvider;

  public EventDetailsActivity_MembersInjector(bkf<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static bjr<EventDetailsActivity> create(bkf<ApiService> apiServiceProvider) {
    return new EventDetailsActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void a(EventDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field comes from a separate d() call on the provider. The two fields are equal only if
    // the provider returns the same object each time.
    instance.apiService = apiServiceProvider.d();
    instance.eventRequestData = apiServiceProvider.d();
  }
}
