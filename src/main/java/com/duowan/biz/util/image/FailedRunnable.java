/*
 * Delivers a failure callback on the main thread for RequestCallbackListener. It forwards the
 * listener's url and weak view reference, the pipeline's throwable, and flag, which holds the
 * request's isPrefetch value.
 */
package com.duowan.biz.util.image;

public class FailedRunnable implements Runnable {
    public final RequestCallbackListener outer;
    public final IImageLoaderStrategy.ImageLoadListener listener;
    public final Throwable throwable;
    public final boolean flag;

    public FailedRunnable(final RequestCallbackListener outer,
                          final IImageLoaderStrategy.ImageLoadListener listener,
                          final Throwable throwable, final boolean flag) {
        this.outer = outer;
        this.listener = listener;
        this.throwable = throwable;
        this.flag = flag;
    }

    @Override
    public void run() {
        listener.onLoadingFailed(outer.url, outer.viewRef, throwable, flag);
    }
}
