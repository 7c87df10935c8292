/*
 * Resolves file paths and loads images for gift props by wrapping a PropItem in an extend, basic
 * or skin download item and asking the IResinfoModule service for files inside that unzipped
 * package. buildFileName adds "chaoshen_" and "combo_" prefixes from state bits, and several
 * getters pass these names on. Frame animations run in a chain. getPropIconFrames expands a
 * numbered file-name pattern, loads the bitmaps through the service, trims them at the first gap
 * and returns them on the main thread. getFrameDrawable turns that list into a looping
 * AnimationDrawable, or null when no frame loaded.
 */
package com.duowan.kiwi.props.impl.impl;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.common.preload.BizType;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.impl.dynamic.GiftDynamicConfigKt;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class PropResUtil {

    /**
     * Takes a raw List and hands it unchecked to createPropFrameDrawable, so every element must be
     * a Bitmap.
     */
    public static AnimationDrawable getNewPropFrameDrawable(List frameBitmaps) {
        return createPropFrameDrawable(frameBitmaps);
    }

    /**
     * Returns a pattern that still holds %s for the frame number. For example, count 3 gives
     * "chaoshen_combo_broadcast_banner_%s.png".
     */
    public static String getBroadcastBannerFileName(int count) {
        return buildFileName(count, "broadcast_banner_%s.png");
    }

    public static String getCustomJsonPath(PropItem item) {
        PropDownloadItem.ExtendPropDownloadItem extendPropDownloadItem = new PropDownloadItem.ExtendPropDownloadItem(item);
        // When the dynamic switch is on and "diy.json" exists in the extend package, that file
        // wins. Otherwise the path to "<id>.json" is returned without checking that it exists.
        if (GiftDynamicConfigKt.enableGiftCustomInfoNewJson()) {
            File newFile = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(extendPropDownloadItem, "diy.json");
            if (newFile != null) {
                KLog.info("PropResUtil", "getCustomJsonPath enable new path");
                return newFile.getAbsolutePath();
            }
        }
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(extendPropDownloadItem, item.getId() + ".json").getAbsolutePath();
    }

    /**
     * 合成动画
     */
    public static AnimationDrawable createPropFrameDrawable(List<Bitmap> frameBitmaps) {
        AnimationDrawable drawable = new AnimationDrawable();
        // The animation loops until stopped.
        drawable.setOneShot(false);
        // Short sequences play slower: 10 frames at 100 ms each make a 1 s loop, while 30 frames
        // at 42 ms make about 1.26 s.
        int frameDuration = frameBitmaps.size() <= 10 ? 100 : 42;
        for (Bitmap bitmap : frameBitmaps) {
            drawable.addFrame(new BitmapDrawable(BaseApp.gContext.getResources(), bitmap), frameDuration);
        }
        return drawable;
    }

    public static String getBg1Path(PropItem item) {
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.ExtendPropDownloadItem(item), "bg1.mp4").getPath();
    }

    public static String getBg2Path(PropItem item) {
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.ExtendPropDownloadItem(item), "bg2.mp4").getPath();
    }

    public static String getExistingPropDirPath(PropItem item) {
        // Returns null when the service reports no usable extend directory.
        File file = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(new PropDownloadItem.ExtendPropDownloadItem(item), true);
        return file == null ? null : file.getPath();
    }

    @NonNull
    public static String getPropVRIconPath(PropItem item) {
        // If the directory is missing, string concatenation turns the null into
        // "null/virtual_icon.png".
        return getExistingPropDirPath(item) + "/virtual_icon.png";
    }

    /**
     * noCount chooses between the service's NoCount lookup and the counted lookup called with
     * true. A null item returns null before any download item is built.
     */
    public static File getPropDirPath(PropItem item, boolean noCount) {
        if (item != null) {
            return noCount ?
                    ServiceCenter2.getService(IResinfoModule.class)
                            .getResItemUnzipFileDirNoCount(new PropDownloadItem.ExtendPropDownloadItem(item)) :
                    ServiceCenter2.getService(IResinfoModule.class)
                            .getResItemUnzipFileDir(new PropDownloadItem.ExtendPropDownloadItem(item), true);
        } else {
            return null;
        }
    }

    /**
     * Has no null guard: building a BasicPropDownloadItem reads from item, so item must be
     * non-null.
     */
    @NonNull
    public static File getBasePropDirPath(PropItem item, boolean noCount) {
        return noCount ?
                ServiceCenter2.getService(IResinfoModule.class)
                        .getResItemUnzipFileDirNoCount(new PropDownloadItem.BasicPropDownloadItem(item)) :
                ServiceCenter2.getService(IResinfoModule.class)
                        .getResItemUnzipFileDir(new PropDownloadItem.BasicPropDownloadItem(item), true);
    }

    /**
     * Decodes synchronously on the calling thread through ImageLoader and returns whatever it
     * yields for the icon file.
     */
    @Deprecated
    @Nullable
    public static Bitmap getBasicPropIcon(PropItem item) {
        File file = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.BasicPropDownloadItem(item), "icon_prop.png");
        return ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, file.getPath());
    }

    @NonNull
    public static String getBasicPropIconPath(PropItem item) {
        return getBasePropItemPath(item, "icon_prop.png");
    }

    @Deprecated
    @Nullable
    public static Bitmap getBasicPropSmallIcon(PropItem item) {
        File file = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.BasicPropDownloadItem(item), "icon_prop_small.png");
        return ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, file.getPath());
    }

    @NonNull
    public static String getBasicPropSmallIconPath(PropItem item) {
        return getBasePropItemPath(item, "icon_prop_small.png");
    }

    @NonNull
    public static String getBasePropItemPath(PropItem item, String childFile) {
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.BasicPropDownloadItem(item), childFile).getPath();
    }

    @NonNull
    public static String getSkinPropIconPath(PropItem item) {
        return getSkinPropItemPath(item, "icon_prop.png");
    }

    @NonNull
    public static String getSkinPropSmallIconPath(PropItem item) {
        return getSkinPropItemPath(item, "icon_prop_small.png");
    }

    @NonNull
    public static String getSkinPropItemPath(PropItem item, String childFile) {
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.SkinPropDownloadItem(item), childFile).getPath();
    }

    // bit 1: chaoshen effect, bit 2: combo effect
    public static String buildFileName(int state, String name) {
        String prefix = "";
        if ((state & 1) == 1) {
            prefix += "chaoshen_";
        }
        if ((state & 2) == 2) {
            prefix += "combo_";
        }
        return prefix + name;
    }

    public static String getGreatGiftPath(PropItem item, int state, boolean isBasePath) {
        String name = "great_gift.mp4";
        // A non-base path selects the "_l" variant. For example, state 2 with isBasePath false
        // gives "combo_great_gift_l.mp4".
        if (!isBasePath) {
            name = "great_gift_l.mp4";
        }
        name = buildFileName(state, name);
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.ExtendPropDownloadItem(item), name).getPath();
    }

    public static String getGiftSeatPath(PropItem item) {
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.ExtendPropDownloadItem(item), "gift_seat.webp").getAbsolutePath();
    }

    public static String getVirtualVideoPath(PropItem item) {
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.ExtendPropDownloadItem(item), "virtual_video.mp4").getPath();
    }

    public static String getGamePropWebpPath(PropItem item, int state) {
        String name = "game_prop_webp.webp";
        // With state 1 the name becomes "chaoshen_game_prop_webp.webp".
        name = buildFileName(state, name);
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.ExtendPropDownloadItem(item), name).getPath();
    }


    public static boolean isPropExist(PropItem item) {
        return ServiceCenter2.getService(IResinfoModule.class).isResItemExist(new PropDownloadItem.ExtendPropDownloadItem(item));
    }


    /**
     * Only frame 1 of the pattern is checked. For example, shiningCount 1 looks for
     * "chaoshen_broadcast_banner_1.png". A missing file reports null straight away on the caller's
     * thread, while an existing one is decoded by the service.
     */
    public static void getFirstBannerFrameBitmap(PropItem propItem, int shiningCount, final IResinfoModule.LoaderBitmapCallBack<Bitmap> loaderBitmapCallBack) {
        PropDownloadItem.ExtendPropDownloadItem downloadItem = new PropDownloadItem.ExtendPropDownloadItem(propItem);
        String bannerName = String.format(getBroadcastBannerFileName(shiningCount), 1);
        File file = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(downloadItem, bannerName);
        if (file != null) {
            ServiceCenter2.getService(IResinfoModule.class).getDensityBitmap(file, 0, loaderBitmapCallBack);
        } else {
            loaderBitmapCallBack.onResult(null);
        }
    }


    public static void getFrameDrawable(final ResDownloadItem resDownloadItem, String url, final IResinfoModule.LoaderBitmapCallBack<Drawable> loaderBitmapCallBack) {
        // On low-performance devices only frame 1 is loaded, giving a single-frame animation;
        // otherwise 30 frames are requested.
        if (LowPerformanceConfig.INSTANCE.isLowPerformance(BizType.FrameDrawable)) {
            getFrameDrawable(resDownloadItem, url, loaderBitmapCallBack, 1);
        } else {
            getFrameDrawable(resDownloadItem, url, loaderBitmapCallBack,
                    30);
        }
    }

    /**
     * A null item reports null at once. Otherwise 30 frames are always requested, ignoring the
     * low-performance setting that the three-argument overload applies.
     */
    public static void getNewPropBannerFrameDrawable(PropItem propItem, int shiningCount, final IResinfoModule.LoaderBitmapCallBack<Drawable> loaderBitmapCallBack) {
        if (propItem == null) {
            loaderBitmapCallBack.onResult(null);
            return;
        }
        String columnFile = getBroadcastBannerFileName(shiningCount);
        getFrameDrawable(new PropDownloadItem.ExtendPropDownloadItem(propItem), columnFile, loaderBitmapCallBack, 30);
    }

    public static void getPropBanner(final PropItem propItem, boolean isInside, int count,
                                                    final IResinfoModule.LoaderBitmapCallBack<Drawable> loaderBitmapCallBack) {
        // Nine-patch banners come from the basic package. The count is put in as is, with no
        // chaoshen or combo prefixes, so isInside true and count 2 give "inside_banner_2.9.png".
        String bannerFile = java.lang.String.format(isInside ? "inside_banner_%s.9.png" : "broadcast_banner_%s.9.png", count);
        final File file = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new PropDownloadItem.BasicPropDownloadItem(propItem), bannerFile);
        ServiceCenter2.getService(IResinfoModule.class).getDensityBitmap(file, 0, new IResinfoModule.LoaderBitmapCallBack<Bitmap>() {
            @Override
            public void onResult(final Bitmap result) {
                // Building the drawable and calling back both happen on the main thread.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        NinePatchDrawable ninePatchDrawable = null;
                        // A drawable is made only when the decoded bitmap carries a valid
                        // nine-patch chunk, using empty padding. A bitmap without a chunk, or a
                        // failed decode, reports null.
                        if (result != null) {
                            byte[] chunk = result.getNinePatchChunk();
                            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                                ninePatchDrawable = new NinePatchDrawable(
                                        BaseApp.gContext.getResources(), result, chunk, new Rect(), null);
                            }
                        }
                        loaderBitmapCallBack.onResult(ninePatchDrawable);
                    }
                });
            }
        });
    }

    public static void getPropFrameDrawable(final PropItem propItem, int shiningCount, final IResinfoModule.LoaderBitmapCallBack<Drawable> loaderBitmapCallBack) {
        if (propItem == null) {
            loaderBitmapCallBack.onResult(null);
            return;
        }
        String columnFile; //每一帧的文件名格式
        String framePrefix;//前缀含义：星星数量（插入文件名）

        PropDownloadItem downloadItem;
        String skinFrame1Path;
        // A positive shiningCount is inserted into the name. For example, 2 gives the pattern
        // "icon_prop_2_%d.png" and the first frame "icon_prop_2_1.png", while 0 or less uses
        // "icon_prop_%d.png".
        if (shiningCount > 0) {
            skinFrame1Path = getSkinPropItemPath(propItem, String.format("icon_prop_" + shiningCount + "_%d.png", 1));
            framePrefix = "icon_prop_" + shiningCount + "_%d.png";
        } else {
            skinFrame1Path = getSkinPropItemPath(propItem, String.format("icon_prop_%d.png", 1));
            framePrefix = "icon_prop_%d.png";
        }

        // The skin package is used for all frames only when its frame 1 exists on disk. Otherwise
        // the extend package is used without checking it.
        if (FileUtils.isFileExisted(skinFrame1Path)) {
            downloadItem = new PropDownloadItem.SkinPropDownloadItem(propItem);
        } else {
            downloadItem = new PropDownloadItem.ExtendPropDownloadItem(propItem);
        }

        columnFile = framePrefix;
        // Goes through the three-argument overload, so the low-performance setting decides between
        // 1 and 30 frames.
        getFrameDrawable(downloadItem, columnFile, loaderBitmapCallBack);

    }

    public static void getFrameDrawable(ResDownloadItem resDownloadItem, String url, final IResinfoModule.LoaderBitmapCallBack<Drawable> loaderBitmapCallBack, final int frames) {

        getPropIconFrames(resDownloadItem, url, new IResinfoModule.LoaderBitmapCallBack<List<Bitmap>>() {
            @Override
            public void onResult(final List<Bitmap> bitmaps) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list becomes null, so callers never receive a zero-frame
                        // animation.
                        if (bitmaps != null && !bitmaps.isEmpty()) {
                            loaderBitmapCallBack.onResult(getNewPropFrameDrawable(bitmaps));
                        } else {
                            loaderBitmapCallBack.onResult(null);
                        }
                    }
                });
            }
        }, frames);
    }

    public static void getPropIconFrames(ResDownloadItem resDownloadItem, String url, final IResinfoModule.LoaderBitmapCallBack<List<Bitmap>> loaderBitmapCallBack,
                                                         final int frames) {
        // url must hold one placeholder that accepts an int. For example, "icon_prop_%d.png" with
        // frames 3 expands to icon_prop_1.png through icon_prop_3.png.
        List<String> files = new ArrayList<>(frames);

        for (int i = 1; i <= frames; i++) {
            String name = java.lang.String.format(url, i);
            ListUtils.add(files, name);
        }

        // The requested names keep their order, so bitmap i corresponds to frame i+1.
        List<File> iocFile = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildren(resDownloadItem, files,
                true);
        ServiceCenter2.getService(IResinfoModule.class).getDensityBitmapList(iocFile, 0,
                new IResinfoModule.LoaderBitmapCallBack<List<Bitmap>>() {
                    @Override
                    public void onResult(final List<Bitmap> bitmaps) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Loaded frames are kept up to the first null bitmap. If frames 1,
                                // 2 and 4 load but 3 is missing, only 1 and 2 are kept, so the
                                // animation never skips a gap.
                                List<Bitmap> validBitmap = new ArrayList<>(frames);

                                // keep frames up to the first missing one
                                for (Bitmap bitmap : bitmaps) {
                                    if (bitmap != null) {
                                        ListUtils.add(validBitmap, bitmap);
                                    } else {
                                        break;
                                    }
                                }

                                // The list may be empty but is never null here, and it is always
                                // delivered on the main thread.
                                loaderBitmapCallBack.onResult(validBitmap);
                            }
                        });

                    }
                });

    }

}
