package com.cg.baselibrary.imageloader;

/**
 * Its class serves as the lock of the managers' lazy singletons.
 */
public class ImageLoaderHelper {
}
