package com.fenroza.inshort;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String SITE_PATH = "https://news-portal.example/en/";

  public static final String IMAGE_PATH_URL = "https://news-portal.example/Logos/";

  public static final String SERVER_URL = "https://news-portal.example/home/";

  public static final String APPLICATION_ID = "com.fenroza.inshort";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 10001;

  public static final String VERSION_NAME = "1.0.1";
}
