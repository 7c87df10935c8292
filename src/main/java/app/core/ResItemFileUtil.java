/*
 * Derives the on-disk locations of downloaded resource items under the app's internal files
 * directory and keeps their unzip folders in step with a newer naming scheme.
 * getUnzippedFileDirIfReady and isResItemExist first run moveUnzipDirIfNeeded, then resolve paths
 * by the new scheme. That method renames a folder named by the old Base64 scheme to a name built
 * from the URL's last path segment. Concurrent moves for the same URL path are serialised through
 * moveTimestamps. The deletion and renaming helpers report failure by return value rather than by
 * exception.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.base.resinfo.module.ResFileUtilsKt;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 资源文件管理工具类
 */
public class ResItemFileUtil {

    /**
     * Decode settings for loadLocalBitmap, forcing ARGB_8888 bitmaps.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig displayConfig;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptions options = new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        builder.setDecodeOptions(options);
        displayConfig = builder.build();
    }

    public static boolean isNonEmptyDir(File dir) {
        // True only when dir exists, is a directory and FP.empty does not report its listing as
        // empty; File.list returns null on an I/O error.
        return !(!dir.exists() || !dir.isDirectory() || FP.empty(dir.list()));
    }

    public static Bitmap loadLocalBitmap(File file) {
        return ImageLoader.getInstance()
                .loadImageLocalSync(BaseApp.gContext, file.getPath(), displayConfig);
    }

    /**
     * Takes the URL's last path segment and drops its extension before making it filename-safe: a
     * segment skin.zip becomes skin. A segment whose only dot is at index 0, such as .zip, keeps
     * its dot because lastDotIndex must exceed 0. An empty URL, or a URL with no path segment,
     * returns an empty string.
     */
    public static String buildValidFileNameFromUrl(String url) {
        String ret = "";
        if (TextUtils.isEmpty(url)) {
            return ret;
        }
        Uri uri = Uri.parse(url);
        String lastSegment = uri.getLastPathSegment();
        if (TextUtils.isEmpty(lastSegment)) {
            return ret;
        }
        String validStr = lastSegment;
        int lastDotIndex = lastSegment.lastIndexOf(".");
        if (lastDotIndex > 0) {
            String suffix = lastSegment.substring(lastDotIndex);
            String prefixName = lastSegment.substring(0, lastDotIndex);
            validStr = prefixName;
        }
        if (TextUtils.isEmpty(validStr)) {
            return ret;
        }
        return ResFileUtilsKt.buildValidFatFilename(validStr);
    }

    /**
     * Returns null when the storage state, compared ignoring case, is not mounted. Otherwise it
     * returns the app-specific external directory for type, or the external storage root when that
     * is null. Either result is also stored in externalStoragePath.
     */
    public static String getExternalFilesDirPath(String type) {
        final boolean hasExternalStorageCard = "mounted".equalsIgnoreCase(FileUtils.getExternalStorageState());
        if (!hasExternalStorageCard) {
            KLog.error("PropResUtil", "system storage not mounted");
            return null;
        }

        File dir = null;
        try {
            dir = BaseApp.gContext.getExternalFilesDir(type);
        } catch (NullPointerException e) {
            KLog.error("PropResUtil", "BaseApp.gContext.getExternalFilesDir, NullPointException!");
        }

        if (dir != null) {
            externalStoragePath = dir.getAbsolutePath();
            return externalStoragePath;
        }
        externalStoragePath = FileUtils.getExternalStorageDirectoryAbsolutePath();
        return externalStoragePath;
    }

    /**
     * Last path returned by getExternalFilesDirPath; null until a call gets past the mounted
     * check.
     */
    public static String externalStoragePath = null;

    public static String getInternalFilesDirPath() {
        return BaseApp.gContext.getFilesDir().getPath();
    }

    /**
     * 资源条目目录File（位于资源根目录下）
     */
    public static File getResItemDir(ResDownloadItem item) {
        File rootDir = getResItemRootDir(item);
        File dir = new File(rootDir, item.getItemDirName());
        return dir;
    }

