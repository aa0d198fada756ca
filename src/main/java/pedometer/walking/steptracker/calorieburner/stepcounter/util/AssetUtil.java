/*
 * Reads a bundled asset as one UTF-8 string, or gives null if it can't be opened or read.
 */
package pedometer.walking.steptracker.calorieburner.stepcounter.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtil {

    /**
     * The asset's text (UTF-8), or null when it can't be read.
     */
    public static String readAsset(Context context, String name) {
        // A missing asset makes open throw, which the catch turns into null; the stream closes
        // either way.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding all bytes at once keeps multi-byte characters whole even when they straddle
            // two reads.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
