/*
 * Holds the user-level and achievement lists Gson reads from JSON, one list per key named like a
 * field.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.config.Bean;

import java.util.List;

import pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity.AchievementWalkEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity.UserLevelEntity;

/**
 * The content of userlevel.json.
 */
public class StepSgConfigBean {

    /**
     * Gson fills these by field name; a key missing from the JSON leaves its list null, so callers
     * must check before iterating.
     */
    private List<UserLevelEntity> userLevelEntities;
    /**
     * The three achievement lists share one entity type; which kind each holds comes from the
     * list, not the entity.
     */
    private List<AchievementWalkEntity> achievementKmEntities;
    private List<AchievementWalkEntity> achievementDailyStepsEntities;
    private List<AchievementWalkEntity> achievementComboEntities;

    public List<UserLevelEntity> getUserLevelEntities() {
        return userLevelEntities;
    }

    public List<AchievementWalkEntity> getAchievementKmEntities() {
        return achievementKmEntities;
    }

    public List<AchievementWalkEntity> getAchievementDailyStepsEntities() {
        return achievementDailyStepsEntities;
    }

    public List<AchievementWalkEntity> getAchievementComboEntities() {
        return achievementComboEntities;
    }
}
