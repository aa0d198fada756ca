/*
 * Checks that countAction keeps one int counter per action and label in preferences, under the key
 * action_label.
 */
package com.app.common.manager;

import static org.junit.Assert.assertEquals;

import com.cg.baselibrary.BaseApp;
import com.cg.baselibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void countActionCountsEachActionLabelPairFromOne() {
        AnalyticsManager.countAction("share", "home");
        AnalyticsManager.countAction("share", "home");
        AnalyticsManager.countAction("share", "rank");

        // The Integer default 0 makes SpUtil read with getInt, and the expected values box to
        // Integer to match.
        assertEquals(2, SpUtil.get(BaseApp.getContext(), "share_home", 0));
        assertEquals(1, SpUtil.get(BaseApp.getContext(), "share_rank", 0));
    }
}
