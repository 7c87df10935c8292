/*
 * Provides three process-wide ThreadPoolExecutor singletons (min, norm and max priority), built
 * lazily on this subclass, which wraps every task in WrapRunnable to time its queue delay and run
 * cost, and counts failures per task class to decide whether to rethrow or drop them. The min and
 * max pools queue without bound. The norm pool has a 10-slot work queue; tasks it rejects are
 * posted to sRejectQuene, parked in a 128-slot array queue or an unbounded overflow queue, and fed
 * back by mFillBlockingQueue on sFillQuene whenever the work queue has room. Timing and blocking
 * data collect in per-instance fields until dumpDelayData and dumpCostData read and reset them,
 * and queue growth past thresholds schedules a rate-limited, capped dump of all thread stacks to
 * the log. shutdown and shutdownNow are overridden so the singletons keep running.
 */
package com.duowan.ark.util.thread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.duowan.ark.util.KLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.core.DebugCrashUtil;

/**
 * <pre>
 * 按优先级提供单例线程池（最小/普通/最大）。
 * 普通优先级线程池的任务被拒绝后，先放入溢出队列，再由后台Handler回填到线程池队列。
 * </pre>
 */

public class KThreadPoolExecutor extends ThreadPoolExecutor {    //利用ThreadPoolExecutor实现自定义线程池
    public static final long SURPLUS_THREAD_LIFE = 30L;    //线程池空闲时间(线程没有任务执行释放线程的时间)
    public static String TAG = "KThreadPoolExecutor";

    /**
     * Priority tags stored in mPriority; they select which singleton a pool is, which thresholds
     * getTaskThrToLog and getTaskThrToStack return, and which log prefix is used.
     */
    public static final int MIN_PRIORITY = 1;
    public static final int NORM_PRIORITY = 2;
    public static final int MAX_PRIORITY = 4;
    public final int mPriority;

    /**
     * Lazily created singletons, volatile so the unlocked null checks in the getters see a fully
     * constructed instance.
     */
    public static volatile ThreadPoolExecutor instanceMin = null;
    public static volatile ThreadPoolExecutor instanceNorm = null;
    public static volatile ThreadPoolExecutor instanceMax = null;


    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();  //获单进程核数量 （+SMT/同步多线程（超线程）)

    /**
     * Example: with 8 processors the core count is 9 and the maximum 17; all three pools start
     * with these sizes.
     */
    public static final int CORE_THREAD_COUNT = CPU_COUNT + 1; //核心线程数
    public static final int MAX_THREAD_COUNT = CPU_COUNT * 2 + 1;    //最大线程数（线程数上限，耗尽会回调RejectedExecutionHandler的rejectedExecution方法）

    public static final TimeUnit UNIT = TimeUnit.SECONDS;
    /**
     * A task class's failures below this count are not rethrown; the failure that brings the count
     * to it is rethrown from afterExecute and the count restarts at 0.
     */
    public static int sExceptionThreshold = 5;
    /**
     * Upper bound on how many task classes updateCost keeps in mSortMap.
     */
    public static int sReportTopTaskThreshold = 10;
    public static final int ARRAYBQ_CAPACITY = 128;
    /**
     * Failure count per task class, incremented with a compare-and-set loop in
     * throwExceptionByStrategy.
     */
    public ConcurrentHashMap<Class,Integer> mClassExceptionCountMap = new ConcurrentHashMap<Class, Integer>();
    /**
     * Run statistics per task class as {longest cost, run count, total cost} in milliseconds,
     * filled by fillDataToMap and cleared by dumpCostData.
     */
    public ConcurrentHashMap<Class,long[]> mClassTaskInfoMap = new ConcurrentHashMap<Class, long[]>();
    /**
     * Number of task starts that found the watched queue at or above the stack threshold; reset by
     * dumpDelayData.
     */
    public Long mBlockedCnt = 0l;
    /**
     * Queue delay in milliseconds of each finished wrapped task, appended in afterExecute and
     * drained by dumpDelayData.
     */
    public CopyOnWriteArrayList<Long> mDelayInfoList = new CopyOnWriteArrayList();
    public static final long MONITOR_MIN_TIME = 5*1000;
    /**
     * Cap on how many all-thread stack dumps mGetTrace prints, counted by sCurrentCount.
     */
    public static final int sPrintAllCount = 5;

    /**
     * First-level overflow for tasks the norm pool rejected; mFillBlockingQueue feeds it back into
     * the pool before anything else.
     */
    public static ArrayBlockingQueue<Runnable> sArrayBlockingQueue = new ArrayBlockingQueue<>(ARRAYBQ_CAPACITY);
    /**
     * Second-level overflow used when the array queue is full; mFillBlockingQueue moves its tasks
     * into the array queue as space frees.
     */
    public static LinkedBlockingQueue<Runnable> sUnboundedBlockingQueue = new LinkedBlockingQueue<>();
    public static final int LINKEDBQ_CAPACITY = 10;
    /**
     * Work queue of the norm pool; its small capacity means rejection starts once 10 tasks wait
     * and the maximum thread count is busy.
     */
    public static LinkedBlockingQueue<Runnable> sLinkedBlockingQueue = new LinkedBlockingQueue<>(LINKEDBQ_CAPACITY);
    /**
     * Work posted here runs later on this handler's looper, not inside the execute call that
     * caused the rejection; it receives the parking wrappers and mGetTrace.
     */
    public static Handler sRejectQuene = ThreadUtils.newThreadHandler("RejectQuene");
    /**
     * Handler for mFillBlockingQueue; removeCallbacks before each post keeps at most one refill
     * pending.
     */
    public static Handler sFillQuene = ThreadUtils.newThreadHandler("FillQuene");

