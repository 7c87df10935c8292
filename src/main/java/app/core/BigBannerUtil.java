/*
 * Finds local big-banner animation resources by noble level. The MP4 and WebP getters share
 * getBigBannerPath, which picks a file name, looks it up among the unzipped
 * BigBannerResDownloadItem resources and returns its path or null. displayBigBannerAnimation
 * starts an asynchronous PNG frame load instead. A path lookup refreshes the item's disk cache
 * time when the file is found, and the animation call always refreshes it.
 */
package app.core;

import android.net.Uri;

import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.impl.download.item.BigBannerResDownloadItem;

import java.io.File;

public class BigBannerUtil extends AnimationLoader {
    public static String getBigBannerMp4Path(int level, int attrType) {
        return getBigBannerPath(level, attrType, "bigbanner_6_1.mp4", "bigbanner_%d.mp4");
    }

    public static String getBigBannerPath(int level, int attrType, String superGodName, String nameFormat) {
        // A super-god level and attrType use the fixed name. Otherwise the level fills the format,
        // so level 3 gives "bigbanner_3.mp4".
        if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(level, attrType)) {
            nameFormat = superGodName;
        } else {
            nameFormat = String.format(nameFormat, Integer.valueOf(level));
        }
        BigBannerResDownloadItem bigBannerResDownloadItem = new BigBannerResDownloadItem();
        File resItemUnzipFileChildAndCheckExist = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(bigBannerResDownloadItem, nameFormat);
        // The cache time is refreshed only when the file exists. A null return tells the caller
        // the resource is not available locally.
        if (resItemUnzipFileChildAndCheckExist != null) {
            KiwiDiskCacheUtil.updateCacheTime(bigBannerResDownloadItem);
            return Uri.fromFile(resItemUnzipFileChildAndCheckExist).getPath();
        }
        return null;
    }

    public static String getBigBannerWebpPath(int level, int attrType) {
        return getBigBannerPath(level, attrType, "bigbanner_6_1.webp", "bigbanner_%d.webp");
    }

    public static void displayBigBannerAnimation(int level, int frameCount, INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        BigBannerResDownloadItem bigBannerResDownloadItem = new BigBannerResDownloadItem();
        // Only the '#' is filled here, so level 4 gives "bigbanner_4_%d.png", with %d left in the
        // name passed along with frameCount.
        AnimationLoader.displayAnimationDrawableAsync(bigBannerResDownloadItem, "bigbanner_#_%d.png".replaceFirst("#", level + ""), frameCount, loadAnimationDrawableListener);
        KiwiDiskCacheUtil.updateCacheTime(bigBannerResDownloadItem);
    }
}
