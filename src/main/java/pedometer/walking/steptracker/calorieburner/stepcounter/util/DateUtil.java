/*
 * Formats today or yesterday as a year-month-day string in the device's time zone, the key form
 * the step tables use.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" in local time.
 */
public class DateUtil {

    private static String format(Calendar calendar) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.US keeps the
        // digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    public static String getToday() {
        return format(Calendar.getInstance());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Rolls month and year back as needed: the first of a month gives the last day of the
        // previous one.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }
}
