/*
 * Handles the reminder alarm's broadcast. If the action matches and reminders are on, it posts one
 * notification and asks the scheduler for the next alarm. Only one alarm is pending at a time, so
 * each delivery is what keeps the reminders going. Returning early ends the chain.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.core.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.app.common.manager.AppPrefs;
import com.app.common.manager.HourlyReminderScheduler;

import pedometer.walking.steptracker.calorieburner.stepcounter.R;

/**
 * Receives the one-shot hourly alarm: posts the walking reminder and schedules the next hour.
 */
public class NotificationWalkReceiver extends BroadcastReceiver {

    /**
     * Must equal the action the scheduler puts on its intent, or every alarm is ignored.
     */
    private static final String ACTION_EVERY_1_HOUR = "pedometer.walking.steptracker.calorieburner.stepcounter.notification.every1hour";
    private static final String CHANNEL_ID = "walk_reminder";
    /**
     * A fixed id, so each new reminder replaces the previous one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning here also skips rescheduling, so once reminders are turned off no further
        // alarm is set.
        if (!ACTION_EVERY_1_HOUR.equals(intent.getAction()) || !AppPrefs.isNotificationShow()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8 a notification needs a channel; creating one that already exists changes
        // nothing, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.walk_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.walk_reminder_text))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
        HourlyReminderScheduler.scheduleHourlyReminder(context);
    }
}
