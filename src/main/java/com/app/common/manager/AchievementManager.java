/*
 * Imports the bundled level and achievement config from the "userlevel.json" asset into
 * StepDataStore, and reads the rank list from "userrank.json", behind a lazily created singleton.
 * syncAchievements does the full one-time import: user levels plus three achievement groups saved
 * under the type codes 1 (distance), 2 (daily steps) and 3 (combo). It then seeds progress in
 * AppPrefs, comparing the distance group against the stored step total from computeTotalSteps.
 * loadLevelConfig re-imports only the three achievement groups. Both methods are gated by AppPrefs
 * flags: default_date_2 for the full import and default_date_4 for the achievement groups.
 */
package com.app.common.manager;

import com.cg.baselibrary.BaseApp;
import com.cg.baselibrary.imageloader.ImageLoaderHelper;

import java.util.Collections;
import java.util.List;

import pedometer.walking.steptracker.calorieburner.stepcounter.config.Bean.StepSgConfigBean;
import pedometer.walking.steptracker.calorieburner.stepcounter.config.Bean.UserSfRankConfigBean;
import pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity.AchievementWalkEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity.UserRankEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.core.step.StepCalculator;
import pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity.DayWalkStepEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity.MonthWalkStepEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity.TodayWalkStepEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.util.AssetUtil;
import pedometer.walking.steptracker.calorieburner.stepcounter.util.DateUtil;

/**
 * Achievement Manager
 */


public class AchievementManager {

    /**
     * Created on the first getInstance call and then shared.
     */
    private static AchievementManager instance;
    private boolean loaded = false;

    private int configVersion = 1;
    private String lastCheckDate = "";
    private String lastTodayDate = "";
    private boolean ready = false;
    private int userLevel;
    private int achievementIndex;
    private int rankPosition;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getAchievementIndex() {
        return achievementIndex;
    }

    public void setAchievementIndex(int achievementIndex) {
        this.achievementIndex = achievementIndex;
    }

    public int getRankPosition() {
        return rankPosition;
    }

    public void setRankPosition(int rankPosition) {
        this.rankPosition = rankPosition;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int level) {
        userLevel = level;
    }

    /**
     * Double-checked creation. The lock is taken on ImageLoaderHelper.class, the same monitor that
     * ImageLoaderManager.getInstance uses, so the first creation of these two singletons is
     * serialized.
     */
    public static AchievementManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new AchievementManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs only while the default_date_4 flag is unset. Groups that are null in the parsed bean
     * are skipped. The flag is set afterwards even if the bean was null, so later calls do
     * nothing. There is no try block, so an asset or parse exception reaches the caller and the
     * flag stays unset.
     */
    public void loadLevelConfig() {
        if (!AppPrefs.isDefaultDate4()) {
            JsonParser parser = new JsonParser();
            String levelConfigContent = AssetUtil.readAsset(BaseApp.getContext(), "userlevel.json");
            StepSgConfigBean bean =
                    parser.fromJson(levelConfigContent, StepSgConfigBean.class);
            if (bean != null && bean.getAchievementKmEntities() != null) {
                StepDataStore.saveAchievements(bean.getAchievementKmEntities(), 1);
            }
            if (bean != null && bean.getAchievementDailyStepsEntities() != null) {
                StepDataStore.saveAchievements(bean.getAchievementDailyStepsEntities(), 2);
            }
            if (bean != null && bean.getAchievementComboEntities() != null) {
                StepDataStore.saveAchievements(bean.getAchievementComboEntities(), 3);
            }
            AppPrefs.setDefaultDate4();

        }
    }


