/*
 * Reads userrank.json from the assets and parses it into the rank config on every getData call,
 * giving null when the asset can't be read or is empty.
 */
package com.app.common.manager;

import com.cg.baselibrary.BaseApp;

import pedometer.walking.steptracker.calorieburner.stepcounter.config.Bean.UserSfRankConfigBean;
import pedometer.walking.steptracker.calorieburner.stepcounter.util.AssetUtil;

/**
 * The ranks of userrank.json.
 */
public class UserRankRepository implements Repository<UserSfRankConfigBean> {

    @Override
    public UserSfRankConfigBean getData() {
        String content = AssetUtil.readAsset(BaseApp.getContext(), "userrank.json");
        return new JsonParser().fromJson(content, UserSfRankConfigBean.class);
    }
}
