/*
 * Builds ANR crash reports, each with a random UUID crashId and a list of attached files. Some
 * attachments are written into the report log directory under names prefixed by crashId:
 * main-thread stack samples from CatonChecker for the last 10 seconds, the system error-state
 * message, and a dump of every thread. The newest trace file under /data/anr and the user log
 * files are attached as well. The attachments actually produced are recorded as a dash-joined
 * "anrFile" extra before the report data is built. clearFiles later deletes the attachments but
 * keeps trace files that were not made for this report.
 */
package com.dallevex.mtp.crashreport.anr;

import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.ActivityHistory;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.ReportInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.core.LogFacade;
import app.core.ReportConfigHelper;

public class ANRInfo extends ReportInfo {
    public static final String TAG = "ANRInfo";

    public String anrDumpFile;


    public static String ANRBlock = "ANRBlock";

    public static boolean sUploadWithUserLogs = true;
    /**
     * Returns false for an empty or missing path. Otherwise it returns true when some line
     * contains "at ", meaning the file looks like it holds stack frames. Example: a file whose
     * second line is "  at a.B.c(B.java:1)" returns true, while a file of header lines only
     * returns false.
     */
    public static boolean checkANRFile(String anrDumpFile) {
        if (TextUtils.isEmpty(anrDumpFile) || !(new File(anrDumpFile).exists())) {
            return false;
        }
        // For these manufacturers, matched by name, the file is accepted without being read.
        if(Build.MANUFACTURER != null && (Build.MANUFACTURER.toLowerCase().contains("oppo") || Build.MANUFACTURER.toLowerCase().contains("vivo"))) {
            MTPApi.LOGGER.info(TAG, "checkANRFile: noneed");
            return true;
        }
        boolean hostccode = false;
        File anrFile = new File(anrDumpFile);

        BufferedReader buffereader = null;
        try {
            if (!anrFile.exists()) {
                anrFile.createNewFile();
            }
            FileInputStream reader = new FileInputStream(anrFile);
            InputStreamReader isr = new InputStreamReader(reader);
            buffereader = new BufferedReader(isr, 1024);
            while (true) {
                String line = buffereader.readLine();
                if (line == null) {
                    break;
                }
                if (line.contains("at ")) {
                    hostccode = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != buffereader) {
                try {
                    buffereader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return hostccode;
    }

    public static String generateANRFile(String anrDumpFile) {

        LogFacade.info(TAG, "generateANRFile");
        // The name is crashId plus "_traces.txt", and a null id gives just "_traces.txt". Because
        // the name begins with crashId, clearFiles deletes it even though it contains "trace".
        String anrFileName = (anrDumpFile == null ? "" : anrDumpFile) + "_traces.txt";

        String logFilePath = ReportConfigHelper.getLogDirectory() + File.separator + anrFileName;


        File anrDump = new File(logFilePath);
        try {
            if (!anrDump.exists()) {
                anrDump.createNewFile();
            }
            FileOutputStream fos;
            fos = new FileOutputStream(anrDump);
            try {
            // The window runs from 10,000 ms before now up to now. The list is written in its
            // toString form, "[a, b, ...]", using the platform default charset.
            ArrayList<String> mainThreadStrList = CatonChecker.getIns().getThreadStackEntries(System.currentTimeMillis() - 1000 * 10, System.currentTimeMillis());

            fos.write(mainThreadStrList.toString().getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null return tells callers to skip this attachment.
            return null;
        }


        return logFilePath;
    }


    /**
     * Builds a report from a live error state. Each attachment is added only if its path is
     * non-empty, so one failed step drops that file and the rest still go through. info.shortMsg
     * becomes the report message.
     */
    public static ANRInfo generateANRInfo(ActivityManager.ProcessErrorStateInfo info) {
        LogFacade.info(TAG, "generateANRInfo");
        ANRInfo anrInfo = new ANRInfo();
        anrInfo.crashId = UUID.randomUUID().toString();
        anrInfo.history = ActivityHistory.INSTANCE.getHistory();

        // 用户日志文件
        List<String> userLogFiles = CrashReport.getUserLogFiles();
        if (userLogFiles != null && userLogFiles.size() > 0) {
            anrInfo.fileList.addAll(userLogFiles);
        }

        StringBuilder sb = new StringBuilder();

        // 主线程 上报的日志文件
        String logFilePath = generateANRFile(anrInfo.crashId);
        if (!TextUtils.isEmpty(logFilePath)) {
            anrInfo.fileList.add(logFilePath);
            sb.append("-mainthreadstackfile");
        }

        // 操作系统生成的错误信息文件
        logFilePath = generateErrorStateLogFile(anrInfo.crashId, info);
        if (!TextUtils.isEmpty(logFilePath)) {
            anrInfo.fileList.add(logFilePath);
            sb.append("-errorstatelogfile");
        }


        // 系统生成的trace.txt 也添加上
        logFilePath = getLastAnrFile();
        if (!TextUtils.isEmpty(logFilePath)) {
            anrInfo.fileList.add(logFilePath);
            sb.append("-trace.txt");
        }

        logFilePath = generateAllThreadFile(anrInfo.crashId);
        if (!TextUtils.isEmpty(logFilePath)) {
            anrInfo.fileList.add(logFilePath);
            sb.append("-allthread");
        }

        HashMap<String, String> stringStringHashMap = new HashMap<>();

        // The value records which attachments exist. Example: if all four succeed it is
        // "-mainthreadstackfile-errorstatelogfile-trace.txt-allthread"; if only the thread dump
        // fails it ends at "-trace.txt".
        stringStringHashMap.put("anrFile", sb.toString());
        ReportConfigHelper.addExtInfo(stringStringHashMap);


        anrInfo.crashType = "ANR_CRASH";
        anrInfo.nyyData = ReportConfigHelper.buildReportData(anrInfo, System.currentTimeMillis(), info.shortMsg, 0, anrInfo.history);

        // A report made before CrashReport has finished initialising is marked so its first upload
        // stage is tried again.
        if(!CrashReport.initDone) anrInfo.needRetryStage1Upload = true;

        return anrInfo;
    }

    public static String generateAllThreadFile(String anrDumpFile) {
        LogFacade.info(TAG, "generateAllThreadFile");
        // Named crashId plus "_allthread.txt", so clearFiles treats it as this report's own file.
        String anrFileName = (anrDumpFile == null ? "" : anrDumpFile) + "_allthread.txt";

        String logFilePath = ReportConfigHelper.getLogDirectory() + File.separator + anrFileName;

        File logFIle = new File(logFilePath);
        try {
            if (!logFIle.exists()) {
                logFIle.createNewFile();
            }
            PrintWriter writer = new PrintWriter(new FileOutputStream(logFIle), true);

            Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
            Iterator iter = map.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry)iter.next();
                Thread key = (Thread)entry.getKey();
                StackTraceElement[] val = (StackTraceElement[])entry.getValue();

                // Each thread is written as a blank line, the Thread's toString (name, priority,
                // group), another blank line, then one frame per line from innermost to outermost.
                writer.println();
                writer.println(key.toString());
                writer.println();
                for (StackTraceElement ste : val) {
                    writer.println(ste.toString());
                }
            }

            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return logFilePath;
    }

    public static String generateErrorStateLogFile(String anrDumpFile, ActivityManager.ProcessErrorStateInfo errorState) {
        // Named crashId plus ".log". If errorState or its longMsg is null, the write throws, the
        // exception is caught, and null is returned.
        String anrFileName = anrDumpFile + ".log";

        String logFilePath = ReportConfigHelper.getLogDirectory() + File.separator + anrFileName;


        File anrErrorState = new File(logFilePath);
        try {
            if (!anrErrorState.exists()) {
                anrErrorState.createNewFile();
            }
            FileOutputStream fos;
            fos = new FileOutputStream(anrErrorState);
            try {
                fos.write(errorState.longMsg.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return logFilePath;
    }


    public static String getLastAnrFile() {
        try {
            File dirPath = new File("/data/anr");
            File[] matchFiles = dirPath.listFiles(
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                    if(file.isDirectory()) return false;
                    // Only regular files whose name contains "trace" are candidates.
                    if (file.getName().contains("trace"))
                        return true;
                    return false;
                }
            });

            // Starting at -1 lets even a file reporting lastModified 0 be chosen. When two files
            // share the newest time, the first one listed wins because the comparison is strict.
            long latestModifyTime = -1;
            // When the directory is readable but holds no trace file, null is returned.
            String matchFilePath = null;
            for (int i = 0; i < matchFiles.length; i++) {
                if (matchFiles[i].lastModified() > latestModifyTime) {
                    latestModifyTime = matchFiles[i].lastModified();
                    matchFilePath = matchFiles[i].getAbsolutePath();
                }
            }
            return matchFilePath;
        } catch (Exception ep) {
            return null;
        }
    }

    @Override
    public void clearFiles(List<String> fileList) {
        for (String filePath : fileList) {
            // Trace files not generated for this report (system or caller supplied) are kept.
            if (filePath == null) {
                continue;
            }
            String name = new File(filePath).getName();
            // Files created for this report start with crashId. Example: with crashId "abc",
            // "abc_traces.txt" and "abc.log" are deleted, "/data/anr/traces.txt" is kept, and a
            // user log such as "app.log" is deleted because it has no "trace" in its name.
            boolean ownFile = crashId != null && name.startsWith(crashId);
            if (ownFile || !name.contains("trace")) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public static void setANRUploadWithUserLog(boolean withLog) {
        sUploadWithUserLogs = withLog;
    }



    /**
     * Builds a report from a trace path given by the caller, and attaches no error-state log. The
     * message is fixed at "anr test", and no retry flag is set.
     */
    public static ANRInfo generateANRInfo(String filePath) {
        LogFacade.info(TAG, "generateANRInfo trace path:" + filePath);
        ANRInfo anrInfo = new ANRInfo();
        anrInfo.crashId = UUID.randomUUID().toString();
        anrInfo.history = ActivityHistory.INSTANCE.getHistory();

        List<String> userLogFiles = CrashReport.getUserLogFiles();
        if (userLogFiles != null && userLogFiles.size() > 0) {
            anrInfo.fileList.addAll(userLogFiles);
        }

        StringBuilder sb = new StringBuilder();
        String logFilePath = filePath;
        // If the given file is missing or has no frame lines, a main-thread stack file is
        // generated in its place. A caller's trace-named file keeps its own name, so clearFiles
        // leaves it on disk.
        if(!checkANRFile(logFilePath)) logFilePath = generateANRFile(anrInfo.crashId);
        if (!TextUtils.isEmpty(logFilePath)) {
            anrInfo.fileList.add(logFilePath);
            sb.append("-mainthreadstackfile");
        }


        logFilePath = getLastAnrFile();
        if (!TextUtils.isEmpty(logFilePath)) {
            anrInfo.fileList.add(logFilePath);
            sb.append("-trace.txt");
        }

        logFilePath = generateAllThreadFile(anrInfo.crashId);
        if (!TextUtils.isEmpty(logFilePath)) {
            anrInfo.fileList.add(logFilePath);
            sb.append("-allthread");
        }

        HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("anrFile", sb.toString());
        ReportConfigHelper.addExtInfo(stringStringHashMap);


        anrInfo.crashType = "ANR_CRASH";
        anrInfo.nyyData = ReportConfigHelper.buildReportData(anrInfo, System.currentTimeMillis(), "anr test", 0, anrInfo.history);

        return anrInfo;
    }


}
