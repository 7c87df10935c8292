/*
 * Builds the zip attached to a feedback report. createFeedbackZip first reuses an existing
 * "<code>_logsZip.zip" in the log directory for the cache id; otherwise it deletes old zips and
 * gathers files, either from a file-list callback registered on the FeedbackTransfer for that
 * cache id or from SDK logs, crash files, hysdk logs, an app-info file, an optional audio file and
 * custom log files. The SDK path removes duplicates by case-insensitive absolute path, keeps only
 * readable existing files, sorts them newest first and zips them. If the zip is over the size
 * limit, entries are picked by running compressed size and the zip is rebuilt once from those
 * files. Failures are reported through the callback with error code 2 and a null result.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.core.LogSizeNotifier;
import app.core.FeedbackUtils;
import app.core.LogCollectCallback;

/**
 * 收集日志文件并打包成反馈压缩包
 */
public class LogHelper {
    /**
     * Read once when the class is first used, so MTPApi.CONTEXT must already be set by then.
     */
    public static Context context = MTPApi.CONTEXT.getApplicationContext();

    /**
     * Deletes every ".zip" directly inside the log directory and stops at the first failed delete,
     * returning false. A missing directory, or a path that is not a directory, counts as success.
     */
    public static boolean deleteZipFiles(String cacheId) {
        String dir = getLogDir(cacheId);
        if (TextUtils.isEmpty(dir)) {
            MTPApi.LOGGER.error("LogHelper", "dir is empty");
            return false;
        }
        File file = new File(dir);
        if (file.isDirectory()) {
            File[] files = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".zip");
                }
            });
            if (files != null) {
                for (File f : files) {
                    String fileName = f.getName();
                    MTPApi.LOGGER.error("LogHelper", "need deleteZip file name: " + fileName);
                    if (!f.delete()) {
                        MTPApi.LOGGER.error("LogHelper", "deleteZip error");
                        return false;
                    } else {
                        MTPApi.LOGGER.error("LogHelper", "deleteZip success, file name: " + fileName);
                    }
                }
            } else {
                MTPApi.LOGGER.error("LogHelper", "no need delete zip path ");
            }
        }
        return true;
    }

    public static String getLogDir(String cacheId) {
        return FeedbackUtils.getLogDirectory(cacheId);
    }

    /**
     * Gives the cached zip path only when the code is non-empty and the file exists; otherwise it
     * returns an empty string, which createFeedbackZip treats as "no cached zip".
     */
    public static String getFeedbackLogZipPath(String cacheId, String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String dir = getLogDir(cacheId);
        String fullPath = dir + File.separator + code + "_logsZip.zip";
        File file = new File(fullPath);
        if (!file.exists()) {
            return "";
        }
        return fullPath;
    }

    /**
     * 按压缩后的大小挑选能放进限制大小的文件
     */
    public static List<File> cutZipUnchecked(File zipFile, long maxLength, List<File> fileList) {
        List<File> realFiles = new ArrayList<>(); // 返回的Files
        if (fileList == null) {
            return realFiles;
        }
        MTPApi.LOGGER.info("LogHelper", "cutZipUnchecked size = " + fileList.size());
        printFileName(fileList);
        // Zip entries are matched to files by bare file name. For duplicate names the first file
        // is kept. An entry with no match still adds to the running size but is not returned.
        ArrayMap<String, File> fileMap = new ArrayMap<>(fileList.size());
        for (File file : fileList) {
            String name = file.getName();
            if (!fileMap.containsKey(name)) {
                fileMap.put(name, file);
            }
        }
        long startCompressedSize = 0; // 压缩的size
        // Margin example: maxLength 10,485,760 gives 1% = 104,857, below 204,800, so the margin is
        // 204,800 and entries must total under 10,280,960. For 100 MB the 1% value of 1,048,576 is
        // used instead.
        long oldRedundantSize = Math.max(204800L, (long) (maxLength * 0.01)); // 上传文件冗余大小
        try (ZipFile izip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entryEnumeration = izip.entries();
            while (entryEnumeration.hasMoreElements()) {
                ZipEntry entry = entryEnumeration.nextElement();
                String fileName = entry.getName();
                long fileCompressedSize = entry.getCompressedSize();
                startCompressedSize += fileCompressedSize;
                // The running sum already includes this entry, so the first entry that reaches the
                // cap is excluded along with all later ones, even if they are small.
                if (startCompressedSize >= maxLength - oldRedundantSize) { //优化后剩下小于等于oldRedundantSize的空间
                    break;
                }

                File file = fileMap.get(fileName);
                if (file != null) {
                    realFiles.add(file);
                }
            }
        } catch (Exception e) {
            // 出错时返回已挑选的文件
        }
        return realFiles;
    }

    /**
     * 压缩日志文件
     *
     * @param feedbackCode   反馈码
     * @param startTime      开始时间
     * @param endTime        结束时间
     * @param compressedSize 压缩后的文件大小
     */
    public static File createFeedbackZip(String cacheId, String feedbackCode, long startTime, long endTime, long compressedSize, boolean containsLogs, String mp3file, IProgressListener iProgressListener, LogCollectCallback callback) {
        try {
            //优先从缓存中读取
            String cssZipPath = getFeedbackLogZipPath(cacheId, feedbackCode);
            // A cached zip is returned as it is, whatever the time range, size limit or
            // containsLogs flag asked for.
            if (!TextUtils.isEmpty(cssZipPath)) {
                File cssZipFile = new File(cssZipPath);
                return cssZipFile;
            } else {
                //否则收集全部日志，进行打包，并返回压缩包
                deleteZipFiles(cacheId);
            }


            // When a file-list callback is registered, that list replaces all SDK collection. The
            // callback list is not de-duplicated or filtered, and the name given to zipFiles is
            // the bare feedback code.
            if (FeedbackTransfer.getInstance(cacheId).getFileListCallback() != null) {
                MTPApi.LOGGER.info("LogHelper", "kiwi feedback file");
                List<File> allFileList = getFeedbackFileList(cacheId, startTime, endTime);
                File file = FeedbackUtils.zipFiles(allFileList, feedbackCode, callback);

                // Only one rebuild is tried, and the rebuilt zip is not checked against the limit
                // again. A null zip is returned unchanged.
                if (file != null && file.length() > compressedSize) {
                    MTPApi.LOGGER.info("LogHelper", String.format("Try to make log zip again! oldZip:%s/%s", file.length(), file));
                    List<File> files = FeedbackUtils.cutZipUnchecked(file, compressedSize, allFileList);
                    MTPApi.LOGGER.info("LogHelper", "estimateFiles", files);
                    file = FeedbackUtils.zipFiles(files, feedbackCode, callback);
                    MTPApi.LOGGER.info("LogHelper", String.format("Try to make log zip again DONE! newFile=%s/%s", file == null ? -1 : file.length(), file));
                }
                return file;
            } else {
                MTPApi.LOGGER.info("LogHelper", "sdk feedback file");
                // Flushes so buffered log output reaches the files before they are listed and
                // zipped.
                KLog.flush();
                List<File> files = new ArrayList<>();
                //增加一个app info的配置信息
                String appInfo = FeedbackUtils.writeBuildProp(context);
                if (!TextUtils.isEmpty(appInfo)) {
                    File hysdkFile = new File(appInfo);
                    files.add(hysdkFile);
                }

                if (containsLogs) {
                    // sdk log
                    List<File> logFileList = getLogFileList(cacheId);
                    if (logFileList != null && logFileList.size() > 0) {
                        files.addAll(logFileList);
                    }
                }

                // crash
                List<File> crashList = getCrashFileList(cacheId);
                if (crashList != null && crashList.size() > 0) {
                    files.addAll(crashList);
                }

                // hysdk
                List<File> hysdkList = getHysdkFileList();
                if (hysdkList != null && hysdkList.size() > 0) {
                    files.addAll(hysdkList);
                }

                // audio
                if (!TextUtils.isEmpty(mp3file)) {
                    File audioFile = new File(mp3file);
                    files.add(audioFile);
                }

                // removeUnnormalFile returns a new ArrayList, so the addAll below works even
                // though the crash and hysdk lists came from fixed-size Arrays.asList.
                List<File> filteredNormalFiles = removeDuplicateFile(files);
                filteredNormalFiles = removeUnnormalFile(filteredNormalFiles);
                // 增加业务自定义日志文件
                List<File> customLogFiles = getCustomLogFiles(cacheId);
                if (customLogFiles != null) {
                    filteredNormalFiles.addAll(customLogFiles);
                }

                // 去重并过滤不可读的文件
                List<File> fileList = removeDuplicateFile(filteredNormalFiles);
                fileList = removeUnnormalFile(fileList);

                MTPApi.LOGGER.info("LogHelper", "fileList size: " + fileList.size());
                sortFile(fileList);
                printFileName(fileList);
                // Example: code "AB12" gives "AB12_logsZip.zip", the name later found by
                // getFeedbackLogZipPath. An empty code gives "logsZip.zip", which that lookup
                // never finds, so it is rebuilt every time.
                String resultCode = TextUtils.isEmpty(feedbackCode) ? "" : feedbackCode + "_";
                String path = getLogDir(cacheId) + File.separator + resultCode + "logsZip.zip";
                File file = FeedbackUtils.zipFiles(fileList, path, callback);//targetPath 对zip文件命名
                if (file == null) {
                    MTPApi.LOGGER.error("LogHelper", "zipfile is null");
                    return null;
                }
                MTPApi.LOGGER.info("LogHelper", "zip fileLength: " + file.length() / 1024 / 1024);
                // The limit is compared with the zip's on-disk length. The trimmed list keeps the
                // newest-first order from sortFile.
                if (file.length() > compressedSize) {
                    List<File> files1 = cutZipUnchecked(file, compressedSize, fileList);
                    printFileName(files1);
                    return FeedbackUtils.zipFiles(files1, path, callback);
                } else {
                    return file;
                }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("feedback", "compress logs file error = " + e);
            // Error code 2 marks a failure while compressing; the method then returns null.
            callback.setErrorCode(2);
            callback.setErrorMessage(e.getMessage());
        }
        return null;
    }

    /**
     * Checks the same "<code>_logsZip.zip" name that getFeedbackLogZipPath resolves, so the two
     * agree on whether a cached zip exists.
     */
    public static boolean hasFeedbackLogZip(String cacheId, String code) {
        if (!TextUtils.isEmpty(code)) {
            String file = getLogDir(cacheId) + File.separator + code + "_logsZip.zip";
            File f = new File(file);
            MTPApi.LOGGER.debug("feedback", "isFeedBackLogFileExists " + f.exists());
            return f.exists();
        }
        return false;
    }

    /**
     * 读取java崩溃文件
     */
    public static List<File> getCrashFileList(String cacheId) {
        // Returns every entry in the crash directory, subdirectories included, as a fixed-size
        // list; null means there is no directory or it could not be listed.
        File crashFile = new File(FeedbackUtils.getCrashDirectory(cacheId));
        if (crashFile.exists()) {
            File[] fileList = crashFile.listFiles();
            if (fileList == null) {
                return null;
            }
            return Arrays.asList(fileList);
        }
        return null;
    }

    /**
     * 读取自定义日志文件
     */
    public static List<File> getCustomLogFiles(String cacheId) {
        if (FeedbackTransfer.getInstance(cacheId).getLogGetter() == null) {
            return null;
        }

        // Paths are not checked here; missing or unreadable ones are dropped later by
        // removeUnnormalFile.
        List<String> fileList = FeedbackTransfer.getInstance(cacheId).getLogGetter().getCustomFiles();
        if (fileList == null) {
            return null;
        }

        List<File> fileListObj = new ArrayList();
        for (String path : fileList) {
            File file = new File(path);
            fileListObj.add(file);
        }

        return fileListObj;
    }

    /**
     * 业务方提供的文件列表
     */
    public static List<File> getFeedbackFileList(String cacheId, long startTime, long endTime) {
        // Returns null when no callback is registered; the time range is passed only to the
        // callback and is not applied here.
        IFeedbackFileListCallback fileListCallback = FeedbackTransfer.getInstance(cacheId).getFileListCallback();
        List<File> fileList = null;
        if (fileListCallback != null) {
            fileList = fileListCallback.getFileList(startTime, endTime);
        }
        return fileList;
    }

    /**
     * 读取hysdk的所有日志文件
     */
    public static List<File> getHysdkFileList() {
        // getExternalFilesDir can return null when external storage is unavailable, in which
        // case there are no hysdk logs to collect.
        File file = context.getExternalFilesDir("log");
        if (file == null) {
            return null;
        }
        // Lists only the top level of the "hysdk" folder, subdirectories included, as a fixed-size
        // list.
        File hysdkLogFile = new File(file.getAbsolutePath() + "/hysdk");
        if (hysdkLogFile.exists()) {
            File[] fileList = hysdkLogFile.listFiles();
            if (fileList == null) {
                return null;
            }
            return Arrays.asList(fileList);
        }
        return null;
    }

    /**
     * 读取sdk的所有日志文件
     */
    public static List<File> getLogFileList(String cacheId) {
        List<File> fileList = new ArrayList<>();
        String dir = FeedbackUtils.getLogDirectory(cacheId);
        String prefix = FeedbackUtils.getLogNamePrefix(cacheId);
        String suffix = FeedbackUtils.getLogNameSuffix(cacheId);
        String xlogPath = dir + File.separator + "logs.xlog";
        File xlog = new File(xlogPath);
        // logs.xlog is always listed first, even if it does not exist; removeUnnormalFile drops it
        // later in that case.
        fileList.add(xlog);
        File f = new File(dir);
        prefix = prefix == null ? "" : prefix;
        suffix = suffix == null ? "" : suffix;
        File[] files = f.listFiles();
        if (files == null) {
            return fileList;
        }
        for (File file : files) {
            String fileName = file.getName();
            // A null prefix or suffix becomes "", so with both null every file in the directory
            // matches. Example: prefix "app" and suffix ".log" match "app_1.log". Any ".dmp" file
            // matches regardless.
            if ((fileName.startsWith(prefix) && fileName.endsWith(suffix)) || fileName.endsWith(".dmp")) {
                fileList.add(file);
            }
        }
        return fileList;
    }


    /**
     * 冲File数组中查找是否存在
     */
    public static boolean isFileExistInList(List<File> fileList, File curFile) {
        if (fileList == null) {
            return false;
        }
        boolean isExist = false;
        for (File file : fileList) {//遍历比较
            // Paths are compared ignoring case, so "A.log" and "a.log" in the same folder count as
            // one file.
            if (file.getAbsolutePath().equalsIgnoreCase(curFile.getAbsolutePath())) {
                isExist = true;//重复
                break;
            }
        }
        return isExist;
    }


    /**
     * 打印文件名
     */
    public static void printFileName(List<File> fileList) {
        if (fileList == null || fileList.size() <= 0) {
            MTPApi.LOGGER.info("LogHelper", "fileList is null");
            return;
        }
        int size = 0;
        for (File file : fileList) {
            MTPApi.LOGGER.info("LogHelper", "all need file: " + file.getName());
            size += file.length();
        }
        MTPApi.LOGGER.info("LogHelper", "printFileName size: " + size);
    }


    /**
     * 去除重复文件
     */
    public static List<File> removeDuplicateFile(List<File> fileList) {
        // Keeps the first occurrence of each path and preserves input order; each check scans the
        // kept list, so the cost grows with the square of the list size.
        List<File> fileList2 = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {//实现去除重复文件功能
            File file = fileList.get(i);
            if (!isFileExistInList(fileList2, file)) {
                fileList2.add(file);
            }
        }
        return fileList2;
    }


    /**
     * 去除不存在文件
     */
    public static List<File> removeUnnormalFile(List<File> fileList) {
        List<File> fileList2 = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {//实现去除不存在文件功能
            File file = fileList.get(i);
            // Both checks are needed: a file that exists but cannot be read would fail when
            // zipped.
            if (file.exists() && file.canRead()) {
                fileList2.add(file);
            }
        }
        return fileList2;
    }


    /**
     * 限制返回文件的总大小
     */
    public static List<File> restrictSize(List<File> files, long compressedSize, IProgressListener iProgressListener) {

        long totalSize = 0;

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            totalSize += file.length();
        }

        // The listener is notified with the uncompressed total before trimming; the returned list
        // is still trimmed either way.
        if (totalSize > compressedSize) {
            LogSizeNotifier.notifySizeExceeded(iProgressListener, totalSize);
        }

        //按最后修改日期倒序排序
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0) {
                    return -1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        totalSize = 0;
        List<File> result = new ArrayList<>();
        // Takes the newest files until the uncompressed total would pass the limit, then stops.
        // Example: limit 10 and sizes 4, 5, 3 return the first two, because 12 > 10.
        for (File file : files) {
            totalSize += file.length();
            if (totalSize > compressedSize) {
                return result;
            }
            result.add(file);
        }
        return result;
    }

    /**
     * 限制返回文件的时间戳
     */
    public static List<File> restrictTime(List<File> sqFiles, long startTime, long endTime) {
        // Both ends of the range are inclusive and compared with lastModified in milliseconds; a
        // missing file reports 0 and is excluded unless startTime is 0 or less.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < sqFiles.size(); i++) {//限制时间戳
            File file = sqFiles.get(i);
            long fileTime = file.lastModified();

            if (fileTime >= startTime && fileTime <= endTime) {
                fileList.add(file);
            }
        }
        return fileList;
    }


    /**
     * Sorts in place, newest first. Collections.sort is stable, so files with the same timestamp
     * keep their input order.
     */
    public static void sortFile(List<File> fileList) {//倒序排序
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0) {
                    return -1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }
}
