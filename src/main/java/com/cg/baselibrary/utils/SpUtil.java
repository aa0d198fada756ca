/*
 * Stores and reads single values in the app's private preferences file, picking the
 * SharedPreferences method from the runtime type of the value or default.
 */
package com.cg.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app; a value's type follows the value stored or the default read.
 */
public class SpUtil {

    private static final String FILE_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A value of any other type, null included, writes nothing, though apply still runs; apply
     * updates memory at once and writes to disk in the background.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        editor.apply();
    }

    /**
     * The default's type chooses the getter, so it must match the stored type, for example an
     * Integer default for an int key; with a mismatch SharedPreferences throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A default of another type, or null, comes back unchanged without reading the file.
        return defaultValue;
    }
}
