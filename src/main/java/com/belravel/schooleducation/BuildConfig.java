package com.belravel.schooleducation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.belravel.schooleducation";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "hmzx";
  public static final int VERSION_CODE = 100081;
  public static final String VERSION_NAME = "1.0.81";
}
