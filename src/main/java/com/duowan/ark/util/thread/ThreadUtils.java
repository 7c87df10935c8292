/*
 * Static helpers for running work on Android threads and for throttled crash reporting. Runnables
 * go to the main thread through one shared Handler, to one shared handler thread, to the current
 * thread's Looper, or to a shared normal-priority pool; delayed pool work waits on the handler
 * thread first and is then handed to the pool. Factories build named handler threads, Handlers
 * bound to new threads, and plain threads. KThread's uncaught-exception handler calls
 * reportCustomError, which reports only after setCrashReportConfig has supplied a reporter, a
 * positive daily limit and the preferences that hold per-day counters.
 */
package com.duowan.ark.util.thread;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.PriorityThreadFactory;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("all")
public class ThreadUtils {

    /**
     * Prefix for names of threads built here; newOneTimeThread("worker", r) names its thread
     * KTU-worker.
     */
    public static final String TAG_PRE = "KTU";

    /**
     * Sink used by reportCustomError; its first argument receives a {type=..., threadName=...,
     * processName=...} string rather than a bare type.
     */
    public static interface CrashReport {
        /**
         * report a error
         *
         * @param type       异常类型描述
         * @param message    错误信息
         * @param stackTrace 错误堆栈
         */
        public void reportCustomError(String type, String message, List<String> stackTrace);
    }

    public static final String TAG = "ThreadUtils";

    /**
     * Default crashTime when none is stored, so the first report after setup counts as a new day
     * and resets the counters.
     */
    public static final String TIME_INVALID = "1970-01-01";

    /**
     * Built when the class loads, on the main Looper; every runOnMainThread and
     * removeCallbacksOnMainThread call shares it.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static final KHandlerThread sAsyncHandlerThread = new KHandlerThread("ThreadUtils");

    /**
     * Captured once when ThreadUtils loads; runAsync hands all its work to this instance.
     */
    public static final Executor sTaskExecutor = KThreadPoolExecutor.getNormPrioInstance();