    public static File getResItemRootDir(ResDownloadItem item) {
        // Plain concatenation inserts no separator, so getRootDirName must begin with one, or the
        // name is glued onto the last folder of the files path.
        String filePath = getInternalFilesDirPath() + item.getRootDirName();
        File rootDir = new File(filePath);
        return rootDir;
    }

    /**
     * 取url最后一段中 '-' 之后的部分，并做Base64编码作为文件名
     */
    @Deprecated
    public static String getEncodeFileNameFromUrl(String urlPath) {
        // With no slash the result is an empty string. With no dash, lastIndexOf gives -1 and the
        // whole last segment is encoded, so skin.zip and x-skin.zip both encode skin.zip.
        int index = urlPath.lastIndexOf("/");
        if (-1 == index) {
            return "";
        }
        String urlPart = urlPath.substring(index + 1);
        String fileNameEncode = urlPart.substring(urlPart.lastIndexOf("-") + 1);
        String fileNameDecode = Base64.encodeToString(fileNameEncode.getBytes(), Base64.NO_WRAP);
        return fileNameDecode;
    }

    @NonNull
    public static File getResItemUnzipDir(ResDownloadItem item, boolean validFileName) {
        final String url = item.getUrl();
        String unzipFileNameEncode;
        if (validFileName) {
            //由url最后一段（去掉后缀）生成的有效文件名
            unzipFileNameEncode = buildValidFileNameFromUrl(url);
        } else {
            //旧的命名方式：url末尾部分的Base64编码
            unzipFileNameEncode = getEncodeFileNameFromUrl(url);
        }
        // Both naming schemes resolve inside the same item directory; an empty name makes unzipDir
        // equal that directory itself.
        final File dir = getResItemDir(item);
        File unzipDir = new File(dir, unzipFileNameEncode);
        return unzipDir;
    }

    @NonNull
    public static File getResItemUnzipFileDir(ResDownloadItem item) {
        // A folder still under the old name is moved before the new-style path is returned.
        moveUnzipDirIfNeeded(item);
        return getResItemUnzipDir(item, true);
    }

    public static File getUnzippedFileDirIfReady(ResDownloadItem item) {
        if (TextUtils.isEmpty(item.getUrl())) {
            return null;
        }
        final File unzipDir = ResItemFileUtil.getResItemUnzipFileDir(item);
        if (ResItemFileUtil.isNonEmptyDir(unzipDir)) {
            return unzipDir;
        }
        return null;
    }

    /**
     * One AtomicLong per URL path, used here only as that path's lock object. Its entry is dropped
     * after a successful move and stays after a failed one.
     */
    public static final Map<String, AtomicLong> moveTimestamps = new ConcurrentHashMap<>();

