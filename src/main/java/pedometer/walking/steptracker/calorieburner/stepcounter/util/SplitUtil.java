/*
 * Turns a ';'-separated string of numbers into a list of longs.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.util;

import java.util.ArrayList;
import java.util.List;

public class SplitUtil {

    /**
     * Ids joined with ";"; empty or unparsable pieces give no id. Never null.
     */
    public static List<Long> toLongList(String content) {
        List<Long> result = new ArrayList<>();
        if (content == null) {
            return result;
        }
        // For example "3; x;;7;" gives [3, 7]: pieces are trimmed, bad or empty ones are skipped,
        // and duplicates and order are kept.
        for (String piece : content.split(";")) {
            try {
                result.add(Long.parseLong(piece.trim()));
            } catch (NumberFormatException ignore) {
            }
        }
        return result;
    }
}
