/*
 * Delivers a success callback on the main thread for RequestCallbackListener. It forwards the
 * listener's url and weak view reference, plus flag, which holds the request's isPrefetch value.
 */
package com.duowan.biz.util.image;

public class CompleteRunnable implements Runnable {
    public final RequestCallbackListener outer;
    public final IImageLoaderStrategy.ImageLoadListener listener;
    public final boolean flag;

    public CompleteRunnable(final RequestCallbackListener outer,
                            final IImageLoaderStrategy.ImageLoadListener listener, final boolean flag) {
        this.outer = outer;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void run() {
        listener.onLoadingComplete(outer.url, outer.viewRef, flag);
    }
}
