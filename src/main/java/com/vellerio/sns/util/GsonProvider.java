/*
 * Hands out Gson instances that read and write dates as yyyy-MM-dd HH:mm:ss, each one created from
 * a single shared static builder.
 */
package com.vellerio.sns.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonProvider {
  private static GsonBuilder gsonBuilder = new GsonBuilder();
  
  public static Gson getGson() {
    return gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
  }
}
