/*
 * Fresco request listener that forwards a request's start, success, failure and cancellation to
 * the caller's ImageLoadListener, looked up through handle on each callback. When postToMain is
 * set and a callback arrives off the main thread, it is wrapped in StartedRunnable,
 * CompleteRunnable, FailedRunnable or CancelledRunnable and posted; otherwise it runs directly.
 * Producer-level events are ignored. When a progressive request fails and the network is
 * available, the failure is not reported; instead the image is displayed again through
 * RetryDisplayRunnable with progressive rendering off.
 */
package com.duowan.biz.util.image;

import android.os.Looper;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.listener.ImageLoaderListenerHelper;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.ViewTarget;

public class RequestCallbackListener implements RequestListener {
    private static final String TAG = "FrescoImageLoader";

    public final FrescoImageLoader loader;
    /**
     * Weak reference to the target view, handed unchanged to every listener callback and read by
     * RetryDisplayRunnable.
     */
    public final WeakReference viewRef;
    public final ViewTarget handle;
    public final boolean postToMain;
    /**
     * The URL as passed to bindImageRequestListener; listeners receive this value rather than the
     * request's source URI.
     */
    public final String url;
    /**
     * Cloned on a progressive failure to build the retry config; the original is left untouched.
     */
    public final IImageLoaderStrategy.ImageDisplayConfig config;

    public RequestCallbackListener(final FrescoImageLoader loader,
                                   final WeakReference viewRef,
                                   final ViewTarget handle,
                                   final boolean postToMain,
                                   final String url,
                                   final IImageLoaderStrategy.ImageDisplayConfig config) {
        this.loader = loader;
        this.viewRef = viewRef;
        this.handle = handle;
        this.postToMain = postToMain;
        this.url = url;
        this.config = config;
    }

    @Override
    public void onRequestStart(ImageRequest imageRequest, Object callerContext, String requestId, boolean isPrefetch) {
        View imageViewRefView = (View) viewRef.get();
        final IImageLoaderStrategy.ImageLoadListener imageLoadListener =
                ImageLoaderListenerHelper.getListener(handle);
        if (imageLoadListener != null) {
            // Posted only when off the main thread with postToMain set; otherwise the listener is
            // called on the current thread. The other callbacks below follow the same rule.
            if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                ThreadUtils.runOnMainThread(new StartedRunnable(this, imageLoadListener, isPrefetch));
            } else {
                imageLoadListener.onLoadingStarted(url, viewRef, isPrefetch);
            }
        }
    }

    @Override
    public void onProducerStart(String requestId, String producerName) {

    }

    @Override
    public void onProducerEvent(String requestId, String producerName, String producerEventName) {

    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {

    }

    @Override
    public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

    }

    /**
     * Returning false tells Fresco that producers need not build extra maps for this request.
     */
    @Override
    public boolean requiresExtraMap(String requestId) {
        return false;
    }

    @Override
    public void onRequestSuccess(ImageRequest imageRequest, String requestId, boolean isPrefetch) {
        final IImageLoaderStrategy.ImageLoadListener imageLoadListener =
                ImageLoaderListenerHelper.getListener(handle);
        if (imageLoadListener != null) {
            if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                ThreadUtils.runOnMainThread(new CompleteRunnable(this, imageLoadListener, isPrefetch));
            } else {
                imageLoadListener.onLoadingComplete(url, viewRef, isPrefetch);
            }
        }
    }

    @Override
    public void onRequestFailure(ImageRequest imageRequest, String requestId, Throwable throwable, boolean isPrefetch) {
        KLog.error(TAG, "onLoadingFailed url[%s],urlType[%s],error[%s]", imageRequest.getSourceUri(), imageRequest.getSourceUriType(), throwable.toString());
        final IImageLoaderStrategy.ImageLoadListener imageLoadListener =
                ImageLoaderListenerHelper.getListener(handle);
        // The retry is always posted to the main thread, even when no listener is found, and this
        // failure is not passed to the listener. The clone has progressive rendering switched off
        // before the retry runs.
        if (imageRequest.getProgressiveRenderingEnabled() && NetworkUtils.isNetworkAvailable()) { //渐进加载失败且网络可用时，关闭渐进加载重新显示
            final IImageLoaderStrategy.ImageDisplayConfig newConfig = (IImageLoaderStrategy.ImageDisplayConfig) config.clone();
            newConfig.setProgressiveRenderingEnabled(false);//关闭
            ThreadUtils.runOnMainThread(new RetryDisplayRunnable(this, newConfig, imageLoadListener));
        } else if (imageLoadListener != null) {
            if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                ThreadUtils.runOnMainThread(new FailedRunnable(this, imageLoadListener, throwable, isPrefetch));
            } else {
                imageLoadListener.onLoadingFailed(url, viewRef, throwable, isPrefetch);
            }
        }
    }

    @Override
    public void onRequestCancellation(String requestId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLoadingCancelled requestId[%s]", requestId);
        }
        final IImageLoaderStrategy.ImageLoadListener imageLoadListener =
                ImageLoaderListenerHelper.getListener(handle);
        if (imageLoadListener != null) {
            if (Looper.getMainLooper() != Looper.myLooper() && postToMain) {
                ThreadUtils.runOnMainThread(new CancelledRunnable(this, imageLoadListener));
            } else {
                imageLoadListener.onLoadingCancelled(url, viewRef);
            }
        }
    }
}
