/*
 * Static accessors over SpUtil key-value storage for the report time, achievement progress, goal
 * streaks, level, exercise time and one-time setup flags. Each getter passes its default for an
 * absent key and casts the result to the expected type, so a key must be written with the same
 * type it is read back as (for example Long for the achievement target ids). Completed-achievement
 * ids for each group are kept as one semicolon-separated string and parsed by
 * SplitUtil.toLongList. Some keys go through BaseApp.getContext() and others through
 * MyApp.getApp().
 */
package com.app.common.manager;

import android.text.TextUtils;

import com.cg.baselibrary.BaseApp;
import com.cg.baselibrary.utils.SpUtil;

import java.util.List;

import pedometer.walking.steptracker.calorieburner.stepcounter.MyApp;
import pedometer.walking.steptracker.calorieburner.stepcounter.util.DateUtil;
import pedometer.walking.steptracker.calorieburner.stepcounter.util.SplitUtil;

/**
 * SharedPreferences
 */

public class AppPrefs {

    public static void setDailyReportHour(int hour) {
        SpUtil.put(BaseApp.getContext(), "daily_report_custom_hour", hour);
    }

    public static int getDailyReportHour() {
        // With the minute default of 0 below, the default report time is 20:00.
        return (int) SpUtil.get(BaseApp.getContext(), "daily_report_custom_hour", 20);
    }

    public static void setDailyReportMinute(int min) {
        SpUtil.put(BaseApp.getContext(), "daily_report_custom_min", min);
    }

    public static int getDailyReportMinute() {
        return (int) SpUtil.get(BaseApp.getContext(), "daily_report_custom_min", 0);
    }

    /**
     * Holds the DateUtil.getToday() string from the last save, or "" if never saved. A caller can
     * compare it with today to act at most once per day.
     */
    public static String getTotalDistanceAchievement() {
        return (String) SpUtil.get(BaseApp.getContext(),
                "differ_1000_by_total_distance_achievement", "");
    }

    public static void saveTotalDistanceAchievement() {
        SpUtil.put(BaseApp.getContext(),
                "differ_1000_by_total_distance_achievement",
                DateUtil.getToday());
    }

    public static String getDailyDistanceAchievement() {
        return (String) SpUtil.get(BaseApp.getContext(),
                "differ_1000_by_daily_distance_achievement", "");
    }

    public static void saveDailyDistanceAchievement() {
        SpUtil.put(BaseApp.getContext(),
                "differ_1000_by_daily_distance_achievement",
                DateUtil.getToday());
    }

    /**
     * 0L means no target id has been recorded. syncAchievements writes this with the first
     * distance entry still above the stored distance.
     */
    public static Long getTotalDistanceNoAchieveId() {
        return (Long) SpUtil.get(BaseApp.getContext(), "achievement_total_distance_noachieve_id", 0L);
    }

    public static void setTotalDistanceNoAchieveId(Long id) {
        SpUtil.put(BaseApp.getContext(), "achievement_total_distance_noachieve_id", id);
    }

    public static Long getDailyStepsNoAchieveId() {
        return (Long) SpUtil.get(BaseApp.getContext(), "achievement_daily_steps_noachieve_id", 0L);
    }

    public static void setDailyStepsNoAchieveId(Long id) {
        SpUtil.put(BaseApp.getContext(), "achievement_daily_steps_noachieve_id", id);
    }

    public static Long getComboNoAchieveId() {
        return (Long) SpUtil.get(BaseApp.getContext(), "achievement_combo_noachieve_id", 0L);
    }

    public static void setComboNoAchieveId(Long id) {
        SpUtil.put(BaseApp.getContext(), "achievement_combo_noachieve_id", id);
    }

    /**
     * The longest streak is only written when a streak breaks in updateCompleteGoalStreak. A
     * running streak can therefore exceed this value until it ends.
     */
    public static int getMaxContinuousGoalTimes() {
        return (int) SpUtil.get(BaseApp.getContext(), "continuous_complete_daily_goal_max_times", 0);
    }

    public static void setMaxContinuousGoalTimes(int times) {
        SpUtil.put(BaseApp.getContext(), "continuous_complete_daily_goal_max_times", times);
    }

    public static int getCurrentContinuousGoalTimes() {
        return (int) SpUtil.get(BaseApp.getContext(), "continuous_complete_daily_goal_current_times", 0);
    }

