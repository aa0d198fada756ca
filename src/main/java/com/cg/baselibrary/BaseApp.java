/*
 * Keeps the application context in a static field set during onCreate; getContext returns null
 * before that has run.
 */
package com.cg.baselibrary;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the application context for code that has none at hand.
 */
public class BaseApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