    public static boolean moveUnzipDirIfNeeded(ResDownloadItem item) {
        final String skinUrl = item.getUrl();
        if (TextUtils.isEmpty(skinUrl)) {
            return false;
        }
        final File oldUnzipDir = getResItemUnzipDir(item, false);
        final File newUnzipDir = getResItemUnzipDir(item, true);
        // Nothing to move counts as success, including when both folders exist, in which case the
        // old one is left in place.
        if (!oldUnzipDir.exists() || newUnzipDir.exists()) {
            //只有旧目录存在且新目录不存在时才需要迁移
            return true;
        }
        boolean success = false;
        final String path = Uri.parse(skinUrl).getPath();
        String name = "moveResItemUnZipDir";
        if (TextUtils.isEmpty(path)) {
            KLog.error(TAG, name + " urlPath is null");
            return false;
        }

        AtomicLong timestamp;
        Thread thread = Thread.currentThread();
        // The map lock only makes lookup and insertion atomic, so threads handling the same path
        // obtain the same AtomicLong. The move itself happens under that per-path object, leaving
        // other paths unblocked.
        synchronized (moveTimestamps) {
            KLog.info(TAG, name + " map lock[start] %s", thread);
            if (MapUtils.containsKey(moveTimestamps, path, false)) {
                timestamp = MapUtils.get(moveTimestamps, path, new AtomicLong(0));
            } else {
                timestamp = new AtomicLong(System.currentTimeMillis());
                MapUtils.put(moveTimestamps, path, timestamp);
            }
            KLog.info(TAG, name + " map lock[end] %s", thread);
        }

        //优化返回点#1，无锁
        if (!oldUnzipDir.exists()) {
            if (newUnzipDir.exists()) {
                KLog.info(TAG,
                        "[check#2]" + name + " old file already move , skinUrl= %s %s",
                        skinUrl, thread);
                MapUtils.remove(moveTimestamps, path);
                return true;
            }
        }

        // Checked again after taking the per-path lock, because a thread that held it earlier may
        // have finished the same move while this one waited.
        synchronized (timestamp) {
            //优化返回点#2，加锁
            if (!oldUnzipDir.exists()) {
                if (newUnzipDir.exists()) {
                    KLog.info(TAG,
                            "[check#3]" + name + " old file already move , skinUrl= %s %s",
                            skinUrl, thread);
                    MapUtils.remove(moveTimestamps, path);
                    return true;
                }
            }

            KLog.info(TAG, name + " url lock[start] %s", thread);
            // If the rename fails, success stays false and the map entry is kept.
            success = renameFileSafe(oldUnzipDir, newUnzipDir);
            if (success) {
                KLog.info(TAG, name + " url = %s move success", skinUrl);
                KLog.info(TAG, name + " %s =====> %s ", oldUnzipDir.getAbsolutePath(), newUnzipDir
                        .getAbsolutePath());
                MapUtils.remove(moveTimestamps, path);
            }
            KLog.info(TAG, name + " url lock[end] %s", thread);
        }
        name = "start " + name;
        KLog.info(TAG, name + " url=%s success=%s", skinUrl, success);
        return success;
    }

    /**
     * 保存下来的文件是否存在
     */
    @NonNull
    public static Pair<Boolean, File> isResItemExist(ResDownloadItem item) {
        final String skinUrl = item.getUrl();
        if (TextUtils.isEmpty(skinUrl)) {
            return Pair.create(false, null);
        }
        // The suffix starts at the last dot anywhere in the URL, so a URL ending in skin.zip gives
        // the file name skin plus .zip inside the item directory.
        int result = skinUrl.lastIndexOf(".");
        if (result < 0) {
            result = 0;
        }
        ResItemFileUtil.moveUnzipDirIfNeeded(item);
        final String urlSuffixUp = skinUrl.substring(result);
        String fileNameIndex = ResItemFileUtil.buildValidFileNameFromUrl(skinUrl);
        File file = new File(ResItemFileUtil.getResItemDir(item), fileNameIndex + urlSuffixUp);
        return Pair.create(file.exists(), file);
    }

    /**
     * Deletes children before their directory and stops at the first failure, returning false and
     * leaving whatever was not yet deleted. A directory whose listing fails is deleted directly.
     */
    public static boolean deleteRecursively(File f) {
        if (f == null) {
            return false;
        }
        if (f.isDirectory()) {
            String[] children = f.list();
            if (children == null) {
                return safeDelete(f);
            }
            for (String s : children) {
                if (!deleteRecursively(new File(f, s))) {
                    return false;
                }
            }
        }
        return safeDelete(f);
    }

    public static final String TAG = "PropResUtil";

    /**
     * Returns renameTo's result, or false when it throws.
     */
    public static boolean renameFileSafe(File oldFile, File newFile) {
        boolean renameFileSuc = false;
        try {
            renameFileSuc = oldFile.renameTo(newFile);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(ResItemFileUtil.TAG, "renameFile error %s", e.getMessage());
        }
        return renameFileSuc;
    }

    /**
     * 先重命名为同目录下的临时文件，再删除该临时文件
     */
    public static boolean safeDelete(@NonNull File f) {
        try {
            // The temporary name is the current time in milliseconds, in the same folder. The
            // rename result is ignored: if the rename fails, deleting the missing temporary file
            // returns false and f stays.
            final String path = f.getParent() + File.separator + System.currentTimeMillis();
            File tempFile = new File(path);
            f.renameTo(tempFile);
            return tempFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
