/*
 * Writes analytics events to the log only. countAction also keeps a per-pair counter in shared
 * preferences.
 */
package com.app.common.manager;

import com.cg.baselibrary.BaseApp;
import com.cg.baselibrary.utils.LogUtil;
import com.cg.baselibrary.utils.SpUtil;

/**
 * Analytics Manager
 */

public class AnalyticsManager {

    public static void logAction(String action) {
        LogUtil.log("AnalyticsManager", "action-->" + action);
    }

    public static void logActionWithLabel(String action, String label) {
        LogUtil.log("AnalyticsManager", "action-->" + action + "    " + label);
    }

    /**
     * Logs the action and increments its stored counter for the action/label pair.
     */
    public static void countAction(String action, String label) {
        LogUtil.log("AnalyticsManager", "action-->" + action + "    " + label);
        // The key joins action and label with an underscore, so action "open" with label "home"
        // uses "open_home". The counter starts from 0 when the key is absent.
        int times = (int) SpUtil.get(BaseApp.getContext(), action + "_" + label, 0);
        times++;
        SpUtil.put(BaseApp.getContext(), action + "_" + label, times);
    }
}
