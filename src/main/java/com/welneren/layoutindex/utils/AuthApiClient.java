package com.welneren.layoutindex.utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit client on ApiConfig.BASE_URL with the app's Gson. */
public class AuthApiClient {
  public static Retrofit getClient() {
    return new Retrofit.Builder()
        .baseUrl(ApiConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(ApiConfig.GSON))
        .build();
  }
}
