/*
 * Static helpers for living backgrounds and custom stickers. They build storage directories and
 * timestamped png paths, and list stored files oldest first. They also drive a two-step
 * pick-then-crop flow from activity results. A PIC request result starts a crop to a new path with
 * the matching CROP code. That crop result is broadcast as AddCustomStickerEvent or
 * AddStickerBgEvent. Directory choice depends on StickerConfigStore.isStickerDiskEnabled and on
 * the current MagicsStateHolder value, which also decides, with orientation and live mode, whether
 * background replacement applies.
 */
package com.dallevex.live.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.textwidget.helper.StickerUtilV2;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.textwidget.event.AddCustomStickerEvent;
import com.dallevex.live.textwidget.event.AddStickerBgEvent;
import com.dallevex.live.textwidget.utils.helper.StickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.AiMatchManager;
import app.core.ChannelUtil;
import app.core.DensityUtil5;
import app.core.FileUtil3;
import app.core.ImageCropHelper;
import app.core.MagicsStateHolder;
import app.core.StickerConfigStore;

public class StickerBgUtils {

    public static final String TAG = StickerBgUtils.class.getSimpleName();

    /**
     * handleActivityResult tells the four flows apart only by these values, so they must stay
     * distinct from each other.
     */
    public static final int REQUEST_CODE_PIC_LIVING_BG = 9047;
    public static final int REQUEST_CODE_CROP_LIVING_BG = 9048;
    public static final int REQUEST_CODE_PIC_CUSTOM_STICKER = 9049;
    public static final int REQUEST_CODE_CROP_CUSTOM_STICKER = 9056;

    /**
     * With disk mode on, the path is keyed by the logged-in uid. Otherwise it is <custom sticker
     * dir>/livingBg/<contentId>, so each MagicsStateHolder value gets its own folder.
     */
    public static String getLivingBgDirectory() {
        String path;
        if (StickerConfigStore.isStickerDiskEnabled()) {
            path = StickerUtilV2.Companion.getAbCropPath(LoginApi.getUid());
        } else {
            long contentId = MagicsStateHolder.getInstance().getValue();
            path = StickerUtils.getCustomStickerDirectoryPath() + File.separator + "livingBg"
                    + File.separator + contentId;
        }
        return path;
    }

    /**
     * Laid out as <AI widget dir>/<anchorUid>/livingBg/<contentId>, separating backgrounds per
     * anchor and per content id.
     */
    public static String getAIWidgetLivingBgDirectory(long anchorUid){
        long contentId = MagicsStateHolder.getInstance().getValue();
        String livingBgFilePath = StickerUtils.INSTANCE.getAIWidgetDirectoryPath() + File.separator
                + anchorUid + File.separator + "livingBg"
                + File.separator + contentId;
        return livingBgFilePath;
    }

    public static String getCustomStickerDirectory() {
        return StickerUtils.getCustomStickerDirectoryPath() + File.separator + "custom_sticker";
    }

    public static String getAIWidgetCustomStickerDirectory(long anchorUid){
        return StickerUtils.INSTANCE.getAIWidgetDirectoryPath() + File.separator
                + anchorUid + File.separator + "custom_sticker";
    }

    /**
     * The file name is the current time in milliseconds plus .png, so two calls in the same
     * millisecond return the same path.
     */
    public static String generateLivingBgFilePath() {
        MagicsStateHolder.getInstance().getValue();
        return getLivingBgDirectory() + File.separator + System.currentTimeMillis() + ".png";
    }

    /**
     * Uses the same disk-mode switch as getLivingBgDirectory: the per-uid base directory when
     * enabled, otherwise getCustomStickerDirectory.
     */
    public static String generateCustomStickerFilePath() {
        if (StickerConfigStore.isStickerDiskEnabled()) {
            return StickerUtilV2.Companion.getBaseCustomStickerDir(LoginApi.getUid())
                    + File.separator + System.currentTimeMillis() + ".png";
        } else {
            return getCustomStickerDirectory() + File.separator + System.currentTimeMillis() + ".png";
        }
    }

