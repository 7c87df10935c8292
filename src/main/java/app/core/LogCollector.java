package app.core;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 收集 crash 时的日志（流程记录、logcat、内存信息），写入 crash 目录下 <crashId>.syslog，随 crash 第三阶段上传。
 */
public class LogCollector {
    private static final String TAG = "LogCollector";
    private static final StringBuilder buffer = new StringBuilder();

    public static void record(String tag, String msg) {
        LogFacade.info(tag, msg);
        append(new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + tag + ": " + msg);
    }

    public static void recordLine(String tag, String line, boolean log) {
        if (log) {
            LogFacade.info(tag, line);
        }
        append(line);
    }

    private static synchronized void append(String line) {
        buffer.append(line).append('\n');
    }

    public static void appendMemInfo(Context context) {
        Runtime runtime = Runtime.getRuntime();
        StringBuilder sb = new StringBuilder("\nMEMORY_INFO:\njava max=").append(runtime.maxMemory())
                .append(" total=").append(runtime.totalMemory()).append(" free=").append(runtime.freeMemory());
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                sb.append("\nsystem avail=").append(info.availMem).append(" total=").append(info.totalMem)
                        .append(" low=").append(info.lowMemory);
            }
        }
        append(sb.toString());
    }

    public static String getLogFile() {
        return ReportConfigHelper.getCrashDir() + File.separator + ReportConfigHelper.getCrashId() + ".syslog";
    }

    /**
     * 把收集到的内容写入 syslog 文件，返回文件路径
     */
    public static String getContent() {
        flush();
        return getLogFile();
    }

    /**
     * 追加写入当前 crash 的 syslog，超过 maxLogSize 的部分丢弃
     */
    public static synchronized void flush() {
        if (buffer.length() == 0) {
            return;
        }
        File file = new File(getLogFile());
        byte[] data = buffer.toString().getBytes(StandardCharsets.UTF_8);
        buffer.setLength(0);
        long room = ReportConfigHelper.maxLogSize - file.length();
        if (room <= 0) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(data, 0, (int) Math.min(room, data.length));
        } catch (Exception e) {
            LogFacade.errorWithException(TAG, "write " + file + " failed", e);
        }
    }
}
