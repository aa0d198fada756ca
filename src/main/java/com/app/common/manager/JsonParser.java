/*
 * Parses JSON text into an instance of the given class with one Gson per parser, treating null or
 * empty text as no result.
 */
package com.app.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;

public class JsonParser {

    private final Gson gson = new Gson();

    /**
     * null for null or empty input.
     */
    public <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, cls);
    }
}
