package io.selvimex.inpreview;

/**
 * What the Android build generates for the app: this is the release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "io.selvimex.inpreview";
    public static final String BUILD_TYPE = "release";
}
