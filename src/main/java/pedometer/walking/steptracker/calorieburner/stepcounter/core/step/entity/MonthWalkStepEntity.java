/*
 * Holds one month's step count from month_step, without the month itself.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity;

public class MonthWalkStepEntity {

    private final int step;

    public MonthWalkStepEntity(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
