/*
 * Holds one lazily created singleton, which creates a UserRankRepository on the first
 * getRepository call and returns that same object afterwards.
 */
package com.app.common.manager;

import pedometer.walking.steptracker.calorieburner.stepcounter.config.Bean.UserSfRankConfigBean;

public class RankRepositoryManager extends BaseRepository {

    private static RankRepositoryManager instance;
    private UserRankRepository repository;

    /**
     * Double-checked creation, locked on this class's own monitor.
     */
    public static RankRepositoryManager getInstance() {
        if (instance == null) {
            synchronized (RankRepositoryManager.class) {
                if (instance == null) {
                    instance = new RankRepositoryManager();
                }
            }
        }
        return instance;
    }

    public Repository<UserSfRankConfigBean> getRepository() {
        if (repository == null) {
            repository = new UserRankRepository();
        }
        return repository;
    }
}
