/*
 * A source of one value of type T, fetched through getData.
 */
package com.app.common.manager;

/**
 * Hands out the data of type T that it holds.
 */
public interface Repository<T> {

    T getData();
}
