/*
 * Starts activities through one shared instance and passes an optional Bundle under the "bundle"
 * extra. getBundleType reads that extra back on the receiving side.
 */
package com.app.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pedometer.walking.steptracker.calorieburner.stepcounter.ui.main.MainActivity;

/**
 * Page jump object
 */

public class Navigator {

    private Navigator() {
    }

    /**
     * The holder class is initialized on first access, which gives lazy creation with thread
     * safety from class loading.
     */
    public static Navigator getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Jump to Home
     */
    public void startMainActivity(Context context) {
        startActivity(context, MainActivity.class);
    }


    public void startActivity(Context context, Class cls) {
        startActivityWithBundle(context, cls, null);
    }

    public void startActivityWithBundle(Context context, Class cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Parse intent
     */
    public int getBundleType(Intent intent) {
        // Reads "type" from the nested "bundle" extra that startActivityWithBundle writes. It
        // returns 0 when the intent, the bundle or the key is missing.
        int type = 0;
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                type = bundle.getInt("type", 0);
            }
        }
        return type;
    }

    private static class InstanceHolder {
        static Navigator instance = new Navigator();
    }
}
