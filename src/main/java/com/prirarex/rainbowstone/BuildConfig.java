package com.prirarex.rainbowstone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.prirarex.rainbowstone";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.4.1";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String IOT_URL = "https://iot.vendor.example/";
  public static final String APP_SYSTEM_TYPR = "android_internal";
}
