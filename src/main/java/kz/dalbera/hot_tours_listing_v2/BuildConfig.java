package kz.dalbera.hot_tours_listing_v2;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean FEATURE_SHORT_ENTRY = true;

  public static final String LIBRARY_PACKAGE_NAME = "kz.dalbera.hot_tours_listing_v2";

  public static final String BUILD_TYPE = "release";
}
