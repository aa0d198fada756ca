/*
 * Holds the step count today_step keeps for one date.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity;

public class TodayWalkStepEntity {

    private final int step;

    public TodayWalkStepEntity(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
