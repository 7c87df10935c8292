/*
 * Runs posted work and messages on a background looper thread that is recreated on demand, behind
 * the Handler-style API of HandlerWrapper. Every public call goes through getHandler or getThread,
 * which cancel the pending idle check and, when the thread was quit, crashed or died, build a new
 * KHThread and MyHandler through init. Posting, sending and removing calls then re-arm the idle
 * check through countTimer; when it fires it quits the thread, and the next call starts another.
 * Runnables and callbacks are wrapped so that once a class or message has thrown often enough,
 * later exceptions are logged instead of rethrown.
 */
package com.duowan.ark.util.thread;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import com.duowan.ark.util.KLog;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.DebugCrashUtil;

/**
 * It is a wrapper of {@link HandlerThread}, which can help users to avoid some crashes caused by the death of {@link HandlerThread}
 * and provides extra logs for making it easier to locate the errors.
 * 1. {@link KLog} will be used to print all logs.
 * 2. {@link KHandler} will be used to wrapper the {@link Handler}
 */
public class KHandlerThread implements HandlerWrapper, HandlerThreadWrapper {

    public static final String TAG = "KHandlerThread";

    //默认60秒没有执行任务，自动销毁
    public static volatile long sCheckThreadPeriod = 60 * 1000;

    /**
     * When true, countTimer arms no new idle check. It is shared by every instance and set through
     * setDisable.
     */
    public static volatile boolean sDisable;

    /**
     * Current worker, set by init and cleared by quit, quitSafely and the idle check, so it can be
     * null between a shutdown and the next call that rebuilds it.
     */
    public KHThread mThread;
    /**
     * True from the moment the current thread starts shutting down until init builds a new one.
     * isReInit treats it as a request to rebuild. quit and quitSafely use compareAndSet on it so
     * that only the first of several calls tears the thread down.
     */
    public AtomicBoolean mDieCheck = new AtomicBoolean(false);
    /**
     * Set by the KHandler constructor; init hands it to each new MyHandler, so the same KHandler
     * keeps receiving messages across restarts.
     */
    public KHandler mKHandler;
    /**
     * Remembered so that every rebuilt MyHandler gets the same callback.
     */
    public Handler.Callback mCallback;
    /**
     * Handler on the current thread's looper; it is null under the same conditions as mThread.
     */
    public MyHandler mMyHandler;
    /**
     * Stored so that init can apply it to each new KHThread.
     */
    public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    /**
     * Base name; each worker thread is named KTU-<name>-h.
     */
    public String mThreadName;

    /* 导致异常的class缓存，Key : class, Value : cnt */
    public ConcurrentHashMap<Class, Integer> classExceptionCntMap = new ConcurrentHashMap<>();
    /**
     * Maps each runnable a caller passed in to the wrapper actually posted, so removeCallbacks can
     * find the wrapper. The wrapper deletes its own entry after running. The map stays empty in
     * debuggable or disable-UEH mode, where nothing is wrapped.
     */
    public ConcurrentHashMap<Runnable, Runnable> wrapRunnableMap = new ConcurrentHashMap<>();
    /* 导致异常的msg缓存，Key : what+arg1+arg2, Value : cnt */
    public HashMap<String, Integer> msgExceptionCntMap = new HashMap<>();

    /*
     * Delivers messages to the attached KHandler. Repeated exceptions for the same message
     * are only logged once the throw limit is reached.
     */
    public class MyHandler extends Handler {

        /**
         * Receives every message the wrapped callback does not consume; it is set by init and by
         * the KHandler constructor.
         */
        public KHandler mKHandler;

        public MyHandler(Looper looper, Callback callback) {
            // The callback is wrapped before Handler sees it, so its exceptions are counted per
            // class in the same way as runnables.
            super(looper, getWrapCallback(callback));
        }

