/*
 * Carries a cancellation callback to the main thread: RequestCallbackListener posts it when off
 * the main thread, and running it passes that listener's url and weak view reference on.
 */
package com.duowan.biz.util.image;

public class CancelledRunnable implements Runnable {
    public final RequestCallbackListener outer;
    public final IImageLoaderStrategy.ImageLoadListener listener;

    public CancelledRunnable(final RequestCallbackListener outer,
                             final IImageLoaderStrategy.ImageLoadListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onLoadingCancelled(outer.url, outer.viewRef);
    }
}
