/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid): the token service needs Google Play
 * services and Firebase's servers, which can't be had here. It answers as the SDK does before a
 * token has been issued: no token yet.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public String getToken() {
    return null;
  }
}
