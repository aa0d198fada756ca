/*
 * Arms and cancels a one-shot broadcast alarm to NotificationWalkReceiver. Both methods build the
 * same intent action, target class and request code 0, so the PendingIntent built in
 * cancelHourlyReminder matches the scheduled one and removes it.
 */
package com.app.common.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import pedometer.walking.steptracker.calorieburner.stepcounter.core.receiver.NotificationWalkReceiver;

public class HourlyReminderScheduler {

    /**
     * Schedules an exact wake-up alarm at the given time.
     */
    private static void scheduleAlarm(Context context, long timestamp, PendingIntent pendingIntent) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without the alarm service, scheduling is silently skipped.
        if (alarmMgr == null) {
            return;
        }

        // From KitKat on, a plain set() may be deferred and batched by the system. setExact keeps
        // the wake-up at the requested time, and set is used only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent);
        }
    }

    /**
     * Schedules the hourly notification alarm one hour from now.
     */
    public static void scheduleHourlyReminder(Context context) {
        Intent alarmIntent = new Intent(context, NotificationWalkReceiver.class);
        alarmIntent.setAction("pedometer.walking.steptracker.calorieburner.stepcounter.notification.every1hour");
        // Because the PendingIntent matches on each call, scheduling again replaces the pending
        // alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // One-shot alarm an hour (3,600,000 ms) ahead; it does not repeat, so it must be
        // scheduled again to stay hourly.
        scheduleAlarm(context, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, pendingIntent);
    }

    /**
     * Cancel periodic notifications.
     */
    public static void cancelHourlyReminder(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, NotificationWalkReceiver.class);
        alarmIntent.setAction("pedometer.walking.steptracker.calorieburner.stepcounter.notification.every1hour");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmMgr != null) {
            alarmMgr.cancel(pendingIntent);
        }
    }
}
