/*
 * Starts the app the way a launcher does and checks the side effects of startup. It reads the
 * launcher intent from the manifest, builds that activity with the intent, and runs it through
 * setup. It then checks the activity and application types, a flag in AppPrefs, and that an alarm
 * was scheduled.
 */
package com.app.common.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pedometer.walking.steptracker.calorieburner.stepcounter.MyApp;
import pedometer.walking.steptracker.calorieburner.stepcounter.ui.main.MainActivity;

/**
 * Starts the app as a device does: the launcher intent from the manifest opens its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityOpensOnceTheAppHasStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER activity from the manifest. It returns null if none is
        // declared, which makes the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails with ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

        assertTrue(activity instanceof MainActivity);
        assertTrue(app instanceof MyApp);
        assertTrue(AppPrefs.isDefaultDate2());
        // peekNextScheduledAlarm gives null when nothing was scheduled, so this passes only if
        // startup set at least one alarm.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }
}
