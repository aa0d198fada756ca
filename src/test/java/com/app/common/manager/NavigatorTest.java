/*
 * Checks that Navigator starts MainActivity with a bundle and reads the bundle's type back, and
 * that it sets the new-task flag only when the caller is not an Activity. Robolectric records each
 * started intent on the calling context's shadow, so each test fetches the intent from the same
 * context it passed in.
 */
package com.app.common.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pedometer.walking.steptracker.calorieburner.stepcounter.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    @Test
    public void startsFromTheApplicationInANewTaskWithTheBundle() {
        // The application context has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);

        Navigator.getInstance().startActivityWithBundle(app, MainActivity.class, bundle);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Masking keeps only the new-task bit, so other flags Navigator adds do not break the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(3, Navigator.getInstance().getBundleType(started));
        // An intent with no extras and a null intent both give 0, so callers need no null check.
        assertEquals(0, Navigator.getInstance().getBundleType(new Intent()));
        assertEquals(0, Navigator.getInstance().getBundleType(null));
    }

    @Test
    public void startMainActivityFromAnActivityKeepsItsTask() {
        // setup() runs the lifecycle to the resumed state, so this is a live Activity with its own
        // task.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Navigator.getInstance().startMainActivity(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A zero bit shows the new activity joins the caller's task.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
