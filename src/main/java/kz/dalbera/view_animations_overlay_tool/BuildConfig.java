package kz.dalbera.view_animations_overlay_tool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "kz.dalbera.view_animations_overlay_tool";
  public static final String BUILD_TYPE = "release";
  public static final boolean FEATURE_SHORT_ENTRY = true;
}