    /**
     * Read by isDebuggable; the setters below only assign and log.
     */
    public static boolean sDebuggable = false;
    public static boolean sIsSnapshot = false;
    public static boolean sDisableUEH = false;
    public static boolean sIsTestMode = false;

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
        KLog.info(TAG, "setDebuggable:" + sDebuggable);
    }

    /**
     * Test mode overrides both flags: snapshot true, debuggable false and test mode true give
     * false, so KThread still installs its handler in tests.
     */
    public static boolean isDebuggable() {
        return (sIsSnapshot || sDebuggable) && !sIsTestMode;
    }

    public static void setSnapshot(boolean isSnapshot) {
        sIsSnapshot = isSnapshot;
        KLog.info(TAG, "setSnapshot:" + sIsSnapshot);
    }

    public static void setTestMode(boolean isTestMode) {
        sIsTestMode = isTestMode;
        KLog.info(TAG, "setTestMode:" + sIsTestMode);
    }

    public static void setDisableUEH(boolean isDisable) {
        ThreadUtils.sDisableUEH = isDisable;
        KLog.info(TAG, "setDisableUEH:" + sDisableUEH);
    }

    /**
     * KThread checks this before installing its handler; true leaves KThreads without it.
     */
    public static boolean isDisableUEH() {
        return sDisableUEH;
    }

    /**
     * 提供给上层的接口，方便上层渠道包重写上报，此方法一定要调用，否则ThreadUtils.reportCustomError
     * 无法上报 <br />
     *
     * @param report           上报入口函数，一般即为CrashReport.reportCustomError
     * @param reportCrashLimit 一天上报几次的限制
     * @param prefs            存放上报次数的数据
     * @param processName      进程名
     */
    public static void setCrashReportConfig(CrashReport report, int reportCrashLimit, int throwMaxCnt, SharedPreferences prefs, String processName) {
        sCrashReport = report;
        sReportCrashLimit = reportCrashLimit;
        sPrefs = prefs;
        sProcessName = processName;
        // Only stored; it is read back through getThrowExceptionLimit and is not used by
        // reportCustomError.
        sThrowExceptionLimit = throwMaxCnt;
        KLog.info(TAG, "sErrorReport = %s, sReportCrashLimit = %s, sThrowExceptionLimit = %s, sPrefs = %s, sProcessName = %s", sCrashReport, sReportCrashLimit, sThrowExceptionLimit, sPrefs, sProcessName);
    }

    public static CrashReport sCrashReport = null;
    // 一天上报几次的限制
    public static int sReportCrashLimit = 0;

    /**
     * 一天抛出(throw)几次的限制
     */
    public static int sThrowExceptionLimit = 0;

    // 存放上报次数的数据
    public static SharedPreferences sPrefs = null;
    // 进程名
    public static String sProcessName;

    /**
     * Each holder builds its pool in its static initializer on first access to that holder. Core
     * size equals max size with an unbounded queue, so a pool never grows past its core size, and
     * core timeout lets idle threads exit after 180 seconds.
     */
    public static class NetworkFetcherThreadPoolHolder {
        public static final ExecutorService sNetworkFetcherThreadPool;

        static {
            sNetworkFetcherThreadPool = new ThreadPoolExecutor(5, 5, 180L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new PriorityThreadFactory(10, "HuyaNetworkFetcher"));
            ((ThreadPoolExecutor) (sNetworkFetcherThreadPool)).allowCoreThreadTimeOut(true);
        }
    }

    public static class IoBoundThreadPoolHolder {
        public static final ExecutorService sIoBoundThreadPool;

        static {
            sIoBoundThreadPool = new ThreadPoolExecutor(3, 3, 180L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new PriorityThreadFactory(10, "IOBound"));
            ((ThreadPoolExecutor) (sIoBoundThreadPool)).allowCoreThreadTimeOut(true);
        }
    }

    public static class BackgroundThreadPoolHolder {
        public static final ExecutorService sBackgroundThreadPool;

        static {
            // Core and max sizes are the CPU count read when this holder is first touched.
            sBackgroundThreadPool = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(),
                    180L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(10, "BackGroundProcess"));
            ((ThreadPoolExecutor) (sBackgroundThreadPool)).allowCoreThreadTimeOut(true);
        }
    }

    public static class DecodeThreadPoolHolder {
        public static final ExecutorService sDecodeThreadPool;

        static {
            sDecodeThreadPool = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(), 180L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(10, "Decode"));
            ((ThreadPoolExecutor) (sDecodeThreadPool)).allowCoreThreadTimeOut(true);
        }
    }

    /**
     * Returns KThreadPoolExecutor's minimum-priority instance, not the holder pool above; the next
     * three getters do the same.
     */
    public static ExecutorService getNetworkFetcherThreadPool() {
        return KThreadPoolExecutor.getMinPrioInstance();
    }

    public static ExecutorService getIoBoundThreadPool() {
        return KThreadPoolExecutor.getMinPrioInstance();
    }

    public static ExecutorService getBackgroundThreadPool() {
        return KThreadPoolExecutor.getMinPrioInstance();
    }

    public static ExecutorService getDecodeThreadPool() {
        return KThreadPoolExecutor.getMinPrioInstance();
    }

    public static ThreadPoolExecutor getExecutorService(int corePoolSize, int maximumPoolSize,
                                                        long keepAliveTime, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        // Returns KThreadPoolExecutor's normal-priority instance, as sTaskExecutor does.
        return KThreadPoolExecutor.getNormPrioInstance();
    }

    public static void confirmLooperPrepared() {
        // Looper.prepare throws if the thread already has a Looper, hence the check; this only
        // prepares, so queued messages run once the caller calls Looper.loop().
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }

    /**
     * 创建一个 ThreadFactory 对象。
     *
     * @param priority   生成线程的优先级。
     * @param threadName 线程名。
     * @return 生成的 threadFactory
     */
    public static ThreadFactory createThreadFactory(int priority, String threadName) {
        // Each factory takes the next global pool number: the first createThreadFactory(5, "io")
        // names its threads KTU-io1-tf-1, KTU-io1-tf-2 and so on.
        return new DefaultThreadFactory(priority, threadName);
    }

    public static Thread newOneTimeThread(String threadName, Runnable r) {
        // Returned unstarted; being a plain Thread, it gets none of KThread's exception handling.
        return new Thread(r, TAG_PRE + "-" + threadName);
    }

    public static HandlerThread newStartHandlerThread(String threadName) {
        return newStartHandlerThread(threadName, 0);
    }

    /**
     * 开启一个带Looper的线程
     *
     * @param threadName 线程名
     * @param priority   线程的优先级
     * @return 新建的 handlerThread
     */
    public static HandlerThread newStartHandlerThread(String threadName, int priority) {
        // Started here so that getLooper() on the returned thread can supply its Looper.
        HandlerThread handlerThread = new KHThread(TAG_PRE + "-" + threadName + "-h", priority);
        handlerThread.start();
        return handlerThread;
    }

    public static Handler newThreadHandler(String threadName) {
        // null selects the Handler.Callback overload, because the int overload cannot take null.
        return newThreadHandler(threadName, null);
    }

    /**
     * 返回一个绑定到新线程的 Handler
     *
     * @param threadName 线程名。
     * @param priority   线程的优先级
     * @return 生成 Handler 对象。
     */
    public static Handler newThreadHandler(String threadName, int priority) {
        return newThreadHandler(threadName, priority, null);
    }

    /**
     * 返回一个绑定到新线程的 Handler
     *
     * @param threadName 线程名。
     * @param callback   线程的 callback。
     * @return 生成 Handler 对象。
     */
    public static Handler newThreadHandler(String threadName, Handler.Callback callback) {
        return newThreadHandler(threadName, 0, callback);
    }

    /**
     * 返回一个绑定到新线程的 Handler
     *
     * @param threadName 线程名。
     * @param priority   线程的优先级
     * @param callback   线程的 callback。
     * @return 生成 Handler 对象。
     */
    public static Handler newThreadHandler(String threadName, int priority, Handler.Callback callback) {
        // getLooper() waits until the new thread has created its Looper; every call starts another
        // thread, which keeps running until handler.getLooper().quit() is called.
        return new Handler(newStartHandlerThread(threadName, priority).getLooper(), callback);
    }

    /**
     * 将 runnable 放入主线程执行。
     *
     * @param r 要执行的 runnable。
     * @return 是否成功。
     */
    public static boolean runOnMainThread(Runnable r) {
        // Handler.post returns false when the main Looper is exiting, and the task then never
        // runs.
        return sMainHandler.post(r);
    }

    /**
     * 延迟在主线程中执行 runnable
     *
     * @param r           要执行的 runnable。
     * @param delayMillis 延迟时间。
     */
    public static boolean runOnMainThread(Runnable r, long delayMillis) {
        // The delay is measured on the uptime clock, which does not advance during deep sleep.
        return sMainHandler.postDelayed(r, delayMillis);
    }

    /**
     * 移除主线程中未执行的任务。
     *
     * @param r 要执行的 runnable。
     */
    public static void removeCallbacksOnMainThread(Runnable r) {
        // Removes only pending posts of this exact Runnable object; a task that is already running
        // is not stopped.
        sMainHandler.removeCallbacks(r);
    }

    /**
     * 将 runnable 放入公共线程执行。
     *
     * @param r 要执行的 runnable。
     * @return 是否成功。
     */
    public static boolean runAsyncOnAvailableThread(Runnable r) {
        return sAsyncHandlerThread.post(r);
    }

    /**
     * 将 runnable 放入当前线程执行。
     *
     * @param r 要执行的 runnable。
     * @return 是否成功；当前线程无法创建 Handler 时返回 false。
     */
    public static boolean runAsyncOnCurrentThread(Runnable r) {
        try {
            // new Handler() binds to the calling thread's Looper and throws when the thread has
            // none; that case is caught and returns false. A posted task runs only once that
            // Looper is looping.
            Handler handler = new Handler();
            boolean post = handler.post(r);
            return post;
        } catch (Throwable e) {
            KLog.error(TAG, "runAsyncOnCurrentThread failed: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * 延迟执行 runnable 的方法
     *
     * @param r           要执行的 runnable。
     * @param delayMillis 延迟时间。
     */
    public static boolean runAsyncOnAvailableThread(Runnable r, long delayMillis) {
        return sAsyncHandlerThread.postDelayed(r, delayMillis);
    }

    public static boolean runAsyncOnCurrentThread(Runnable r, long delayMillis) {
        try {
            Handler handler = new Handler();
            return handler.postDelayed(r, delayMillis);
        } catch (Throwable e) {
            KLog.error(TAG, "runAsyncOnCurrentThread postDelayed failed: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * 移除公共线程中未执行的任务。
     *
     * @param r 要执行的 runnable。
     */
    public static void removeCallbacksOnAvailableThread(Runnable r) {
        // Matches by identity, so it cannot cancel a runAsync(r, delay) post, which queues a
        // wrapper instead of r.
        sAsyncHandlerThread.removeCallbacks(r);
    }

    /**
     * 将 runnable 放入公共线程队列执行。
     * 放入队列后会马上返回， Runnable.run 方法会在公共线程中异步执行。
     *
     * @param r 要执行的 runnable。
     */
    public static void runAsync(Runnable r) {
        sTaskExecutor.execute(r);
    }

    public static boolean runAsync(final Runnable r, long delayMillis) {
        // The delay runs out on the shared handler thread and only then is r handed to the pool,
        // so no pool thread sits waiting. The result says only whether the wrapper was queued, not
        // whether the pool accepted r.
        return runAsyncOnAvailableThread(new Runnable() {
            @Override
            public void run() {
                runAsync(r);
            }
        }, delayMillis);
    }

    /**
     * 打印异常栈
     *
     * @param thr    异常
     * @param logTag 格式化失败时使用的日志标签
     */
    public static List<String> formatError(Throwable thr, String logTag) {
        // Null gives an empty list; otherwise the first entry is thr.toString() and each frame
        // follows as "    at <frame>". Causes and suppressed exceptions are left out, and any
        // exception while formatting is logged under logTag and also gives an empty list.
        if (thr == null) return Collections.emptyList();
        try {
            StackTraceElement[] elements = thr.getStackTrace();
            LinkedList<String> stack = new LinkedList<>();
            stack.add(thr.toString());
            for (StackTraceElement element : elements) {
                stack.add(String.format("    at %s", element.toString()));
            }
            return stack;
        } catch (Exception e) {
            KLog.error(logTag, e);
        }
        return Collections.emptyList();
    }

    /**
     * 将本地时间减去默认时区偏移后按 sdf 格式化
     *
     * @param time 毫秒时间
     * @param sdf  格式，如 yyyy-MM-dd
     * @return 格式化后的时间
     */
    public static String parseTimeWithGMT(long time, SimpleDateFormat sdf) {
        long newTime;
        // getOffset(time) includes daylight saving at that instant. Subtracting it and formatting
        // with a default-zone pattern gives UTC wall time: in a +8 h zone, 07:00 local becomes
        // 23:00 of the previous day.
        long Timezone = TimeZone.getDefault().getOffset(time);
        newTime = time - Timezone;
        Date date = new Date();
        date.setTime(newTime);
        return sdf.format(date);
    }

    /**
     * Per-type preference keys: type KThread gives reportCnt_KThread and unReportCnt_KThread.
     */
    private static final String KEY_REPORT_CNT = "reportCnt_%s";
    private static final String KEY_UNREPORT_CNT = "unReportCnt_%s";

    /**
     * 业务上报自定义异常，控制上报次数不超过sReportCrashLimit<br/>
     * 且本地记录上报次数，后续可通过日志打印需要上报的次数
     *
     * @param type 异常类型
     * @param e    详细异常
     */
    public static void reportCustomError(Thread thread, Throwable e, String type) {
        // The type names the counters and appears in the report; null or empty falls back to
        // ThreadUtils.
        if (type == null || type.isEmpty()) {
            type = TAG;
        }
        // Without setCrashReportConfig, or with a limit of 0 or less, nothing is counted or
        // reported.
        if (sPrefs == null || sCrashReport == null || sReportCrashLimit <= 0) {
            KLog.error(TAG, "please callback ThreadUtils.setCrashReportConfig!");
            return;
        }
        // Day stamp compared with crashTime; through parseTimeWithGMT it changes at UTC midnight.
        String currentTime = parseTimeWithGMT(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
        String preTime = sPrefs.getString("crashTime", TIME_INVALID);
        String key_report_cnt = String.format(KEY_REPORT_CNT, type);
        String key_unreport_cnt = String.format(KEY_UNREPORT_CNT, type);

        // 更新时间，并且重置上报次数为0
        if (currentTime.compareTo(preTime) != 0) {
            SharedPreferences.Editor edit = sPrefs.edit();
            edit.putString("crashTime", currentTime);
            edit.putInt("reportCnt_KHThread", 0);
            edit.putInt("unReportCnt_KHThread", 0);
            edit.putInt("reportCnt_KThread", 0);
            edit.putInt("unReportCnt_KThread", 0);
            // Every type's counters are reset, not only those of the type that reports first today.
            for (String key : sPrefs.getAll().keySet()) {
                if (key.startsWith("reportCnt_") || key.startsWith("unReportCnt_")) {
                    edit.putInt(key, 0);
                }
            }
            // apply() updates the in-memory preferences at once, so the getInt calls below already
            // see the zeroed counters.
            edit.apply();
        }

        // With a limit of 3, the first three reports of a type in a day are sent with counts 1, 2
        // and 3; the fourth fails this check and raises unReportCnt to 1.
        int currentReportCrashCnt = sPrefs.getInt(key_report_cnt, 0);
        if (currentReportCrashCnt < sReportCrashLimit) {
            SharedPreferences.Editor edit = sPrefs.edit();
            edit.putInt(key_report_cnt, ++currentReportCrashCnt).apply();
            // thread and e must be non-null, since getName() and getMessage() are called on them
            // here.
            String version = String.format("{type=%s, threadName=%s, processName=%s}", type, thread.getName(), sProcessName);
            String message = e.getMessage();
            // The type also serves as formatError's log tag.
            List<String> stackTrace = formatError(e, type);
            sCrashReport.reportCustomError(
                    version,
                    message,
                    stackTrace);
            KLog.info(TAG, type + ": reportCustomError! reportCrashLimit = " + sReportCrashLimit + ", currentReportCrashCnt = " + currentReportCrashCnt);
        } else {
            int unReportCrashCnt = sPrefs.getInt(key_unreport_cnt, 0);
            SharedPreferences.Editor edit = sPrefs.edit();
            edit.putInt(key_unreport_cnt, ++unReportCrashCnt).apply();
            KLog.error(TAG, type + ": not reportCustomError! reportCrashLimit = " + sReportCrashLimit + ", currentReportCrashCnt = " + currentReportCrashCnt + ", unReportCrashCnt = " + unReportCrashCnt);
        }
    }

    /**
     * The throwMaxCnt value given to setCrashReportConfig, or 0 until that call.
     */
    public static int getThrowExceptionLimit() {
        return sThrowExceptionLimit;
    }

    /**
     * Unlike KThreadFactory, it takes the caller's thread group without consulting a
     * SecurityManager and makes plain Threads, so no KThread uncaught-exception handler is
     * attached.
     */
    public static class DefaultThreadFactory implements ThreadFactory {
        public final ThreadGroup    group;
        public final AtomicInteger  threadNumber = new AtomicInteger(1);
        public final String         namePrefix;
        public final static AtomicInteger poolNumber = new AtomicInteger(1);
        public final int threadPriority;

        public DefaultThreadFactory(int priority, String threadName) {
            this.threadPriority = priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = TAG_PRE + "-" + threadName + poolNumber.getAndIncrement() + "-tf-";
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status from the creating thread; it is forced off so
            // every thread from this factory is a user thread.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // setPriority throws IllegalArgumentException outside 1 to 10 and is capped at the
            // thread group's maximum priority.
            t.setPriority(threadPriority);

            return t;
        }
    }

}
