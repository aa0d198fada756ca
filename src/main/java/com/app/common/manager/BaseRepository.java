package com.app.common.manager;

/**
 * Base of the repository managers.
 */
public class BaseRepository {
}