    /**
     * One-time import of the level and achievement config; distance achievements
     * already reached by the stored steps are marked complete.
     */
    public void syncAchievements() {
        // default_date_2 is set only at the end of a run that threw nothing. A run that failed
        // part-way is therefore attempted again on the next call.
        boolean isDone = AppPrefs.isDefaultDate2();
        if (isDone) {
            return;
        }
        // Any exception is swallowed by the catch below, which leaves both flags unset.
        try {
            JsonParser parser = new JsonParser();
            String levelConfigContent = AssetUtil.readAsset(BaseApp.getContext(), "userlevel.json");
            StepSgConfigBean bean = parser.fromJson(levelConfigContent, StepSgConfigBean.class);
            if (bean != null && bean.getUserLevelEntities() != null) {
                StepDataStore.saveUserLevels(bean.getUserLevelEntities());
            }

            if (bean != null && bean.getAchievementKmEntities() != null) {
                StepDataStore.saveAchievements(bean.getAchievementKmEntities(), 1);
            }
            // Computed once, before the loop, so every distance threshold is compared against the
            // same total.
            int totalStepCount = computeTotalSteps();
            // Walks the distance group in list order and marks each entry whose numValue is within
            // the current distance as complete. At the first entry above the distance it stores
            // that entry's id as the next target and stops. Example: thresholds 1, 5 and 10 with a
            // distance of 6 mark the first two complete and store the third's id. If every entry
            // is reached, no target id is written. Only entries before the stop point are marked,
            // so the list needs ascending thresholds for every reached entry to be marked.
            for (int i = 0; i < bean.getAchievementKmEntities().size(); i++) {
                AchievementWalkEntity walkAchievementEntity = bean.getAchievementKmEntities().get(i);
                if (walkAchievementEntity != null
                        && walkAchievementEntity.getNumValue() > StepCalculator.stepsToDistance(totalStepCount)) {
                    AppPrefs.setTotalDistanceNoAchieveId(walkAchievementEntity.getId());
                    break;

                }
                AppPrefs.addTotalKmCompleteId(walkAchievementEntity.getId());

            }

            if (bean != null && bean.getAchievementDailyStepsEntities() != null) {
                StepDataStore.saveAchievements(bean.getAchievementDailyStepsEntities(), 2);

                // For the daily-steps and combo groups, nothing is marked complete; the next
                // target simply starts at the first entry.
                if (bean.getAchievementDailyStepsEntities().size() > 0) {
                    AppPrefs.setDailyStepsNoAchieveId(bean.getAchievementDailyStepsEntities().get(0).getId());
                }
            }

            if (bean != null && bean.getAchievementComboEntities() != null) {
                StepDataStore.saveAchievements(bean.getAchievementComboEntities(), 3);

                if (bean.getAchievementComboEntities().size() > 0) {
                    AppPrefs.setComboNoAchieveId(bean.getAchievementComboEntities().get(0).getId());
                }
            }

            // Setting both flags also turns loadLevelConfig into a no-op from now on.
            AppPrefs.setDefaultDate2();
            AppPrefs.setDefaultDate4();
        } catch (Exception ignore) {
        }
    }

    /**
     * Sums the steps of all month records, subtracts today's stored day record, then adds today's
     * live record. In effect, today's stored day value is replaced by the live value. Example:
     * months total 50,000, day record 3,000 and today record 4,200 give 51,200. A missing record
     * contributes nothing, and with no month records the sum starts at 0.
     */
    private int computeTotalSteps() {
        int totalStepCount = 0;

        List<MonthWalkStepEntity> historyMonthRecords = StepDataStore.getMonthSteps();
        if (historyMonthRecords != null && historyMonthRecords.size() > 0) {
            int monthStepCount = 0;
            for (int i = 0; i < historyMonthRecords.size(); i++) {
                monthStepCount += historyMonthRecords.get(i).getStep();
            }
            totalStepCount = monthStepCount;
        }

        DayWalkStepEntity todayDayRecord = StepDataStore.getDayStep(DateUtil.getToday());
        if (todayDayRecord != null) {
            totalStepCount -= todayDayRecord.getStep();
        }

        TodayWalkStepEntity todayStepRecord = StepDataStore.getTodayStep(DateUtil.getToday());
        if (todayStepRecord != null) {
            totalStepCount += todayStepRecord.getStep();
        }
        return totalStepCount;
    }


    /**
     * Returns the parsed list itself when it has entries. Otherwise it returns the immutable
     * Collections.emptyList(), covering a missing asset, a parse failure, a null list or an empty
     * list.
     */
    public List<UserRankEntity> loadUserRanks() {
        try {

            JsonParser parser = new JsonParser();
            String content = AssetUtil.readAsset(BaseApp.getContext(), "userrank.json");
            UserSfRankConfigBean result =
                    parser.fromJson(content, UserSfRankConfigBean.class);

            if (result != null && result.getUserRankEntities() != null && result.getUserRankEntities().size() > 0) {
                return result.getUserRankEntities();
            }

        } catch (Exception ignore) {

        }

        return Collections.emptyList();
    }

}
