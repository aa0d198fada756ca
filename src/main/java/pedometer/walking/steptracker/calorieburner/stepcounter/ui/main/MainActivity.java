package pedometer.walking.steptracker.calorieburner.stepcounter.ui.main;

import android.app.Activity;

/**
 * The home screen.
 */
public class MainActivity extends Activity {
}
