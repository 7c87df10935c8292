/*
 * Records custom (non-crash) error reports, writes their message lines into a zip under the report
 * directory, and uploads that zip plus any log files through ReportUploader and CrashReport.
 * uploadCustomError builds a CrashInfo, stores it in reportDb, writes the zip and then calls
 * uploadReport, which goes through _upload; a successful zip upload deletes both the zip and the
 * stored record. uploadSavedReports opens reportDb, and until it runs getReportDb is null, so new
 * reports are neither stored nor removed. uploadSavedReports re-sends each stored record, using
 * checkUploadFiles to split its files into zips and syslog-related attachments.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.crashreport.CrashHandler;
import com.dallevex.mtp.crashreport.CrashInfo;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.ReportDB;
import com.dallevex.mtp.crashreport.ReportInfo;
import com.dallevex.mtp.crashreport.ReportUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CustomErrorReporter {
    /**
     * Stays null until uploadSavedReports assigns it; volatile so code on other threads, such as
     * the upload callback, sees that assignment.
     */
    public static volatile ReportDB<CrashInfo> reportDb = null;

    /**
     * 自定义上报方法
     *
     * @param info           上报信息, 例如 CrashInfo.generateCustomCrash(type, reason, content);
     * @param customFile     自定义添加文件
     * @param appendableFile 可以选择性地添加文件
     * @param syncUpload     是否同步上传
     */
    public static void uploadReport(final CrashInfo info, final String customFile,
                                    final List<String> appendableFile, final boolean syncUpload) {
        _upload(info, customFile, appendableFile, syncUpload);
    }

    /**
     * 上传存有的Custom Error
     *
     * @param context 上下文
     */
    public static void uploadSavedReports(Context context) {
        //将CustomError的信息存在这个db下
        reportDb = new ReportDB<>(context, "CustomErrorDb" + ReportConfigHelper.getProcessSuffix());
        // The database is opened before this check, so getReportDb becomes non-null even when
        // re-upload is off, and later reports are still stored.
        if (!CrashReport.isReuploadEnabled()) {
            return;
        }
        // Each record takes one of three paths: its first existing zip is uploaded synchronously
        // along with any attachments, or only the attachments are uploaded, or, with neither found
        // on disk, the record is dropped.
        for (CrashInfo info : reportDb.getAll()) {
            if (info == null) {
                continue;
            }
            LogFacade.debug("CustomErrorReport", "upload saved customerror? " + info.crashId);
            List<String> zipFiles = new ArrayList<>();
            List<String> appendableFiles = new ArrayList<>();
            checkUploadFiles(info, zipFiles, appendableFiles);
            if (!zipFiles.isEmpty()) {
                LogFacade.debug("CustomErrorReport", "upload saved customerror: " + info.crashId);
                // Only the first zip is passed on; any further zips of the record are not uploaded
                // here.
                _upload(info, zipFiles.get(0), appendableFiles, true);
            } else if (!appendableFiles.isEmpty()) {
                LogFacade.debug("CustomErrorReport", "upload log files of saved customerror: " +
                        info.crashId);
                _upload(info, null, appendableFiles, true);
            } else {
                reportDb.delete(info.crashId);
            }
        }
    }

    /**
     * Adds every listed .zip that exists on disk to zipFile. If at least one existing .syslog file
     * is listed, appendableFiles receives the whole file list minus those zips; otherwise it gets
     * nothing. Example: [a.zip, b.syslog, c.txt] with a.zip and b.syslog present gives zipFile
     * [a.zip] and appendableFiles [b.syslog, c.txt]; without b.syslog on disk, appendableFiles
     * stays empty.
     */
    public static void checkUploadFiles(ReportInfo info, List<String> zipFile,
                                        List<String> appendableFiles) {
        boolean hasSyslog = false;
        for (String file : info.fileList) {
            if (file == null) {
                continue;
            }
            File uploadFile = new File(file);
            String fileName = uploadFile.getName();
            if (fileName.endsWith(".zip")) {
                if (uploadFile.exists()) {
                    if (zipFile == null) {
                        zipFile = new ArrayList<>();
                    }
                    zipFile.add(file);
                }
            } else if (!hasSyslog) {
                // Once a syslog is found the flag stays true, and later non-zip names are no
                // longer checked.
                hasSyslog = fileName.endsWith(".syslog") && uploadFile.exists();
            }
        }
        if (hasSyslog) {
            if (appendableFiles == null) {
                appendableFiles = new ArrayList<>();
            }
            appendableFiles.addAll(info.fileList);
            appendableFiles.removeAll(zipFile);
        }
    }

    /**
     * Starts two independent uploads: the zip through ReportUploader with a result callback, and
     * the other files through CrashReport.uploadFiles. Either one is skipped when its argument is
     * null or empty, and syncUpload is passed only to the second.
     */
    public static void _upload(final CrashInfo info, final String customFile,
                               final List<String> otherFiles,
                               final boolean syncUpload) {
        if (customFile != null) {
            ReportUploader.uploadCustomFile(info, customFile, new ReportUploader.Callback() {
                @Override
                public void onResult(String url, boolean success, int stateCode, String msg) {
                    String result = String.format("reportCustomError statusCode=%d;result = %s",
                            stateCode, msg);
                    LogFacade.info("CustomErrorReport", result);
                    // Only a reported success with HTTP 200 or 201 removes the local zip and the
                    // stored record; any other result leaves both in place so uploadSavedReports
                    // can retry.
                    if (success && (stateCode == 201 || stateCode == 200)) {
                        File file = new File(customFile);
                        file.delete();
                        if (getReportDb() != null) {
                            getReportDb().deleteIfNeed(info);
                        }
                    }
                }
            });
        }
        if (otherFiles != null && !otherFiles.isEmpty()) {
            CrashReport.uploadFiles(info, otherFiles, "3", false, true, syncUpload);
        }
    }

    public static ReportDB getReportDb() {
        return reportDb;
    }

    /**
     * 上报程序内的自定义错误
     *
     * @param type               ID
     * @param reason             原因
     * @param detailedMsg        详细信息
     * @param appendableErrorLog 自定义错误日志
     * @param appendAppLog       是否需要添加其他的业务日志信息
     * @param appendableFiles    其他的日志文件
     */
    public static void uploadCustomError(final String type, final String reason, final String detailedMsg,
                                         final List<String> appendableErrorLog, final boolean appendAppLog,
                                         final  List<String> appendableFiles) {

        // All of the work below is wrapped in a Runnable passed to ReportUploader.execute.
        ReportUploader.execute(new Runnable() {
            @Override
            public void run() {
                CrashInfo crashInfo = CrashInfo.generateCustomCrash(type, reason, detailedMsg);
                List<String> logFiles = null;
                // Log files are gathered only when appendAppLog is set: the user log list, then
                // appendableFiles, then a freshly generated crash log if one is produced. When the
                // flag is off, appendableFiles is ignored and logFiles stays null, so _upload
                // sends no separate log files.
                if (appendAppLog) {
                    logFiles = CrashReport.getUserLogFiles();
                    if (appendableFiles != null) {
                        logFiles.addAll(appendableFiles);
                    }
                    String logFile =
                            CrashHandler.generateCrashLog(true, false);
                    if (logFile != null) {
                        logFiles.add(logFile);
                    }
                    LogCollector.flush();
                    crashInfo.fileList.addAll(logFiles);
                }
                String uid = java.util.UUID.randomUUID().toString();
                String errorFile = ReportConfigHelper.getReportDir() + File.separator + uid + ".zip";
                // The record's file list is replaced here, so the stored record names only the new
                // zip; the log files reach the upload through logFiles instead.
                crashInfo.fileList = new ArrayList<>();
                crashInfo.fileList.add(errorFile);
                // Stored before the zip is written, so the record outlives a failure below and
                // uploadSavedReports can deal with it later.
                if (getReportDb() != null) {
                    getReportDb().add(crashInfo);
                }
                LogFacade.error("CustomErrorReport", "uploadCustomError file = " + errorFile);
                ZipOutputStream out = null;
                try {
                    out = new ZipOutputStream(new FileOutputStream(errorFile));
                    // The single entry is named with the same random id plus error.txt; each
                    // non-empty line is written in the platform default charset and followed by a
                    // newline.
                    ZipEntry zipEntry = new ZipEntry(uid + "error.txt");
                    out.putNextEntry(zipEntry);
                    for (String s : appendableErrorLog) {
                        if (TextUtils.isEmpty(s)) {
                            continue;
                        }
                        out.write(s.getBytes());
                        out.write("\n".getBytes());
                    }
                    out.closeEntry();
                    out.finish();
                    if (CrashReport.handlingCrash) {
                        ReportConfigHelper.recordDumpFile(errorFile);
                    }
                    LogFacade.error("CustomErrorReport", "uploadCustomError write zip ok,file = " +
                            errorFile);
                } catch (Exception e) {
                    LogFacade.debug("CustomErrorReport", "uploadCustomError:" + e.toString());
                    // A write failure ends the task here, and nothing is uploaded now.
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e1) {
                            //不处理
                        }
                    }
                }
                // The upload is asynchronous (syncUpload false) and happens only when re-upload is
                // enabled; otherwise the zip and the stored record are left in place.
                if (CrashReport.isReuploadEnabled()) {
                    uploadReport(crashInfo, errorFile, logFiles, false);
                }
            }
        });
    }
}
