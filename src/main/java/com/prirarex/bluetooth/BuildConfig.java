package com.prirarex.bluetooth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.prirarex.bluetooth";
  public static final String BUILD_TYPE = "release";
  public static final float BLE_PROTOCOL_VERSION = 2.0f;
}
