/*
 * Places an image into an ImageView from a URL or a local file path; implementations choose how it
 * is loaded.
 */
package com.cg.baselibrary.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image into a view: a remote URL, with or without a context, or a local file path.
 */
public interface ImageLoader {

    void loadUrl(Context context, String url, ImageView view);

    void loadUrlNoContext(String url, ImageView view);

    void loadLocal(Context context, String path, ImageView view);
}
