/*
 * Writes timestamped event lines to a log file in the app's external files directory, and runs
 * every write from event() and flush() on one background HandlerThread. init must run first;
 * before that, event() drops its input, and afterwards each record is posted to the handler. The
 * first six records are kept in memory and written out when the seventh arrives or flush() runs.
 * On the first write of a run, the old file becomes a .bak copy and a fresh file is opened; every
 * tenth record the file size is checked, and past 4 MB it is rotated the same way. Lines can also
 * carry VSZ/RSS read from ps, compared with the previous sample to flag large jumps and append
 * Java/native heap figures.
 */
package com.duowan.kiwi.crashreport.eventslog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.ParseUtil2;

public class KELog {
    public static final String TAG = "KELog";

    public static final int DEFAULT_BUFF_SIZE = 65536;/*64k*/
    public static final int LOG_FILE_MAX_SIZE = 4*1024*1024;/*4M*/

    public static String EVENT_LOG_FILE_PATH_NAME;
    public static String EVENT_LOG_BAK_FILE_PATH_NAME;
    public static Handler sWriteHandler;
    public static BufferedWriter sLogFileWriter;

    public static final StringBuilder sSb = new StringBuilder();
    /**
     * Counts records passed to writeOrCacheLogUncheck; it decides when the cache stops filling and
     * which records trigger the file-size check.
     */
    public static final AtomicLong sLogCnt = new AtomicLong(0);
    public static final int CACHE_LOG_INIT_SIZE = 6;
    /**
     * Holds records 1 to CACHE_LOG_INIT_SIZE until record 7 arrives or flush() writes them.
     */
    public static final ArrayList<LogEntry> sLogCache = new ArrayList<>(CACHE_LOG_INIT_SIZE);

    /**
     * Volatile so event() on any thread sees the value init sets after the handler exists.
     */
    public static volatile boolean sIsInited = false;
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * VSZ: Virtual Set Size 虚拟耐用内存（包含共享库占用的内存）
     * RSS: Resident Set Size 实际使用物理内存（包含共享库占用的内存）
     *
     * 9999999kb=9.5Gb
     */
    public static long sPreVsz = 0;
    /**
     * Previous VSZ/RSS sample in kb; both zero means no sample has been taken yet.
     */
    public static long sPreRss = 0;
    /**
     * 256 / 2 * 1024 = 131072 kb, so a VSZ rise above 128 MB between samples is flagged.
     */
    public static int VSZ_LARGE_USE_SIZE = 256 / 2 * 1024;/*单位kb*/
    /**
     * Reuses the 65536 buffer size as a kb threshold: an RSS rise above 64 MB between samples is
     * flagged.
     */
    public static int RSS_LARGE_USE_SIZE = DEFAULT_BUFF_SIZE;/*单位kb*/

    public static void event(String tag, String message) {
        event(tag, message, false);
    }

    /**
     * Captures the timestamp on the caller's thread so the line shows when the event happened, not
     * when the handler ran; a null tag is later written as "".
     */
    public static void event(final String tag, final String message, final boolean isNeedGetMemInfo) {
        if (!sIsInited) {
            return;
        }
        if (null == message) {
            return;
        }
        final long timestamp = System.currentTimeMillis();
        sWriteHandler.post(new Runnable() {
            @Override
            public void run() {
                writeOrCacheLogUncheck(timestamp, tag, message, isNeedGetMemInfo);
            }
        });
    }

