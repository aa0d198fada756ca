/*
 * Gson target for the rank JSON; the list stays null when the JSON lacks userRankEntities.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.config.Bean;

import java.util.List;

import pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity.UserRankEntity;

/**
 * The content of userrank.json.
 */
public class UserSfRankConfigBean {

    private List<UserRankEntity> userRankEntities;

    public List<UserRankEntity> getUserRankEntities() {
        return userRankEntities;
    }
}