    /**
     * Returns true when the result was consumed, meaning a crop was started or a cropped file was
     * broadcast. Returns false for a non-OK result, missing data or extras, an unknown code, or a
     * crop path that is null or absent on disk.
     */
    public static boolean handleActivityResult(Activity activity, int requestCode, int resultcode, Intent data) {
        if (resultcode != Activity.RESULT_OK) {
            return false;
        }

        // Computed before the switch for every code, but only the living background pick case
        // passes it to the crop.
        String generateCropImgPath = generateLivingBgFilePath();
        switch (requestCode) {
            case StickerBgUtils.REQUEST_CODE_CROP_CUSTOM_STICKER: {
                // 裁剪自定义贴纸
                if (data == null || data.getExtras() == null) {
                    return false;
                }

                // The crop screen reports its output file under the extra "key_crop_image_path".
                // The file must exist before the event is sent; otherwise control breaks out and
                // returns false.
                String cropImagepath = data.getExtras().getString("key_crop_image_path");
                if (cropImagepath != null && FileUtil3.isFileExists(cropImagepath)) {
                    ArkUtils.send(new AddCustomStickerEvent(cropImagepath));
                    return true;
                }
                break;
            }
            case StickerBgUtils.REQUEST_CODE_PIC_LIVING_BG: {
                if (data == null) {
                    return false;
                }

                // Crops to 288 x 512, a 9:16 ratio (288 / 512 = 0.5625), which suits the
                // portrait-only rule in isStickerBgEnabled.
                ImageCropHelper.cropImage(activity, data.getData(), generateCropImgPath, 288,
                        512, REQUEST_CODE_CROP_LIVING_BG);
                return true;
            }
            case StickerBgUtils.REQUEST_CODE_CROP_LIVING_BG: {
                // 裁剪直播背景
                if (data == null || data.getExtras() == null) {
                    return false;
                }

                String cropImagepath = data.getExtras().getString("key_crop_image_path");
                if (cropImagepath != null && FileUtil3.isFileExists(cropImagepath)) {
                    ArkUtils.send(new AddStickerBgEvent(cropImagepath));
                    return true;
                }
                break;
            }
            case StickerBgUtils.REQUEST_CODE_PIC_CUSTOM_STICKER: {
                if (data == null) {
                    return false;
                }
                // Crops to a square of 150 dp per side, converted to pixels, into a freshly
                // generated png path. The result returns with REQUEST_CODE_CROP_CUSTOM_STICKER.
                ImageCropHelper.cropImage(activity, data.getData(), generateCustomStickerFilePath()
                        , DensityUtil5.dpToPx(150f), DensityUtil5.dpToPx(150f), REQUEST_CODE_CROP_CUSTOM_STICKER);
                return true;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * 竖屏且当前直播内容支持时启用贴纸背景
     */
    public static boolean isStickerBgEnabled() {
        // liveMode stays 0 without a sticker plugin, and the virtual-avatar check below is then
        // skipped because it also requires the plugin.
        ISticker stickerPlugin = AiMatchManager.getInstance().getSticker();
        int liveMode = 0;
        if (null != stickerPlugin) {
            liveMode = AiMatchManager.getInstance().getSticker().getLiveMode();
        }
        // 2D 和 3D 虚拟形象模式都不支持背景替换
        if (null != AiMatchManager.getInstance().getSticker() &&
                (AiMatchManager.getInstance().getSticker().isVirtual3D(liveMode)
                        || AiMatchManager.getInstance().getSticker().isVirtual2D(liveMode))) {
            return false;
        }
        // Both conditions are needed: the channel must allow backgrounds for the current content
        // id, and the screen must be portrait. Landscape returns false even when the channel
        // allows it.
        Configuration configuration = ArkValue.gContext.getResources().getConfiguration();
        if (ChannelUtil.isLivingBgEnabled(MagicsStateHolder.getInstance().getValue())
                && (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            L.info(TAG, "enable sticker bg");
            return true;
        }
        return false;
    }

    /**
     * Reads the pixel width from the default display's DisplayMetrics; getScreenHeight does the
     * same for height.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Sorts ascending by lastModified, so the oldest file comes first. Collections.sort is stable,
     * so equal timestamps keep their listing order. The list comes from getFilesye, which returns
     * the list passed in, so a missing directory yields an empty list.
     */
    public static List<File> listFileSortByModifyTime(String directory) {
        List<File> files = getFilesye(directory, new ArrayList<File>());
        if (files != null && files.size() > 0) {
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File file, File newFile) {
                    if (file.lastModified() < newFile.lastModified()) {
                        return -1;
                    } else if (file.lastModified() == newFile.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return files;
    }

    /**
     * 递归收集目录下的所有文件
     */
    public static List<File> getFilesye(String strPath, List<File> files) {
        // Recursion flattens nested folders into the one list passed in. A path that is not a
        // directory adds nothing and returns the list unchanged.
        File dir = new File(strPath);
        if (dir.isDirectory()) {
            File[] fileArray = dir.listFiles();
            for (File file : fileArray) {
                if (file.isDirectory()) { // 处理子目录
                    getFilesye(file.getAbsolutePath(), files);
                } else {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
