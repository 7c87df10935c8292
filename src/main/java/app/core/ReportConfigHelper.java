package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.CrashInfo;
import com.dallevex.mtp.crashreport.ReportInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * crash 上报的配置（应用信息、目录、附加信息、当前 crashId）与上报数据（nyyData）的生成
 */
public class ReportConfigHelper {
    private static final String TAG = "ReportConfigHelper";
    public static final String SDK_VERSION = "1.70";

    public static Context appContext;
    public static String appVersion = "default";
    public static String appChannel = "default";
    public static String productName = "default";
    public static String deviceId;
    public static String sessionKey;
    public static String branchName;
    public static long userId;
    public static boolean nativeEnabled;
    public static long maxLogSize = 2 * 1024 * 1024;
    public static final Map<String, String> extInfo = new ConcurrentHashMap<>();

    private static volatile String crashId;
    private static int crashThreadId;
    private static String crashThreadName;
    private static Throwable lastThrowable;
    private static String processName;

    public static void initConfig(Context context, String version, String channel) {
        appContext = context;
        appVersion = version;
        appChannel = channel;
    }

    public static void setProductName(String name) {
        productName = name;
    }

    public static void setBranchName(String name) {
        branchName = name;
    }

    public static void setNativeEnabled(boolean enabled) {
        nativeEnabled = enabled;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static void setMaxLogSize(long size) {
        maxLogSize = size;
    }

    public static void setExtInfo(Map<String, String> info) {
        extInfo.clear();
        addExtInfo(info);
    }

    public static void addExtInfo(Map<String, String> info) {
        if (info == null) {
            return;
        }
        for (Map.Entry<String, String> entry : info.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                extInfo.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static String getCrashId() {
        if (crashId == null) {
            crashId = UUID.randomUUID().toString();
        }
        return crashId;
    }

    public static void resetCrashId() {
        crashId = UUID.randomUUID().toString();
    }

    public static void setCrashThreadId(int id) {
        crashThreadId = id;
    }

    public static void setCrashThreadName(String name) {
        crashThreadName = name;
    }

    public static void setLastThrowable(Throwable throwable) {
        lastThrowable = throwable;
    }

    /**
     * 把崩溃线程记入附加信息
     */
    public static void filterJavaCrash() {
        extInfo.put("mtp_crash_tid", String.valueOf(crashThreadId));
        if (crashThreadName != null) {
            extInfo.put("mtp_crash_thread", crashThreadName);
        }
    }

    public static void recordDumpFile(String dumpFile) {
        if (dumpFile != null) {
            extInfo.put("mtp_dump_file", new File(dumpFile).getName());
        }
    }

    public static void syncLogNow() {
        MTPApi.LOGGER.flushToDisk();
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private static String dir(String name) {
        File dir = new File(appContext.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getCrashDir() {
        return dir("crashreport");
    }

    public static String getDumpDir() {
        return getCrashDir();
    }

    public static String getLogDirectory() {
        return getCrashDir();
    }

    public static String getReportDir() {
        return dir("crashreport" + File.separator + "report");
    }

    public static String getAnrDetectPath() {
        return dir("crashreport" + File.separator + "anr");
    }

    public static boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            LogFacade.errorWithException(TAG, "loadLibrary " + name + " failed", e);
            return false;
        }
    }

    public static void loadSoLibrary(String name) {
        loadLibrary(appContext, name);
    }

    public static String getLibVersion(Context context) {
        return SDK_VERSION;
    }

    /**
     * 进程名中 ':' 之后的部分，主进程为 "main"
     */
    public static String getProcessSuffix() {
        String name = getProcessName();
        int index = name == null ? -1 : name.indexOf(':');
        return index < 0 ? "main" : name.substring(index + 1);
    }

    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                try {
                    FileInputStream in = new FileInputStream("/proc/self/cmdline");
                    byte[] buf = new byte[256];
                    int n = in.read(buf);
                    in.close();
                    int len = 0;
                    while (len < n && buf[len] != 0) {
                        len++;
                    }
                    processName = new String(buf, 0, len, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    processName = "";
                }
            }
        }
        return processName;
    }

    public static boolean isHarmony() {
        return DeviceHelper.isHarmonyOs();
    }

    public static String getHarmonyOsVersion() {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            return (String) props.getMethod("get", String.class).invoke(null, "hw_sc.build.platform.version");
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getDescription() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " " + productName + " " + appVersion;
    }

    public static String buildNyyData(CrashInfo info) {
        String msg = lastThrowable == null ? null : String.valueOf(lastThrowable);
        return buildReportData(info, info.dumpTime > 0 ? info.dumpTime : System.currentTimeMillis(), msg, info.nativeDumpStatus, info.history);
    }

    public static String buildCustomNyyData(CrashInfo info) {
        try {
            JSONObject data = new JSONObject(buildReportData(info, System.currentTimeMillis(), info.errorReason, 0, info.history));
            data.put("subCrashType", info.subCrashType);
            data.put("errorName", info.errorName);
            data.put("description", info.description);
            data.put("fbType", info.fbType);
            data.put("needParseDump", info.needParseDump);
            return data.toString();
        } catch (Exception e) {
            LogFacade.errorWithException(TAG, "buildCustomNyyData failed", e);
            return null;
        }
    }

    /**
     * 第一阶段上报的数据：记录、应用、设备与附加信息的 json
     */
    public static String buildReportData(ReportInfo info, long time, String message, int status, String history) {
        try {
            JSONObject data = new JSONObject();
            data.put("crashId", info.crashId);
            data.put("crashType", info.crashType);
            data.put("time", time);
            data.put("message", message);
            data.put("nativeDumpStatus", status);
            data.put("history", history);
            data.put("sdkVersion", SDK_VERSION);
            data.put("appVersion", appVersion);
            data.put("appChannel", appChannel);
            data.put("productName", productName);
            data.put("deviceId", deviceId);
            data.put("sessionKey", sessionKey);
            data.put("branchName", branchName);
            data.put("userId", userId);
            data.put("process", getProcessName());
            data.put("nativeEnabled", nativeEnabled);
            data.put("model", Build.MODEL);
            data.put("osVersion", Build.VERSION.RELEASE);
            data.put("sdkInt", Build.VERSION.SDK_INT);
            data.put("ext", new JSONObject(extInfo));
            return data.toString();
        } catch (Exception e) {
            LogFacade.errorWithException(TAG, "buildReportData failed", e);
            return null;
        }
    }
}
