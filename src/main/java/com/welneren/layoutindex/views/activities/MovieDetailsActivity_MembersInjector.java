package com.welneren.layoutindex.views.activities;

import unnamed.ApiService;
import unnamed.bjr;
import unnamed.bkf;

/**
 * Injects apiService and repository from one apiServiceProvider.
 */
public final class MovieDetailsActivity_MembersInjector
    implements bjr<MovieDetailsActivity> {
  private final bkf<ApiService> apiServiceProvider;

  public MovieDetailsActivity_MembersInjector(bkf<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static bjr<MovieDetailsActivity> create(bkf<ApiService> apiServiceProvider) {
    return new MovieDetailsActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void a(MovieDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields come from two separate d() calls, so they hold the same object only if the
    // provider returns one.
    instance.apiService = apiServiceProvider.d();
    instance.repository = apiServiceProvider.d();
  }
}
