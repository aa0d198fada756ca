/*
 * Checks the reminder chain with Robolectric's alarm and notification shadows. Scheduling keeps a
 * single wake-up alarm an hour ahead, aimed at NotificationWalkReceiver, and cancelling removes
 * it. Firing the alarm posts a notification and sets the next alarm. With reminders turned off, a
 * fired alarm must post nothing and leave no alarm behind, which ends the chain.
 */
package com.app.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cg.baselibrary.BaseApp;
import com.cg.baselibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import pedometer.walking.steptracker.calorieburner.stepcounter.core.receiver.NotificationWalkReceiver;

/**
 * The app's start has scheduled the first alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class HourlyReminderTest {

    private final Context context = BaseApp.getContext();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(notificationManager);

    @Test
    public void schedulesOneAlarmAnHourAheadAndCancelsIt() {
        // Removes the alarm the app's start scheduled, so the counts below start from zero.
        HourlyReminderScheduler.cancelHourlyReminder(context);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        long now = System.currentTimeMillis();
        HourlyReminderScheduler.scheduleHourlyReminder(context);
        // Scheduling twice must still leave one alarm, so a new schedule replaces the pending one
        // instead of adding another.
        HourlyReminderScheduler.scheduleHourlyReminder(context);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The trigger time must be within one second of now plus 3,600,000 ms.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 3600 * 1000) < 1000);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationWalkReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("pedometer.walking.steptracker.calorieburner.stepcounter.notification.every1hour",
                intent.getAction());

        HourlyReminderScheduler.cancelHourlyReminder(context);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmPostsTheReminderAndSchedulesTheNextUnlessTurnedOff() {
        // Relies on the alarm set during the app's start; firing sends its intent, and idling the
        // main looper delivers it to the receiver.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.getAllNotifications().size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Step Counter", notification.extras.getString(Notification.EXTRA_TITLE));
        // The fired alarm is used up, so the one alarm left is the next hour's, set by the
        // receiver.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Clears the first notification so the empty check below sees only what the second firing
        // posts.
        notificationManager.cancelAll();
        SpUtil.put(context, "notification_show", false);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifications.getAllNotifications().isEmpty());
        // No alarm left shows the receiver returned before rescheduling.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