        public void setKHandler(KHandler kHandler) {
            mKHandler = kHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            // With no KHandler attached, messages that reach this point are dropped.
            if (mKHandler != null) {
                // Debuggable builds and the disable switch skip the counting, so every exception
                // propagates.
                if (ThreadUtils.isDebuggable() || ThreadUtils.isDisableUEH()) {
                    mKHandler.handleMessage(msg);
                } else {
                    try {
                        mKHandler.handleMessage(msg);
                    } catch (Exception e) {
                        // The key joins what, arg1 and arg2 with no separator; for example what=1,
                        // arg1=2, arg2=3 gives "123".
                        String msgStr = String.format("%s%s%s", msg.what, msg.arg1, msg.arg2);
                        Integer msgCnt = msgExceptionCntMap.get(msgStr);
                        if (msgCnt != null) {
                            msgExceptionCntMap.put(msgStr, msgCnt + 1);
                        } else {
                            msgExceptionCntMap.put(msgStr, 1);
                        }
                        // msgCnt is the count before this failure. With a limit of 3, the first
                        // three failures for a key are rethrown and the fourth and later ones are
                        // only logged; even with a limit of 0 the first failure is rethrown. A
                        // rethrown exception leaves the looper and ends the thread, which KHThread
                        // marks as crashed, so the next call rebuilds it.
                        if (msgCnt != null && msgCnt >= ThreadUtils.getThrowExceptionLimit()) {
                            KLog.error(TAG, String.format("not reportCustomError: {msgStr=%s, cnt=%s, message=%s}", msgStr, msgCnt + 1, msg), e);
                        } else {
                            throw e;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the runnable unchanged in debuggable or disable-UEH mode; otherwise it returns a
     * wrapper that is recorded in wrapRunnableMap before it can run. Counts are kept per runnable
     * class in classExceptionCntMap, which callbacks share, and follow the same limit rule as
     * MyHandler. No code here removes entries, so counts build up for the life of this object.
     */
    private Runnable getWrapRunnable(final Runnable runnable) {
        if (ThreadUtils.isDebuggable() || ThreadUtils.isDisableUEH()) {
            return runnable;
        }

        Runnable wrapRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    Class<? extends Runnable> runnableClass = runnable.getClass();
                    Integer cnt = classExceptionCntMap.get(runnableClass);
                    if (cnt != null) {
                        classExceptionCntMap.put(runnableClass, cnt + 1);
                    } else {
                        classExceptionCntMap.put(runnableClass, 1);
                    }
                    if (cnt != null && cnt >= ThreadUtils.getThrowExceptionLimit()) {
                        KLog.error(TAG, String.format("not reportCustomError: {runnableClass=%s, cnt=%s}", runnableClass, cnt + 1), e);
                    } else {
                        throw e;
                    }
                } finally {
                    // Runs whether the task succeeds, is logged or rethrows, so a finished task
                    // can no longer be matched by removeCallbacks.
                    wrapRunnableMap.remove(runnable);
                }
            }
        };
        // Registered before posting; posting the same runnable again replaces the earlier mapping.
        wrapRunnableMap.put(runnable, wrapRunnable);
        return wrapRunnable;
    }

    public Handler.Callback getWrapCallback(final Handler.Callback callback) {
        if (ThreadUtils.isDebuggable() || ThreadUtils.isDisableUEH()) {
            return callback;
        }

        // A null callback stays null, so the Handler has no callback.
        if (callback == null) {
            return null;
        }

        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                boolean result = false;

                try {
                    result = callback.handleMessage(msg);
                } catch (Exception e) {
                    Class<? extends Handler.Callback> callbackClass = callback.getClass();
                    Integer cnt = classExceptionCntMap.get(callbackClass);
                    if (cnt != null) {
                        classExceptionCntMap.put(callbackClass, cnt + 1);
                    } else {
                        classExceptionCntMap.put(callbackClass, 1);
                    }
                    if (cnt != null && cnt >= ThreadUtils.getThrowExceptionLimit()) {
                        KLog.error(TAG, String.format("not reportCustomError: {callbackClass=%s, cnt=%s, message=%s}", callbackClass, cnt + 1, msg), e);
                        // Returning false makes Handler go on to MyHandler.handleMessage, so the
                        // message still reaches the KHandler.
                        return false;
                    } else {
                        throw e;
                    }
                }

                return result;
            }
        };
    }

    /**
     * Holder class, so the shared fallback handler is created only when a method first needs it
     * because getHandler yielded none; every KHandlerThread shares it.
     */
    public static class LazyLoadHolder {
        public static Handler sHandler = ThreadUtils.newThreadHandler("KHandlerThread");
    }

    /**
     * Re-arms the idle check so it runs sCheckThreadPeriod after the last scheduled work. A
     * negative delay counts as zero: with a 60000 ms period, postDelayed(r, 5000) moves the check
     * to 65000 ms from now, and a past sendEmptyMessageAtTime moves it to 60000 ms. Nothing is
     * scheduled while disabled or while the thread is shutting down.
     */
    @TargetApi(23)
    private void countTimer(long delayMills) {
        if (sDisable || mMyHandler == null) {
            return;
        }
        if (mDieCheck.get()) {
            return;
        }
        mMyHandler.removeCallbacks(mCheckRunnable);

        if (mMyHandler != null) {
            mMyHandler.postDelayed(mCheckRunnable, delayMills < 0 ? sCheckThreadPeriod : (delayMills + sCheckThreadPeriod));
        }
    }

