/*
 * Dagger members injector for BaseActivity: it holds a provider, and each injectMembers call sets
 * the activity's apiService field from a fresh provider.get().
 */
package com.welneren.layoutindex.views.activities;

import unnamed.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public BaseActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ApiService> apiServiceProvider) {
    return new BaseActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
