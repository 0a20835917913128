package kz.dalbera.locale_tool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "kz.dalbera.locale_tool";
  public static final String BUILD_TYPE = "release";
  public static final boolean FEATURE_SHORT_ENTRY = true;
}
