/*
 * Builds frame animations for pet resources from a downloaded item, falling back to a bundled
 * image when no frames come back. The async entry point builds at 10 fps on a background thread
 * and hands the result to the listener on the main thread. The other two methods run on the
 * caller's thread.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.userpet.api.IUserPetUI;

/**
 * @see IUserPetUI
 */
public class UserPetResMgr {


    public static void displayAnimationDrawableAsync(final ResDownloadItem item, final String prefix,
                                                                    final int defaultRes,
                                                                    final IUserPetUI.LoadAnimationDrawableListener listener){
        // Without a listener the result could not be delivered, so nothing is loaded at all.
        if (listener == null) {
            KLog.error("UserPetResMgr", "[displayAnimationDrawableAsync] listener == null");
            return;
        }

        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable()) {
                    KLog.debug("UserPetResMgr", "[displayAnimationDrawableAsync] real load");
                }
                final AnimationDrawable animationDrawable = getAnimationDrawable(item, prefix, defaultRes, 10);
                // The listener is called on the main thread with whatever the build returned.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(animationDrawable);
                    }   
                });
            }
        });
    }

    public static AnimationDrawable getAnimationDrawable(ResDownloadItem item, String prefix, int defaultRes, int fps) {
        return createAnimationDrawable(item, prefix, defaultRes, fps);
    }

    /**
     * Asks the resinfo service for frames of the item under prefix at fps. Only when that yields
     * null is defaultRes decoded to a bitmap and wrapped as a frame drawable by the same service.
     */
    public static AnimationDrawable createAnimationDrawable(ResDownloadItem item, String prefix, int defaultRes, int fps) {
        AnimationDrawable ret = ServiceCenter2.getService(IResinfoModule.class).getFrameDrawable(item, prefix, fps);
        if (null == ret) {
            Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.gContext.getResources(), defaultRes);
            ret = ServiceCenter2.getService(IResinfoModule.class).createResFrameDrawable(bitmap);
        }
        return ret;
    }
}