    /**
     * sEnableStackTrace2Log makes every mGetTrace run dump stacks (within the count cap);
     * sEnableLogPrint turns on per-task logging.
     */
    public static boolean sEnableStackTrace2Log = false;
    public static boolean sEnableLogPrint = false;
    /**
     * Time of the last arming in configStackToLog, used to arm a one-shot dump at most once per
     * sTimeThreshold milliseconds.
     */
    public static long sLastLogStackTime = System.currentTimeMillis();
    public static long sTimeThreshold = 6*1000;
    /**
     * Queue-size thresholds for the stack dump: the norm value is compared with the array overflow
     * queue, the min and max values with the pool's own work queue; with 8 processors the min and
     * max values are 45.
     */
    public static int sNormSizeThreshold = 42;
    public static int sMinSizeThreshold = CORE_THREAD_COUNT * 5;
    public static int sMaxSizeThreshold = CORE_THREAD_COUNT * 5;
    /**
     * One-shot flag set by configStackToLog and cleared by mGetTrace when it runs a dump.
     */
    public static boolean sEnableLogStackOnce = false;

    /**
     * Arms a single stack dump if more than sTimeThreshold (6000 ms) have passed since the last
     * arming. Example: last arming at 10000 ms, a call at 14000 ms does nothing (4000 ms), a call
     * at 17000 ms arms (7000 ms) and moves the mark to 17000.
     */
    public static void configStackToLog(int workQueueSize, int threshold, String prefix) {
        Long now = System.currentTimeMillis();
        if ((now - sLastLogStackTime) > sTimeThreshold) {
            sLastLogStackTime = now;
            sEnableLogStackOnce = true;
            KLog.info(TAG, "enable to printStackTrace2Log from " + prefix);
        }
    }

    /**
     * Static switch read by execute, submit, afterExecute and printLogWhenBusyQueue in every pool.
     */
    public static void enableLogPrint(boolean enable) {
        sEnableLogPrint = enable;
        KLog.info(TAG, "sEnableLogPrint:%s", enable);
    }

    /**
     * This and the next overloads all return the shared max-priority pool; their arguments do not
     * change which pool or configuration is used.
     */
    public static ThreadPoolExecutor getThreadPool() {
        return getMaxPrioInstance();
    }

    public static ThreadPoolExecutor getThreadPool(ThreadFactory factory) {
        return getMaxPrioInstance();
    }

    /**
     * A null exec is passed to DebugCrashUtil.crashWithThrowable; if that returns, the max pool is
     * returned as for the other overloads.
     */
    public static ThreadPoolExecutor getThreadPool(ExecutorService exec) {
        if (exec == null) {
            DebugCrashUtil.crashWithThrowable(TAG, new NullPointerException());
        }
        return getMaxPrioInstance();
    }

    public static ThreadPoolExecutor getThreadPool(int priority) {
        return getMaxPrioInstance();
    }

    public static ThreadPoolExecutor getThreadPool(int priority, ThreadFactory factory) {
        return getMaxPrioInstance();
    }

