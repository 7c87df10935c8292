/*
 * Collects an app's log files, zips them into a per-feedback archive, and shrinks the archive when
 * it exceeds a byte limit. packFeedbackLogs drives the flow: getAllNeedLogs gathers candidate
 * files in priority order, filterDuplicateItem drops repeated paths, and compressFile writes them
 * into logsZip.zip under the log directory. If the result is too large, cutZipUnchecked picks the
 * leading entries that fit and compressFile runs again over the same path. Because trimming keeps
 * a prefix of the zip, the order in which getAllNeedLogs appends files decides what survives.
 * generateCrashLog separately dumps recent logcat output into a .syslog file, one line at a time,
 * through appendLogLine.
 */
package com.duowan.biz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.logcat.LogcatMgr;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * 用于打包 log
 */
public class LogHelper {

    /**
     * 需要收集的日志名称
     */
    public static final String[] COMMON_LOG_NAMES = new String[]{
            KLogMgr.getFullUELogName(),
            "hytafmgr.txt",
            "patch-logs.xlog",
            "pushsvc_log.txt"
    };


    /**
     * 按前缀、后缀和文件名长度过滤日志文件名
     */
    public static class LogFilenameFilter
            implements FilenameFilter {
        /**
         * Accepted names must start with this; null or empty disables the check. setPrefix is the
         * only setter, and it returns the filter for chaining, as the static block below uses.
         */
        public String prefix = null;
        /**
         * No setter is shown for this; the default null skips the suffix test.
         */
        public String suffix = null;
        /**
         * Exact file name length to require; 0 or less disables the check.
         */
        public int fileNameLength = 0;

        public LogFilenameFilter setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        @Override
        public boolean accept(File dir, String filename) {
            // Starts by accepting every name and ANDs in each enabled test, so a filter with
            // nothing set accepts all files.
            boolean isAccept = true;
            if (prefix != null && prefix.length() > 0) {
                isAccept &= filename.startsWith(prefix);
            }
            if (suffix != null && prefix.length() > 0) {
                isAccept &= filename.endsWith(suffix);
            }
            if (fileNameLength > 0) {
                isAccept &= (filename.length() == fileNameLength) ? true : false;
            }
            return isAccept;
        }
    }

    /**
     * 过滤以 hysdkmedia-trans.txt 开头的日志
     */
    @NonNull
    public static final FilenameFilter sLogFilenameFilter = new LogFilenameFilter();

    static {
        ((LogFilenameFilter) sLogFilenameFilter).setPrefix("hysdkmedia-trans.txt");
    }

    /**
     * 打包生成的 zip 太大，对 zip进行裁剪
     *
     * @param inFile       原始的压缩文件
     * @param zipSizeLimit 文件大小限制，单位是byte
     * @param allNeedLogs  包含的所有日志文件
     * @return 裁剪后，需要保留的文件列表
     */
    public static @SuppressLint("AvoidExMethodDefaultNull")
    @NotNull
    List<File> cutZipUnchecked(File inFile, long zipSizeLimit, List<File> allNeedLogs) {
        // Null input gives an empty result without opening the zip.
        List<File> result = new ArrayList<>();
        if (allNeedLogs == null) {
            return result;
        }
        // Maps each file name to its File so zip entry names, which compressFile sets to
        // file.getName(), can be turned back into files; when two files share a name, the first
        // one in the list wins.
        ArrayMap<String, File> allNeedLogMap = new ArrayMap<>(allNeedLogs.size());
        for (File f : allNeedLogs) {
            String filename = f.getName();
            if (!MapUtils.containsKey(allNeedLogMap, filename, false)) {
                MapUtils.put(allNeedLogMap, filename, f);
            }
        }

        // Headroom kept below the limit: the larger of 200 KiB and 1% of the limit. For a 10 MiB
        // limit (10485760), 1% is 104857, so safeSize is 204800 and entries are kept until the
        // running compressed total reaches 10280960.
        final long safeSize = Math.max((long) (1024 * 200), (long) (zipSizeLimit * 0.01));
        // Entries are walked in their stored order, which is the order compressFile wrote them, so
        // earlier files in the input list take priority. Any failure, such as the zip not opening,
        // is swallowed and the files picked so far are returned.
        try (ZipFile file = new ZipFile(inFile)) {
            long total = 0L;
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String zipName = entry.getName();
                long zipSize = entry.getCompressedSize();

                // The running total already includes the current entry, so the entry that crosses
                // the threshold is dropped together with everything after it.
                total += zipSize;
                // 保留 safeSize 作为冗余范围
                if (total >= zipSizeLimit - safeSize) {
                    break;
                }
                // Entries whose names are not in the map are not returned but still count toward
                // the total.
                File nameFile = MapUtils.get(allNeedLogMap, zipName, null);
                if (nameFile != null) {
                    ListUtils.add(result, nameFile);
                }
            }
        } catch (Exception ignore) {
        }

