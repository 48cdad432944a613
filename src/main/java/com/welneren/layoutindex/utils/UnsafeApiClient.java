package com.welneren.layoutindex.utils;

import retrofit2.Retrofit;

/** The client of the heartbeat call: the same server and Gson as AuthApiClient. */
public class UnsafeApiClient {
  public static Retrofit getClient() {
    return AuthApiClient.getClient();
  }
}
