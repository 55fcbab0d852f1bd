package com.garlavia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlavia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "3.2";
  // Fields from build type: release
  public static final String CONFIG_URL  = "https://storage.example/example-bucket/prod_consumer_config.json";
  public static final String CONFIG_OBJECT = "prod_consumer_config.json";
  public static final String BUCKET_NAME = "example-bucket";
  public static final String BUCKET_REGION = "us-west-1";
}
