/*
 * Static entry point for crash reporting. Configuration calls either store settings in static
 * fields or forward them to ReportConfigHelper. initWithConfig wires up CrashHandler,
 * ReportUploader and the native library, then starts a background thread that opens the crash
 * database and may schedule a reupload. A crash reaches crashHandlerCallback, then dispatchCrash
 * and handleCrash, which records a CrashInfo, uploads it in three stages (report, dump files, log
 * files) and notifies the registered callbacks. reuploadAllDumpsAsync later walks the stored
 * records and resends the files they still list, tracking each crash with a CountDownLatch. All
 * state is static and shared across threads, so initWithConfig must run before any crash is
 * handled, because it is where uploadScheduler is created.
 */
package com.dallevex.mtp.crashreport;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.AnrManager;
import app.core.CountLatch;
import app.core.CrashEvent;
import app.core.CrashReportEvents;
import app.core.CustomErrorReporter;
import app.core.LogCollector;
import app.core.LogFacade;
import app.core.ProcessMonitor;
import app.core.ReportConfigHelper;

public class CrashReport {
    /**
     * Set at the start of handleCrash; reuploadAllDumpsAsync checks it and skips a bulk reupload
     * while it is true. It is volatile so the reupload thread sees the write.
     */
    public static volatile boolean handlingCrash = false;
    /**
     * Maps a crash id to a latch of three counts. reuploadAllDumpsAsync creates one per record; it
     * is counted down by the stage-1 callback, by uploadFiles on a successful reupload stage, or
     * directly when a stage has no files.
     */
    public static ConcurrentHashMap<String, CountDownLatch> uploadLatches = new ConcurrentHashMap<>();
    /**
     * Becomes true only after every step of initWithConfig has succeeded; it stays false if any
     * step throws.
     */
    public static boolean initDone = false;

    public static Context appContext = null;
    public static UserLogs userLogs = null;
    /**
     * Single log file path; getUserLogFiles includes it only when it is non-null and not empty.
     */
    public static String userLogFile = "";
    public static List<String> userLogFiles = null;
    /**
     * 在一些函数中持续写入一些日志到文件中，方便在上报时附带上这些日志
     *
     * @param file 指定一个持续写入日志的文件
     */
    public static void setUserLogFile(String file) {
        userLogFile = file;
    }

    public static String sysPropFilePath = "";

    /**
     * 系统属性（getprop）输出文件，上报时和日志一起附带
     */
    public static void setSysPropFilePath(String path) {
        sysPropFilePath = path;
    }


    public interface UserLogs {
        List<String> getUserLogs();
    }

    /**
     * 在一些函数中持续写入一些日志到文件中，方便在上报时附带上这些日志
     *
     * @param files 指定要收集的持续写入日志的文件
     */
    public static void setUserLogFileList(String[] files) {
        // A null or empty array returns early and leaves any previously stored list untouched.
        if (files == null || files.length <= 0) {
            return;
        }
        // The list is reused and cleared, so each call replaces the previous set rather than
        // appending to it.
        if (userLogFiles == null) {
            userLogFiles = new ArrayList<>();
        } else {
            userLogFiles.clear();
        }

        for (int i = 0; i < files.length; ++i) {
            // Entries equal to the current userLogFile are skipped because getUserLogFiles already
            // adds that path, so set the single file before calling this. If userLogFile is null,
            // no entry passes this check.
            if (userLogFile != null && !userLogFile.equals(files[i])) {
                userLogFiles.add(files[i]);
            }
        }
    }

    /**
     * 在一些函数中持续写入一些日志，方便在上报时附带上这些日志
     *
     * @param userlogs 文件列表
     */
    public static void setUserLogList(List<String> userlogs) {
        // Converts the list to an array and reuses setUserLogFileList; a null or empty list
        // changes nothing.
        if (userlogs != null && userlogs.size() > 0) {
            setUserLogFileList(userlogs.toArray(new String[userlogs.size()]));
        }
    }
    public static void setUserLogs(UserLogs userLogs) {
        CrashReport.userLogs = userLogs;
    }


    public interface CrashCallback {
        void onCrash(String crashId, boolean isNativeCrash, String excInfo);
    }
    /**
     * Invoked first of the three callback fields in handleCrash; an exception thrown here is
     * caught there and stops crashCallbackV2 and crashCallbackV3 from running for that crash.
     */
    public static CrashCallback crashCallback;

    public interface CrashCallbackV2 {
        void onCrash(String crashId, boolean isNativeCrash, String excInfo, boolean isCrashConclude);
    }
    public static CrashCallbackV2 crashCallbackV2;

    public static class CrashDetail{
        /**
         * Set from the Throwable passed to handleCrash; it is null when the crash handler supplied
         * none.
         */
        public Throwable throwable;
    }
    public interface CrashCallbackV3 {
        void onCrash(String crashId, boolean isNativeCrash, String excInfo, boolean isCrashConclude, CrashDetail crashDetail);
    }
    public static CrashCallbackV3 crashCallbackV3;

    public static CountLatch uploadScheduler = null;
    /**
     * Library names that processLoadSoList loads one by one through
     * ReportConfigHelper.loadSoLibrary during handleCrash; null means nothing is loaded.
     */
    public static List<String> loadSoList;

    /**
     * Null until startAnrDetectingWithInterval runs, and non-null afterwards, which is what makes
     * that method start detection only once.
     */
    public static AnrManager anrDetector = null;

