/*
 * Delivers a start callback on the main thread for RequestCallbackListener, forwarding its url and
 * weak view reference, plus flag, which holds the request's isPrefetch value.
 */
package com.duowan.biz.util.image;

public class StartedRunnable implements Runnable {
    public final RequestCallbackListener outer;
    public final IImageLoaderStrategy.ImageLoadListener listener;
    public final boolean flag;

    public StartedRunnable(final RequestCallbackListener outer,
                           final IImageLoaderStrategy.ImageLoadListener listener, final boolean flag) {
        this.outer = outer;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void run() {
        listener.onLoadingStarted(outer.url, outer.viewRef, flag);
    }
}
