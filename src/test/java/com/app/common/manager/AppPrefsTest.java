/*
 * Checks the preference-backed settings: defaults on a fresh install, exercise time adding up,
 * achievement id lists that append without duplicates, and the goal streak counters. Tests set raw
 * keys through SpUtil to stage states that would otherwise need real days to pass.
 */
package com.app.common.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cg.baselibrary.BaseApp;
import com.cg.baselibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pedometer.walking.steptracker.calorieburner.stepcounter.util.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    private final Context context = BaseApp.getContext();

    @Test
    public void settingsHaveTheirDefaultsAndExerciseTimeAddsUp() {
        assertEquals(20, AppPrefs.getDailyReportHour());
        assertEquals(10000, AppPrefs.getTodayStepGoal());
        assertEquals(1L, AppPrefs.getCurrentLevel());
        assertEquals(true, AppPrefs.isNotificationShow());

        // 300 + 200 = 500, so each call adds to the stored total rather than replacing it.
        AppPrefs.addExerciseTime(300L);
        AppPrefs.addExerciseTime(200L);
        assertEquals(500L, AppPrefs.getExerciseTime());
        AppPrefs.resetExerciseTime();
        assertEquals(0L, AppPrefs.getExerciseTime());
    }

    @Test
    public void completeIdsAppendOnceAndSkipUnreadableContent() {
        AppPrefs.addDailyStepsCompleteId(3L);
        AppPrefs.addDailyStepsCompleteId(7L);
        AppPrefs.addDailyStepsCompleteId(3L);
        // Ids are stored as one ';'-joined string, and adding 3 again leaves it unchanged.
        assertEquals("3;7", SpUtil.get(context, "achievement_daily_steps_complete_id", ""));
        assertEquals(Arrays.asList(3L, 7L), AppPrefs.getDailyStepsCompleteIds());

        // Content that doesn't parse is expected to block the append rather than be overwritten or
        // extended.
        SpUtil.put(context, "achievement_combo_complete_id", "x;");
        AppPrefs.addComboCompleteId(5L);
        assertEquals("x;", SpUtil.get(context, "achievement_combo_complete_id", ""));
    }

    @Test
    public void goalStreakCountsADayOnceAndRestartsAfterAGap() {
        // Two updates on the same day count the day once.
        AppPrefs.updateCompleteGoalStreak();
        AppPrefs.updateCompleteGoalStreak();
        assertEquals(1, AppPrefs.getCompleteGoalTimes());
        assertEquals(1, AppPrefs.getCurrentContinuousGoalTimes());

        // The last goal was met yesterday: the streak goes on.
        SpUtil.put(context, "complete_goal_date", DateUtil.getYesterday());
        AppPrefs.updateCompleteGoalStreak();
        assertEquals(2, AppPrefs.getCurrentContinuousGoalTimes());

        // A gap: the old streak becomes the maximum and a new one starts.
        SpUtil.put(context, "complete_goal_date", "2000-01-01");
        AppPrefs.updateCompleteGoalStreak();
        assertEquals(2, AppPrefs.getMaxContinuousGoalTimes());
        assertEquals(1, AppPrefs.getCurrentContinuousGoalTimes());
        // The total counts every day a goal was met, 3 here, regardless of the gap.
        assertEquals(3, AppPrefs.getCompleteGoalTimes());
    }
}