    /**
     * Posted to the same handler as events, so it runs after every event posted before it; it
     * returns at once if init never ran.
     */
    public static synchronized void flush() {
        if (null == sWriteHandler) {return;}
        sWriteHandler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing to do when no writer was opened yet and the cache is empty; with cached
                // entries, writeLogInner opens the file itself.
                if (null == sLogFileWriter && sLogCache.isEmpty()) {return;}
                try {
                    flushMemLogCache2Disk();
                    if (null != sLogFileWriter) {sLogFileWriter.flush();}
                } catch (IOException e) {}
            }
        });
    }

    /**
     * Synchronized with flush so init runs once, and sIsInited is set only after initInner has
     * created the handler that event() posts to.
     */
    public static synchronized void init(Context context) {
        if (sIsInited) {
            return;
        }

        initInner(context);

        sIsInited = true;
    }

    public static String getEventsLogFile() {
        return EVENT_LOG_FILE_PATH_NAME;
    }

    public static String getEventsBakLogFile() {
        return EVENT_LOG_BAK_FILE_PATH_NAME;
    }

    @SuppressLint("StaticFieldLeak")
    public static Context sContext;
    public static void initInner(Context context) {
        sContext = context;
        // getExternalFilesDir can return null when storage is unavailable, so a fixed path is used
        // then.
        File extendalPath = context.getExternalFilesDir("");
        if (null == extendalPath) {extendalPath = new File("/storage/emulated/0/Android/data/com.duowan.kiwi/files");}
        EVENT_LOG_FILE_PATH_NAME = extendalPath.getAbsolutePath() + File.separator + "kiwi_events.log";
        EVENT_LOG_BAK_FILE_PATH_NAME = EVENT_LOG_FILE_PATH_NAME + ".bak";
        HandlerThread writeThread = ThreadUtils.newStartHandlerThread(TAG);
        sWriteHandler = new Handler(writeThread.getLooper());
    }
    /**
     * Takes the class loader's toString, keeps the characters from len-13 up to but not including
     * the last one, and reports whether they contain "64"; strings of 13 or fewer characters give
     * false.
     */
    public static boolean currentIs64bitProcess(Context context) {
        String ret = context.getClassLoader().toString();
        int len = ret.length();
        if (len > 13) {
            ret = ret.substring(len - 13, len - 1);
        } else {ret = "";}
        return ret.contains("64");
    }

    /**
     * 缓存的一条日志
     */
    public static class LogEntry {
        public LogEntry(long timestamp, String tag, String message) {
            this.timestamp = timestamp;
            this.tag = tag;
            this.message = message;
        }
        public long timestamp ;
        public String tag;
        public String message;
    }

    /**
     * 先缓存若干条Log不直接写到磁盘上
     * @param timestamp
     * @param tag
     * @param message
     * @param isNeedGetMemInfo
     */
    public static void writeOrCacheLogUncheck(long timestamp, String tag, String message, boolean isNeedGetMemInfo) {
        long curCnt = sLogCnt.incrementAndGet();// 忽略溢出
        if(curCnt <= CACHE_LOG_INIT_SIZE) {
            ListUtils.add(sLogCache, new LogEntry(timestamp, tag, message));
        } else {
            // Exactly at record 7, the six cached records are written first so the file keeps
            // arrival order; record 8 onward goes straight to disk.
            if(curCnt == CACHE_LOG_INIT_SIZE + 1) {
                flushMemLogCache2Disk();
            }
            writeLogInner(timestamp, tag, message, false, isNeedGetMemInfo);
        }
    }

    /**
     * 把缓存中的日志写到磁盘
     */
    public static void flushMemLogCache2Disk() {
        // Cached entries are written without memory info, whatever the original call asked for.
        for(LogEntry logEntry : sLogCache) {
            writeLogInner(logEntry.timestamp, logEntry.tag, logEntry.message, false, false);
        }
        ListUtils.clear(sLogCache);
    }

    public static boolean sIsLogFileRecreated = false;
    /**
     * Builds one line as "time pid tag\t: message\n" and writes it through the single shared
     * writer.
     */
    public static void writeLogInner(long timestamp, String tag, String message, boolean isAppendNewLine, boolean isNeedGetMemInfo) {
        if (null == tag) {tag = "";}
        if (null == message) {message = "";}
        if(!sIsLogFileRecreated) {/*每次运行，先备份旧日志并重建日志文件*/
            recreateLogFileUncheck();
            sIsLogFileRecreated = true;
        }

        /*日志文件最大4M*/
        long curCnt = sLogCnt.get();// 忽略溢出
        // Reads the counter without incrementing it, so the check runs when the count is a
        // multiple of 10 (10, 20, ...); cached entries written together all see the same count.
        if (curCnt > 0 && 0 == curCnt % 10) {/*每10条检测一次文件大小，超限则备份切换*/
            File curFlie = new File(EVENT_LOG_FILE_PATH_NAME);
            // The length is accurate because every line is flushed right after writing.
            long curFileLen = curFlie.length();
            if (curFileLen > LOG_FILE_MAX_SIZE) {
                recreateLogFileUncheck();
                try {
                    String errMsg = "writeLog, Warning!!! logFile too large, recreate it!";
                    // The warning becomes the first text in the fresh file.
                    sLogFileWriter.write(errMsg);
                } catch (Exception e) {
                }
            }
        }

        try {
            // The builder is shared, so it is cleared before each line.
            sSb.setLength(0);
            String aTime = formatter.format(new Date(timestamp));
            int curPid = android.os.Process.myPid();
            sSb.append(aTime).append(" ").append(curPid).append(" ").append(tag).append("\t: ").append(message).append("\n");
            // Memory info is appended after the line's newline, and getMemInfo supplies its own
            // trailing newline.
            if (isNeedGetMemInfo) {getMemInfo(sSb, curPid);}

            sLogFileWriter.write(sSb.toString());
            sLogFileWriter.flush();
        } catch (Exception e) {
        }
    }

    /**
     * Deletes the old backup, renames the current file to the backup, and deletes the current file
     * if the rename left it in place. It then closes the previous writer and opens an appending
     * writer on the fresh path. The rename step has its own catch so a new writer is still opened
     * if it fails.
     */
    public static void recreateLogFileUncheck() {
        try {
            File curFlie = new File(EVENT_LOG_FILE_PATH_NAME);
            try {/*备份日志*/
                File bakFile = new File(EVENT_LOG_BAK_FILE_PATH_NAME);
                if (bakFile.exists()) {
                    bakFile.delete();
                }
                curFlie.renameTo(bakFile);
                if(curFlie.exists()) {
                    curFlie.delete();
                }
            } catch (Exception e) {
                Log.e(TAG, "recreateLogFileUncheck, rename old file Exception1!", e);
            }
            if (sLogFileWriter != null) {sLogFileWriter.close();}
            FileWriter fr = new FileWriter(curFlie, true);
            sLogFileWriter = new BufferedWriter(fr, DEFAULT_BUFF_SIZE);
        } catch (Exception e) {
            Log.e(TAG, "recreateLogFileUncheck, Exception2!", e);
        }
    }

    /**
     * Converts byte counts to MB by shifting right 20 bits, truncating: for example, 268435456 >>
     * 20 = 256. Java "used" is total minus free.
     */
    public static void genHeapInfo(Context ctx, StringBuilder sb) {
        if (null == ctx || null == sb) {return;}
        // javaHeap
        long jMaxMemory = Runtime.getRuntime().maxMemory();
        long jTotalMemory = Runtime.getRuntime().totalMemory();
        long jFreeMemory = Runtime.getRuntime().freeMemory();
        String jHeapInfo = String.format("javaHeap: maxMemory:%sM || total:%sM | used:%sM | free:%sM\n", ((jMaxMemory)>>20), (jTotalMemory >> 20), ((jTotalMemory - jFreeMemory) >> 20), (jFreeMemory >> 20));
        sb.append(">>>> javaHeap\n");
        sb.append(jHeapInfo);

        // nativeHeap
        long nAllocSize = Debug.getNativeHeapAllocatedSize();
        long nFreeSize = Debug.getNativeHeapFreeSize();
        long nTotalSize = Debug.getNativeHeapSize();// 底层内存
        String nHeapInfo = String.format("nativeHeap: total:%sM | used:%sM | free:%sM\n", (nTotalSize >> 20), (nAllocSize >> 20), (nFreeSize>>20));
        Log.e(TAG, nHeapInfo);
        sb.append(">>>> nativeHeap\n");
        sb.append(nHeapInfo);
    }

    public static void getMemInfo(StringBuilder sb, int pid) {
        @SuppressLint({"PrivateApi", "BlockedPrivateApi", "SoonBlockedPrivateApi"})
        String shellCmd =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "ps -A -p "+pid:"ps -p "+pid;//8.0以上的系统需要添加-A参数
        if (null == sb || TextUtils.isEmpty(shellCmd)) {return;}
        String vsz = "";
        String rss = "";
        BufferedReader rr = null;
        Process process = null;
        try {
            String lineStr;
            int lineCnt = 0;

            process = Runtime.getRuntime().exec(shellCmd, null, null);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            rr = new BufferedReader(ir, 1024);
            while ((lineStr = rr.readLine()) != null) {
                ++lineCnt;
                if (2 == lineCnt) {
                    String[] resInfoArr = lineStr.split("\\s+");
                    if (resInfoArr.length < 5) {break;}
                    vsz = ArrayUtils2.getString(resInfoArr, 3, "");
                    rss = ArrayUtils2.getString(resInfoArr, 4, "");
                    sb.append(" VSZ(kb):").append(vsz).append(" RSS(kb):").append(rss);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "collect memInfo Exception!", e);
        } finally {
            try {
                if (rr != null) {rr.close();rr = null;}
            } catch (Exception e) {}
            // The reader is closed and the process destroyed on every path, including when exec or
            // reading throws.
            if (process != null) {process.destroy();}
        }

        try {
            int curVsz = ParseUtil2.parseInt(vsz.trim(), 0);
            int curRss = ParseUtil2.parseInt(rss.trim(), 0);
            // The first sample only stores the baseline and ends the line. Later samples compare
            // with it: for example, previous VSZ 1000000 and current 1200000 give a delta of
            // 200000, which is above 131072, so the jump is flagged and heap info is appended.
            if (0 == sPreRss && 0 == sPreVsz) {
                sPreVsz = curVsz;
                sPreRss = curRss;
                sb.append("\n");
            } else {
                long deltaVsz = curVsz - sPreVsz;
                boolean isTooMuch = false;
                if (deltaVsz > VSZ_LARGE_USE_SIZE) {
                    sb.append(" !!! VSZ_tooMuchUseSize(kb):").append(deltaVsz).append(" ");
                    isTooMuch = true;
                }
                long deltaRss = curRss - sPreRss;
                if (deltaRss > RSS_LARGE_USE_SIZE) {
                    sb.append(" !!! RSS_tooMuchUseSize(kb):").append(deltaRss).append(" ");
                    isTooMuch = true;
                }
                // A flagged line ends with the heap info's newline instead of the delta text.
                if (isTooMuch) {
                    KLog.info(TAG, String.format("tooMuchUse(kb){VSZ:%s / %s, RSS:%s / %s}",
                            curVsz, deltaVsz, curRss, deltaRss));
                    genHeapInfo(sContext, sb);
                } else {
                    sb.append(" |delta: ").append(curVsz - sPreVsz).append(" / ").append(curRss - sPreRss).append("\n");
                }
            }
            // The baseline moves to the current sample every call, so each delta covers only the
            // gap since the previous memory line.
            sPreVsz = curVsz;
            sPreRss = curRss;
        } catch (Exception e) {
            Log.e(TAG, "parse vsz/rss Exception !", e);
        }
    }
}