    /**
     * Starts a new thread and creates its {@link Handler}.
     */
    @TargetApi(23)
    private void init(String threadName, Handler.Callback callback, int priority) {
        // The KTU- prefix keeps KHThread.start from adding its own prefix. start must come before
        // getLooper, which waits until the new thread has prepared its looper.
        KHThread thread = new KHThread("KTU-" + threadName + "-h", priority);
        thread.start();
        mMyHandler = new MyHandler(thread.getLooper(), callback);
        mThread = thread;

        // Carries the stored exception handler and KHandler over to the new thread and handler, so
        // users keep the same handlers across a restart.
        if (mUncaughtExceptionHandler != null && mThread != null) {
            mThread.setUncaughtExceptionHandler(mUncaughtExceptionHandler);
        }

        if (mKHandler != null && mMyHandler != null) {
            mMyHandler.setKHandler(mKHandler);
        }

        // Cleared before countTimer, which does nothing while the flag is set; this arms the first
        // idle check.
        mDieCheck.set(false);
        countTimer(0);

        if (mMyHandler == null || mThread == null) {
            return;
        }
        Looper looper = mThread.getLooper();
        KLog.info(TAG, "create thread:%s, the Looper:%s, the MessageQueue:%s, the Handler:%s",
                mThread.getName(), looper, looper != null ? looper.getQueue() : null, mMyHandler);
    }

    /**
     * True when the thread was quit or reclaimed, was never made, crashed with an exception caught
     * by KHThread, or is no longer running.
     */
    private boolean isReInit() {
        if (mDieCheck.get() || mThread == null || mThread.isCrash() || !mThread.isAlive()) {
            return true;
        }

        return false;
    }

    /**
     * Always restarts. quit sets mDieCheck, so isReInit is true and init builds a new
     * background-priority thread whose handler uses the new callback. Work still queued on the old
     * thread is discarded by Looper.quit. Returns this so the KHandler constructor can chain the
     * call.
     */
    public synchronized KHandlerThread setCallback(Handler.Callback callback) {
        this.quit();
        mCallback = callback;

        if (mMyHandler != null) {
            mMyHandler.removeCallbacks(mCheckRunnable);
        }

        if (isReInit()) {
            init(mThreadName, callback, Process.THREAD_PRIORITY_BACKGROUND);
        }

        return this;
    }

    /**
     * Cancels the pending idle check, rebuilds the thread when isReInit asks for it, then returns
     * the live handler. It holds the same monitor as quit, quitSafely and the idle check, so a
     * rebuild cannot interleave with a teardown.
     */
    @TargetApi(23)
    private synchronized Handler getHandler() {
        if (mMyHandler != null) {
            mMyHandler.removeCallbacks(mCheckRunnable);
        }

        if (isReInit()) {
            init(mThreadName, mCallback, Process.THREAD_PRIORITY_BACKGROUND);
        }

        return mMyHandler;
    }

    /**
     * Same rebuild rule as getHandler, for callers that need the thread itself.
     */
    private synchronized HandlerThread getThread() {
        if (mMyHandler != null) {
            mMyHandler.removeCallbacks(mCheckRunnable);
        }

        if (isReInit()) {
            init(mThreadName, mCallback, Process.THREAD_PRIORITY_BACKGROUND);
        }

        return mThread;
    }

    /**
     * Creates an empty Handler. This constructor uses Process.THREAD_PRIORITY_DEFAULT.
     *
     * @param threadName Used for name the thread
     */
    public KHandlerThread(String threadName) {
        this(threadName, Process.THREAD_PRIORITY_DEFAULT);
    }

    /**
     * create an empty {@link KHandlerThread} with the specified priority
     *
     * @param threadName Used for name the thread
     * @param priority   The priority to run the thread at. The value supplied must be from
     *                   {@link Process} and not from java.lang.Thread.
     */
    public KHandlerThread(String threadName, int priority) {
        // The priority applies only to this first thread; every later rebuild through getHandler,
        // getThread or setCallback uses THREAD_PRIORITY_BACKGROUND.
        mThreadName = threadName;
        init(mThreadName, null, priority);
    }

