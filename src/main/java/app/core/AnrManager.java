/*
 * Captures Android ANR events, saves each one to a report database for this process and uploads it
 * in stages through ReportUploader. The constructor opens the database and sets up an ANRDetector.
 * Its listener first passes the event to an optional, weakly held outside listener and then calls
 * reportAnr; native captures come in through reportNativeAnr instead. Both paths add the record to
 * anrDb before any upload, so after a failed upload StartupUploadThread can retry it on the next
 * startDetect. The static fields are shared by every instance, so the most recently built
 * instance's database is the one in use.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.CrashHandler;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.ReportDB;
import com.dallevex.mtp.crashreport.ReportInfo;
import com.dallevex.mtp.crashreport.ReportUploader;
import com.dallevex.mtp.crashreport.anr.ANRDetector;
import com.dallevex.mtp.crashreport.anr.ANRInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ANR 捕捉，上报
 */
public class AnrManager {
    /**
     * Newest ANR recorded by either capture path; it is set after the database insert and never
     * cleared here.
     */
    public static ANRInfo lastAnr;
    /**
     * Shared by the static upload helpers and StartupUploadThread and reassigned by every
     * constructor call, so an AnrManager must exist before any static method touches it.
     */
    public static ReportDB<ANRInfo> anrDb;
    /**
     * While this is true, successful uploads delete the local files but keep the database record;
     * saveAndDump resets it to false.
     */
    public static boolean uploading;

    /**
     * Built once in the constructor; startAnrDetect starts it only below API 26.
     */
    public final ANRDetector detector;
    /**
     * Optional extra listener, held weakly so registering it does not keep its owner alive; if it
     * is null or has been collected, ANRs are still reported.
     */
    public WeakReference<ANRDetector.ANRListener> listenerRef;   //相当于一个ANRDetector.ANRListener的一个弱引用

