package com.welneren.layoutindex.views.activities;

import unnamed.ApiService;
import unnamed.bjr;
import unnamed.bkf;

/**
 * Sets BaseActivity.apiService from apiServiceProvider. The assert on the provider takes effect
 * only when assertions are enabled.
 */
public final class BaseActivity_MembersInjector implements bjr<BaseActivity> {
  private final bkf<ApiService> apiServiceProvider;

  public BaseActivity_MembersInjector(bkf<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static bjr<BaseActivity> create(bkf<ApiService> apiServiceProvider) {
    return new BaseActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void a(BaseActivity instance) {
    // A null instance throws right away instead of failing on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.d();
  }
}
