/*
 * Gson target for one rank; its fields have no accessors here.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity;

public class UserRankEntity {

    private Long id;
    private String name;
    private int step;
}