        return result;
    }

    /**
     * In debuggable builds only, builds a bracketed table with one line per zip entry: name,
     * uncompressed size, compressed size, and the compressed size divided by what
     * MathUtils2.nonZero returns for the uncompressed size. A null file yields a NULL! marker, and
     * a read error ends the table early.
     */
    public static void printZipFileDetails(File file, String msg) {
        if (!ArkValue.debuggable()) {
            return;
        }

        StringBuilder result = new StringBuilder();
        result.append("[");
        result.append("\n");
        if (file == null) {
            result.append("NULL!");
            result.append("\n");
        } else {
            try {
                try (ZipFile zipFile = new ZipFile(file)) {
                    Enumeration<? extends ZipEntry> items = zipFile.entries();
                    while (items.hasMoreElements()) {

                        ZipEntry item = items.nextElement();
                        String itemName = item.getName();
                        long size = item.getSize();
                        long zipSize = item.getCompressedSize();
                        double ratio = MathUtils2.nonZero(size * 1.0, 1.0);
                        result.append(itemName);
                        result.append(",\t");
                        result.append(size);
                        result.append(",\t");
                        result.append(zipSize);
                        result.append(",\t");
                        result.append(zipSize / ratio);
                        result.append(",\t");
                        result.append("\n");
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
        result.append("]");
        result.append("\n");
    }

    private static final String TAG = "LogHelper";

    /**
     * Each tag is matched as a "logs-<tag>" substring of file names in getChildProcessFiles.
     */
    public static final String[] CHILD_PROCESS_TAG_ARRAY = new String[]{"download", "pluginvideotool", "Unity", "cloudpatch", "patch"};


    /**
     * Checks the path getZipPathNameByFbId builds, which is the one compressFile writes for a
     * non-empty fbId; an empty or null fbId always gives false, even though compressFile would
     * have written logsZip.zip without a prefix.
     */
    public static boolean zipExistsForFbId(String fbId) {
        if (!TextUtils.isEmpty(fbId)) {
            String zipPath = getZipPathNameByFbId(fbId);
            File file = new File(zipPath);
            return file.exists();
        }

        return false;
    }

    /**
     * 打包反馈日志，打包完成后，可以通过 {@link #zipExistsForFbId(String)} 判断 zip 是否存在
     */
    public static File packFeedbackLogs(String fbId
            , boolean includeDayLogs
            , String sysLogContent
            , String mXLogExportPath
            , final long logBeginTime
            , final long logEndTime
            , long zipSizeLimit) {
        try {

            KLog.info(TAG, "fbId:%s | requireDayLog:%s | sysLogPath:%s | logBeginTime:%s | logEndTime:%s | sizeLimit:%s",
                    fbId, includeDayLogs, sysLogContent, logBeginTime, logEndTime, zipSizeLimit);
            // Candidate files in priority order, with null entries and repeated absolute paths
            // removed and the first occurrence kept.
            List<File> allNeedLogs = filterDuplicateItem(getAllNeedLogs(includeDayLogs, sysLogContent, mXLogExportPath, logBeginTime, logEndTime));
            debugPrintFileList("cwj-allNeedLogs", allNeedLogs);

            // Fetched only so it can be written to the log next to the selected files.
            List<File> allLocalXlogs = KLogMgr.getRenamedXLogFilesSortedByTimeDESC();
            KLog.info(TAG, "allNeedLogs:" + getFileListStr(allNeedLogs));
            KLog.info(TAG, "allLocalXLogs:" + getFileListStr(allLocalXlogs));
            KLog.info("last-log", "****************this is the last log!!!!!******************");

            // Flushes buffered log output, including the marker line just logged, so the current
            // log file on disk is complete before it is read into the zip.
            KLogMgr.flushToDisk();
            final File fileZip = compressFile(allNeedLogs, fbId);
            printZipFileDetails(fileZip, "cwj-zip-111");

            // A null fileZip, from an empty list or a compression error, is returned as is. An
            // oversized zip is rebuilt at the same path from the prefix of files cutZipUnchecked
            // estimates will fit, since compressFile deletes any existing file first.
            if (fileZip != null && fileZip.length() > zipSizeLimit) {
                KLog.info(TAG, String.format("Try to make log zip again! oldZip:%s/%s", fileZip.length(), fileZip));
                List<File> estimateFiles = cutZipUnchecked(fileZip, zipSizeLimit, allNeedLogs);
                debugPrintFileList("cwj-estimateFiles", estimateFiles);
                // The second zip is not checked against the limit again; an empty estimateFiles
                // makes compressFile return null.
                File newZip = compressFile(estimateFiles, fbId);
                KLog.info(TAG, String.format("Try to make log zip again DONE! newFile=%s/%s", newZip == null ? -1L : newZip.length(), newZip));
                return newZip;
            }
            return fileZip;
        } catch (Exception e) {
            // Any exception from collecting or compressing yields null.
            KLog.error(TAG, "compress logs file error = " + e);
            return null;
        }
    }

    /**
     * 反馈日志 zip 的路径
     */
    @NotNull
    public static String getZipPathNameByFbId(String fbId) {
        // Produces <logDir>/<fbId>_logsZip.zip, the same path compressFile builds when fbId is
        // non-empty.
        return String.format("%s%s%s%s%s",  // 指定到 logs 文件夹下
                getLogDir(),  // 将所有相关日志都放在 logs 文件夹下
                File.separator, fbId, "_", "logsZip.zip");
    }

    /**
     * 通过 logcat 生成crash日志
     */
    public static String generateCrashLog(String mCrashsFileName, String tag) {
        // The output path is the crash directory string followed directly by the given name and
        // ".syslog".
        String logDir = LogHelper.getCrashLogDir(BaseApp.gContext) + mCrashsFileName + ".syslog";
        try {
            File createfile = new File(logDir);
            boolean result = false;
            // An existing file is kept and appended to; result then stays false, so the logged
            // createNewOk only reports whether this call created the file.
            if (!createfile.exists()) {//创建文件
                result = createfile.createNewFile();
            }
            KLog.info(TAG, "generateCrashLog, outPath:%s, createNewOk:%s, exits:%s", logDir,
                    result, createfile.exists());
            // logcat arguments: threadtime output format, the last 1000 lines, dump and exit
            // instead of following, and every tag at debug level or above.
            List<String> commandLine = new ArrayList<>();
            ListUtils.add(commandLine, "logcat");
            ListUtils.add(commandLine, "-v");
            ListUtils.add(commandLine, "threadtime");//保留时间格式不变
            ListUtils.add(commandLine, "-t");
            ListUtils.add(commandLine, "1000");
            ListUtils.add(commandLine, "-d");
            ListUtils.add(commandLine, "*:D");
            String[] commands = ListUtils.toArray(commandLine, new String[commandLine.size()], new String[0]);
            Process process = Runtime.getRuntime().exec(commands);
            BufferedReader bufferedReader = null;
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(
                        process.getInputStream());
                bufferedReader = new BufferedReader(
                        inputStreamReader, 1024);
                String line = null;
                // Each line reopens, writes and closes the file through appendLogLine, prefixed
                // with the current time and the tag.
                while ((line = bufferedReader.readLine()) != null) {
                    appendLogLine(tag, line, false, logDir);
                }
            } finally {
                // Destroys the logcat process even when reading fails.
                process.destroy();
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        } catch (Exception e) {
            // Failures are only printed; the path is returned whether or not anything was written.
            e.printStackTrace();
        }
        return logDir;
    }

    /**
     * logDir is the target file path. Opens it in append mode, writes one line "yyyy-MM-dd
     * HH:mm:ss tag:msg" and closes it again, so every call is a full open-write-close cycle.
     * Errors are printed, not thrown.
     */
    public static void appendLogLine(String tag, String msg, boolean isCrashLog, String logDir) {
        FileWriter fileWriter = null;
        BufferedWriter out = null;
        try {
            fileWriter = new FileWriter(logDir, true);
            out = new BufferedWriter(fileWriter, 1024 * 64);
            long timeMillis = System.currentTimeMillis();
            String marked = String.format("%s %s:%s\n", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeMillis)), tag, msg);
            out.write(marked);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared root for the collected logs and for the feedback zip.
     */
    public static String getLogDir() {
        return KLogMgr.getLogDir();
    }

    /**
     * Uses <external storage>/<package name>/crash, with no trailing separator; on any exception
     * the app's cache dir is returned instead.
     */
    public static String getCrashLogDir(Context context) {
        String path = "";
        try {
            path = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator + "crash";
            if (path == null || path.length() <= 0) {			//  如果获取不到SDCard的路径
                path = context.getExternalFilesDir("").getAbsolutePath();
            }
            if (path == null || path.length() <= 0) {
                path = context.getFilesDir().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = context.getCacheDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * 压缩日志文件
     */
    public static File compressFile(List<File> fileList, String fbId) {
        // An empty list gives null; a null list throws here, outside the try.
        File result = null;
        if (fileList.size() <= 0)
            return result;

        FileInputStream fileInputStream;
        FileOutputStream fileOutPutStream = null;
        ZipOutputStream zipOutputStream = null;
        byte[] buffer = new byte[1024];

        try {
            // A non-empty fbId prefixes the name, giving <logDir>/<fbId>_logsZip.zip; otherwise
            // the zip is <logDir>/logsZip.zip.
            String name = TextUtils.isEmpty(fbId) ? "" : fbId + "_";
            String zipPathName = LogHelper.getLogDir() + File.separator + name + "logsZip.zip";
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "zipPath = " + zipPathName);
            }
            result = new File(zipPathName);
            // 如果已经存在，删除
            if (result.exists()) {
                // Deletes any earlier zip at this path so a rerun, such as the size-trimming pass,
                // starts from an empty file.
                result.delete();
            }
            result.createNewFile();
            fileOutPutStream = new FileOutputStream(zipPathName);
            zipOutputStream = new ZipOutputStream(fileOutPutStream);
            // Files are written in list order, which cutZipUnchecked relies on; null and missing
            // entries are skipped, so optional logs that were never created are simply left out.
            for (File file : fileList) {
                if (file == null || !file.exists()) {
                    continue;
                }
                // Entries are named by the bare file name, so two files with the same name in
                // different folders make ZipOutputStream throw a duplicate-entry ZipException,
                // which lands in the outer catch and yields null.
                ZipEntry zipEntry = new ZipEntry(file.getName());
                zipOutputStream.putNextEntry(zipEntry);
                fileInputStream = null;
                // A file that vanishes between the exists() check and opening leaves an empty
                // entry behind, and packing continues.
                try {
                    fileInputStream = new FileInputStream(file);
                    int len = 0;
                    while ((len = fileInputStream.read(buffer)) > 0) {
                        zipOutputStream.write(buffer, 0, len);
                    }
                } catch (FileNotFoundException e) {
                    KLog.error(TAG, "compress logs file not found");
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            KLog.error(TAG, "compress logs file error = " + e.getMessage());
                        }
                    }
                }
            }
            // If any exception reaches the outer catch, the streams are closed and the partial
            // zip at zipPathName is deleted.
            zipOutputStream.closeEntry();
            // Closing writes the zip's central directory; only after this is the file a readable
            // zip.
            zipOutputStream.close();
        } catch (Exception e) {
            KLog.error(TAG, "compress logs file error = " + e.getMessage());
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutPutStream != null) {
                try {
                    fileOutPutStream.close();
                } catch (IOException ignored) {
                }
            }
            if (result != null && result.exists()) {
                result.delete();
            }
            return null;
        }
        return result;
    }

    /**
     * 获取去重数据
     */
    public static List<File> filterDuplicateItem(List<File> list) {
        // Null input gives an empty list rather than null.
        if (list == null) {
            return new ArrayList<>(0);
        }
        // Paths seen so far; list lookups make the scan quadratic in the number of files.
        List<String> filePaths = new ArrayList<>(list.size());
        List<File> fileList = new ArrayList<>(list.size());
        for (File file : list) {
            if (file == null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "WTF: filterDuplicateItem, get null item!!!");
                }
                continue;
            }
            // Duplicates are judged by absolute path, so the same file reached through two sources
            // is packed once, while same-named files in different folders are both kept.
            String name = file.getAbsolutePath();
            if (!ListUtils.contains(filePaths, name)) {
                ListUtils.add(filePaths, name);
                ListUtils.add(fileList, file);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "filterDuplicateItem, get duplicate file: %s", file);
                }
            }
        }
        return fileList;
    }

    /**
     * 获取所有需要反馈的文件
     *
     * @param sysLogPath 额外的日志，一般是系统日志
     */
    public static @SuppressLint("AvoidExMethodDefaultNull")
    List<File> getAllNeedLogs(boolean includeDayLogs, String sysLogPath, String mXLogExportPath, final long logBeginTime, final long logEndTime) {

        // The order of additions sets zip order and so the trimming priority in cutZipUnchecked:
        // extra export file, newest renamed xlog, newest in-range renamed xlog, event logs, system
        // log, media transfer logs, common logs, today's logs, the other in-range renamed xlogs,
        // dmp files, logcat files, child-process logs. Paths are added without checking that they
        // exist; compressFile skips missing ones.
        ArrayList<File> allNeedLogs = new ArrayList<>();

        // 额外导出的文件
        try {
            if (mXLogExportPath != null && !mXLogExportPath.isEmpty()) {
                ListUtils.add(allNeedLogs, new File(mXLogExportPath));
            }
        } catch (Exception e) {
            KLog.warn(TAG, "collect extraFilePath E: ", e);
        }


        // 当前的最新的日志文件
        final String logDir = getLogDir();
        // Newest renamed xlog, regardless of the time range.
        File newestLogFile = getNewestLogFile();
        if (newestLogFile != null) {
            ListUtils.add(allNeedLogs, newestLogFile);
        }

        // 时间范围内的重命名日志
        List<File> essentialLogs = getRenamedLogsByTimeAndSortByTimeDec(logBeginTime, logEndTime);
        // The list is newest first, so index 0 is the newest log in the range; it may be the same
        // file as newestLogFile, and filterDuplicateItem later removes the repeat.
        if (!FP.empty(essentialLogs)) {
            // 对于降序排列的，只需要获取第 0 个
            File essentialFile = ListUtils.get(essentialLogs, 0, null);
            if (essentialFile != null) {
                ListUtils.add(allNeedLogs, essentialFile);
            }
        }

        // kiwi 事件日志
        try {
            // /storage/emulated/0/Android/data/com.duowan.kiwi/files/kiwi_events.log
            File externalFile = BaseApp.gContext.getExternalFilesDir("");
            // Falls back to a fixed external-storage path when getExternalFilesDir returns null.
            if (externalFile == null) {
                externalFile = new File("/storage/emulated/0/Android/data/com.duowan.kiwi/files");
            }
            String kiwiEventsLogPath = externalFile.getAbsolutePath() + File.separator + "kiwi_events.log";
            String kiwiEventBakLogPath = kiwiEventsLogPath + ".bak";
            // Both the events log and its .bak copy are added unconditionally.
            ListUtils.add(allNeedLogs, new File(kiwiEventsLogPath));
            ListUtils.add(allNeedLogs, new File(kiwiEventBakLogPath));
        } catch (Throwable throwable) {
            KLog.warn(TAG, "collect kelog E: " + throwable, throwable);
        }

        if (!FP.empty(sysLogPath)) {
            ListUtils.add(allNeedLogs, new File(sysLogPath));
        }


        // transfer log
        ArrayList<File> mTransferLogs = getMediaTransLogs(logDir);
        if (null != mTransferLogs) {

            for (File file : mTransferLogs) {
                // Inclusive range on last-modified time, in File.lastModified units
                // (milliseconds).
                if (file.lastModified() >= logBeginTime && file.lastModified() <= logEndTime) {
                    ListUtils.add(allNeedLogs, file);
                }
            }
        }


        // 系统日志，比如 pushsvc_log.txt， hytfamgr.txt 等
        if (COMMON_LOG_NAMES != null) {
            for (String name : COMMON_LOG_NAMES) {
                if (FP.empty(name)) {
                    continue;
                }
                String path = String.format("%s/%s", logDir, name);
                ListUtils.add(allNeedLogs, new File(path));
            }
        }

        // 当天的日志
        File dirFile = new File(logDir);
        // One directory listing is shared by the day-log, dmp and child-process scans; getDmpFiles
        // and getChildProcessFiles return empty lists when it is null.
        File[] logFiles = dirFile.listFiles();
        if (includeDayLogs) {
            List<File> dayLogFiles = getDayLogFiles(logFiles);
            ListUtils.addAll(allNeedLogs, dayLogFiles, false);
        }


        // Adds the remaining in-range renamed logs from index 1 on, after today's logs, so only
        // the newest one sits near the front of the zip.
        if (!FP.empty(essentialLogs) && essentialLogs.size() >= 2) {
            for (int i = 1, size = essentialLogs.size(); i < size; i++) {
                File essentialFile = ListUtils.get(essentialLogs, i, null);
                if (essentialFile != null) {
                    ListUtils.add(allNeedLogs, essentialFile);
                }
            }
        }

        // dmp
        List<File> allDmpFiles = getDmpFiles(logFiles);
        if (!FP.empty(allDmpFiles)) {
            ListUtils.addAll(allNeedLogs, allDmpFiles, false);
        }


        // logcat
        if (LogcatMgr.debugEnabled) {
            String logcatPath = LogcatMgr.buildLogFileName();
            String mmapFilePath = LogcatMgr.buildMmapFilePath();
            if (logcatPath != null && !logcatPath.isEmpty()) {
                ListUtils.add(allNeedLogs, new File(logcatPath));
            }
            if (mmapFilePath != null && !mmapFilePath.isEmpty()) {
                ListUtils.add(allNeedLogs, new File(mmapFilePath));
            }
            KLog.info(TAG, "LogcatMgr, getLogcatPath:" + logcatPath);
            KLog.info(TAG, "LogcatMgr, getMmapFilePath:" + mmapFilePath);
        } else {
            KLog.info(TAG, "LogcatMgr, disable logcat!");
        }


        // 获取子进程的日志
        List<File> childProcessFiles = getChildProcessFiles(logFiles, logBeginTime, logEndTime);
        if (!FP.empty(childProcessFiles)) {
            ListUtils.addAll(allNeedLogs, childProcessFiles, false);
        }

        return allNeedLogs;
    }

    /**
     * 获取时间范围内的子进程日志文件
     */
    public static List<File> getChildProcessFiles(File[] logFiles, final long logBeginTime, final long logEndTime) {
        List<File> childProcessFiles = new ArrayList<>(0);
        if (logFiles == null) {
            return childProcessFiles;
        }
        // Directories are skipped and the time range is inclusive. A file is added once per
        // matching tag, so a name containing two tags appears twice until filterDuplicateItem
        // removes the repeat.
        for (File f : logFiles) {
            for (String tag : CHILD_PROCESS_TAG_ARRAY) {
                boolean isRequire = f.isFile() && f.getName().contains("logs-" + tag) && f.lastModified() >= logBeginTime && f.lastModified() <= logEndTime;
                if (isRequire) {
                    ListUtils.add(childProcessFiles, f);
                }
            }
        }
        return childProcessFiles;
    }

    /**
     * 获取当天的日志文件列表
     */
    public static List<File> getDayLogFiles(File[] logFiles) {
        // An empty listing, or a null pattern, gives an empty list.
        List<File> logList = new ArrayList<>(0);
        if (FP.empty(logFiles)) {
            return logList;
        }

        Pattern pattern = getDayLogPattern();
        if (pattern == null) {
            return logList;
        }
        for (File f : logFiles) {
            Matcher matcher = pattern.matcher(f.getName());

            // matches() requires the whole file name to fit the pattern, not just part of it.
            if (matcher.matches()) {
                ListUtils.add(logList, f);
            }
        }
        return logList;
    }

    public static @Nullable
    ArrayList<File> getMediaTransLogs(String logUrl) {
        // Returns null, not an empty list, when the path is empty or no name passes
        // sLogFilenameFilter; callers must check for null.
        if (TextUtils.isEmpty(logUrl)) {
            return null;
        }
        // Keeps names starting with hysdkmedia-trans.txt; File.list returns null if the directory
        // cannot be read.
        String[] transferLogs = new File(logUrl).list(sLogFilenameFilter);
        if (transferLogs == null || transferLogs.length <= 0) {
            return null;
        }

        List<String> transLogList = Arrays.asList(transferLogs);
        ArrayList<File> tansferLogPaths = new ArrayList<File>(transLogList.size());
        for (String transName : transLogList) {

            File transLogFile = new File(String.format("%s/%s", logUrl, transName));
            if (transLogFile.exists()) {
                if (transLogFile.isFile()) {
                    ListUtils.add(tansferLogPaths, transLogFile);
                }
            }
        }

        // Newest first by last-modified time, the same order LogFileComparator gives for DESC.
        Collections.sort(tansferLogPaths, new Comparator<File>() {
            @Override
            public int compare(File lf, File rf) {
                if (lf.lastModified() > rf.lastModified()) {
                    return -1;
                } else if (lf.lastModified() == rf.lastModified()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        return tansferLogPaths;
    }

    public static @SuppressLint("AvoidExMethodDefaultNull")
    File getNewestLogFile() {
        // Index 0 of the newest-first renamed xlog list, with null passed as the default.
        List<File> logFileList = KLogMgr.getRenamedXLogFilesSortedByTimeDESC();
        return ListUtils.get(logFileList, 0, null);
    }


    /**
     * 获取所有 dmp 文件列表
     */
    public static List<File> getDmpFiles(File[] logFiles) {
        List<File> dmpFiles = new ArrayList<>(0);
        if (logFiles == null) {
            return dmpFiles;
        }
        for (File f : logFiles) {
            // Any file whose name contains .dmp anywhere, not only as the extension.
            if (f.isFile() && f.getName().contains(".dmp")) {
                ListUtils.add(dmpFiles, f);
            }
        }
        return dmpFiles;
    }

    /**
     * 匹配当天日志文件名的 pattern
     */
    public static Pattern getDayLogPattern() {
        // Rebuilt on each call from the device's current date. A name matches if it starts with
        // logs, or with a word-and-hyphen name ending in .txt, followed by a hyphen and today's
        // MM-dd, then anything, and ends in .bak or .xlog; for example logs-<MM-dd>_1.xlog or
        // pushsvc_log.txt-<MM-dd>.bak.
        final String CURRENT_DAY_LOG_STRING = String.format("((logs)|([\\w-]*\\.txt))-%s.*((\\.bak)|(\\.xlog))$", new SimpleDateFormat("MM-dd").format(new Date()));
        return Pattern.compile(CURRENT_DAY_LOG_STRING);
    }


    /**
     * Orders files by last-modified time; any sortType other than ASC_SORT_BY_LAST_MODIFIED_TIME
     * sorts newest first.
     */
    public static class LogFileComparator implements Comparator<File> {

        public static final int ASC_SORT_BY_LAST_MODIFIED_TIME = 0;  // 时间从小到大
        public static final int DESC_SORT_BY_LAST_MODIFIED_TIME = 1;  // 时间从大到小

        public int sortType;

        public LogFileComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(File lf, File rf) {
            if (this.sortType != ASC_SORT_BY_LAST_MODIFIED_TIME) {
                if (lf.lastModified() > rf.lastModified()) {
                    return -1;
                } else if (lf.lastModified() == rf.lastModified()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                if (lf.lastModified() < rf.lastModified()) {
                    return -1;
                } else if (lf.lastModified() == rf.lastModified()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }


    /**
     * 获取时间范围内重命名之后的 xlog，按修改时间降序排列
     */
    public static @NotNull
    List<File> getRenamedLogsByTimeAndSortByTimeDec(final long logBeginTime, final long logEndTime) {
        // The source list is already newest first and filtering keeps that order, so the result is
        // newest first too; a null source counts as empty.
        List<File> essentialLogs = KLogMgr.getRenamedXLogFilesSortedByTimeDESC();
        if (essentialLogs == null) {
            essentialLogs = new ArrayList<>(0);
        }
        List<File> resultLogs = new ArrayList<>(essentialLogs.size());
        for (File file : essentialLogs) {
            // The time range is inclusive at both ends.
            if (file.lastModified() >= logBeginTime && file.lastModified() <= logEndTime) {
                ListUtils.add(resultLogs, file);
            }
        }
        return resultLogs;
    }

    /**
     * In debuggable builds only, builds a bracketed listing with one file per line, or NULL! for a
     * null list.
     */
    public static void debugPrintFileList(String msg, List<File> list) {
        if (!ArkValue.debuggable()) {
            return;
        }

        StringBuilder result = new StringBuilder();
        result.append("[");
        result.append("\n");
        if (list == null) {
            result.append("NULL!");
            result.append("\n");
        } else {
            for (File file : list) {
                result.append(file);
                result.append("\n");
            }
        }
        result.append("]");
        result.append("\n");
    }

    /**
     * Builds the bracketed listing used in packFeedbackLogs' log lines: each file's name with its
     * last-modified time, or NOT EXISTS for a missing file; a null element would throw.
     */
    public static String getFileListStr(List<File> list) {
        StringBuilder result = new StringBuilder();
        result.append("[");
        result.append("\n");
        if (list == null) {
            result.append("NULL!");
            result.append("\n");
        } else {
            for (File file : list) {
                if (file.exists()) {
                    result.append(file.getName());
                    result.append("    ");
                    result.append(file.lastModified());
                    result.append("\n");
                } else {
                    result.append(file.getName());
                    result.append("    NOT EXISTS");
                    result.append("\n");
                }
            }
        }
        result.append("]");
        result.append("\n");

        return result.toString();
    }

}
