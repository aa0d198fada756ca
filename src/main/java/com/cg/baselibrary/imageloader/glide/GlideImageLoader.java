/*
 * Implements the image-loading interface with Glide, tying each request to a context.
 */
package com.cg.baselibrary.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cg.baselibrary.imageloader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadUrl(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void loadUrlNoContext(String url, ImageView view) {
        // Takes the context from the view itself, so the caller needs none.
        Glide.with(view.getContext()).load(url).into(view);
    }

    @Override
    public void loadLocal(Context context, String path, ImageView view) {
        // Wraps the path in a File so Glide reads local storage instead of treating it as a URL.
        Glide.with(context).load(new File(path)).into(view);
    }
}