    public static void incrementContinuousGoalTimes() {
        int current = getCurrentContinuousGoalTimes();
        current++;
        SpUtil.put(BaseApp.getContext(), "continuous_complete_daily_goal_current_times", current);
    }

    public static void resetContinuousGoalTimes() {
        SpUtil.put(BaseApp.getContext(), "continuous_complete_daily_goal_current_times", 0);
    }

    public static List<Long> getTotalKmCompleteIds() {
        String content = (String) SpUtil.get(BaseApp.getContext(), "achievement_totalkm_complete_id", "");
        return SplitUtil.toLongList(content);
    }

    /**
     * The first id is written alone and later ids are appended with ";". For example "" becomes
     * "3", then "3;5"; adding 3 again changes nothing. If the stored string is non-empty but
     * parses to an empty list, nothing is written.
     */
    public static void addTotalKmCompleteId(Long id) {
        List<Long> results = getTotalKmCompleteIds();
        String content = (String) SpUtil.get(BaseApp.getContext(), "achievement_totalkm_complete_id", "");
        if (results != null && results.size() > 0) {
            if (!results.contains(id)) {
                SpUtil.put(BaseApp.getContext(), "achievement_totalkm_complete_id", content + ";" + id);
            }
        } else {
            if (TextUtils.isEmpty(content)) {
                SpUtil.put(BaseApp.getContext(), "achievement_totalkm_complete_id", "" + id);
            }
        }
    }

    public static List<Long> getDailyStepsCompleteIds() {
        String content = (String) SpUtil.get(BaseApp.getContext(), "achievement_daily_steps_complete_id", "");
        return SplitUtil.toLongList(content);
    }

    /**
     * Same append-once scheme as addTotalKmCompleteId, using the daily-steps key.
     */
    public static void addDailyStepsCompleteId(Long id) {
        List<Long> results = getDailyStepsCompleteIds();
        String content = (String) SpUtil.get(BaseApp.getContext(), "achievement_daily_steps_complete_id", "");
        if (results != null && results.size() > 0) {
            if (!results.contains(id)) {
                SpUtil.put(BaseApp.getContext(), "achievement_daily_steps_complete_id", content + ";" + id);
            }
        } else {
            if (TextUtils.isEmpty(content)) {
                SpUtil.put(BaseApp.getContext(), "achievement_daily_steps_complete_id", "" + id);
            }
        }
    }

    public static List<Long> getComboCompleteIds() {
        String content = (String) SpUtil.get(BaseApp.getContext(), "achievement_combo_complete_id", "");
        return SplitUtil.toLongList(content);
    }

    /**
     * Same append-once scheme as addTotalKmCompleteId, using the combo key.
     */
    public static void addComboCompleteId(Long id) {

        List<Long> results = getComboCompleteIds();
        String content = (String) SpUtil.get(BaseApp.getContext(), "achievement_combo_complete_id", "");
        if (results != null && results.size() > 0) {
            if (!results.contains(id)) {
                SpUtil.put(BaseApp.getContext(), "achievement_combo_complete_id", content + ";" + id);
            }
        } else {
            if (TextUtils.isEmpty(content)) {
                SpUtil.put(BaseApp.getContext(), "achievement_combo_complete_id", "" + id);
            }
        }
    }

