/*
 * Stores and reads the app's step and achievement data in a SQLite file with five tables. Every
 * public method builds a fresh Helper on BaseApp's context, does one job, and closes it through
 * try-with-resources. Nothing stays open between calls, and BaseApp must already have run
 * onCreate. Writes go through replaceRows, which upserts a batch in one transaction. Reads of a
 * single date go through readStep and give null when the row is absent.
 */
package com.app.common.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cg.baselibrary.BaseApp;

import java.util.ArrayList;
import java.util.List;

import pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity.AchievementWalkEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.constant.entity.UserLevelEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity.DayWalkStepEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity.MonthWalkStepEntity;
import pedometer.walking.steptracker.calorieburner.stepcounter.core.step.entity.TodayWalkStepEntity;

/**
 * The app's SQLite store: achievements, user levels, and step counts per month, per day and for
 * today. Each call opens the database on the current application context and closes it again.
 */
public class StepDataStore {

    /**
     * Package-visible so code in the same package can open the same file directly by name.
     */
    static final String DB_NAME = "step.db";

    /**
     * Schema version 1; onCreate runs only when the file does not yet exist, so a table changed
     * here does not alter an existing database.
     */
    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The id alone is the primary key, so one id is a single row whatever its type; type
            // only separates the km, daily-step and combo lists.
            db.execSQL("CREATE TABLE achievement (id INTEGER PRIMARY KEY, type INTEGER, numValue INTEGER)");
            db.execSQL("CREATE TABLE user_level (id INTEGER PRIMARY KEY, numValue INTEGER)");
            // Month and date keys are text, so lookups must pass exactly the stored format.
            db.execSQL("CREATE TABLE month_step (month TEXT PRIMARY KEY, step INTEGER)");
            db.execSQL("CREATE TABLE day_step (date TEXT PRIMARY KEY, step INTEGER)");
            db.execSQL("CREATE TABLE today_step (date TEXT PRIMARY KEY, step INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * type: 1 km, 2 daily steps, 3 combo. Saving an id again replaces its row.
     */
    public static void saveAchievements(List<AchievementWalkEntity> list, int type) {
        List<ContentValues> rows = new ArrayList<>();
        for (AchievementWalkEntity entity : list) {
            ContentValues values = new ContentValues();
            values.put("id", entity.getId());
            // Every row of the batch gets the same type, taken from the argument rather than from
            // the entity.
            values.put("type", type);
            values.put("numValue", entity.getNumValue());
            rows.add(values);
        }
        replaceRows("achievement", rows);
    }

    public static void saveUserLevels(List<UserLevelEntity> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (UserLevelEntity entity : list) {
            ContentValues values = new ContentValues();
            values.put("id", entity.getId());
            values.put("numValue", entity.getNumValue());
            rows.add(values);
        }
        replaceRows("user_level", rows);
    }

    /**
     * Upserts all rows in one transaction. Either every row lands, or an insert throws and
     * endTransaction without setTransactionSuccessful rolls the whole batch back. An empty list
     * commits an empty transaction.
     */
    private static void replaceRows(String table, List<ContentValues> rows) {
        try (Helper helper = new Helper(BaseApp.getContext())) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (ContentValues values : rows) {
                    // CONFLICT_REPLACE deletes the row holding the same primary key and inserts
                    // the new one, so saving a list twice leaves one row per id.
                    db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Returns every month's step value in the order SQLite yields them, without the month key; an
     * empty table gives an empty list.
     */
    public static List<MonthWalkStepEntity> getMonthSteps() {
        List<MonthWalkStepEntity> result = new ArrayList<>();
        // Resources close in reverse order, so the cursor is closed before the helper closes its
        // database.
        try (Helper helper = new Helper(BaseApp.getContext());
             Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT step FROM month_step", null)) {
            while (cursor.moveToNext()) {
                result.add(new MonthWalkStepEntity(cursor.getInt(0)));
            }
        }
        return result;
    }

    /**
     * The day's stored step count, or null when there is no row.
     */
    public static DayWalkStepEntity getDayStep(String date) {
        Integer step = readStep("day_step", date);
        return step == null ? null : new DayWalkStepEntity(step);
    }

    /**
     * The live step count kept for today's date, or null when there is no row.
     */
    public static TodayWalkStepEntity getTodayStep(String date) {
        Integer step = readStep("today_step", date);
        return step == null ? null : new TodayWalkStepEntity(step);
    }

    private static Integer readStep(String table, String date) {
        try (Helper helper = new Helper(BaseApp.getContext());
             Cursor cursor = helper.getReadableDatabase()
                     .rawQuery("SELECT step FROM " + table + " WHERE date = ?", new String[]{date})) {
            // Only the first row is read, and the date is the primary key, so there is at most
            // one; the value is taken before the cursor and helper close.
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        }
    }
}
