/*
 * Gson target for one achievement: an id and its numeric target.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity;

/**
 * An achievement: its target numValue is in km (type 1), steps in a day (2) or days in a row (3).
 */
public class AchievementWalkEntity {

    /**
     * Boxed, so an absent id stays null; an absent numValue stays 0.
     */
    private Long id;
    private int numValue;

    public Long getId() {
        return id;
    }

    public int getNumValue() {
        return numValue;
    }
}
