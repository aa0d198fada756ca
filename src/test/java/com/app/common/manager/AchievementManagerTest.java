/*
 * Checks, against the real SQLite file and preferences, that the two achievement imports write the
 * expected rows and flags and run only once. It also checks that rank data is available both from
 * the manager and from the repository singleton. Each test resets the flag that guards an import,
 * clears the table it counts, and calls the manager again. It then reads the tables back through
 * its own connection.
 */
package com.app.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cg.baselibrary.BaseApp;
import com.cg.baselibrary.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pedometer.walking.steptracker.calorieburner.stepcounter.util.DateUtil;

/**
 * The app's start has run both imports already; each test clears what it checks and runs one again.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementManagerTest {

    private final Context context = BaseApp.getContext();
    private SQLiteDatabase db;

    @Before
    public void openStore() {
        // Opens the file the app's start created through StepDataStore; without OPEN_CREATE this
        // fails if the file is absent.
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(StepDataStore.DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @After
    public void closeStore() {
        db.close();
    }

    /**
     * Counts achievement rows of one type: 1 km, 2 daily steps, 3 combo.
     */
    private long achievements(int type) {
        return DatabaseUtils.queryNumEntries(db, "achievement", "type = ?", new String[]{"" + type});
    }

    @Test
    public void loadLevelConfigImportsTheThreeListsOnce() {
        db.delete("achievement", null, null);
        // The test expects this flag to gate the level import: false lets the next call run it.
        SpUtil.put(context, "default_date_4", false);

        AchievementManager.getInstance().loadLevelConfig();
        assertEquals(6, achievements(1));
        assertEquals(3, achievements(2));
        assertEquals(3, achievements(3));
        assertTrue(AppPrefs.isDefaultDate4());

        // With the flag now set, a second call is expected to write nothing, so the emptied table
        // stays empty.
        db.delete("achievement", null, null);
        AchievementManager.getInstance().loadLevelConfig();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "achievement"));
    }

    @Test
    public void syncAchievementsMarksTheKmAchievementsAlreadyReached() {
        db.delete("user_level", null, null);
        // The two month rows sum to 10,000 steps; the day and today rows use the same date so the
        // expected total can be traced.
        db.execSQL("INSERT INTO month_step VALUES ('2026-11', 6000), ('2026-12', 4000)");
        db.execSQL("INSERT INTO day_step VALUES (?, 7000)", new Object[]{DateUtil.getToday()});
        db.execSQL("INSERT INTO today_step VALUES (?, 5000)", new Object[]{DateUtil.getToday()});
        SpUtil.put(context, "default_date_2", false);
        SpUtil.put(context, "default_date_4", false);

        // 10,000 - 7,000 + 5,000 = 8,000 steps, 5.6 km: 1 and 5 km are reached, 10 km is next.
        AchievementManager.getInstance().syncAchievements();
        assertEquals(Arrays.asList(101L, 102L), AppPrefs.getTotalKmCompleteIds());
        assertEquals(Long.valueOf(103), AppPrefs.getTotalDistanceNoAchieveId());
        assertEquals(Long.valueOf(201), AppPrefs.getDailyStepsNoAchieveId());
        assertEquals(Long.valueOf(301), AppPrefs.getComboNoAchieveId());
        // User levels were cleared above, so the sync is expected to write the four levels back.
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "user_level"));
        assertTrue(AppPrefs.isDefaultDate2() && AppPrefs.isDefaultDate4());

        // Far more steps added after the flags are set must not change the km results, so a
        // completed sync is expected not to recompute.
        db.execSQL("INSERT INTO month_step VALUES ('2026-10', 100000)");
        AchievementManager.getInstance().syncAchievements();
        assertEquals(Arrays.asList(101L, 102L), AppPrefs.getTotalKmCompleteIds());
        assertEquals(Long.valueOf(103), AppPrefs.getTotalDistanceNoAchieveId());
    }

    @Test
    public void ranksComeFromTheAssetDirectlyAndThroughTheRepository() {
        // The asset holds three ranks, and the same count must come through the repository's
        // parse.
        assertEquals(3, AchievementManager.getInstance().loadUserRanks().size());

        RankRepositoryManager manager = RankRepositoryManager.getInstance();
        // Both the manager and its repository are expected to be single shared instances.
        assertSame(manager, RankRepositoryManager.getInstance());
        assertSame(manager.getRepository(), manager.getRepository());
        assertEquals(3, manager.getRepository().getData().getUserRankEntities().size());
    }
}
