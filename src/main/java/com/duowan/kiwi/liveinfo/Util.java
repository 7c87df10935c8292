/*
 * Loads the live room's screenshot as a blurred Bitmap and hands it to a callback. Every callback
 * runs under one shared lock. If the room already has a screenshot URL, it is loaded directly.
 * Otherwise the code binds to screenshot updates and starts a one-second main-thread timeout that
 * delivers null if no URL arrived by then. Loading uses the crop-top display config and blurs at
 * scale 0.1 on a background thread; a failed load or a failed blur delivers null.
 */
package com.duowan.kiwi.liveinfo;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.FP;

import app.core.ArrayUtils2;
import app.core.BlurUtils;
import app.core.ImageConfigConstants;
import app.core.ServiceCenter2;

public class Util {
    /**
     * Shared with callers through getLock, so they can serialise their own work with the
     * callbacks.
     */
    public static final Object lock = new Object();

    /**
     * A null callback is skipped. The lock keeps callbacks from the loader, the blur thread and
     * the timeout from running at the same time.
     */
    public static void safeCallback(CallBack<Bitmap> callBack, Bitmap bitmap) {
        if (callBack == null) {
            return;
        }
        synchronized (lock) {
            callBack.onCallback(bitmap);
        }
    }

    public static void notifyCallback(final CallBack<Bitmap> callBack, final Bitmap bitmap) {
        safeCallback(callBack, bitmap);
    }

    public static void loadScreenShotFromUrl(String screenShot, CallBack<Bitmap> callBack) {
        loadScreenShot(screenShot, callBack);
    }

    public static void getLiveScreenShotBlur(CallBack<Bitmap> callBack) {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveInfo info = liveInfoModule.getLiveInfo();
        String screenShot = info.getScreenShot();
        if (!TextUtils.isEmpty(screenShot)) {
            loadScreenShot(screenShot, callBack);
            return;
        }
        // One-element array so the anonymous timeout and binder can share a writable flag.
        final boolean[] loaded = new boolean[1];
        final Object bindKey = new Object();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // If the binder already got a URL, the timeout does nothing; otherwise it reports
                // null and drops this call's binding.
                if (ArrayUtils2.getBoolean(loaded,0,false))return;
                notifyCallback(callBack, null);
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingScreenShot(bindKey);
            }
        },1000);
        // Each call uses its own binding key, so the timeout can unbind it without touching other
        // calls.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingScreenShot(bindKey, new ViewBinder<Object, String>() {
            @Override
            public boolean bindView(Object viewObject, String screenShot) {
                ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                // An empty value keeps the binding, so later updates are still seen.
                if (FP.empty(screenShot)) {
                    return false;
                }
                info.unbindingScreenShot(viewObject);
                // Set before the load starts, so a timeout firing afterwards is a no-op.
                ArrayUtils2.setBoolean(loaded,0,true);
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingScreenShot(viewObject);
                loadScreenShotFromUrl(screenShot, callBack);
                return false;
            }
        });
    }

    public static void loadScreenShot(String url, final CallBack<Bitmap> callBack) {
        ImageLoader.getInstance().loaderImage(url,
                ImageConfigConstants.DisplayConfigs.cropTopConfig,
                new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(final Bitmap bitmap) {
                        // A null bitmap returns without calling the callback, so the caller gets
                        // neither an image nor null.
                        if (bitmap == null) {
                            return;
                        }
                        ThreadUtils.runAsync(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Blurs at scale 0.1 off the main thread. Any exception from
                                    // blurring is logged and reported as null.
                                    notifyCallback(callBack,BlurUtils.blurBitmap(BaseApp.gContext, bitmap, 0.1f));
                                } catch (Exception e) {
                                    KLog.error("Util", "onLoadingComplete error ", e);
                                    notifyCallback(callBack, null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadingFail(String imgUrl) {
                        // A failed load reports null, so the caller still gets exactly one answer.
                        notifyCallback(callBack, null);
                    }
                });
    }

    public static Object getLock() {
        return lock;
    }

}
