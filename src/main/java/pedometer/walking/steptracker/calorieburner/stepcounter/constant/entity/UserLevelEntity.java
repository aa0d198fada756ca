/*
 * Gson target for one user level with its id and threshold; missing keys leave null and 0.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity;

/**
 * A user level (the id) and the total steps it takes (numValue).
 */
public class UserLevelEntity {

    private Long id;
    private int numValue;

    public Long getId() {
        return id;
    }

    public int getNumValue() {
        return numValue;
    }
}
