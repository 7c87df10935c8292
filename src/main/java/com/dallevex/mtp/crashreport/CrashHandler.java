/*
 * Installs itself as the process-wide uncaught exception handler and funnels Java crashes, and
 * crash results arriving through its static callbacks, into one reporting path. For a Java crash
 * it writes the stack trace to a dump file and judges whether the crash is unimportant enough to
 * report without killing the app. It then calls crashGenFinishCallback, which gathers logcat and
 * memory info and passes everything to the registered CrashHandlerCallback. A static
 * crashInProgress flag drops further crashes until a message on the "CrashSync" thread clears it
 * after resetDelayMs.
 */
package com.dallevex.mtp.crashreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.anr.ANRInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AnrManager;
import app.core.CrashFlagStore;
import app.core.CrashRepeatInfo;
import app.core.CrashEvent;
import app.core.CrashReportEvents;
import app.core.LogCollector;
import app.core.LogFacade;
import app.core.ReportConfigHelper;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Receives a notice before a Java dump is written, and the full crash data once logs are
     * gathered.
     */
    public interface CrashHandlerCallback {

        void javaCrashFilterCallback();

        void crashGenSymbolFinishCallback(int nativeDumpType, String dumpFile, String secondaryDumpFile,
                                          String logcat, boolean report2DebugIfUnimportant, int nativeDumpStatus,
                                          String abortMessage, long dumpTime, boolean abiMatch, Throwable ex,
                                          String exceptionStr);
    }

    static final private String TAG = "CrashHandler";
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static CrashHandler singleton;
    public static CrashHandlerCallback callback;
    public final Handler handler;
    /**
     * Declared volatile so that the reset posted from the CrashSync thread is seen by whichever
     * thread crashes next.
     */
    public volatile static boolean crashInProgress = false;


    /**
     * Holds the handler installed before this one. Java crashes are passed on to it unless they
     * are judged unimportant.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * appContext is refreshed on every call, but the singleton, and with it the callback and
     * handler thread, is created only once.
     */
    public static void init(Context appContext, CrashHandlerCallback callback) {
        CrashHandler.appContext = appContext;

        if (singleton != null) {
            // 避免重复初始化
            return;
        }

        singleton = new CrashHandler(callback);
    }

    public static CrashHandler instance() {
        return singleton;
    }

    /**
     * The previous default handler is captured before this instance replaces it, so chaining in
     * uncaughtException reaches the earlier handler and not this one.
     */
    public CrashHandler(CrashHandlerCallback callback) {
        HandlerThread handlerThread = new HandlerThread("CrashSync");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
        CrashHandler.callback = callback;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Runs on the crashing thread, and the order of steps matters. The filter callback fires
     * before the dump is written, and the dump path exists before the finish callback. The
     * returned value becomes doNotCrash in uncaughtException, so true keeps the app running.
     */
    private boolean reportJavaException(Throwable ex) {
        String stackTrace = ReportConfigHelper.getStackTraceString(ex);
        int processId = android.os.Process.myPid();
        int threadId = android.os.Process.myTid();

        crashFilterCallback(threadId, null);

        String dumpFile = generateDump(stackTrace);
        boolean report2DebugIfUnimportant = CrashReport.isUnimportantCrashReport2Debug();

        LogCollector.record(TAG, "reportJavaException. report2DebugIfUnimportant=" + report2DebugIfUnimportant);

        // A crash goes to the debug channel only when the report config allows it and
        // isImportantCrash rejects the crash; an important crash always takes the normal path.
        final boolean isForceReport2Debug = report2DebugIfUnimportant
                && !isImportantCrash(stackTrace, processId, threadId);

        LogFacade.info(TAG, "reportJavaException. isForceReport2Debug=" +
                isForceReport2Debug);

        // 0: java crash
        crashGenFinishCallback(0, dumpFile, null,
                isForceReport2Debug, 0, null, 0, false, ex, null);

        return isForceReport2Debug;
    }

    /**
     * Stores the crashing thread's id and name in ReportConfigHelper before notifying the
     * callback. The Java path passes a null name.
     */
    public static void crashFilterCallback(int threadId, String threadName) {

        ReportConfigHelper.setCrashThreadId(threadId);
        ReportConfigHelper.setCrashThreadName(threadName);

        if (callback != null) {
            callback.javaCrashFilterCallback();
        }
    }

    /**
     * Shared finish step for Java (crashType 0) and native (crashType 1) crashes. The first crash
     * sets crashInProgress; any crash arriving before the delayed reset is logged and dropped, so
     * at most one report is produced per resetDelayMs window.
     */
    public static void crashGenFinishCallback(int crashType, String dumpFile, String secondaryDumpFile,
                                       boolean report2DebugIfUnimportant, int nativeDumpStatus, String abortMessage,
                                       long dumpTime, boolean abiMatch, Throwable ex, String exceptionStr) {

        if (crashInProgress) {
            // too fast -- output warning log
            LogCollector.record(TAG, "too frequency crash! isNativeCrash:" + crashType);
            return;
        }

        crashInProgress = true;

        if (callback != null) {

            // 1: native crash
            CrashReportEvents.reportCrashWithoutInfo(CrashEvent.CRASH_HAPPEN, crashType == 1);

            // The app log is flushed first only for a native crash with nativeDumpStatus 0 and
            // abiMatch false. For example, crashType 1, status 0 and abiMatch true collects logcat
            // without the sync.
            String logcat = generateCrashLog(crashType == 1 && 0 == nativeDumpStatus, abiMatch);
            LogFacade.warn(TAG, "generateCrashLog finish");
            callback.crashGenSymbolFinishCallback(crashType, dumpFile, secondaryDumpFile,
                    logcat, report2DebugIfUnimportant, nativeDumpStatus, abortMessage, dumpTime, abiMatch, ex, exceptionStr);
        } else {
            LogCollector.record(TAG, "sCallback is nil");
        }

        // Runs whether or not a callback exists, and then the reset is scheduled. Without a
        // CrashHandler instance no reset is posted, and crashInProgress stays true.
        CrashFlagStore.setFlag(appContext, 0);

        syncResetRepeatWhitDelay();
    }

    /**
     * abiMatch arrives as an int, and any positive value counts as a match. This path never forces
     * a debug report.
     */
    public static void crashGenSymbolFinishCallback(int crashType, String dumpFile, String secondaryDumpFile,
                                                    int nativeDumpStatus, String abortMessage, long dumpTime,
                                                    int abiMatch, String exceptionStr) {
        MTPApi.LOGGER.info(TAG, "nativeCrashGenSymbolFinishCallback: nativeDumpStatus=" + nativeDumpStatus
                + " dumpTime=" + dumpTime);
        if (abortMessage != null) {
            MTPApi.LOGGER.info(TAG, "nativeCrashGenSymbolFinishCallback: abortMsg=" + abortMessage);
        }
        crashGenFinishCallback(crashType, dumpFile, secondaryDumpFile, false, nativeDumpStatus, abortMessage,
                dumpTime, abiMatch > 0, null, exceptionStr);
    }

    /**
     * The reset is posted on the CrashSync thread, so clearing the flag after resetDelayMs does
     * not depend on the crashing thread.
     */
    public static void syncResetRepeatWhitDelay() {
        if (CrashHandler.instance() != null && CrashHandler.instance().handler != null) {
            CrashHandler.instance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    crashInProgress = false;
                }
            }, resetDelayMs);
        }
    }

    /**
     * Appends the latest logcat to LogCollector and returns its whole content with memory info
     * added. If logcat fails to run, the error is logged and the memory info and content are still
     * produced.
     */
    public static String generateCrashLog(boolean syncKlogNow2Report, boolean abiMatch) {
        try {
            LogCollector.record(TAG, "begin generateCrashLog");

            if (syncKlogNow2Report && !abiMatch) {
                ReportConfigHelper.syncLogNow();
            }
            LogCollector.recordLine(TAG, "\nCURRENT_LOGCAT:\n", false);

            // Builds "logcat -v threadtime -t 1000 -d *:D": the last 1000 lines with thread and
            // time columns, Debug level and above, exiting after the dump instead of streaming.
            List<String> progs = new ArrayList<>();
            progs.add("logcat");
            progs.add("-v");
            progs.add("threadtime");
            progs.add("-t");
            progs.add("1000");
            progs.add("-d");
            // 输出Debug及以上级别的日志
            progs.add("*:D");
            Process process = Runtime.getRuntime().exec(progs.toArray(new String[progs.size()]));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()),
                    1024);

            try {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    LogCollector.recordLine(TAG, line, false);
                }
            } finally {
                bufferedReader.close();
                process.destroy();
            }
        } catch (Exception e) {
            // Error while trying to run logcat!!!
            LogFacade.errorWithException(TAG, "generateCrashLog", e);
        }

        LogCollector.appendMemInfo(appContext);

        LogFacade.warn(TAG, "appendMemInfo2SysLog");

        return LogCollector.getContent();
    }

    /**
     * Writes the stack trace, encoded with the platform default charset, to a file with a random
     * UUID name and the .dmpv1 suffix. Returns that path even when writing failed.
     */
    public static String generateDump(final String stackTrace) {
        final UUID uuid = UUID.randomUUID();
        final String dumpPath = ReportConfigHelper.getDumpDir() + File.separator + uuid.toString() + ".dmpv1";
        File file = new File(dumpPath);

        boolean result = false;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = stackTrace.getBytes();
                fos.write(buffer);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            LogFacade.errorWithException(TAG, "write stackTrace to dump file failed: ", e);
            e.printStackTrace();
        }

        // Success is judged only by the file existing afterwards. If it does not exist, the stack
        // trace is kept in memory in ReportUploader.streamUploadDumps under the file name so it
        // can still be uploaded by stream.
        result = file.exists();
        if (result) {
            LogFacade.info(TAG, "create dump file success");
        }

        if (!result) {
            String tips = "gen java dump file fail, use stream to upload: " + dumpPath;
            LogFacade.info(TAG, tips);
            if (ReportUploader.streamUploadDumps == null) {
                ReportUploader.streamUploadDumps = new HashMap<>();
            }
            LogCollector.record(TAG, tips);
            ReportUploader.streamUploadDumps.put(file.getName(), stackTrace);
        }

        return dumpPath;
    }


    public static void anrNativeTraceFinishCallback(String traceFile) {
        LogFacade.info(TAG, "anrNativeTraceFinishCallback! trace path:" + traceFile);
        MTPApi.LOGGER.info(TAG, "CrashHandler", "anrNativeTraceFinishCallback! trace path:" + traceFile);
        AnrManager.reportNativeAnr(traceFile);
    }

    /**
     * AnrManager.lastAnr must already hold the ANR being handled, since the dump path is written
     * straight into it before saving.
     */
    public static void anrNativeDumpFinishCallback(String anrDumpFile) {
        LogFacade.info(TAG, "anrNativeDumpFinishCallback! dumpPath:" + anrDumpFile);
        ANRInfo anrInfo = AnrManager.lastAnr;
        anrInfo.anrDumpFile = anrDumpFile;
        AnrManager.saveAndDump(anrInfo);
    }

    /**
     * "main", in any letter case, maps to the main looper's thread; any other name goes to a
     * substring search over all live threads.
     */
    public static String[] getStackByThreadName(String threadName) {
        if ("main".equalsIgnoreCase(threadName)) {
            return getStackInfoMainThread();
        }
        return getStackInfoOtherThread(threadName);
    }

    public static String[] getStackInfoMainThread() {
        StackTraceElement[] stackTraceElements = Looper.getMainLooper().getThread().getStackTrace();

        String[] javaStack = new String[stackTraceElements.length];
        for (int i = 0; i < stackTraceElements.length; i++) {
            javaStack[i] = stackTraceElements[i].toString();
        }
        return javaStack;
    }

    /**
     * Returns the stack of the first thread whose name contains threadName, in the map's iteration
     * order. Returns null when the name is null or nothing matches. For example, "Crash" would
     * match the "CrashSync" thread.
     */
    public static String[] getStackInfoOtherThread(String threadName) {
        if (threadName == null) {
            return null;
        }
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        String[] javaStack = null;
        for (Thread thread : map.keySet()) {
            if (!thread.getName().contains(threadName)) {
                continue;
            }
            StackTraceElement[] stackTraceElements = map.get(thread);

            javaStack = new String[stackTraceElements.length];

            for (int i = 0; i < stackTraceElements.length; i++) {
                javaStack[i] = stackTraceElements[i].toString();
            }
            break;
        }
        return javaStack;
    }
    /**
     * Window in milliseconds during which further crashes are dropped after one is handled. It is
     * read when the reset is posted, so a change applies from the next crash on.
     */
    public static int resetDelayMs = 5000;

    /**
     * Keyed by the full stack trace text, so only identical traces count as repeats.
     */
    public static ConcurrentHashMap<String, CrashRepeatInfo> crashRepeatInfoMap = new ConcurrentHashMap<>(0);

    /**
     * The rules apply in order: an empty trace, a crash on the main thread, or a trace naming one
     * of the listed package prefixes is important. Otherwise the repeat map decides.
     */
    private boolean isImportantCrash(String stackTrace, int processId, int threadId) {
        //empty
        if (TextUtils.isEmpty(stackTrace)) {
            LogCollector.record(TAG, "isImportantCrash, stackTrace empty! important!");
            return true;
        }
        //ui Thread
        if (processId == threadId) {
            LogCollector.record(TAG, "isImportantCrash, crash in uiThread! important!");
            return true;
        }
        //huyaCode
        if (stackTrace.contains("com.dallevex") || stackTrace.contains("com.duowan") || stackTrace.contains("con.yy")) {
            LogCollector.record(TAG, "isImportantCrash, crash contain huyaCode! important!");
            return true;
        }
        //otherwise
        boolean ret = true;
        try {
            CrashRepeatInfo crashRepeatInfo;
            CrashRepeatInfo _crashRepeatInfo = crashRepeatInfoMap.get(stackTrace);
            if (_crashRepeatInfo == null) {
                crashRepeatInfo = new CrashRepeatInfo(System.currentTimeMillis(), processId, threadId);
                crashRepeatInfoMap.put(stackTrace, crashRepeatInfo);
                LogCollector.record(TAG, "isImportantCrash, first-noneUi-noHuyaCode, un-important!");
                ret = false;
            } else {
                // A repeat is unimportant only when the current time is past getStackHash() plus
                // getRepeatCount() minutes. For example, a count of 3 gives a 180000 ms window,
                // inside which the crash stays important. The entry is updated either way.
                if (System.currentTimeMillis() > _crashRepeatInfo.getStackHash() + _crashRepeatInfo.getRepeatCount() * 60 * 1000L) {
                    LogCollector.record(TAG, "isImportantCrash, notFirst-noneUi-noHuyaCode-BUT-longTime, un-important!");
                    ret = false;
                }
                _crashRepeatInfo.update(System.currentTimeMillis(), processId, threadId);
                crashRepeatInfo = _crashRepeatInfo;
            }
            LogCollector.record(TAG, "isImportantCrash, crashRepeatInfo=" + crashRepeatInfo);
        } catch (Exception e) {
            // An exception here leaves ret at whatever it held when thrown: true, unless it had
            // already been cleared.
            LogFacade.errorWithException(TAG, "isImportantCrash, some error:" + e, e);
        }

        if (ret) {
            LogCollector.record(TAG, "isImportantCrash, crash default is important!");
        }
        return ret;
    }


    public static native void testNativeIllegalInstructionCrash();

    public static native void testNativeDereferenceNullPointerCrash();

    public static native void testNativeDereferenceBadPointerCrash();

    public static native void testNativeIllegalCopyCrash();

    public static native void testNativePthreadAPICrash();

    public static native void testNativeNptrWorkerThread();

    public static native void testNativeCauseDeadLoop();

    public static native void testNativeThrowUncaughtCPPExceptionCrash();

    public static native void testNativeAbortCrash();

    public static native void testNativeAssertCrash();

    public static native void testNativeCauseStackOverflowCrash();


    /**
     * Native entry points for ANR detection and native crash handling. A native library providing
     * them must be loaded first, or calls throw UnsatisfiedLinkError.
     */
    public static native void startAnrDetect(final String path);

    public static native void initNativeHandler(final String path, int sdkVersion);

    public static native void uninitNativeHandler();

    public static native void generateAnrNativeDump(final String reason);

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // If reporting throws, doNotCrash stays false and the crash goes to the previous handler
        // as usual.
        boolean doNotCrash = false;

        LogFacade.info(TAG, "uncaughtException! ex:" + ex);

        try {
            ReportConfigHelper.setLastThrowable(ex);
            doNotCrash = reportJavaException(ex);
        } catch (Exception e) {
            LogFacade.errorWithException(TAG, "JavaCrashHandler handleException failed: ", e);
            e.printStackTrace();
        }

        LogFacade.info(TAG, "uncaughtException, doNotCrash=" + doNotCrash);

        if (!doNotCrash && defaultHandler != null) {
            defaultHandler.uncaughtException(t, ex);
        }

        // When the app survives, a fresh crash id is issued and this handler is set again as the
        // default, so the next crash is still caught.
        if (doNotCrash) {
            LogFacade.info(TAG, "uncaughtException, reset crashId / DefaultUncaughtExceptionHandler");
            ReportConfigHelper.resetCrashId();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }
}
