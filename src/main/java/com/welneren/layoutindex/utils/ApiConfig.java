package com.welneren.layoutindex.utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import unnamed.JsonFieldName;
import unnamed.JsonName;
import unnamed.awb;

/** Where the server is, and how the app's models name their JSON keys. */
public class ApiConfig {
  /** The server's base URL: the system property api.base.url, else this machine's port 8080. */
  public static String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
  /** Base64 of the app's client id and secret, for the client token call. */
  public static String BASIC_AUTH_CREDENTIALS = "bGF5b3V0aW5kZXgtYW5kcm9pZDpsYXlvdXRpbmRleC1jbGllbnQtc2VjcmV0";
  public static boolean isDebug = false;

  /** The one Gson of the Retrofit clients: each model field maps the key its annotation names. */
  public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(ApiConfig::jsonKey).create();

  static String jsonKey(Field field) {
    if (field.isAnnotationPresent(awb.class)) return field.getAnnotation(awb.class).a();
    if (field.isAnnotationPresent(JsonName.class)) return field.getAnnotation(JsonName.class).value();
    if (field.isAnnotationPresent(JsonFieldName.class)) return field.getAnnotation(JsonFieldName.class).value();
    return FieldNamingPolicy.IDENTITY.translateName(field);
  }
}
