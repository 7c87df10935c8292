/*
 * Starts asynchronous loading of two animations through AnimationLoader. Each passes a new
 * SuperFansResDownloadItem, a file-name pattern with a %d slot, and its own numeric arguments, and
 * reports to the caller's listener.
 */
package app.core;

import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.impl.download.item.SuperFansResDownloadItem;

/**
 * 超级粉丝相关动画
 */
public class SuperFansAnimationHelper extends AnimationLoader{

    /**
     * 显示超级粉丝日
     */
    public static void showFansDayAnimation(INobleInfo.LoadAnimationDrawableListener listener) {
        AnimationLoader.displayAnimationDrawableAsync(new SuperFansResDownloadItem(), "fansday_%d.png", 16, 0, listener);
    }

    /**
     * 显示超级粉丝
     */
    public static void showSuperFansAnimation(INobleInfo.LoadAnimationDrawableListener listener) {
        AnimationLoader.displayAnimationDrawableAsync(new SuperFansResDownloadItem(), "superfans_%d.png", 14, 0, listener);
    }
}
