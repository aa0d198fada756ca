/*
 * Routes image requests to a single Glide-backed loader held by a lazily created singleton. Each
 * call picks a remote or local load from the string's form.
 */
package com.app.common.manager;

import android.content.Context;
import android.widget.ImageView;

import com.cg.baselibrary.imageloader.ImageLoader;
import com.cg.baselibrary.imageloader.ImageLoaderHelper;
import com.cg.baselibrary.imageloader.glide.GlideImageLoader;

/**
 * Image Loader Manager
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;
    /**
     * Fixed at construction; every request goes through this one loader.
     */
    private ImageLoader imageLoader = new GlideImageLoader();

    private ImageLoaderManager() {
    }

    /**
     * Locks on ImageLoaderHelper.class, the same monitor AchievementManager.getInstance uses.
     */
    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }

        return instance;
    }

    /**
     * A null context or a null or empty string returns early. A "http" prefix, which also covers
     * "https", loads remotely. Otherwise only a "png" or "jpg" suffix loads locally. The suffix
     * check is case-sensitive, so "a.PNG" or "a.webp" loads nothing.
     */
    public void loadImage(Context context, String imageUrl, ImageView view) {
        if (context == null || imageUrl == null || imageUrl.length() <= 0) {
            return;
        }

        if (imageUrl.startsWith("http")) {
            imageLoader.loadUrl(context, imageUrl, view);
        } else if (imageUrl.endsWith("png") || imageUrl.endsWith("jpg")) {
            imageLoader.loadLocal(context, imageUrl, view);
        }
    }

    /**
     * Like loadImage, but remote URLs are loaded without passing the context.
     */
    public void loadImageNoContext(Context context, String imageUrl, ImageView view) {
        if (context == null || imageUrl == null || imageUrl.length() <= 0) {
            return;
        }

        if (imageUrl.startsWith("http")) {
            imageLoader.loadUrlNoContext(imageUrl, view);
        } else if (imageUrl.endsWith("png") || imageUrl.endsWith("jpg")) {
            imageLoader.loadLocal(context, imageUrl, view);
        }
    }
}
