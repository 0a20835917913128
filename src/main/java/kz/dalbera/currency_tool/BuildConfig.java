package kz.dalbera.currency_tool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  // This field is excluded from obfuscation when building an Android library, even if the built
  // library will be obfuscated when used by an app.
  @androidx.annotation.Keep
  public static final String LIBRARY_PACKAGE_NAME = "kz.dalbera.currency_tool";

  // This field is excluded from obfuscation when building an Android library, even if the built
  // library will be obfuscated when used by an app.
  @androidx.annotation.Keep
  public static final String BUILD_TYPE = "release";

  // Fields from build type: release
  public static final boolean FEATURE_SHORT_ENTRY = true;
}