    /**
     * create an {@link KHandlerThread} with the specified {@link Handler.Callback}
     *
     * @param threadName Used for name the thread
     * @param callback   The callback interface in which to handle messages, or null.
     */
    public KHandlerThread(String threadName, Handler.Callback callback) {
        mThreadName = threadName;
        // Stored first so that threads rebuilt later keep the callback.
        mCallback = callback;
        init(mThreadName, callback, Process.THREAD_PRIORITY_BACKGROUND);
    }

    @Override
    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        // getThread makes sure a live thread exists to receive the handler; storing it as well
        // lets init apply it to every later thread.
        if (getThread() != null && mThread != null) {
            mThread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
            mUncaughtExceptionHandler = uncaughtExceptionHandler;
        }
    }

    @Override
    public boolean hasMessages(int what) {
        // Checks only the current thread's queue; a rebuilt thread starts with an empty one.
        Handler handler = getHandler();
        return handler != null ? handler.hasMessages(what) : false;
    }

    @Override
    public void join() {
        // getThread rebuilds a dead thread first, so after quit this waits on a fresh thread,
        // which ends only through a later quit or the idle check.
        if (getThread() != null) {
            try {
                if (mThread != null) {
                    mThread.join();
                }
            } catch (InterruptedException e) {
                KLog.info(TAG, "stopThread: ", e);
            }
        }
    }

    @Override
    public Message obtainMessage(int what) {
        Handler handler = getHandler();
        return handler != null ? handler.obtainMessage(what) : LazyLoadHolder.sHandler.obtainMessage(what);
    }

