/*
 * Finds and loads noble-card background and frame images from the unzipped card resource package.
 * The get*File methods choose a file name from the noble type and resolve it inside the
 * CardResDownloadItem unzip folder. They use a "_1" variant when the noble module reports the type
 * and level as super-god. The load methods refresh that item's disk-cache time and then load the
 * file synchronously into the listener.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.common.util.LocalNinePatchImageUtil;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.impl.download.item.CardResDownloadItem;

import java.io.File;

public class NobleCardResources extends AnimationLoader {

    /**
     * The cache time is refreshed before loading, with no check that the file exists.
     */
    public static void loadCardBackground(int nobleType, int nobleLevel, IImageLoaderStrategy.DrawableLoadListener listener) {
        File file = getCardBackgroundFile(nobleType, nobleLevel);
        KiwiDiskCacheUtil.updateCacheTime(new CardResDownloadItem());
        LocalNinePatchImageUtil.loadLocalImageSync(file.getAbsolutePath(), listener);
    }

    public static void loadCardFrame(int nobleType, int nobleLevel, IImageLoaderStrategy.DrawableLoadListener listener) {
        File file = getCardFrameFile(nobleType, nobleLevel);
        KiwiDiskCacheUtil.updateCacheTime(new CardResDownloadItem());
        LocalNinePatchImageUtil.loadLocalImageSync(file.getAbsolutePath(), listener);
    }

    public static File getCardBackgroundFile(int nobleType, int nobleLevel) {
        String path;

        // For example, type 3 gives "NobleCard_background_3_1.png" at a super-god level and
        // "NobleCard_background_3.png" otherwise; the level affects only this choice.
        if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleType, nobleLevel)) {
            //超神贵族单独出贵族卡片背景
            path = String.format("NobleCard_background_%d_1.png", nobleType);
        } else {
            path = String.format("NobleCard_background_%d.png", nobleType);
        }

        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new CardResDownloadItem(), path);
    }

    public static File getCardFrameFile(int nobleType, int nobleLevel) {
        String path;

        if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleType, nobleLevel)) {
            //超神贵族单独出贵族卡片边框
            path = String.format("NobleCard_frame_%d_1.png", nobleType);
        } else {
            path = String.format("NobleCard_frame_%d.png", nobleType);
        }

        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new CardResDownloadItem(), path);
    }

    /**
     * Checks only the frame file, so a true result says nothing about the background file.
     */
    public static boolean isCardFrameExists(int nobleType, int nobleLevel) {
        File file = getCardFrameFile(nobleType, nobleLevel);
        return file.exists();
    }

    public static void getPanel(int nobleType, int density, IResinfoModule.LoaderBitmapCallBack<Bitmap> task) {
        // Level 0 is passed, so the "_1" frame is chosen only if the module reports level 0 as
        // super-god for this type.
        ServiceCenter2.getService(IResinfoModule.class).getDensityBitmap(getCardFrameFile(nobleType, 0), density, task);
    }
}
