// Stand-in for com.facebook.FacebookSdk (Facebook SDK). Only what the app reads: the cache
// folder of the app whose context reached the SDK (through AppEventsLogger.newLogger), null
// before that.
package com.facebook;

import android.content.Context;

import java.io.File;

public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static File getCacheDir() {
        Context context = applicationContext;
        return context == null ? null : context.getCacheDir();
    }

    /** Stand-in only: called by the SDK's own entry points with the app's context. */
    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