    /**
     * Double-checked locking on the class builds the max pool once. Its queue is unbounded, so
     * ThreadPoolExecutor never adds threads beyond the core size and rejects only once shut down.
     */
    public static ThreadPoolExecutor getMaxPrioInstance() {
        if (null == instanceMax) {
            synchronized (KThreadPoolExecutor.class) {
                if (null == instanceMax) {
                    int allocCorePoolSize = CORE_THREAD_COUNT;
                    int allocMaximumPoolSize = MAX_THREAD_COUNT;
                    long keepAliveTime = SURPLUS_THREAD_LIFE;
                    instanceMax = new KThreadPoolExecutor(
                            MAX_PRIORITY,
                            allocCorePoolSize,
                            allocMaximumPoolSize,
                            keepAliveTime,
                            UNIT,
                            new LinkedBlockingQueue<Runnable>(),
                            new KThreadFactory(new Thread.UncaughtExceptionHandler() {
                                @Override
                                public void uncaughtException(Thread thread, Throwable ex) {
                                    KLog.error(TAG, "MaxInstance uncaughtException, thread=%s, throwable=%s", thread, ex);
                                }
                            }, Thread.MAX_PRIORITY));
                }
            }
        }

        // Runs on every call, not just the first: core threads may time out after 30 s idle, and a
        // new rejection handler replaces the previous one. The handler only logs, so a task
        // rejected here is neither run nor re-queued.
        if (instanceMax != null) {
            instanceMax.allowCoreThreadTimeOut(true);
            instanceMax.setRejectedExecutionHandler(new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    if (executor.isShutdown()) {
                        KLog.info(TAG, "instanceMax ThreadPoolExecutor is shutdown");
                    }
                }
            });
        }
        return instanceMax;
    }

    /**
     * Same construction as getMaxPrioInstance, with MIN_PRIORITY threads and its own unbounded
     * queue.
     */
    public static ThreadPoolExecutor getMinPrioInstance() {
        if (null == instanceMin) {
            synchronized (KThreadPoolExecutor.class) {
                if (null == instanceMin) {
                    int allocCorePoolSize = CORE_THREAD_COUNT;
                    int allocMaximumPoolSize = MAX_THREAD_COUNT;
                    long keepAliveTime = SURPLUS_THREAD_LIFE;
                    instanceMin = new KThreadPoolExecutor(
                            MIN_PRIORITY,
                            allocCorePoolSize,
                            allocMaximumPoolSize,
                            keepAliveTime,
                            UNIT,
                            new LinkedBlockingQueue<Runnable>(),
                            new KThreadFactory(new Thread.UncaughtExceptionHandler() {
                                @Override
                                public void uncaughtException(Thread thread, Throwable ex) {
                                    KLog.error(TAG, "MinInstance uncaughtException, thread=%s, throwable=%s", thread, ex);
                                }
                            }, Thread.MIN_PRIORITY));
                }
            }
        }

        // Re-applied on each call, as for the max pool.
        if (instanceMin != null) {
            instanceMin.allowCoreThreadTimeOut(true);
            instanceMin.setRejectedExecutionHandler(new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    if (executor.isShutdown()) {
                        KLog.info(TAG, "instanceMin ThreadPoolExecutor is shutdown");
                    }
                }
            });
        }
        return instanceMin;
    }


    //-------------------对于线程池拒绝添加任务时调用的拒绝策略处理回调-----------------------
    public static ThreadPoolExecutor getNormPrioInstance() {
        // Unlike the other pools, this one uses the static bounded sLinkedBlockingQueue. With 8
        // processors, once 9 core threads are busy and 10 tasks wait, up to 8 more threads start,
        // and any task beyond that reaches the rejection handler below.
        if (null == instanceNorm) {
            synchronized (KThreadPoolExecutor.class) {
                if (null == instanceNorm) {
                    int allocCorePoolSize = CORE_THREAD_COUNT;
                    int allocMaximumPoolSize = MAX_THREAD_COUNT;
                    long keepAliveTime = SURPLUS_THREAD_LIFE;
                    instanceNorm = new KThreadPoolExecutor(
                            NORM_PRIORITY,
                            allocCorePoolSize,
                            allocMaximumPoolSize,
                            keepAliveTime,
                            UNIT,
                            sLinkedBlockingQueue,
                            new KThreadFactory(new Thread.UncaughtExceptionHandler() {
                                @Override
                                public void uncaughtException(Thread thread, Throwable ex) {
                                    KLog.error(TAG, "NormInstance uncaughtException, thread=%s, throwable=%s", thread, ex);
                                }
                            }, Thread.NORM_PRIORITY));
                }
            }
        }

        if(instanceNorm != null) {
            instanceNorm.allowCoreThreadTimeOut(true);
            // The rejected Runnable is already a WrapRunnable, because execute wraps before
            // handing over, so the parked task keeps its creation time and its later queue delay
            // includes the time spent in overflow.
            instanceNorm.setRejectedExecutionHandler(new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    if (executor.isShutdown()) {
                        KLog.info(TAG, "instanceNorm ThreadPoolExecutor is shutdown");
                    }
                    sRejectQuene.post(getRunnable(r));    //如果线程池中添加任务被拒绝了，则这里再次添加任务
                }
            });
        }
        return instanceNorm;
    }


    /**
     * Refill loop on sFillQuene. While overflow tasks exist, the norm pool is not shut down and
     * its work queue has room, it first feeds array-queue tasks to the pool through execute until
     * the work queue holds 10, then tops the array queue up from the unbounded queue.
     */
    public static Runnable mFillBlockingQueue = new Runnable() {
        @Override
        public void run() {
            // The loop ends when both overflow queues are empty or the work queue is full; in the
            // second case, the next norm-pool execute or submit posts this runnable again while
            // overflow remains.
            while ((sUnboundedBlockingQueue.size() > 0 || sArrayBlockingQueue.size() > 0)
                    && !getNormPrioInstance().isShutdown() && (sLinkedBlockingQueue.size() < LINKEDBQ_CAPACITY)) {
                // A task that execute rejects again goes back through the rejection handler and
                // getRunnable into overflow, so it is not dropped here.
                while ((sLinkedBlockingQueue.size() < LINKEDBQ_CAPACITY) && sArrayBlockingQueue.size() > 0) {
                    Runnable runnable = sArrayBlockingQueue.poll();
                    if (runnable != null) {
                        // This goes through the overridden execute, which keeps the existing wrapper,
                        // and may post this refill once more. removeCallbacks keeps that to a
                        // single pending run.
                        getNormPrioInstance().execute(runnable);
                        KLog.debug(TAG, "fill task to sLinkedBlockingQueue, sArrayBlockingQueue:%s, sUnboundedBlockingQueue:%s, sLinkedBlockingQueue:%s, workQueueSize:%s",
                                sArrayBlockingQueue.size(), sUnboundedBlockingQueue.size(), sLinkedBlockingQueue.size(), getNormPrioInstance().getQueue().size());
                    }
                }
                // If the array queue filled between the size check and the offer, the task goes
                // back to the tail of the unbounded queue.
                while((sArrayBlockingQueue.size() < ARRAYBQ_CAPACITY) && sUnboundedBlockingQueue.size() > 0) {
                    Runnable runnable = sUnboundedBlockingQueue.poll();
                    if (runnable != null) {
                        if (!sArrayBlockingQueue.offer(runnable)) {
                            sUnboundedBlockingQueue.offer(runnable);
                        }
                    }
                }

            }
        }
    };

    //被拒绝的任务先放入溢出队列，再由mFillBlockingQueue回填到线程池队列
    public static Runnable getRunnable(final Runnable runnable) {
        // The returned task runs on sRejectQuene. It parks the rejected task, then schedules one
        // refill and one stack check.
        return new Runnable() {
            @Override
            public void run() {
                // If the norm pool reports shutdown, a new one is built on the same static work
                // queue and stored in instanceNorm; core time-out and the rejection handler are
                // applied to it by the next getNormPrioInstance call.
                if (getNormPrioInstance().isShutdown()) {
                    instanceNorm = new KThreadPoolExecutor(
                            NORM_PRIORITY,
                            CORE_THREAD_COUNT,
                            MAX_THREAD_COUNT,
                            SURPLUS_THREAD_LIFE,
                            UNIT,
                            sLinkedBlockingQueue,
                            new KThreadFactory(new Thread.UncaughtExceptionHandler() {
                                @Override
                                public void uncaughtException(Thread thread, Throwable ex) {
                                    KLog.error(TAG, "NormInstance uncaughtException, thread=%s, throwable=%s", thread, ex);
                                }
                            }, Thread.NORM_PRIORITY));
                    KLog.info(TAG, String.format("NormInstance ThreadPoolExecutor is shutdown, and the new instanceNorm = %s", instanceNorm));
                }
                // Parks in the array queue while it is below 128, else in the unbounded queue; the
                // offer can still fail if another thread filled the array queue after the size
                // check.
                if (sArrayBlockingQueue.size() < ARRAYBQ_CAPACITY) {
                    if (!sArrayBlockingQueue.offer(runnable)) {
                        sUnboundedBlockingQueue.offer(runnable);
                    }
                } else {
                    sUnboundedBlockingQueue.offer(runnable);
                }
                KLog.info(TAG, "rejectedExecution sArrayBlockingQueue:%s, sUnboundedBlockingQueue:%s, sLinkedBlockingQueue:%s", sArrayBlockingQueue.size(), sUnboundedBlockingQueue.size(), sLinkedBlockingQueue.size());
                // removeCallbacks followed by post keeps a single pending refill and a single
                // pending stack check, however many rejections arrive in a burst.
                sFillQuene.removeCallbacks(mFillBlockingQueue);
                sFillQuene.post(mFillBlockingQueue);
                // Arms a dump at most once per 6 s; the mGetTrace posted just after acts on it.
                configStackToLog(sArrayBlockingQueue.size(), sNormSizeThreshold, "NormPrioInstance");
                sRejectQuene.removeCallbacks(mGetTrace);
                sRejectQuene.post(mGetTrace);
            }
        };
    }

    /**
     * Dumps all thread stacks when a debug_trace file exists at a fixed external-storage path,
     * sEnableStackTrace2Log is on, or configStackToLog armed it. The one-shot flag is consumed
     * whenever this runs, and only the first sPrintAllCount (5) triggered runs actually print.
     */
    public static Runnable mGetTrace = new Runnable() {
        @Override
        public void run() {
            if (new File("/storage/emulated/0/Android/data/com.duowan.kiwi/files/debug_trace").exists()
                    || sEnableStackTrace2Log || sEnableLogStackOnce) {
                sEnableLogStackOnce = false;
                sCurrentCount++;
                if (sCurrentCount <= sPrintAllCount){
                    printStackTrace2Log();
                }
            }
        }
    };

    public static int sCurrentCount = 0;
    public static String TAG_DEBUG = "stacktrace";
    /**
     * Climbs from the current thread's group to the root group so that enumerate covers every live
     * thread, then logs each thread's name, id and state (plus the running task class for KThread)
     * with at most its top 20 frames, and finally the main looper thread the same way.
     */
    public static void printStackTrace2Log() {
        KLog.info(TAG_DEBUG, "------------- collect all thread stack start --------");
        ThreadGroup mainThreadGroup = Thread.currentThread().getThreadGroup();
        ThreadGroup parentThreadGroup = null;
        while ((parentThreadGroup = mainThreadGroup.getParent()) != null) {
            mainThreadGroup = parentThreadGroup;
        }

        // activeCount is an estimate: threads started after it are not enumerated, and slots
        // enumerate leaves unfilled stay null, hence the null check below.
        int totalThreads = mainThreadGroup.activeCount();
        Thread[] threads = new Thread[totalThreads];
        mainThreadGroup.enumerate(threads);

        for (int i = 0; i < totalThreads; i++) {
            if (threads[i] == null) {
                continue;
            }
            Thread t = threads[i];
            if (t instanceof KThread) {
                KLog.info(TAG_DEBUG, String.format("\n[thread %s, tid %d, state %s, RunningTaskCls %s]", t.getName(), t.getId(), t.getState().toString(), ((KThread)t).getRunningTaskCls()));
            } else {
                KLog.info(TAG_DEBUG, String.format("\n[thread %s, tid %d, state %s]", t.getName(), t.getId(), t.getState().toString()));
            }
            StackTraceElement[] stacktrace = threads[i].getStackTrace();
            if (stacktrace != null) {
                for (int s = 0; s < stacktrace.length && s < 20; s++) { //删除过多打印
                    KLog.info(TAG_DEBUG, stacktrace[s].toString());
                }
            }
        }
        Thread t = Looper.getMainLooper().getThread();
        KLog.info(TAG_DEBUG, String.format("\n[mainThread %s, tid %d]", t.getName(), t.getId()));
        StackTraceElement[] stacktrace = t.getStackTrace();
        if (stacktrace != null) {
            for (int s = 0; s < stacktrace.length && s < 20; s++) { //删除过多打印
                KLog.info(TAG_DEBUG, stacktrace[s].toString());
            }
        }
        KLog.info(TAG_DEBUG, "------------- collect all thread stack end --------");
    }

    /**
     * Joins frames one per line with a trailing newline; an empty array gives an empty string.
     */
    public static String getStackTraceAsString(StackTraceElement[] stackTrace) {
        StringBuilder s = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTrace) {
            s.append(stackTraceElement.toString());
            s.append("\n");
        }
        return s.toString();
    }


    /**
     * Counts a block when the queue this pool depends on is at or above blockThr: the pool's own
     * work queue for min and max, the shared array overflow queue for norm. Example: norm pool,
     * threshold 42, array queue holding 50 tasks, so this task start adds one. Synchronized on the
     * pool so concurrent workers do not lose increments.
     */
    private synchronized void recordQueueBlocked(int priority, int blockThr) {
        int workQueueSize = getQueue().size();
        int arrayBlockingQueueSize = sArrayBlockingQueue.size();
        switch (priority) {
            case MIN_PRIORITY:
            case MAX_PRIORITY:
                if (workQueueSize >= blockThr) {
                    mBlockedCnt++;
                }
                break;
            case NORM_PRIORITY:
            default:
                if (arrayBlockingQueueSize >= blockThr) {
                    mBlockedCnt++;
                }
                break;
        }
    }

    /**
     * Private, so the three getters and the rebuild in getRunnable are the only ways to create a
     * pool; mPriority fixes its thresholds and log prefix.
     */
    @SuppressLint("NewApi")
    private KThreadPoolExecutor(
            int priority,
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            KThreadFactory threadFactory) {

        super(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                threadFactory);
        mPriority = priority;
        KLog.info(TAG, "new KThreadPoolExecutor:mPriority=%s, CORE_THREAD_COUNT=%s, MAX_THREAD_COUNT=%s, SURPLUS_THREAD_LIFE=%s, this=%s", priority, corePoolSize, maximumPoolSize, keepAliveTime, this);
    }

    /**
     * OutOfMemoryError is always rethrown. Otherwise the class count goes up. A KRunnable whose
     * shouldCatchException is true is only logged, unless ThreadUtils.isDisableUEH or isDebuggable
     * is true. If either is true, or the count has reached sExceptionThreshold, the throwable is
     * rethrown. Example with threshold 5 and neither flag set: failures 1 to 4 of a class are
     * dropped, the fifth is rethrown and the count resets.
     */
    private void throwExceptionByStrategy(Runnable run, Throwable throwable) {
        if (throwable instanceof OutOfMemoryError) {
            throwException(throwable);
        } else {
            // The counter is keyed by the wrapped task's class; for a submitted task that is the
            // FutureTask class, so all submitted failures share one count.
            Class runClass = (run instanceof WrapRunnable) ? ((WrapRunnable)run).mRun.getClass() : run.getClass();
            Integer currExceptionCount;
            // Lock-free increment: insert 1 if absent, otherwise replace the old value with old +
            // 1; either step fails if another worker changed the entry in the meantime, and the
            // loop retries.
            do {
                currExceptionCount = mClassExceptionCountMap.get(runClass);
            } while (currExceptionCount == null
                    ? mClassExceptionCountMap.putIfAbsent(runClass, 1) != null
                    : !mClassExceptionCountMap.replace(runClass, currExceptionCount, currExceptionCount + 1));

            // For a submitted task the wrapped object is a FutureTask, so getKRunnable returns
            // null and the catch-and-log branch does not apply.
            Runnable kRunnable = getKRunnable(run);
            if (kRunnable instanceof KRunnable && ((KRunnable)kRunnable).shouldCatchException()
                && (!ThreadUtils.isDisableUEH() && !ThreadUtils.isDebuggable())) {  //提供场景化异常捕获处理
                KLog.info(TAG, "shouldCatchException" + getPrefix(mPriority) + ", Runnable= " + run + "Throwable= " + throwable, throwable);
            } else if (mClassExceptionCountMap.get(runClass) >= sExceptionThreshold    //根据异常抛出类进行异常计数、超过阀值抛出异常
                    || ThreadUtils.isDisableUEH() || ThreadUtils.isDebuggable()) {       //debug包就直接抛出异常
                KLog.error(TAG, getPrefix(mPriority) + ", the number(%s) of runnableClass throw Exception reaches threshold(%s), throwable=%s",
                        mClassExceptionCountMap.get(runClass), sExceptionThreshold, throwable);
                // Reset before the throw, so the next failure of this class starts a new count
                // toward the threshold.
                mClassExceptionCountMap.put(runClass,0);
                throwException(throwable);
            }
        }
    }

    /**
     * Wrapping in RuntimeException lets checked throwables leave afterExecute; ThreadPoolExecutor
     * ends a worker whose afterExecute throws and starts a replacement as needed.
     */
    private void throwException(Throwable throwable) {
        if (throwable != null) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Hands the outcome, run cost and queue delay to the task only when it is a KRunnable,
     * directly or inside one WrapRunnable.
     */
    private void reportToBusiness(boolean success, Runnable run, Throwable throwable, long costTime, long delayTime) {
        run = getKRunnable(run);
        if(run instanceof KRunnable) {
            ((KRunnable)run).taskResult(success, throwable, costTime, delayTime);
        }
    }

    /**
     * Returns run if it is a KRunnable, its mRun if run is a WrapRunnable around a KRunnable, and
     * null otherwise, including for a null run.
     */
    private Runnable getKRunnable(Runnable run) {
        if (!(run instanceof KRunnable)) {
            if (run instanceof WrapRunnable) {
                WrapRunnable runnable = (WrapRunnable) run;
                Runnable r = runnable.mRun;
                if (r instanceof  KRunnable) {
                    return r;
                }
            }
            return null;
        }
        return run;
    }

    @Override
    public final void execute(Runnable r) {
        // Wraps only once, so a task re-executed from the overflow queues keeps its original
        // creation time.
        super.execute(r instanceof WrapRunnable ? r : new WrapRunnable(r));
        // Each norm-pool execute also restarts the refill while overflow holds tasks, so tasks
        // left over when the work queue was full move in as room appears.
        if (isNormPriorInst(mPriority) && (sUnboundedBlockingQueue.size() > 0 || sArrayBlockingQueue.size() > 0)) {
            sFillQuene.removeCallbacks(mFillBlockingQueue);
            sFillQuene.post(mFillBlockingQueue);
        }
        if (r != null && sEnableLogPrint) {
            int workQueueSize = getQueue().size();
            KLog.info(TAG, "execute " + getPrefix(mPriority) + ",Runnable: " + r + ", workQueueSize: " + workQueueSize);
        }
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        // super.submit wraps this WrapRunnable in a FutureTask and passes it to the overridden
        // execute, which wraps the FutureTask again; afterExecute therefore sees a WrapRunnable
        // whose mRun is a Future, and reads the outcome from it.
        Future future = super.submit(new WrapRunnable(runnable));
        if (isNormPriorInst(mPriority) && (sUnboundedBlockingQueue.size() > 0 || sArrayBlockingQueue.size() > 0)) {
            sFillQuene.removeCallbacks(mFillBlockingQueue);
            sFillQuene.post(mFillBlockingQueue);
        }
        if (runnable != null && sEnableLogPrint) {
            int workQueueSize = getQueue().size();
            KLog.info(TAG, "submit " + getPrefix(mPriority) + ",Runnable: " + runnable + ", workQueueSize: " + workQueueSize);
        }
        return future;
    }

    @Override
    public void shutdown() {
        // Does not stop the pool; it only logs, so the shared singleton keeps accepting tasks.
        KLog.info(TAG, getPrefix(mPriority) + " is Singleton, can not shutdown");
    }

    @Override
    public List<Runnable> shutdownNow() {
        List<Runnable> list = new ArrayList<Runnable>();
        Object[] objects = getQueue().toArray();
        if (objects.length > 0) {
            for (Object object : objects) {
                if (object instanceof Runnable) {
                    list.add((Runnable) object);
                }
            }
        }
        KLog.info(TAG, getPrefix(mPriority) + " is Singleton, can not shutdownNow");
        return list;
    }

    /**
     * Non-positive values leave the setting unchanged, and the maximum is applied only if it is at
     * least the core size after the core update. Example: (4, 3, 0) sets the core to 4 and keeps
     * the old maximum and keep-alive, since 3 < 4.
     */
    public void setThreadPoolConfig(int coreThreadSize, int maximumPoolSize, long keepAliveTime) {
        if (coreThreadSize>0)  {
            setCorePoolSize(coreThreadSize);
        }
        if (maximumPoolSize>0 && maximumPoolSize>=getCorePoolSize()) {
            setMaximumPoolSize(maximumPoolSize);
        }
        if (keepAliveTime>0) {
            // keepAliveTime is taken in seconds (UNIT).
            setKeepAliveTime(keepAliveTime, UNIT);
        }
        KLog.info(TAG, "setThreadPoolConfig: CORE_THREAD_COUNT=%s ,MAX_THREAD_COUNT=%s, SURPLUS_THREAD_LIFE=%s, this=%s",
                    getCorePoolSize(), getMaximumPoolSize(), getKeepAliveTime(UNIT), this);
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // Stamps the start, so getTimeDelay spans from creation to start, including any time
        // parked in overflow.
        if (r instanceof WrapRunnable) {
            ((WrapRunnable)r).markBeforeExecute();
        }
        // Only the min and max pools check their own queue here; the norm pool's work queue is
        // capped at 10, and its pressure is measured on the array overflow queue in
        // recordQueueBlocked.
        if (!isNormPriorInst(mPriority)) {
            int threshold = getTaskThrToLog(mPriority);
            printLogWhenBusyQueue(threshold,getTaskThrToStack(mPriority));
        }
        recordQueueBlocked(mPriority, getTaskThrToStack(mPriority));
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        // Both stay 0 for a task that is not a WrapRunnable.
        long runCostTime = 0;
        long runDelayTime = 0;
        if (r instanceof WrapRunnable) {
            WrapRunnable run = ((WrapRunnable)r);
            run.markAfterExecute();
            runCostTime = run.getTimeCost();
            runDelayTime = run.getTimeDelay();
            // Synchronizing on the list makes this add wait while dumpDelayData copies and clears
            // it, so no delay is added between the copy and the clear.
            synchronized (mDelayInfoList) {
                mDelayInfoList.add(runDelayTime);
            }
            // Statistics are keyed by the wrapped class; for submitted tasks that is FutureTask.
            fillDataToMap(run.mRun.getClass(),runCostTime);
            if(sEnableLogPrint) {
                KLog.info(TAG, "afterExecute: " + getPrefix(mPriority) + " Runnable=%s, Throwable=%s, costRun=%s, delayRun=%s", run.mRun, t, runCostTime, runDelayTime);
            }
        } else {
            if(sEnableLogPrint) {
                KLog.info(TAG, "afterExecute: " + getPrefix(mPriority) + " Runnable=%s, Throwable=%s", r, t);
            }
        }

        // If submit() method be called instead of execute() method then
        // Throwable will be null. Hence, we use Future.get() method.
        Runnable task = (r instanceof WrapRunnable) ? ((WrapRunnable) r).mRun : r;
        // get returns at once because the task has already finished; an ExecutionException yields
        // the task's own exception as t.
        if (t == null && task instanceof Future<?>) {
            try {
                Future<?> future = (Future<?>) task;
                future.get();
            } catch (CancellationException ce) {
                KLog.debug(TAG, getPrefix(mPriority) + "Executing %s runnable task appears CancellationException", r.toString());
            } catch (ExecutionException ee) {
                t = ee.getCause();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt(); // ignore/reset
            }
        }
        // A cancelled task leaves t null, so it counts as a success.
        boolean success = (t == null);
        reportToBusiness(success, r, t, runCostTime, runDelayTime);
        if(!success) {
            // May throw out of afterExecute; reportToBusiness has already run, so a KRunnable sees
            // the failure either way.
            throwExceptionByStrategy(r, t);
        }
    }

    /**
     * Queue size above which the min and max pools log a busy queue: MAX_THREAD_COUNT for the max
     * pool, CORE_THREAD_COUNT otherwise.
     */
    public int getTaskThrToLog(int priority) {
        switch (priority) {
            case MAX_PRIORITY:
                return MAX_THREAD_COUNT;
            case MIN_PRIORITY:
            case NORM_PRIORITY:
            default:
                return CORE_THREAD_COUNT;
        }
    }
    /**
     * Queue size that counts as blocked and triggers a stack dump; unknown priorities fall back to
     * the norm value.
     */
    public int getTaskThrToStack(int priority) {
        switch (priority) {
            case MIN_PRIORITY:
                return sMinSizeThreshold;
            case MAX_PRIORITY:
                return sMaxSizeThreshold;
            case NORM_PRIORITY:
            default:
                return sNormSizeThreshold;
        }
    }

    /**
     * True only for NORM_PRIORITY; gates the overflow refill and the skip of the busy-queue check
     * in beforeExecute.
     */
    public boolean isNormPriorInst(int priority) {
        switch (priority) {
            case NORM_PRIORITY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Short pool label used in log lines.
     */
    public String getPrefix(int priority) {
        switch (priority) {
            case NORM_PRIORITY:
                return "NormPriorInst";
            case MIN_PRIORITY:
                return "MinPriorInst";
            case MAX_PRIORITY:
                return "MaxPriorInst";
            default:
                return "PriorInst";
        }
    }

    /**
     * Reports queue-delay percentiles for tasks finished since the last call, together with the
     * current pool state and block count, both as a map and as a debug log line; updateDelay rolls
     * the sample times so the log shows the interval covered.
     */
    public Map<String,Long> dumpDelayData() {
        Map<String,Long> map = new HashMap<>();
        updateDelay();
        long now = SystemClock.uptimeMillis();
        SimpleDateFormat timeFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        StringBuilder sb = new StringBuilder(1024);
        sb.append("Stats delay info from ");
        if (now > mLastSampleTimeDelay) {
            sb.append(now - mLastSampleTimeDelay);
            sb.append("ms to ");
            sb.append(now - mCurrentSampleTimeDelay);
            sb.append("ms ago");
        } else {
            sb.append(mLastSampleTimeDelay - now);
            sb.append("ms to ");
            sb.append(mCurrentSampleTimeDelay - now);
            sb.append("ms later");
        }
        sb.append(" (");
        // On the first call the previous wall time is 0, so the interval start prints as the epoch
        // in local time.
        sb.append(timeFormater.format(new Date(mLastSampleWallTimeDelay)));
        sb.append(" to ");
        sb.append(timeFormater.format(new Date(mCurrentSampleWallTimeDelay)));
        sb.append(")");

        List<Long> delayList;
        // Copied and cleared under the same lock afterExecute uses, so no delay is added between
        // the two steps.
        synchronized (mDelayInfoList) {
            delayList = new ArrayList<Long>(mDelayInfoList);
            mDelayInfoList.clear();
        }
        Collections.sort(delayList);
        int taskSize = delayList.size();
        // Nearest-rank indices, minus one for zero-based access, clamped below at 0. Example with
        // 10 delays: pct99, pct95 and pct90 read index 8, pct50 index 4, pct25 index 1, and max
        // index 9. With 3 delays, pct99 to pct90 read index 1, pct50 and pct25 index 0.
        int pct99Size = (int) (taskSize * 0.99) - 1;
        int pct95Size = (int) (taskSize * 0.95) - 1;
        int pct90Size = (int) (taskSize * 0.9 ) - 1;
        int pct50Size = (int) (taskSize * 0.5) - 1;
        int pct25Size = (int) (taskSize * 0.25) - 1;

        // With no delays since the last dump an empty map is returned, and mBlockedCnt is kept for
        // the next dump.
        if (taskSize <= 0) {
            return map;
        }

        pct99Size = (pct99Size < 0) ? 0 : pct99Size;
        pct95Size = (pct95Size < 0) ? 0 : pct95Size;
        pct90Size = (pct90Size < 0) ? 0 : pct90Size;
        pct50Size = (pct50Size < 0) ? 0 : pct50Size;
        pct25Size = (pct25Size < 0) ? 0 : pct25Size;

        long pct100 = delayList.get(taskSize-1);
        long pct99 = delayList.get(pct99Size );
        long pct95 = delayList.get(pct95Size );
        long pct90 = delayList.get(pct90Size );
        long pct50 = delayList.get(pct50Size );
        long pct25 = delayList.get(pct25Size );
        sb.append("total=").append(taskSize)
                .append(",max=").append(pct100)
                .append(",pct99=").append(pct99)
                .append(",pct95=").append(pct95)
                .append(",pct90=").append(pct90)
                .append(",pct50=").append(pct50)
                .append(",pct25=").append(pct25)
                ;
        // Pool state is read live at dump time, not averaged over the interval.
        int workQueueSize = getQueue().size();
        int activeThread = getActiveCount();
        int coreThread = getCorePoolSize();
        int maxThread = getMaximumPoolSize();
        long keepAliveTime = getKeepAliveTime(UNIT);
        sb .append(",queueTaskSize=").append(workQueueSize)
           .append(",workThread=").append(activeThread)
           .append(",coreThread=").append(coreThread)
           .append(",maxThread=").append(maxThread)
           .append(",keepAliveTime=").append(keepAliveTime)
           .append(",recordQueueBlockedCnt=").append(mBlockedCnt)
           .append(",queueBlockedThreshold=").append(getTaskThrToStack(mPriority))
        ;
        map.put("total", (long)taskSize);
        map.put("pct100", pct100);
        map.put("pct99", pct99);
        map.put("pct95", pct95);
        map.put("pct90", pct90);
        map.put("pct50",pct50);
        map.put("pct25", pct25);
        map.put("queueTaskSize",(long)workQueueSize);
        map.put("activeThread",(long)activeThread);
        map.put("corePoolSize",(long)coreThread);
        map.put("maximumPoolSize",(long)maxThread);
        map.put("keepAliveTime",keepAliveTime);
        map.put("recordQueueBlockedCnt",mBlockedCnt);
        map.put("queueBlockedThreshold",(long)getTaskThrToStack(mPriority));
        // The counter is reset here, and the list was reset when it was read, so that each report
        // covers only the interval since the previous one.
        mBlockedCnt = 0l;
        KLog.debug(TAG, sb.toString());
        return map;
    }

    /**
     * Example: costs of 5 ms then 12 ms for one class give {5,1,5} then {12,2,17}, an average of 8
     * ms by integer division in updateCost. Synchronized so concurrent workers do not race on
     * creating or updating the same array.
     */
    public synchronized void fillDataToMap(Class key, long newInfo) {
        long[] data = mClassTaskInfoMap.get(key);
        if (data != null) {
            data[1]++;  //count
            if (data[0] < newInfo) {
                data[0] = newInfo;  //longest
            }
            data[2] += newInfo;     //all cost time
        } else {
            data = new long[]{newInfo,1,newInfo};
        }
        mClassTaskInfoMap.put(key, data);
    }

    /**
     * Sets the static switch, so it affects every pool, not just this one.
     */
    public void enableStackTrace2Log(boolean enable) {
        sEnableStackTrace2Log = enable;
        KLog.info(TAG, "sEnableStackTrace2Log:%s, this=%s", enable, this);
    }

    public final AtomicLong mLastTime = new AtomicLong(0);
    public long mCurrentSampleTime;
    public long mLastSampleTime;
    public long mCurrentSampleWallTime;
    public long mLastSampleWallTime;
    /**
     * A LinkedHashMap, so iteration keeps the descending order updateCost inserts; dumpCostData
     * returns this same object, and the next call refills it.
     */
    public final HashMap<Class,Float> mSortMap = new LinkedHashMap<>();

    /**
     * Ranks task classes by average run cost since the previous call, logs the top entries, and
     * clears the raw statistics so the next call starts fresh.
     */
    public Map<Class, Float> dumpCostData() {
        updateCost();
        long now = SystemClock.uptimeMillis();
        SimpleDateFormat timeFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        StringBuilder sb = new StringBuilder(1024);
        sb.append("Stats cost info from ");
        if (now > mLastSampleTime) {
            sb.append(now - mLastSampleTime);
            sb.append("ms to ");
            sb.append(now - mCurrentSampleTime);
            sb.append("ms ago");
        } else {
            sb.append(mLastSampleTime - now);
            sb.append("ms to ");
            sb.append(mCurrentSampleTime - now);
            sb.append("ms later");
        }
        sb.append(" (");
        sb.append(timeFormater.format(new Date(mLastSampleWallTime)));
        sb.append(" to ");
        sb.append(timeFormater.format(new Date(mCurrentSampleWallTime)));
        sb.append(")");
        sb.append("taskSize=").append(mSortMap.size()).append(";");
        for (Map.Entry<Class,Float> out : mSortMap.entrySet()) {
            float cost = out.getValue();
            sb.append(out.getKey()).append("=").append(cost).append("ms;");
        }
        KLog.debug(TAG, sb.toString());
        // Cleared after ranking, so each average covers only one interval; the returned map is the
        // live mSortMap field.
        mClassTaskInfoMap.clear();
        return mSortMap;
    }

    /**
     * Rolls the sample times forward, sorts classes by total cost over run count in descending
     * order, and keeps up to sReportTopTaskThreshold (10) classes whose average is above 0 ms.
     * Example: averages of 30, 0 and 12 ms put 30 then 12 in mSortMap; the 0 ms class is left out
     * and does not count toward the 10.
     */
    private void updateCost() {
        new StringBuilder().append("Update: ").append(this);
        long now = SystemClock.uptimeMillis();
        long nowWall = System.currentTimeMillis();
        mLastSampleTime = mCurrentSampleTime;
        mCurrentSampleTime = now;
        mLastSampleWallTime = mCurrentSampleWallTime;
        mCurrentSampleWallTime = nowWall;
        try {
            List<Map.Entry<Class, long[]>> mapList = new ArrayList<Map.Entry<Class, long[]>>(mClassTaskInfoMap.entrySet());
            Collections.sort(mapList, new Comparator<Map.Entry<Class, long[]>>() {
                @Override
                public int compare(Map.Entry<Class, long[]> o1, Map.Entry<Class, long[]> o2) {
                    // count starts at 1 in fillDataToMap, so these divisions never divide by zero.
                    long count1 = o1.getValue()[1];
                    long agService1 = o1.getValue()[2]/count1;
                    long count2 = o2.getValue()[1];
                    long agService2 = o2.getValue()[2]/count2;
                    if(agService1 != agService2) {
                        return agService1 > agService2 ? -1 : 1;
                    } else {
                        return 0;
                    }
                }
            });
            // Cleared only after the sort succeeded; if the sort throws, the previous ranking
            // stays in mSortMap.
            mSortMap.clear();
            int reportCount = 0;
            for (int i = 0; i < mapList.size(); i++) {
                Map.Entry<Class,long[]> out = mapList.get(i);
                long count = out.getValue()[1];
                long agService = out.getValue()[2]/count;
                float usingThreshold = 0;
                if (agService > usingThreshold) {   //AgTime > 0ms
                    ++reportCount;
                    if (reportCount <= sReportTopTaskThreshold) {
                        mSortMap.put(out.getKey(), (float)agService);
                    }
                }
            }
        }catch(Throwable ignore) {
            KLog.error(TAG, "sortDataInfo mClassTaskInfoMap fail!!", ignore);
        }
    }

    /**
     * Rolls the delay sample times forward and sorts mDelayInfoList in place, logging any failure;
     * dumpDelayData sorts its own copy afterwards, so its percentiles do not depend on this sort.
     */
    private void updateDelay() {
        new StringBuilder().append("updateDelay: ").append(this);
        long now = SystemClock.uptimeMillis();
        long nowWall = System.currentTimeMillis();
        mLastSampleTimeDelay = mCurrentSampleTimeDelay;
        mCurrentSampleTimeDelay = now;
        mLastSampleWallTimeDelay = mCurrentSampleWallTimeDelay;
        mCurrentSampleWallTimeDelay = nowWall;
        try {
            Collections.sort(mDelayInfoList, new Comparator<Long>() {
                @Override
                public int compare(Long lhs, Long rhs) {
                    return lhs.compareTo(rhs);
                }
            });
        }catch(Throwable ignore) {
            KLog.error(TAG, "sortDataInfo mDelayInfoList fail!!", ignore);
        }
    }

    /**
     * Sample uptimes and wall times for the delay report, rolled by updateDelay and kept apart
     * from the cost report's sample fields.
     */
    public long mCurrentSampleTimeDelay;
    public long mLastSampleTimeDelay;
    public long mCurrentSampleWallTimeDelay;
    public long mLastSampleWallTimeDelay;

    /**
     * Example for the max pool with 8 processors: start 17, end 45. A queue of 18 to 45 tasks logs
     * when sEnableLogPrint is set, 46 or more arms and schedules a stack dump, and 17 or fewer
     * does nothing.
     */
    public void printLogWhenBusyQueue(int start, int end) {
        int busyThreshold = start;
        int workQueueSize = getQueue().size();
        if (workQueueSize > busyThreshold && workQueueSize <= end) {
            if(sEnableLogPrint) {
                KLog.info(TAG, "printLogWhenBusyQueue " + getPrefix(mPriority) + " workQueueSize = " + workQueueSize);
            }
        } else if(workQueueSize > end) {
            configStackToLog(workQueueSize, end, getPrefix(mPriority));
            sRejectQuene.removeCallbacks(mGetTrace);
            sRejectQuene.post(mGetTrace);
        }
    }

    /**
     * Carries the caller's task with three wall-clock stamps: creation, start and end. Example:
     * created at 1000, started at 1250 and ended at 1300 gives a delay of 250 ms and a cost of 50
     * ms.
     */
    public static class WrapRunnable implements  Runnable{
        public Runnable mRun;
        public long[] mRunInfo = new long[3];
        public WrapRunnable(Runnable run) {
            mRun = run;
            markTimeCreate();
        }
        public void markTimeCreate() {
            mRunInfo[0] = System.currentTimeMillis();
        }
        public void markBeforeExecute() {
            mRunInfo[1] = System.currentTimeMillis();
        }
        public void markAfterExecute() {
            mRunInfo[2] = System.currentTimeMillis();
        }
        public long getTimeDelay() {
            return mRunInfo[1] - mRunInfo[0];
        }
        public long getTimeCost() {
            return mRunInfo[2] - mRunInfo[1];
        }
        @Override
        public void run() {
            // Records the running task's class on KThread workers, so printStackTrace2Log can show
            // what each thread is doing.
            if(Thread.currentThread() instanceof KThread) {
                ((KThread)Thread.currentThread()).setRunningTaskCls("" + mRun.getClass());
            }
            mRun.run();
            // Reached only when mRun returns normally; after a throw, the thread keeps showing the
            // task's class until its next task.
            if(Thread.currentThread() instanceof KThread) {
                ((KThread)Thread.currentThread()).setRunningTaskCls("TaskCompleted");
            }
        }
    }

    /**
     * Adds the priority, so log lines that print a pool show which singleton it is.
     */
    @Override
    public String toString() {
        return super.toString() + ", mPrio=" + mPriority;
    }
}
