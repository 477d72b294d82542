package com.syletia.laquesis.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syletia.laquesis.data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10402;
  public static final String VERSION_NAME = "1.4.2";
  public static final String DEV_BASE_URL = "https://dev.abtest-cdn.example/";
  public static final String PROD_BASE_URL = "https://abtest-cdn.example/";
  public static final Integer TEST_PORT = 8089;
  public static final String TEST_BASE_URL = "http://127.0.0.1:8089";
}