    public static void setLoadSoList(List<String> soList) {
        loadSoList = soList;
    }

    /**
     * 启动ANR监测
     *
     * @param context Context
     */
    public static void startAnrDetecting(Context context) {
        startAnrDetectingWithInterval(context, 2000L);
    }

    /**
     * 启动ANR监测
     *
     * @param context Context
     * @param sampleIntervalMillis 监测间隔，不能小于2000ms
     */
    public static void startAnrDetectingWithInterval(Context context, long sampleIntervalMillis) {
        // Intervals below 2000 ms are raised to 2000: for example, 500 becomes 2000, while 3000 is
        // kept.
        if (sampleIntervalMillis < 2000L) {
            LogFacade.warn("CrashReport", "startANRDetecting, warning: sampleIntervalMillis is too short, change to min:2000");
            sampleIntervalMillis = 2000L;
        }
        // A later call with a different interval or context therefore keeps the first detector and
        // its interval.
        if (anrDetector == null) {
            // 启动anr检测
            anrDetector = new AnrManager(context, sampleIntervalMillis);
            anrDetector.startDetect();
        }
    }

    /**
     * UrlType
     */
    public enum ReportUrlType {crash, anr, dau}

    /**
     * 初始化配置
     */
    public static final class CrashConfig {
        /**
         * Fields start with defaults. A productName of exactly "default" tells initWithConfig not
         * to set a product name, and a null or empty nativeLibDir makes loadNativeLibrary load the
         * library by name.
         */
        public Context context = null;
        public String appVersion = "default";
        public String appChannel = "default";
        public String nativeLibDir = "";
        public String productName = "default";
        public ILog logger = null;

        /**
         * Static accessor that takes the config explicitly; initWithConfig uses it to read the
         * context.
         */
        public static Context getContext(CrashConfig config) {
            return config.context;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public String getProductName() {
            return this.productName;
        }

        public ILog getLogger() {
            return this.logger;
        }

        public String getNativeLibDir() {
            return nativeLibDir;
        }
        public CrashConfig setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public CrashConfig setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public CrashConfig setContext(Context context) {
            this.context = context;
            return this;
        }

        public CrashConfig setForceReport2Debug(boolean forceReport2Debug) {
            return this;
        }

        public CrashConfig setLogger(ILog logger) {
            this.logger = logger;
            return this;
        }

        public CrashConfig setNativeLibDir(String nativeLibDir) {
            this.nativeLibDir = nativeLibDir;
            return this;
        }
    }

    /**
     * @param appContext    context
     * @param appVersion    应用versionname
     * @param appChannel    应用渠道
     * @param nativeLibDir  native库存储路径,用于加载hycrashreport.so
     * @return true: 初始化成功, false: 初始化失败
     */
    public static boolean init(Context appContext, String appVersion, String appChannel, String nativeLibDir, ILog logger, boolean forceReport2Debug) {
        CrashConfig config = new CrashConfig()
                .setContext(appContext)
                .setAppVersion(appVersion)
                .setAppChannel(appChannel)
                .setNativeLibDir(nativeLibDir)
                .setLogger(logger)
                .setForceReport2Debug(forceReport2Debug);
        return initWithConfig(config);
    }
    /**
     * @param context   context
     * @param appVersion 应用versionname
     * @param appChannel 应用渠道
     * @return 初始化成功true初始化失败false。
     */
    public static boolean initSimple(Context context, String appVersion, String appChannel, boolean forceReport2Debug) {
        // Passes null for nativeLibDir and logger, so the native library is loaded by name through
        // ReportConfigHelper.
        return init(context, appVersion, appChannel, null, null, forceReport2Debug);
    }

    /**
     * @param context   context
     * @param appId     上报平台分配的产品标识
     * @param appChannel 应用渠道
     * @return 初始化成功true初始化失败false。
     */
    public static boolean init(Context context, String appId, String appChannel, boolean forceReport2Debug) {
        // appVersion stays "default" here. The appId becomes productName and is forwarded to
        // ReportConfigHelper.setProductName unless it equals "default".
        CrashConfig config = new CrashConfig()
                .setContext(context)
                .setAppChannel(appChannel)
                .setForceReport2Debug(forceReport2Debug);
        config.productName = appId;
        return initWithConfig(config);
    }

    public static void setAppVersion(String appVersion) {
        ReportConfigHelper.appVersion = appVersion;
    }

    public static void setUserId(long userId) {
        ReportConfigHelper.userId = userId;
    }

