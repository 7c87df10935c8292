/*
 * Finds log files in the directory given by KLog.getLogDir() through a PrefixSuffixFilter set to
 * KLog.logFilePrefix and ".xlog". It then either keeps the files modified inside a time window or
 * the newest few. getFiles returns null when the directory cannot be listed, and the public
 * methods pass that null on; they also return null when no file matches.
 */
package com.dallevex.mtp.logwrapper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.PrefixSuffixFilter;

/**
 * 给出日志文件的相关信息，使用者可以根据相关信息读取对应的文件进行处理
 */
@Deprecated
public class LogProxy {

    //获取指定[startTime -- endTime]信息内的日志文件名称
    public static String[] getFullLogNamesByTime(long startTime, long endTime) {
        // A reversed range gives null rather than an empty array. An equal start and end is
        // accepted.
        if (startTime > endTime) return null;

        List<File> logFileList = getRenamedLogFiles();
        if (logFileList != null && logFileList.size() > 0) {
            List<File> resultLogFileList = new ArrayList<>();
            for (File logFile : logFileList) {
                // Both bounds are inclusive, in milliseconds as returned by File.lastModified. For
                // example, with the window [1000, 2000], files stamped 1000 and 2000 are kept and
                // 2001 is dropped.
                if (logFile.lastModified() >= startTime && logFile.lastModified() <= endTime)
                    resultLogFileList.add(logFile);
            }

            String[] fullLogFileNames = new String[resultLogFileList.size()];
            for (int i = 0; i < fullLogFileNames.length; i++) {
                // Only bare names are returned, so the caller must resolve them against the log
                // directory.
                fullLogFileNames[i] = resultLogFileList.get(i).getName();
            }

            return fullLogFileNames;
        }

        return null;
    }

    //获取最新的日志文件集合
    public static List<File> getNewestLogFiles(int count) {
        List<File> logFileList = getRenamedLogFiles();
        if (logFileList != null && logFileList.size() > 0) {
            List<File> resultLogFileList = new ArrayList<>();

            //对文件按照修改时间进行降序排序(最近修改的在最上面)
            Collections.sort(logFileList, new XLogComparator());

            // Copies the first count entries of the newest-first list. With 5 files and count 3
            // the three newest come back; a count of 0 or less gives an empty list.
            int theCount = 0;
            for (File thelogFile : logFileList) {
                if (theCount < count) {
                    resultLogFileList.add(thelogFile);
                    theCount++;
                }
                else
                    break;
            }

            return resultLogFileList;
        }

        return null;
    }

    //获取日志目录下以日志前缀开头、以".xlog"结尾的日志文件
    public static List<File> getRenamedLogFiles() {
        String logDir = KLog.getLogDir();
        PrefixSuffixFilter filter = new PrefixSuffixFilter();
        filter.setPrefix(KLog.logFilePrefix);
        filter.setSuffix(".xlog");
        List<File> logNames = getFiles(logDir, filter);

        return logNames;
    }

    //获得给定路径下满足过滤条件的文件
    public static List<File> getFiles(String dir, FilenameFilter filter) {
        File file = new File(dir);
        // File.listFiles returns null when the path is not a readable directory, so this null
        // reaches the callers.
        File[] tempFileList = file.listFiles(filter);
        if (tempFileList != null) {
            List<File> fileList = new ArrayList<>();
            for (File logFile : tempFileList) {
                fileList.add(logFile);
            }

            return fileList;
        }

        return null;
    }

    public static class XLogComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Newest first, the same order LogFileComparator gives for a non-zero sort type.
            if (file1.lastModified() > file2.lastModified()) return -1;
            else if (file1.lastModified() == file2.lastModified()) return 0;
            else return 1;
        }
    }
}
