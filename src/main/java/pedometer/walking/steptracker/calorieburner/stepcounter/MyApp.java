/*
 * Sets up the application after the base class has stored the context.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter;

import com.app.common.manager.AchievementManager;
import com.app.common.manager.AppPrefs;
import com.app.common.manager.HourlyReminderScheduler;
import com.cg.baselibrary.BaseApp;

/**
 * The app's start: runs the one-time achievement imports and schedules the hourly walking reminder.
 */
public class MyApp extends BaseApp {

    /**
     * Set in onCreate; getApp returns null before that.
     */
    private static MyApp app;

    @Override
    public void onCreate() {
        // Must stay first: BaseApp stores the context here, and StepDataStore and other callers of
        // BaseApp.getContext need it.
        super.onCreate();
        app = this;
        AchievementManager.getInstance().syncAchievements();
        AchievementManager.getInstance().loadLevelConfig();
        if (AppPrefs.isNotificationShow()) {
            HourlyReminderScheduler.scheduleHourlyReminder(this);
        }
    }

    public static MyApp getApp() {
        return app;
    }
}
