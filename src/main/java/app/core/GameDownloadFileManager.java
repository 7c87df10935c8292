/*
 * Removes downloaded game APK files from local storage in two cases: when they pass a fixed age,
 * or when a newer version of the same game arrives. deleteExpiredFiles scans the download list
 * through ThreadUtils.runAsync and deletes each regular file whose last-modified time is past the
 * limit, also dropping its Wi-Fi auto-download entry. deleteOldApk follows the auto-delete
 * setting. When the setting is on, it deletes just the given download's APK. When it is off, it
 * keeps that APK and deletes older versions of the same game.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.File;
import java.util.List;

public class GameDownloadFileManager {

    /**
     * Takes an epoch-millisecond timestamp such as File.lastModified; a time in the future gives a
     * negative age and never counts as expired.
     */
    public static boolean isFileExpired(long time) {
        return isCachedOverTime(time);
    }

    public static boolean isCachedOverTime(long time) {
        // Example: a file modified 31 days ago gives 2,678,400,000 ms, above the limit, so it is
        // expired; one modified 29 days ago gives 2,505,600,000 ms and is kept.
        long cacheMillis = System.currentTimeMillis() - time;
        KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 cached Time " + cacheMillis);
        // 缓存超过 30 天视为过期
        return cacheMillis > 2592000000L;
    }

    public static void cleanExpiredCache() {
        deleteExpiredFiles();
    }

    public static void deleteExpiredFiles() {
        try {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    List<File> fileList = GameDownloadUtils.getGameDownloadFiles();
                    if (fileList != null && !fileList.isEmpty()) {
                        for (File f : fileList) {
                            // Files are checked one at a time; directories and entries that no
                            // longer exist are skipped.
                            if (f.exists() && f.isFile()) {
                                KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 verifyApk: " + f.getName());
                                if (GameDownloadFileManager.isFileExpired(f.lastModified())) {
                                    String apkFileName = f.getName();
                                    KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 tryDeleteApkCachedOverTime " + apkFileName);
                                    // The auto-download entry is removed only when deletion
                                    // succeeds, and it is keyed by the file name passed in here.
                                    if (GameDownloadUtils.deleteFile(f)) {
                                        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().removeWifiAutoDownloadByPackage(apkFileName);
                                        KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 real delete sucess " + apkFileName);
                                    } else {
                                        KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 real delete failed " + apkFileName);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            KLog.error("【Download】GameDownloadFileManager", "【GameDownload】 tryDeleteApkCachedOverTime exception");
            e.printStackTrace();
        }
    }

    public static void deleteOldApk(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo != null) {
            KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 tryDeleteApk " + appDownloadInfo);
            try {
                // With auto-delete on, only the given download's own APK is removed and the method
                // returns without scanning for older versions.
                if (InstallSettings.isDeleteApkAuto()) {
                    File file = GameDownloadUtils.getApkFile(appDownloadInfo);
                    KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 deleteApkAutomic file " + file);
                    // Both branches return; a null file just means there is nothing to delete.
                    if (file != null) {
                        GameDownloadUtils.deleteFile(file);
                        return;
                    }
                    return;
                }
                KLog.info("【Download】GameDownloadFileManager", "【GameDownload】 Not deleteApkAutomic ");
                long newVersion = appDownloadInfo.getVersionCode();
                int newGameId = appDownloadInfo.getGameId();
                // Without a positive game id and version code there is nothing to compare against,
                // so no file is touched.
                if (newGameId > 0 && newVersion > 0) {
                    List<File> fileList = GameDownloadUtils.getGameDownloadFiles();
                    if (fileList == null || fileList.isEmpty()) {
                        return;
                    }
                    for (File file2 : fileList) {
                        if (file2.exists() && file2.isFile()) {
                            String oldName = file2.getName();
                            if (!StringUtils.isNullOrEmpty(oldName)) {
                                KLog.info("【Download】GameDownloadFileManager", "【GameDownload】  oldName " + oldName + " newVersion " + newVersion + " newGameId " + newGameId);
                                // The game id is matched as the "_"-delimited part of the file name,
                                // so id 12 does not match another game's id 123.
                                if (oldName.contains("_" + newGameId + "_") && GameDownloadUtils.isApkFile(oldName)) {
                                    int oldVersion = GameDownloadUtils.getVersionCodeFromName(oldName);
                                    // The loop checks every matching APK, so each older file is
                                    // removed in one call.
                                    if (oldVersion > 0 && oldVersion < newVersion) {
                                        GameDownloadUtils.deleteFileByName(file2.getName());
                                        continue;
                                    }
                                    continue;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from the settings lookup, file listing or deletion ends the whole
                // pass, and files not yet reached are left in place.
                KLog.error("【Download】GameDownloadFileManager", "【GameDownload】 tryDeleteApk error");
                e.printStackTrace();
            }
        }
    }
}
