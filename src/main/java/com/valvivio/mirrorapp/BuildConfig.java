package com.valvivio.mirrorapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "mirror.camera.app";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 39;

  public static final String VERSION_NAME = "1.0.39";
}
