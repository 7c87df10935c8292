/*
 * Runs on the main thread after a progressive request fails. If the weakly held view still exists
 * and is a SimpleDraweeView, it displays the same URL again with the cloned config through the
 * four-argument displayImage, so there is no low-resolution request and no same-tag skip.
 */
package com.duowan.biz.util.image;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class RetryDisplayRunnable implements Runnable {
    public final RequestCallbackListener outer;
    public final IImageLoaderStrategy.ImageDisplayConfig config;
    public final IImageLoaderStrategy.ImageLoadListener listener;

    public RetryDisplayRunnable(final RequestCallbackListener outer,
                                final IImageLoaderStrategy.ImageDisplayConfig config,
                                final IImageLoaderStrategy.ImageLoadListener listener) {
        this.outer = outer;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void run() {
        View view = (View) outer.viewRef.get();
        if (view instanceof SimpleDraweeView) {
            outer.loader.displayImage(outer.url, (SimpleDraweeView) view, config, listener);
        }
    }
}
