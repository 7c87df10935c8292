/*
 * Runs background tasks on three fixed lanes, one per enum constant, each owning a blocking queue
 * and a KHandlerThread named after the constant. A caller inits a lane, then postRunnable enqueues
 * work and, when the lane is idle, posts mRunnable, which drains the queue task by task while
 * mState flips between RUNNING and BLOCKED. Each drain that empties the queue is reported to the
 * shared static listener. Once quit has set mIsFinish, the next empty drain marks the lane DONE
 * and shuts its thread, after which init can start the lane again.
 */
package com.duowan.ark.launch;

import android.os.Process;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.DebugCrashUtil;

public enum Worker {

    Important, ImportantUnordered, Normal;

    public interface OnFinishListener {
        void onFinish(Worker worker);
    }

    public final String TAG = "Worker";
    /**
     * Static, so one listener is shared by all three lanes and is told which lane just emptied its
     * queue.
     */
    public static OnFinishListener mListener;
    public static void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    /**
     * Drain pass: runs queued tasks until poll returns null, then reposts itself, reports the
     * empty queue, or shuts the lane down.
     */
    public Runnable mRunnable = new Runnable() {

        public boolean firstRun = true;

        @Override
        public void run() {
            // Only the Normal lane lowers its thread priority, once, on its first pass; each
            // constant has its own runnable and so its own firstRun.
            if(Worker.this.equals(Normal) && firstRun) {
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                firstRun = false;
            }
            try {
                Runnable r;
                do {
                    r = mTask.poll();
                    if (null != r) {
                        mState.set(RUNNING);
                        try {
                            r.run();
                        } catch (Throwable e) {
                            // A failing task is logged and the loop goes on with the next one.
                            KLog.error(this, e);
                        }
                        mState.set(BLOCKED);
                    }
                }while (null != r);

            } catch (Throwable e) {
                KLog.error(this, e);
            }
            if(mTask.isEmpty()){
                if(null != mListener) {
                    // Called after every pass that leaves the queue empty, not only at shutdown.
                    mListener.onFinish(Worker.this);
                }
                if(mIsFinish){
                    mState.set(DONE);
                    // Setting DONE first makes postRunnable reject new tasks, so this second
                    // emptiness check catches any that slipped in before.
                    if (!mTask.isEmpty()) {
                        // A task put just before DONE became visible still gets a drain.
                        mState.set(BLOCKED);
                        mHandler.post(this);
                    } else {
                        mHandler.quit();
                        // Cleared so that init can build a new thread; the local copies read by
                        // postRunnable and quit then see null and skip posting.
                        mHandler = null;
                    }
                }
            }else {
                // The queue refilled after the last poll returned null, so another pass is needed.
                mHandler.post(this);
            }
        }
    };

    public KHandlerThread mHandler = null;
    public BlockingQueue<Runnable> mTask = new LinkedBlockingQueue<>();
    public volatile boolean mIsFinish = false;
    public static final int BLOCKED = 0;
    public static final int RUNNING = 1;
    public static final int DONE = 2;
    public static final int UNINIT = 3;
    /**
     * Starts at UNINIT; init moves it to BLOCKED, the idle state in which a post triggers a drain.
     */
    public AtomicInteger mState = new AtomicInteger(UNINIT);

    public void init(){
        // Only a fresh lane or one fully shut down after quit is initialised; calling init on a
        // live lane does nothing.
        if(UNINIT == mState.get() || (mIsFinish && mState.get() == DONE)) {
            mState.set(BLOCKED);
            mIsFinish = false;
            mHandler = new KHandlerThread(name());
        }
    }

    public boolean isInited(){
        boolean b = UNINIT != mState.get();
        KLog.info(TAG,name()+ " isInited: " + b);
        return b;
    }

    public boolean isRunning(){
        return RUNNING == mState.get();
    }

    public void quit(){
        mIsFinish = true;
        // An idle worker gets one more drain pass so it can see the stop flag.
        KHandlerThread handler = mHandler;
        if (null != handler && mState.get() == BLOCKED) {
            handler.post(mRunnable);
        }
    }

    public int getTaskCount(){
        return mTask.size();
    }

    public void postRunnable(Runnable r){
        // Tasks posted after shutdown are dropped, and so are tasks posted before init.
        if(DONE == mState.get()) {
            ArkUtils.crashIfDebug("Worker has already quit !");
            return;
        }
        if(UNINIT == mState.get()) {
            DebugCrashUtil.crashWithThrowable("LintAutoFix", new RuntimeException("Worker need to be init first!"));
            return;
        }

        try {
            mTask.put(r);
        } catch (Throwable e) {
            KLog.error(this, e);
        }
        KHandlerThread handler = mHandler;
        // No post while RUNNING: the active drain loop polls again and picks the new task up.
        if(null != handler && mState.get() == BLOCKED ){
            handler.post(mRunnable);
        }
    }

    public void postRunnable(Runnable r , long delay){
        if(DONE == mState.get()) {
            DebugCrashUtil.crashWithThrowable("LintAutoFix", new RuntimeException("Worker has already quit !"));
            return;
        }

        if(UNINIT == mState.get()) {
            DebugCrashUtil.crashWithThrowable("LintAutoFix", new RuntimeException("Worker need to be init first!"));
            return;
        }

        try {
            mTask.put(r);
        } catch (Throwable e) {
            KLog.error(this, e);
        }
        KHandlerThread handler = mHandler;
        if(null != handler && mState.get() == BLOCKED ){
            // The delay postpones the whole drain pass, not this task alone; a task queued while a
            // drain is running executes without waiting.
            handler.postDelayed(mRunnable,delay);
        }
    }


    /**
     * Asks all three lanes to stop; each one ends after its queue is empty.
     */
    public static void finish(){
        Important.quit();
        ImportantUnordered.quit();
        Normal.quit();
    }

}
