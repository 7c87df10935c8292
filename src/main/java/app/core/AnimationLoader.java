/*
 * Loads frame animations off the main thread and hands them to a listener on the main thread. Each
 * public overload rejects a null listener with an error log, runs the load through
 * ThreadUtils.runAsync, then posts listener.onLoaded back through runOnMainThread. The shared
 * loader first asks the IResinfoModule service for a frame drawable built from the download item
 * and a path, capped at a frame count. If that returns null, it falls back to a drawable made from
 * a bitmap decoded from a bundled resource id. The overloads differ in frame cap, in whether an
 * extra path is tried first, and in whether the item's disk-cache time is refreshed.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.noble.api.INobleInfo;

/**
 * 贵族加载工具类
 */

public abstract class AnimationLoader {

    private static final String TAG = "AbsResMgr";


    /**
     * Loads with a fixed cap of 10 frames; use the maxFrames overload for a different cap.
     */
    public static void displayAnimationDrawableAsync(final ResDownloadItem item,
                                                     final String defaultPath, final int localResId, final INobleInfo.LoadAnimationDrawableListener listener) {
        if (listener == null) {
            KLog.error(TAG, "[displayAnimationDrawableAsync] listener == null");
            return;
        }

        // Touches the item's disk-cache timestamp synchronously on the calling thread, before the
        // background load starts, and only after a listener has been confirmed.
        KiwiDiskCacheUtil.updateCacheTime(item);

        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[displayAnimationDrawableAsync] real load");
                }
                final AnimationDrawable animationDrawable = loadAnimationDrawable(item, defaultPath, localResId, 10);
                // The callback is delivered on the main thread, so listeners may update views
                // directly.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(animationDrawable);
                    }
                });
            }
        });
    }


    /**
     * Falls back only when the service returns null: the bundled resource localResId is decoded
     * and wrapped by createResFrameDrawable, so the result then comes from the local image instead
     * of the download.
     */
    private static AnimationDrawable loadAnimationDrawable(ResDownloadItem item, String defaultPath,
                                                           int localResId, int maxFrames) {
        AnimationDrawable drawable = ServiceCenter2.getService(IResinfoModule.class).getFrameDrawable(item, defaultPath, maxFrames);
        if (drawable == null) { // fallback
            Resources resources = BaseApp.gContext.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, localResId);
            drawable = ServiceCenter2.getService(IResinfoModule.class).createResFrameDrawable(bitmap);
        }
        return drawable;
    }

    /**
     * Tries path first, then defaultPath, then localResId, with each remote attempt capped at 16
     * frames; unlike the other two overloads it does not refresh the item's cache time.
     */
    public static void displayAnimationDrawableAsync(final ResDownloadItem item, final String path, final String defaultPath,
                                                     final int localResId, final INobleInfo.LoadAnimationDrawableListener listener) {
        if (listener == null) {
            KLog.error(TAG, "[displayAnimationDrawableAsync] listener == null");
            return;
        }

        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[displayAnimationDrawableAsync] real load");
                }
                AnimationDrawable drawable = ServiceCenter2.getService(IResinfoModule.class).getFrameDrawable(item, path, 16);
                if (drawable == null) {
                    // The second attempt goes through loadAnimationDrawable, which repeats the
                    // service call with defaultPath and then falls back to the bundled resource.
                    drawable = loadAnimationDrawable(item, defaultPath, localResId, 16);
                }
                // Copied into a final local because the anonymous Runnable can capture only
                // effectively final variables, and drawable is reassigned above.
                final AnimationDrawable finalDrawable = drawable;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(finalDrawable);
                    }
                });
            }
        });
    }

    /**
     * Same as the first overload but with a caller-chosen frame cap, which is also logged when
     * ArkValue.debuggable() is true.
     */
    public static void displayAnimationDrawableAsync(final ResDownloadItem item, final String defaultPath, final int maxFrames,
                                                     final int localResId, final INobleInfo.LoadAnimationDrawableListener listener) {
        if (listener == null) {
            KLog.error(TAG, "[displayAnimationDrawableAsync] listener == null");
            return;
        }

        KiwiDiskCacheUtil.updateCacheTime(item);

        ThreadUtils.runAsync(() -> {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[displayAnimationDrawableAsync] real load, maxFrames = %s", maxFrames);
            }
            AnimationDrawable animationDrawable = loadAnimationDrawable(item, defaultPath, localResId, maxFrames);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onLoaded(animationDrawable);
                }
            });
        });
    }
}