    /**
     * Counts today's completed goal once and updates the consecutive-day streak.
     */
    public static void updateCompleteGoalStreak() {
        // Counts at most once per calendar day, using complete_goal_date. The total count rises on
        // each such call. A streak of 0 becomes 1. A streak that last counted yesterday grows by
        // one. Otherwise the streak is first saved as the maximum if it exceeds it, then restarted
        // at 1. Example: streak 4, last counted two days ago, stored max 2, so the max becomes 4
        // and the streak 1. If the stored date or yesterday's string is empty while the streak is
        // above 0, the streak is left unchanged.
        String date = (String) SpUtil.get(BaseApp.getContext(), "complete_goal_date", "");
        if (TextUtils.isEmpty(date) || !date.equals(DateUtil.getToday())) {
            int times = (int) SpUtil.get(BaseApp.getContext(), "complete_goal_times", 0);
            times++;

            SpUtil.put(BaseApp.getContext(), "complete_goal_times", times);

            int current = getCurrentContinuousGoalTimes();

            if (current == 0) {
                incrementContinuousGoalTimes();
            } else {
                String yesterday = DateUtil.getYesterday();
                if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(yesterday)) {
                    if (date.equals(yesterday)) {
                        incrementContinuousGoalTimes();
                    } else {
                        if (getMaxContinuousGoalTimes() < current) {
                            setMaxContinuousGoalTimes(current);
                        }
                        resetContinuousGoalTimes();
                        incrementContinuousGoalTimes();
                    }
                }
            }

            // Written last so that the yesterday comparison above sees the previous completion
            // date.
            SpUtil.put(BaseApp.getContext(), "complete_goal_date", DateUtil.getToday());

        }

    }

    public static int getCompleteGoalTimes() {
        return (int) SpUtil.get(BaseApp.getContext(), "complete_goal_times", 0);
    }

    public static int getRankRank() {
        return (int) SpUtil.get(BaseApp.getContext(), "rank_rank", 0);
    }

    public static void setRankRank(int rank) {
        SpUtil.put(BaseApp.getContext(), "rank_rank", rank);
    }

    public static boolean isNotificationShow() {
        return (boolean) SpUtil.get(MyApp.getApp(), "notification_show", true);
    }

    /**
     * Stored as a long; the level starts at 1 when never set.
     */
    public static long getCurrentLevel() {
        return (long) SpUtil.get(MyApp.getApp(), "user_current_level", 1L);
    }

    public static void setCurrentLevel(long level) {
        SpUtil.put(MyApp.getApp(), "user_current_level", level);
    }

    public static long getExerciseTime() {
        return (long) SpUtil.get(MyApp.getApp(), "excercise_time", 0L);
    }

    /**
     * Adds to the running total; resetExerciseTime sets it back to 0.
     */
    public static void addExerciseTime(long time) {
        long exerciseTime = getExerciseTime();
        exerciseTime = exerciseTime + time;
        SpUtil.put(MyApp.getApp(), "excercise_time", exerciseTime);
    }

    public static void resetExerciseTime() {
        SpUtil.put(MyApp.getApp(), "excercise_time", 0L);
    }

    public static long getCreateApplicationTime() {
        return (long) SpUtil.get(BaseApp.getContext(), "create_application_current_time", 0L);
    }

    public static void setCreateApplicationTime(long time) {
        SpUtil.put(BaseApp.getContext(), "create_application_current_time", time);
    }

    public static void saveFirstAppTime() {
        SpUtil.put(BaseApp.getContext(), "first_app_time", System.currentTimeMillis());
    }

    public static void setTodayStepGoal(int steps) {
        SpUtil.put(MyApp.getApp(), "today_step_goal", steps);
    }

    public static int getTodayStepGoal() {
        // Defaults to a 10,000-step goal.
        return (int) SpUtil.get(MyApp.getApp(), "today_step_goal", 10000);
    }

    public static void incrementUserCollectCount() {
        int current = getUserCollectCount();
        current++;
        SpUtil.put(MyApp.getApp(), "user_collect_count", current);
    }

    public static int getUserCollectCount() {
        return (int) SpUtil.get(MyApp.getApp(), "user_collect_count", 0);
    }

    public static void setUserFirst() {
        SpUtil.put(MyApp.getApp(), "user_first", true);
    }

    public static boolean isUserFirst() {
        return (boolean) SpUtil.get(MyApp.getApp(), "user_first", false);
    }

    /**
     * Marks syncAchievements in AchievementManager as done, which stops it from running again.
     */
    public static void setDefaultDate2() {
        SpUtil.put(MyApp.getApp(), "default_date_2", true);
    }

    public static boolean isDefaultDate2() {
        return (boolean) SpUtil.get(MyApp.getApp(), "default_date_2", false);
    }

    /**
     * Marks the achievement-group import as done; AchievementManager.loadLevelConfig checks it.
     */
    public static void setDefaultDate4() {
        SpUtil.put(MyApp.getApp(), "default_date_4", true);
    }

    public static boolean isDefaultDate4() {
        return (boolean) SpUtil.get(MyApp.getApp(), "default_date_4", false);
    }

    public static void setAppVersion(int version) {
        SpUtil.put(MyApp.getApp(), "app_version", version);
    }
}