    public AnrManager(final Context context, long timeWaitMs) {
        // The process suffix makes the database name differ per process; for example, the suffix
        // "push" gives "ANRDB_push".
        String flag = ReportConfigHelper.getProcessSuffix();
        String dbName = "ANRDB_" + flag;

        anrDb = new ReportDB<ANRInfo>(context, dbName);

        ANRDetector.ANRListener listener = new ANRDetector.ANRListener() {
            @Override
            public void onAnr(Context context, ActivityManager.ProcessErrorStateInfo error) {
                // The outside listener is called first, on the same thread as this callback, and
                // then reportAnr runs.
                if (listenerRef != null) {
                    ANRDetector.ANRListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onAnr(context, error);
                    }
                }
                reportAnr(context, error);
            }
        };
        detector = new ANRDetector(context, listener, timeWaitMs);
    }

    // bit 1: fileList中有文件存在, bit 2: anrDumpFile存在
    public static int countFileFlags(ANRInfo what) {
        // Example: one existing path in fileList with a missing dump gives 1, both present gives
        // 3, and an empty fileList with an existing dump gives 2; null entries are skipped.
        int flags = 0;
        for (String file : what.fileList) {
            if (file != null && new File(file).exists()) {
                flags |= 1;
            }
        }
        if (what.anrDumpFile != null && new File(what.anrDumpFile).exists()) {
            flags |= 2;
        }
        return flags;
    }

    public static void reportNativeAnr(final String thread) {
        ANRInfo anr = ANRInfo.generateANRInfo(thread);

        String report = "reportANR from native capture, id:" + (anr != null ? anr.crashId : "NULL");
        LogFacade.debug("ANRReport", report);
        MTPApi.LOGGER.error("ANRReport", report);

        // The id is logged before this check, so a capture that fails still shows up as "NULL" in
        // the log.
        if (anr == null) {
            return;
        }

        // The record is saved before any upload so it survives an upload that fails or is cut
        // short.
        anrDb.add(anr);
        lastAnr = anr;

        // With re-upload disabled, the record stays only in the database until a later run.
        if (CrashReport.isReuploadEnabled()) {
            ReportUploader.uploadStage1Report(anr, new ReportUploader.Callback() {
                @Override
                public void onResult(String id, boolean isOk, int statusCode, String ret) {
                    String result = String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}",
                            anr.crashId,
                            isOk,
                            statusCode,
                            ret);
                    LogFacade.debug("ANRReport", result);
                    MTPApi.LOGGER.error("ANRReport", result);
                }
            });
            // This starts the details upload right after the stage-1 request; each logs its own
            // result.
            uploadAnrReport(anr);
        }
    }

    /**
     * Stores the record and sends its dump file as stage 3; because uploading is cleared first, a
     * successful dump upload can also remove the record through deleteIfNeed.
     */
    public static void saveAndDump(ANRInfo anr) {
        uploading = false;
        anrDb.add(anr);
        uploadAnrDump(anr);
    }

    public static void uploadAnrReport(final ANRInfo anr) {
        LogFacade.debug("ANRReport", "report uploadANR");
        MTPApi.LOGGER.info("ANRReport", "report uploadANR");

        ReportUploader.uploadDetails(anr, new ReportUploader.Callback() {
            @Override
            public void onResult(String who, boolean isOk, int statusCode, String ret) {
                // Both 200 and 201 count as success here, whereas uploadFiles accepts only 201.
                boolean success = isOk && (statusCode == 201 || statusCode == 200);
                String result = String.format("ANR details upload result: {id:%s | isOk:%s | [code:%s, ret:%s]}" + " -> realOK:%s",
                        anr.crashId,
                        isOk,
                        statusCode,
                        ret,
                        success);

                LogFacade.debug("ANRReport", result);
                MTPApi.LOGGER.info("ANRReport", result);


                // On failure nothing is removed, so the files remain and countFileFlags finds them
                // on the next startup.
                if (success) {
                    anr.clearFiles(anr.fileList);
                    if (!uploading) {
                        anrDb.deleteIfNeed(anr);
                    }
                }
            }
        });
    }

    public static void uploadAnrDump(final ANRInfo anr) {
        List<String> files = new ArrayList<String>();
        files.add(anr.anrDumpFile);

        MTPApi.LOGGER.info("ANRReport", "uploadANRDump");

        uploadFiles(anr, files, "3", false);
    }

    /**
     * Uploads the listed files as the named stage; isMultiFileMode is passed straight through to
     * ReportUploader.
     */
    public static void uploadFiles(final ReportInfo info, final List<String> files, final String stage, final boolean isMultiFileMode) {
        ReportUploader.uploadAnrStage(info, stage, files, new ReportUploader.Callback() {       //用到了ReportUploader.uploadAnrStage
            @Override
            public void onResult(String who, boolean isOk, int statusCode, String ret) {
                String result = String.format("report upload ANR report[id = %s] %s [stage = %s, status code = %s, ret = %s]",
                        info.crashId,
                        isOk ? "success" : "failed",
                        stage,
                        statusCode,
                        ret);
                LogFacade.info("ANRReport", result);
                MTPApi.LOGGER.error("ANRReport", result);

                //在这里删除该阶段对应的文件
                String janFilename = ReportUploader.getStageFilePath(info.crashId, stage);
                // The stage file is deleted whatever the outcome, while the listed files are
                // cleared only after a 201.
                if (!TextUtils.isEmpty(janFilename)) {
                    new File(janFilename).delete();
                }

                if (isOk && statusCode == 201) {
                    info.clearFiles(files);
                    if (!uploading) {
                        anrDb.deleteIfNeed(info);
                    }
                }
            }
        }, isMultiFileMode);
    }

    public final void startAnrDetect() {
        // Below API 26 the Java-side detector runs; from API 26 on, the native CrashHandler is
        // started instead and the detector is left unstarted.
        if (Build.VERSION.SDK_INT < 26) {
            detector.start3();
        } else {
            String manufacturer = Build.MANUFACTURER;
            // One manufacturer gets an empty path; lowercasing first makes the match work for any
            // letter case in the name.
            if (manufacturer != null && manufacturer.toLowerCase().contains("xiaomi")) {    //小米手机传入空路径
                CrashHandler.startAnrDetect("");

            } else {
                CrashHandler.startAnrDetect(ReportConfigHelper.getAnrDetectPath());
            }
        }
    }

    public final void reportAnr(Context context, ActivityManager.ProcessErrorStateInfo processErrorStateInfo) {
        // The stored flag is reset to 0 before the report is built.
        CrashFlagStore.setFlag(context, 0);
        ANRInfo anrInfo = ANRInfo.generateANRInfo(processErrorStateInfo);

        String id = anrInfo != null ? anrInfo.crashId : "NULL";
        String report = "reportANR, id:" + id;  //report and id
        LogFacade.debug("ANRReport", report);
        MTPApi.LOGGER.error("ANRReport", report);
        if (anrInfo == null) {
            return;
        }

        // Same order as reportNativeAnr: persist, remember as lastAnr, then upload if enabled.
        anrDb.add(anrInfo);
        lastAnr = anrInfo;

        if (CrashReport.isReuploadEnabled()) {
            ReportUploader.uploadStage1Report(anrInfo, new ReportUploader.Callback() {
                @Override
                public void onResult(String anrId, boolean isOk, int statusCode, String ret) {
                    String result = String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}",
                            anrInfo.crashId,
                            isOk,
                            statusCode,
                            ret);
                    LogFacade.debug("ANRReport", result);
                    MTPApi.LOGGER.info("ANRReport", result);
                }
            });

            uploadAnrReport(anrInfo);
        }
    }

    public void startDetect() {
        LogFacade.info("ANRReport", "start detect anr!");
        MTPApi.LOGGER.info("ANRReport", "start detect anr!");

        // Records saved in earlier runs are uploaded on their own thread, so this method does not
        // wait for them before starting detection.
        List<ANRInfo> saved = anrDb.getAll();
        if (saved != null && saved.size() > 0) {
            new StartupUploadThread(saved).start();
        }

        LogFacade.info("ANRReport", "mANRDetector start");
        startAnrDetect();
    }
}