    @Override
    public boolean post(Runnable r) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            // The wrapper, not r, is queued; removeCallbacks maps r back to it through
            // wrapRunnableMap. countTimer(0) pushes the idle check to a full period after this
            // post.
            result = handler.post(getWrapRunnable(r));
            countTimer(0);
        } else {
            // Fallback path: the task goes to the shared handler, and no idle check is armed for
            // this object.
            result = LazyLoadHolder.sHandler.post(getWrapRunnable(r));
        }

        return result;
    }

    @Override
    public boolean postAtFrontOfQueue(Runnable r) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            result = handler.postAtFrontOfQueue(getWrapRunnable(r));
            countTimer(0);
        } else {
            result = LazyLoadHolder.sHandler.postAtFrontOfQueue(getWrapRunnable(r));
        }

        return result;
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            result = handler.postDelayed(getWrapRunnable(r), delayMillis);
            // The idle check is delayed by delayMillis as well, so the thread outlives the delayed
            // task.
            countTimer(delayMillis);
        } else {
            result = LazyLoadHolder.sHandler.postDelayed(getWrapRunnable(r), delayMillis);
        }

        return result;
    }

    /**
     * Only the first call after a start tears down; later calls fail the compareAndSet, return
     * true and just log. The handler is cleared before the looper quits, and the next method that
     * goes through getHandler or getThread starts a new thread, so quit does not end this object.
     * Pending work on the old thread is dropped, as Looper.quit does.
     */
    @Override
    @TargetApi(23)
    public synchronized boolean quit() {
        boolean result = true;

        if (mDieCheck.compareAndSet(false, true)) {
            mMyHandler = null;
            if (mThread != null) {
                Looper looper = mThread.getLooper();
                KLog.info(TAG, "request quit. Thread name:%s, the Looper:%s, the MessageQueue:%s",
                        mThread.getName(), looper, looper != null ? looper.getQueue() : null);
                result = mThread.quit();
                mThread = null;
            }
        }

        KLog.info(TAG, "request quit. Thread name:KTU-%s-h", mThreadName);

        return result;
    }

    /**
     * Zero or negative values are ignored. Every instance reads the period on its next countTimer,
     * so a check that is already scheduled keeps its old time.
     */
    public static void setCheckThreadPeriod(long millis) {
        if (millis > 0) {
            sCheckThreadPeriod = millis;
        }
        KLog.info(TAG, "setCheckThreadPeriod=%s", sCheckThreadPeriod);
    }

    /**
     * Turning this on only stops new idle checks from being armed; a check already queued is
     * cancelled by the next getHandler or getThread call.
     */
    public static void setDisable(boolean disable) {
        sDisable = disable;
        KLog.info(TAG, "setDisable=%s", sDisable);
    }

    /**
     * Same once-only teardown as quit, but the looper first runs messages that are already due, as
     * HandlerThread.quitSafely does.
     */
    @RequiresApi(api = 18)
    @Override
    @TargetApi(23)
    public synchronized boolean quitSafely() {
        boolean result = true;

        if (mDieCheck.compareAndSet(false, true)) {
            mMyHandler = null;
            if (mThread != null) {
                Looper looper = mThread.getLooper();
                KLog.info(TAG, "request quitSafely. Thread name:%s, the Looper:%s, the MessageQueue:%s",
                        mThread.getName(), looper, looper != null ? looper.getQueue() : null);
                result = mThread.quitSafely();
                mThread = null;
            }
        }

        KLog.info(TAG, "request quitSafely. Thread name:KTU-%s-h", mThreadName);

        return result;
    }

    @Override
    public void removeCallbacks(Runnable r) {
        // If r was wrapped and is still queued, the wrapper is removed and its map entry dropped;
        // otherwise r itself is removed, which covers debuggable mode. Only the current thread's
        // handler is searched, not the fallback handler.
        Handler handler = getHandler();
        if (handler != null) {
            Runnable wrapRunnable = wrapRunnableMap.get(r);
            if (wrapRunnable != null) {
                handler.removeCallbacks(wrapRunnable);
                wrapRunnableMap.remove(r);
            } else {
                handler.removeCallbacks(r);
            }
            countTimer(0);
        }
    }

    @Override
    public void removeCallbacksAndMessages(Object token) {
        Handler handler = getHandler();
        if (handler != null) {
            // A null token clears the whole queue, as Handler defines; countTimer then arms a
            // fresh idle check.
            handler.removeCallbacksAndMessages(token);
            countTimer(0);
        }
    }

    @Override
    public void removeMessages(int what) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeMessages(what);
            countTimer(0);
        }
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            result = handler.sendEmptyMessage(what);
            countTimer(0);
        } else {
            result = LazyLoadHolder.sHandler.sendEmptyMessage(what);
        }

        return result;
    }

    @Override
    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            result = handler.sendEmptyMessageDelayed(what, delayMillis);
            countTimer(delayMillis);
        } else {
            result = LazyLoadHolder.sHandler.sendEmptyMessageDelayed(what, delayMillis);
        }

        return result;
    }

    @Override
    public boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            result = handler.sendEmptyMessageAtTime(what, uptimeMillis);
            // The idle check is set relative to now. A target 2000 ms ahead with a 60000 ms period
            // schedules it 62000 ms from now; a target already past gives a negative delay, which
            // countTimer treats as zero.
            countTimer(uptimeMillis - SystemClock.uptimeMillis());
        } else {
            result = LazyLoadHolder.sHandler.sendEmptyMessageAtTime(what, uptimeMillis);
        }

        return result;
    }

    @Override
    public boolean sendMessage(Message msg) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            result = handler.sendMessage(msg);
            countTimer(0);
        } else {
            result = LazyLoadHolder.sHandler.sendMessage(msg);
        }

        return result;
    }

    @Override
    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        Handler handler = getHandler();
        boolean result = false;
        if (handler != null) {
            result = handler.sendMessageDelayed(msg, delayMillis);
            countTimer(delayMillis);
        } else {
            result = LazyLoadHolder.sHandler.sendMessageDelayed(msg, delayMillis);
        }

        return result;
    }

    @Override
    public Message obtainMessage(int what, Object obj) {
        Handler handler = getHandler();
        return handler != null ? handler.obtainMessage(what, obj) : LazyLoadHolder.sHandler.obtainMessage(what, obj);
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2) {
        Handler handler = getHandler();
        return handler != null ? handler.obtainMessage(what, arg1, arg2) : LazyLoadHolder.sHandler.obtainMessage(what, arg1, arg2);
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        Handler handler = getHandler();
        return handler != null ? handler.obtainMessage(what, arg1, arg2, obj) : LazyLoadHolder.sHandler.obtainMessage(what, arg1, arg2, obj);
    }

    /*
     * Quits the thread once the handler has been idle for sCheckThreadPeriod.
     */
    public Runnable mCheckRunnable = new Runnable() {
        @RequiresApi(api = 23)
        @Override
        public void run() {
            // Runs on the worker thread itself, so Looper.myLooper() below is that thread's
            // looper. Locking the outer object keeps it from interleaving with getHandler,
            // setCallback, quit and quitSafely. Setting mDieCheck makes the next call through
            // getHandler or getThread rebuild the thread and reattach mKHandler.
            synchronized (KHandlerThread.this) {
                mDieCheck.set(true);
                // remove the ref. the handler will be initialized when users send message next time.
                mMyHandler = null;
                if (mThread != null) {
                    // quitSafely lets messages already due run before the looper stops.
                    mThread.quitSafely();
                    mThread = null;
                    Looper looper = Looper.myLooper();
                    KLog.info(TAG, "check idle to quitSafely:%s, the Looper:%s, the MessageQueue:%s",
                            Thread.currentThread(), looper, looper.getQueue());
                }
                KLog.debug(TAG, "afterExecute mCheckRunnable");
            }
        }
    };

    /*
     * A wrapper of {@link Handler} that forwards to a {@link KHandlerThread}.
     */
    public static class KHandler {

        /**
         * Left null only when the constructor receives a null thread.
         */
        public KHandlerThread mKHandlerThread;

        public KHandler(KHandlerThread khandlerThread) {
            this(khandlerThread, null);
        }

        public KHandler(KHandlerThread khandlerThread, Handler.Callback callback) {
            // A null thread is reported through DebugCrashUtil, and the constructor returns
            // without linking anything.
            if (khandlerThread == null) {
                DebugCrashUtil.crashWithThrowable("KHandler", new RuntimeException("KHandlerThread can not be null!"));
                return;
            }

            // With a callback, setCallback restarts the thread so the new callback is in place,
            // and it returns the same object.
            if (callback == null) {
                mKHandlerThread = khandlerThread;
            } else {
                mKHandlerThread = khandlerThread.setCallback(callback);
            }
            // Registering here lets init attach this KHandler to handlers built by later restarts;
            // the current handler gets it below.
            mKHandlerThread.mKHandler = this;
            if (mKHandlerThread.mMyHandler == null) {
                return;
            }
            // Cancels the idle check armed when the thread was built, so the thread is not
            // reclaimed before its first use; the next post, send or remove re-arms it.
            mKHandlerThread.mMyHandler.removeCallbacks(mKHandlerThread.mCheckRunnable);

            if (mKHandlerThread.mMyHandler == null) {
                return;
            }
            mKHandlerThread.mMyHandler.setKHandler(KHandler.this);
        }

        /**
         * Empty by default, for subclasses to override. MyHandler calls it on the worker thread
         * for each message the callback does not consume, counting exceptions as described there.
         */
        public void handleMessage(Message message) {

        }

        public boolean hasMessages(int what) {
            // This and the methods below forward to the owning KHandlerThread, so any of them may
            // restart its thread.
            return mKHandlerThread.hasMessages(what);
        }

        public Message obtainMessage(int what) {
            return mKHandlerThread.obtainMessage(what);
        }

        public Message obtainMessage(int what, Object obj) {
            return mKHandlerThread.obtainMessage(what, obj);
        }

        public Message obtainMessage(int what, int arg1, int arg2) {
            return mKHandlerThread.obtainMessage(what, arg1, arg2);
        }

        public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
            return mKHandlerThread.obtainMessage(what, arg1, arg2, obj);
        }

        public boolean post(Runnable r) {
            return mKHandlerThread.post(r);
        }

        public boolean postAtFrontOfQueue(Runnable r) {
            return mKHandlerThread.postAtFrontOfQueue(r);
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return mKHandlerThread.postDelayed(r, delayMillis);
        }

        public boolean quit() {
            // Quits the thread shared through the KHandlerThread, not one owned by this KHandler;
            // the next forwarded call starts a new one.
            return mKHandlerThread.quit();
        }

        public void removeCallbacks(Runnable r) {
            mKHandlerThread.removeCallbacks(r);
        }

        public void removeCallbacksAndMessages(Object token) {
            mKHandlerThread.removeCallbacksAndMessages(token);
        }

        public void removeMessages(int what) {
            mKHandlerThread.removeMessages(what);
        }

        public boolean sendEmptyMessage(int what) {
            return mKHandlerThread.sendEmptyMessage(what);
        }

        public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
            return mKHandlerThread.sendEmptyMessageDelayed(what, delayMillis);
        }

        public boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
            return mKHandlerThread.sendEmptyMessageAtTime(what, uptimeMillis);
        }

        public boolean sendMessage(Message msg) {
            return mKHandlerThread.sendMessage(msg);
        }

        public boolean sendMessageDelayed(Message msg, long delayMillis) {
            return mKHandlerThread.sendMessageDelayed(msg, delayMillis);
        }
    }
}
