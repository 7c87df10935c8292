/*
 * Callback receiving a loaded result of type R, or a failure signal.
 */
package com.dallevex.live.utils.image;

public interface ImageLoaderListener<R> {

    void onLoadSuccess(R bitmap);

    void onFail();
}