    /**
     * 使用配置初始化
     *
     * @param config  config
      *
      * @return 初始化成功true初始化失败false。
     */
    public static boolean initWithConfig(CrashConfig config)  {
        // The static appContext is set before the try, so getCrashDB can still use it later even
        // if a step below throws.
        appContext = CrashConfig.getContext(config);
        LogFacade.setLogger(config.getLogger());
        try {
            ActivityHistory.INSTANCE.init(appContext);
            //配置config
            ReportConfigHelper.initConfig(appContext, config.getAppVersion(), config.getAppChannel());
            // Skips the override when the product name was left at its default.
            if (!"default".equals(config.getProductName())) {
                ReportConfigHelper.setProductName(config.getProductName());
            }
            //注册native handler
            CrashHandler.init(appContext, crashHandlerCallback);
            ReportUploader.init(appContext);

            // On success, the native handler is set up with the crash directory and SDK level. On
            // failure, native reporting is marked disabled and the native handler is not
            // installed.
            if (loadNativeLibrary(config.getNativeLibDir(), appContext)) {
                ReportConfigHelper.setNativeEnabled(true);
                CrashHandler.initNativeHandler(ReportConfigHelper.getCrashDir(), android.os.Build.VERSION.SDK_INT);
                LogFacade.info("CrashReport", "crashreport init, use native catch by 1.70");
            } else {
                ReportConfigHelper.setNativeEnabled(false);
                LogFacade.info("CrashReport", "crashreport init by 1.70");
            }
            // handleCrash and uploadFiles call reset, increment and await on this object, so it
            // must exist before any crash is dispatched.
            uploadScheduler = new CountLatch();
            // Opens the crash database and may schedule a reupload on a separate thread, so
            // initWithConfig returns before that work is done.
            startBackgroundInit(appContext);
            //自定义日志上报
            CustomErrorReporter.uploadSavedReports(appContext);
            ProcessMonitor.start(appContext);
            initDone = true;
            return true;
        } catch (Throwable e) {
            // Any Throwable, including linkage errors from the steps above, makes init return
            // false with initDone left false; steps that completed before the throw stay in
            // effect.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean loadNativeLibrary(String nativeLibDir, Context appContext) {
        try {
            // Without a directory, the library is loaded by name through ReportConfigHelper, and a
            // false result is turned into UnsatisfiedLinkError so both paths share the catch
            // below.
            if (nativeLibDir == null || nativeLibDir.isEmpty()) {
                if (!ReportConfigHelper.loadLibrary(appContext, "hycrashreport"))
                    throw new UnsatisfiedLinkError("load hycrashreport failed");
            } else {
                // The directory is joined to the file name with no separator, so it needs a
                // trailing slash: "/data/app/lib/" gives "/data/app/lib/libhycrashreport.so".
                System.load(nativeLibDir + "libhycrashreport.so");
            }
            return true;
        } catch (UnsatisfiedLinkError e) {
            // Only UnsatisfiedLinkError is caught here; any other error propagates to the catch in
            // initWithConfig.
            LogFacade.errorWithException("CrashReport", "load hycrashreport.so failed, native crash will not report", e);
            return false;
        }
    }

    public static ReportDB<CrashInfo> crashDB;
    public static void initCrashDb(Context context) {
        // The database name carries the process suffix, so each process keeps its own crash
        // records.
        String dbName = "CrashDB_" + ReportConfigHelper.getProcessSuffix();
        crashDB = new ReportDB<>(context, dbName);
        //读取SharePref中的Crash
        ReportDB<CrashInfo> oldDB = new ReportDB<>(context, "CrashSharedPref");
        // Records from the older store named CrashSharedPref are copied into the new database; the
        // old store is cleared only when it held anything.
        List<CrashInfo> oldCrashinfos = oldDB.getAll();
        for (CrashInfo crash : oldCrashinfos) {
            LogFacade.debug("hqq", "oldCrash: " + crash.nyyData);
            crashDB.add(crash);
        }
        // The flag is set once the copy is done, so getCrashDB stops initialising lazily from then
        // on.
        crashDbReady = true;

        if (!oldCrashinfos.isEmpty()) {
            oldDB.clear();
        }
    }
    public static void setupCrashDb(Context context) {
        initCrashDb(context);
    }



    public static volatile boolean crashDbReady = false;
    public static void startBackgroundInit(final Context context) {
        // Runs on a new thread: database setup comes first. Then, if the library version is known
        // and reupload is enabled, a reupload is posted to the main looper 5000 ms later.
        // reuploadAllDumps starts yet another thread, so the main thread only hands the work off.
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                setupCrashDb(context);
                // A null library version ends the thread once the database is ready, with no
                // reupload scheduled.
                if (ReportConfigHelper.getLibVersion(context) == null) {
                    return;
                }
                //补传
                if (!isReuploadEnabled()) {
                    return;
                }

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reuploadAllDumps();
                    }
                }, 5000);
            }
        });
        t1.start();
    }


    public static ReportDB<CrashInfo> getCrashDB() {
        // If the background thread hasn't finished, the database is opened on the caller's thread
        // using the appContext stored by initWithConfig.
        if (!crashDbReady) {
            initCrashDb(appContext);
        }
        return crashDB;
    }

    // 忽略崩溃分析上报到debug平台
    public static boolean unimportantCrashReport2Debug = false;

    public static boolean isUnimportantCrashReport2Debug() {
        return unimportantCrashReport2Debug;
    }

    public static void setUnimportantCrashReport2Debug(boolean unimportantCrashReport2Debug) {
        LogFacade.warn("CrashReport", "setUnimportantCrashReport2Debug:" + unimportantCrashReport2Debug);
        CrashReport.unimportantCrashReport2Debug = unimportantCrashReport2Debug;
    }
    public interface DynamicExtInfoProvider {
        Map<String, String> getExtInfo();
    }

    public static void addExtInfo(Map<String, String> dict) {
        ReportConfigHelper.addExtInfo(dict);
    }

    /**
     * 主动上报自定义信息，如卡顿等
     *
     * @param category    自定义上报key value信息
     * @param name crash name
     * @param message 堆栈信息
     * @param extInfo       附加信息
     */
    public static void reportCustomError(String category, String name, String message, List<String> extInfo) {
        // Delegates with fromClient set to false.
        reportCustomError(category, name, message, extInfo, false);
    }


    /**
     * 主动上报自定义信息，如卡顿等
     *
     * @param category 自定义上报key value信息
     * @param name crash name
     * @param message
     * @param extInfo
     * @param fromClient
     */
    public static void reportCustomError(String category, String name, String message, List<String> extInfo, boolean fromClient) {
        CustomErrorReporter.uploadCustomError(category, name, message, extInfo, fromClient, null);
    }

    /**
     * 主动上报自定义信息，如卡顿等
     *
     * @param category 自定义上报key value信息
     * @param name crash name
     * @param message 堆栈信息
     * @param reservedFilePath 需要保留的文件名称
     * @param uploadAgainFilePath 需要再次上传的文件名称
     */
    public static void reportCustomError(String category, String name, String message, List<String> reservedFilePath, List<String> uploadAgainFilePath) {
        // Passes the reserved paths in the extInfo position with fromClient true, plus the paths
        // to upload again.
        CustomErrorReporter.uploadCustomError(category, name, message, reservedFilePath, true, uploadAgainFilePath);
    }

    @Deprecated
    public static void setDeviceId(String deviceId) {
        ReportConfigHelper.setDeviceId(deviceId);
    }

    @Deprecated
    public static void setExperiment(Map<String, String> exp) {
        ReportConfigHelper.addExtInfo(exp);
    }

    public static void setExtInfo(Map<String, String> extInfo) {
        ReportConfigHelper.setExtInfo(extInfo);
    }

    /**
     * session
     *
     * @param sessionKey session key
     */
    public static void setSessionKey(String sessionKey) {
        ReportConfigHelper.setSessionKey(sessionKey);
    }

    public static ReportDB getCrashDatabase() {
        return getCrashDB();
    }

    @Deprecated
    public static void setServerHost(String crashServerHost, String anrServerHost, String dauHost) {
        // Each host is used only when non-null, and the path is appended directly, so a host h
        // becomes h + "/crash/reporting"; null arguments leave the current URL unchanged.
        if (crashServerHost != null) {
            ReportUploader.crashUrl = crashServerHost + "/crash/reporting";
        }
        if (anrServerHost != null) {
            ReportUploader.anrUrl = anrServerHost + "/anr/reporting";
        }
        if (dauHost != null) {
            ReportUploader.dauUrl = dauHost + "/dau/reporting";
        }
    }

    public static void setMaxLogSize(long size) {
        ReportConfigHelper.setMaxLogSize(size);
    }




    public static void setCrashCallbackV2(CrashCallbackV2 callback) {
        CrashReport.crashCallbackV2 = callback;
    }

    /**
     * Read by startBackgroundInit and handleCrash. When false, handleCrash still records the crash
     * and runs the callbacks but skips all three upload stages.
     */
    public static boolean reuploadEnabled = true;

    public static boolean isReuploadEnabled() {
        return reuploadEnabled;
    }

    public static void setReuploadEnabled(boolean reuploadEnabled) {
        CrashReport.reuploadEnabled = reuploadEnabled;
    }

    public static ReportDB getCrashDatabaseRaw() {
        // Returns the field without the lazy initialisation done in getCrashDB, so it can be null
        // before the database is ready; reuploadAllDumpsAsync reads records through this accessor.
        return crashDB;
    }

    public static void checkUploadFiles(ReportInfo info, List<String> nativeFiles, List<String> logFiles) {
        // Sorts a record's files into dump-type files, which must exist to be kept, and log files.
        // Both output lists are cleared first so callers can reuse them.
        nativeFiles.clear();
        logFiles.clear();
        boolean keepLogFile = false;
        for (String file : info.fileList) {
            if (file != null) {
                File temp = new File(file);
                String tempName = temp.getName();
                if (tempName.endsWith(".dmpv1") || tempName.endsWith(".symbol") || tempName.endsWith(".stackinfo")) {
                    if (temp.exists()) {
                        nativeFiles.add(file);
                    }
                } else {
                    // A log file counts only if it exists and its name contains the crash id or
                    // ends in .syslog; one such file is enough to keep every non-dump entry.
                    if (!keepLogFile && ((info.crashId != null && tempName.contains(info.crashId)) || tempName.endsWith(".syslog")) && temp.exists()) {
                        keepLogFile = true;
                    }
                }
            }
        }

        // For example, a present a.dmpv1, a present x_ID.log (where ID is the crash id) and b.txt
        // give nativeFiles [a.dmpv1] and logFiles [x_ID.log, b.txt]. With no present matching log,
        // logFiles stays empty even though b.txt is listed.
        if (keepLogFile) {
            logFiles.addAll(info.fileList);
            logFiles.removeAll(nativeFiles);
        }
    }

    public static void collectUploadFiles(ReportInfo info, List nativeFiles, List logFiles) {
        checkUploadFiles(info, nativeFiles, logFiles);
    }


    public static boolean delTmpCrashFile(List<String> fileList) {
        // Deletes each listed file that exists, without checking whether delete succeeded; the
        // method returns true in every case.
        for (String file : fileList) {
            File fh = new File(file);
            if (fh.exists()) {
                fh.delete();
            }
        }
        return true;
    }

    /**
     * Bridge from CrashHandler to this class, installed by initWithConfig through
     * CrashHandler.init.
     */
    public static CrashHandler.CrashHandlerCallback crashHandlerCallback = new CrashHandler.CrashHandlerCallback() {
        @Override
        public void crashGenSymbolFinishCallback(int crashType, String dumpFileName, String dumpSymbolFileName,
                                                 String sysLogFile, boolean isCrashConclude, int abrtMsgLength, String abrtMsg,
                                                 long tag, boolean javaCrash, Throwable thr, String emergencyMsg) {

            // DUMP_FILE_READY is reported only when a dump file name is given and the file exists
            // with non-zero length, whereas CRASH_CALLBACK is reported on every call. crashType 1
            // is treated as native throughout this class.
            if (dumpFileName != null && !dumpFileName.isEmpty()) {
                File file = new File(dumpFileName);
                if (file.exists() && file.length() > 0) {
                    CrashReportEvents.reportCrashWithoutInfo(CrashEvent.DUMP_FILE_READY, crashType == 1);
                }
            }
            CrashReportEvents.reportCrashWithoutInfo(CrashEvent.CRASH_CALLBACK, crashType == 1);

            dispatchCrash(crashType, dumpFileName, dumpSymbolFileName, sysLogFile, isCrashConclude, abrtMsgLength, abrtMsg, tag, javaCrash, thr, emergencyMsg);
        }

        @Override
        public void javaCrashFilterCallback() {
            ReportConfigHelper.filterJavaCrash();
        }
    };

    @Deprecated
    public static String getReportUrl(ReportUrlType type) {
        if (ReportUrlType.crash == type) {
            return ReportUploader.crashUrl;
        } else if (ReportUrlType.anr == type) {
            return ReportUploader.anrUrl;
        } else if (ReportUrlType.dau == type) {
            return ReportUploader.dauUrl;
        }
        // Reached only for a null type, since all three enum values are handled above.
        return null;
    }

    public static List<String> getUserLogFiles() {
        // Merges the single user log, the list set by setUserLogFileList, the system property file
        // and the UserLogs provider. Duplicates are removed through a HashSet, so the returned
        // order is not the insertion order.
        List<String> logFileList = new ArrayList<>();
        if (userLogFile != null && !userLogFile.equalsIgnoreCase("")) {
            logFileList.add(userLogFile);
        }
        if (userLogFiles != null && userLogFiles.size() > 0) {
            logFileList.addAll(userLogFiles);
        }
        if (sysPropFilePath != null && !sysPropFilePath.equalsIgnoreCase("")) {
            logFileList.add(sysPropFilePath);
        }
        // The provider is called twice, once for the null check and once for the values.
        if(userLogs != null && userLogs.getUserLogs() != null){
            logFileList.addAll(userLogs.getUserLogs());
        }
        HashSet<String> files = new HashSet<>(logFileList);
        logFileList = new ArrayList<>(files);
        return logFileList;
    }

    public static void uploadFiles(final ReportInfo info, final List<String> fileList, final String stage, final boolean isCrashConclude, boolean fromReuploadAll) {
        // Convenience overload with skipEvent false, so success events and latch or scheduler
        // updates still happen.
        uploadFiles(info, fileList, stage, isCrashConclude, false, fromReuploadAll);
    }

    public static void dispatchCrash(final int crashType, final String dumpFileName, final String dumpSymbolFileName,
                                      final String sysLogFile, final boolean isCrashConclude, final int abrtMsgLength, final String abrtMsg,
                                      final long tag, final boolean javaCrash, Throwable thr, final String emergencyMsg) {
        // Forwards the arguments to handleCrash in the same order.
        handleCrash(crashType, dumpFileName, dumpSymbolFileName, sysLogFile, isCrashConclude, abrtMsgLength, abrtMsg, tag, javaCrash, thr, emergencyMsg);
    }

    /**
     * Saves the crash to the database twice, and starts stage 1 (report) and stage 2 (dump and
     * symbol files) before the callbacks run. Stage 3 then sends the remaining files once the
     * record is enriched, and the method finally waits on uploadScheduler.
     */
    public static void handleCrash(final int type, String dumpfileName, String dumplistName, String syslogFileName, boolean isCrashConclude, int signal, final String abrtMsg, long tag, boolean javaCrash, Throwable thr, String emergencyMsg) {
        handlingCrash = true;
        String msg = (type == 1) ? "native crash happen" : "java crash happen";
        LogCollector.record("CrashReport", msg + ", CrashId = " + ReportConfigHelper.getCrashId() + " dumpFile = " + dumpfileName +
                ", dumpSymbolFile = " + dumplistName + ", isForceReport2Debug = " + isCrashConclude + ", runtimeAbort = " + javaCrash +
                ", isHarmony = " + ReportConfigHelper.isHarmony() + ", Harmony Os = " + (ReportConfigHelper.isHarmony() ? ReportConfigHelper.getHarmonyOsVersion() : ""));
        //记录crash文件
        ReportConfigHelper.recordDumpFile(dumpfileName);

        // A non-empty emergency message is stored under mtp_emergency_msg in the shared extra
        // info.
        if (emergencyMsg != null && emergencyMsg.length() > 0) {
            Map<String, String> temp = new HashMap<>();
            temp.put("mtp_emergency_msg", emergencyMsg);
            ReportConfigHelper.addExtInfo(temp);
        }

        CrashInfo info = CrashInfo.generateCrashInfo(type, signal, tag, dumpfileName, syslogFileName);
        final String crashId = info.crashId;
        // User log files are attached now so that the first database record already lists them.
        List<String> logFileList = getUserLogFiles();
        if (!logFileList.isEmpty()) {
            info.fileList.addAll(logFileList);
        }

        // The key returned by this first add is what stage 1 passes to ReportUploader.upload; the
        // record is saved again later, once nyyData is built.
        final String key = getCrashDB().add(info);
        LogCollector.record("CrashReport", "pre record crash info");
        // The count of 3 matches the three places that call increment for a live crash: the
        // stage-1 callback below and the stage 2 and stage 3 successes in uploadFiles.
        uploadScheduler.reset(3);
        LogCollector.record("CrashReport", String.format("start report crash[crash id = %s], isForceReport2Debug=%s", crashId, isCrashConclude));

        List<String> firstUploadFileList = new ArrayList<>();
        if (isReuploadEnabled()) {
            CrashReportEvents.reportCrashWithoutInfo(CrashEvent.STAGE1_START, 1 == type);
            ReportUploader.upload(info, key, new ReportUploader.Callback() {
                @Override
                public void onResult(String url, boolean ok, int code, String ret) {
                    LogCollector.record("CrashReport", String.format("crash[id = %s] report %s [stage:1 status code = %s, ret = %s]", crashId, ok ? "success" : "failed", code, ret));
                    CrashReportEvents.reportCrashWithoutInfo(CrashEvent.STAGE1_DONE, 1 == type);
                    // The stage-1 callback increments whether or not the upload succeeded, whereas
                    // stages 2 and 3 count only a 201 success.
                    if (getUploadScheduler().increment()) {
                        CrashReportEvents.reportCrashWithoutInfo(CrashEvent.ALL_STAGES_SUCCESS, 1 == type);
                    }
                }
            }, isCrashConclude);

            // These two paths are remembered so that stage 3 can exclude them from the full file
            // list.
            firstUploadFileList.add(dumpfileName);
            firstUploadFileList.add(dumplistName);
            CrashReportEvents.reportCrashWithoutInfo(CrashEvent.STAGE2_START, 1 == type);
            uploadFiles(info, firstUploadFileList, "2", isCrashConclude, false);
        }
        // Client callbacks are skipped when javaCrash is set; otherwise they run in the order V1,
        // V2, V3, each only if registered.
        if (!javaCrash) {
            try {
                if (crashCallback != null) {
                    crashCallback.onCrash(ReportConfigHelper.getCrashId(), type == 1, dumpfileName);
                    LogCollector.record("CrashReport", "crashCallback finish");
                }
                if (crashCallbackV2 != null) {
                    crashCallbackV2.onCrash(ReportConfigHelper.getCrashId(), type == 1, dumpfileName, isCrashConclude);
                    LogCollector.record("CrashReport", "crashCallbackV2 finish");
                }
                if (crashCallbackV3 != null) {
                    CrashDetail crashDetail = new CrashDetail();
                    crashDetail.throwable = thr;
                    if (thr != null) {
                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        crashDetail.throwable.printStackTrace(pw);
                        String exceptionStr = sw.toString();
                    }
                    crashCallbackV3.onCrash(ReportConfigHelper.getCrashId(), type == 1, dumpfileName, isCrashConclude, crashDetail);
                    LogCollector.record("CrashReport", "crashCallbackV3 finish");
                }
            } catch (Throwable e) {
                //对外接口不影响其他使用功能
                LogFacade.errorWithException("CrashReport", "handleCrash crashCallback failed: ", e);
                // The failure is logged through both loggers, and its message and stack are
                // written to LogCollector; errors while formatting are ignored so crash handling
                // continues.
                MTPApi.LOGGER.error("CrashReport", "handleCrash crashCallback failed: ", e);
                StringBuilder sb = new StringBuilder();
                try {
                    if (e.getMessage() != null) {
                        sb.append(e.getMessage());
                        sb.append("\r\n");
                    }
                    StackTraceElement[] stackTraceElements = e.getStackTrace();
                    for (StackTraceElement elem : stackTraceElements) {
                        sb.append(elem.toString());
                        sb.append("\r\n");
                    }
                    LogCollector.record("CrashReport", sb.toString());
                } catch (Throwable ex) {
                    // ignore
                }

            }
        }

        // For native crashes, this logs whether the dump file exists and keeps a non-null abort
        // message both in abortMessage and in the extra info under mtp_abrt_msg.
        if (1 == type) {
            // A null name becomes an empty path, because new File throws on a null String.
            File fh = new File(dumpfileName == null ? "" : dumpfileName);
            if (fh.exists())
                LogCollector.record("CrashReport", "Native Crash Happen, dumpfile" + "exist" + " size=" + fh.length());
            else
                LogCollector.record("CrashReport", "Native Crash Happen, dumpfile" + "not" + "exist");

            if (abrtMsg != null) {
                abortMessage = abrtMsg;

                Map<String, String> temp = new HashMap<>();
                temp.put("mtp_abrt_msg", abrtMsg);
                ReportConfigHelper.addExtInfo(temp);
            }
        }

        // User logs are read again in case the settings or provider changed since the first read;
        // merging through a HashSet drops the entries already added above.
        List<String> logFileList2 = getUserLogFiles();
        if (logFileList2.size() > 0) {
            info.fileList.addAll(logFileList2);
            HashSet<String> files = new HashSet<>(info.fileList);
            info.fileList = new ArrayList<>(files);
        }

        // nyyData is built from the updated record and saved by a second add, after which
        // CRASH_RECORDED is reported.
        info.nyyData = ReportConfigHelper.buildNyyData(info);
        getCrashDB().add(info);
        CrashReportEvents.reportCrashWithoutInfo(CrashEvent.CRASH_RECORDED, 1 == type);
        LogCollector.record("CrashReport", "once more record crash info");
        // Loads each library in loadSoList only after the record has been saved.
        processLoadSoList();

        LogCollector.flush();
        if (isReuploadEnabled()) {
            // Stage 3 sends every listed file except the dump and symbol paths already given to
            // stage 2. The removal works on a copy, so info.fileList still contains them.
            final List fileList = new ArrayList<>(info.fileList);
            fileList.removeAll(firstUploadFileList);
            CrashReportEvents.reportCrashWithoutInfo(CrashEvent.STAGE3_START, 1 == type);
            uploadFiles(info, fileList, "3", isCrashConclude, false);
        }


        // Waits on the scheduler with a 5000 ms limit before handleCrash returns.
        uploadScheduler.await(5000);
        LogFacade.warn("CrashReport", "handleCrash end");
        MTPApi.LOGGER.info("CrashReport", "handleCrash end");
    }









    /**
     * 调用此方法将立刻触发补传。
     */
    public static void reuploadAllDumps() {
        // Only starts the worker thread; the caller does not wait for any upload.
        reuploadAllDumpsAsync();
    }

    /**
     * Holds the last native abort message seen by handleCrash; it stays null until then.
     */
    public static String abortMessage = null;

    public static void processLoadSoList() {
        if (loadSoList == null) {
            return;
        }
        for (String so : loadSoList) {
            ReportConfigHelper.loadSoLibrary(so);
        }
    }

    public static ConcurrentHashMap getUploadLatches() {
        return uploadLatches;
    }

    public static void cleanOldSysLogs() {
        deleteExpiredSysLogs();
    }

    /**
     * Removes .syslog files at the top level of the crash directory whose last-modified time is
     * older than the limit below. Subdirectories are not entered, and any Throwable is swallowed.
     */
    public static void deleteExpiredSysLogs() {

        try {
            File crashDir = new File(ReportConfigHelper.getCrashDir());
            if (!crashDir.exists()) {
                return;
            }
            File[] files = crashDir.listFiles();
            if (null == files || files.length <= 0) {
                return;
            }

            Date now = new Date();
            for (int i = 0; i < files.length; ++i) {
                File file = files[i];
                if (!file.isDirectory()) {
                    if (!file.getName().endsWith(".syslog")) {
                        continue;
                    }
                    Date fileDate = new Date(file.lastModified());
                    // 超过5天的syslog删除
                    if ((now.getTime() - fileDate.getTime()) > 432000000L) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable t) {

        }
    }

    public static CountLatch getUploadScheduler() {
        return uploadScheduler;
    }

    public static void reuploadAllDumpsAsync() {
        // Runs on a new thread. For each stored record, it resends stage 1, then stage 2 with
        // existing dump files and stage 3 with log files, and waits up to 10 seconds on that
        // record's latch before moving on. Records are handled one after another, and old syslogs
        // are cleaned only after all of them.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns at once while a crash is being handled, leaving the stored records for a
                // later run.
                if (handlingCrash) {
                    MTPApi.LOGGER.info("CrashReport", "cancel upload all dumps, because crash happens");
                    return;
                } else {
                    LogFacade.info("CrashReport", "begin reupload all dumps");
                    MTPApi.LOGGER.info("CrashReport", "begin upload all dumps");
                }

                List<CrashInfo> allInfos = getCrashDatabaseRaw().getAll();
                // These lists are reused across the loop; collectUploadFiles clears them for each
                // record.
                List nativeFiles = new ArrayList();
                List logFiles = new ArrayList();
                for (final CrashInfo info : allInfos) {
                    collectUploadFiles(info, nativeFiles, logFiles);
                    final String crashId = info.crashId;
                    /*--------------监测上报---------------*/
                    final boolean nativeCrash = "NATIVE_CRASH".equals(info.crashType);
                    CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_BEGIN, info, nativeCrash);
                    // A fresh latch of three replaces any earlier one for the same crash id; its
                    // three counts come from stages 1, 2 and 3.
                    uploadLatches.put(crashId, new CountDownLatch(3));
                    CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_STAGE1_START, info, nativeCrash);
                    // Passes a null key, unlike handleCrash, and counts the latch down only when
                    // the upload reports ok.
                    ReportUploader.upload(info, null, new ReportUploader.Callback() {
                        @Override
                        public void onResult(String url, boolean ok, int code, String ret) {
                            String msg = String.format("crash[id = %s] report %s [stage:1 status code = %s, ret = %s]", info.crashId, ok ? "success" : "failed", code, ret);
                            MTPApi.LOGGER.info("CrashReport", msg);
                            if (ok) {
                                CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_STAGE1_SUCCESS, info, nativeCrash);
                                CountDownLatch latch = uploadLatches.get(crashId);
                                if (latch != null) {
                                    latch.countDown();
                                }
                            }
                        }
                    }, false);
                    // A record with no files to send is deleted, but stage 1 has already started,
                    // and the latch is still counted down below.
                    if (nativeFiles.size() == 0 && logFiles.size() == 0) {
                        LogFacade.info("CrashReport", "delete crash because no file, crashId:" + info.crashId);
                        MTPApi.LOGGER.info("CrashReport", "delete crash because no file, crashId:" + info.crashId);
                        getCrashDatabaseRaw().delete(info.crashId);
                    }
                    //堆栈补传一次
                    CountDownLatch latch = uploadLatches.get(info.crashId);
                    // A stage with nothing to send counts the latch down itself, so only stages
                    // that have files wait on an upload result.
                    if (nativeFiles.size() > 0) {
                        LogFacade.info("CrashReport", "reupload crash stage2, crashId:" + info.crashId);
                        MTPApi.LOGGER.info("CrashReport", "reupload crash stage2, crashId:" + info.crashId);
                        CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_STAGE2_START, info, nativeCrash);
                        uploadFiles(info, nativeFiles, "2", false, true);
                    } else {
                        if (latch != null) {
                            latch.countDown();
                        }
                    }
                    if (logFiles.size() > 0) {
                        LogFacade.info("CrashReport", "reupload crash stage3, crashId:" + info.crashId);
                        MTPApi.LOGGER.info("CrashReport", "reupload crash stage3, crashId:" + info.crashId);
                        CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_STAGE3_START, info, nativeCrash);
                        uploadFiles(info, logFiles, "3", false, true);
                    } else {
                        if (latch != null) {
                            latch.countDown();
                        }
                    }

                    // Timeout and interruption are both reported as REUPLOAD_TIMEOUT, and the loop
                    // continues with the next record. For example, a record with only log files
                    // counts down once here for stage 2, and still needs stage 1 ok and a 201 for
                    // stage 3 to reach zero within 10 seconds.
                    if (latch != null) {
                        try {
                            if (latch.await(10, TimeUnit.SECONDS)) {
                                CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_COMPLETE, info, nativeCrash);
                            } else {
                                CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_TIMEOUT, info, nativeCrash);
                            }
                        } catch (InterruptedException e) {
                            CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_TIMEOUT, info, nativeCrash);
                        }
                    }
                }

                // 清理过期文件
                cleanOldSysLogs();
            }
        });
        thread.start();
    }

    /**
     * Uploads one stage's files. On a 201 success it drops those files from the record and lets
     * the database delete the record if nothing remains; events and counter updates follow unless
     * skipEvent is set.
     */
    public static void uploadFiles(final ReportInfo info, final List<String> fileList, final String stage, final boolean isCrashConclude, final boolean skipEvent, final boolean fromReuploadAll) {
        // A copy taken now, so the callback clears exactly the files handed to this upload even if
        // the caller's list changes afterwards.
        final List fileListInner = new ArrayList<>(fileList);
        ReportUploader.Callback callback = new ReportUploader.Callback() {
            @Override
            public void onResult(String url, boolean ok, int code, String ret) {
                String msg = String.format("upload crash report[id = %s] %s [stage = %s, status code = %s, ret = %s]", info.crashId, ok ? "success" : "failed", stage, code, ret);
                LogFacade.warn("CrashReport", msg);
                MTPApi.LOGGER.info("CrashReport", msg);
                // 删除断点续传文件
                String stageFilePath = ReportUploader.getStageFilePath(info.crashId, stage);
                if (!TextUtils.isEmpty(stageFilePath)) {
                    File tmp = new File(stageFilePath);
                    if (tmp != null) {
                        tmp.delete();
                    }
                }
                // Only ok together with HTTP 201 counts as success; any other code leaves the
                // files and the record in place for a later reupload.
                if (ok && code == 201) {
                    //清理掉已上报的文件
                    info.clearFiles(fileListInner);
                    getCrashDB().deleteIfNeed(info);
                    if (!skipEvent) {
                        boolean isNativeCrash = "NATIVE_CRASH".equals(info.crashType);
                        // Reupload runs count down the per-crash latch in uploadLatches, while
                        // live crashes increment uploadScheduler instead.
                        if (fromReuploadAll) {
                            if ("2".equalsIgnoreCase(stage)) {
                                CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_STAGE2_SUCCESS, info, isNativeCrash);
                            } else if ("3".equalsIgnoreCase(stage)) {
                                CrashReportEvents.reportCrash(CrashEvent.REUPLOAD_STAGE3_SUCCESS, info, isNativeCrash);
                            }
                            CountDownLatch latch = uploadLatches.get(info.crashId);
                            if (latch != null) {
                                latch.countDown();
                            }
                        } else {
                            if ("2".equalsIgnoreCase(stage)) {
                                CrashReportEvents.reportCrash(CrashEvent.STAGE2_SUCCESS, info, isNativeCrash);
                            } else if ("3".equalsIgnoreCase(stage)) {
                                CrashReportEvents.reportCrash(CrashEvent.STAGE3_SUCCESS, info, isNativeCrash);
                            }
                            if (getUploadScheduler().increment()) {
                                CrashReportEvents.reportCrashWithoutInfo(CrashEvent.ALL_STAGES_SUCCESS, isNativeCrash);
                            }
                        }
                    }
                }
            }
        };
        String msg = String.format("begin upload crash with crashId:%s, stage:%s", info.crashId, stage);
        LogFacade.warn("CrashReport", msg);
        MTPApi.LOGGER.info("CrashReport", msg);
        // The caller's original list goes to the uploader, while the copy is what the callback
        // clears.
        ReportUploader.uploadCrash(info, stage, fileList, callback, isCrashConclude);
    }

}
