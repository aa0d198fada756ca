/*
 * Converts a step count to kilometres using a fixed stride.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.core.step;

public class StepCalculator {

    /** Average stride length in metres. */
    private static final double STRIDE_METERS = 0.7;

    /**
     * Distance walked in kilometres.
     */
    public static double stepsToDistance(int steps) {
        // For example 8,000 × 0.7 / 1000 = 5.6 km.
        return steps * STRIDE_METERS / 1000;
    }
}
