/*
 * Holds one day's stored step count, read from day_step.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity;

public class DayWalkStepEntity {

    private final int step;

    public DayWalkStepEntity(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
