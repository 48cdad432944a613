package com.welneren.layoutindex.views.activities;

import unnamed.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects apiService and repository from one apiServiceProvider.
 */
public final class MovieDetailsActivity_MembersInjector
    implements MembersInjector<MovieDetailsActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public MovieDetailsActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MovieDetailsActivity> create(Provider<ApiService> apiServiceProvider) {
    return new MovieDetailsActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MovieDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields come from two separate get() calls, so they hold the same object only if the
    // provider returns one.
    instance.apiService = apiServiceProvider.get();
    instance.repository = apiServiceProvider.get();
  }
}
