/*
 * Coordinates startup work across three worker queues and the main thread. Important and
 * ImportantUnordered tasks go straight to their workers. Normal tasks wait in pendingTasks until
 * both important workers are idle and empty. Once postFinish has run, the shared finish listener
 * calls checkFinish, which sets importantDone, releases any waiter, notifies the listener and
 * flushes the held tasks. The expected order is init, then postRunnable calls, then postFinish or
 * waitForFinish; posting after postFinish goes to DebugCrashUtil.crashWithThrowable instead of a
 * queue.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.launch.StateChangeListener;
import com.duowan.ark.launch.Worker;
import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LaunchManager {
   public static final String TAG = "LauncherTag";
   /**
    * Single shared instance created at class load; its constructor installs the Worker finish
    * listener.
    */
   public static LaunchManager instance = new LaunchManager();
   /**
    * Non-null only while waitForFinish is waiting; checkFinish counts it down when important work
    * ends.
    */
   public CountDownLatch finishLatch = null;
   public AtomicBoolean importantDone = new AtomicBoolean(false);
   /**
    * Normal tasks posted before importantDone is set; guarded by synchronizing on this instance.
    */
   public List<Runnable> pendingTasks = new ArrayList();
   public boolean postFinished = false;
   /**
    * Held weakly, so this manager does not keep the listener alive.
    */
   public WeakReference<StateChangeListener> stateListener = null;
   public Handler uiHandler = null;
   /**
    * Longest time, in milliseconds, that waitForFinish blocks.
    */
   public static int waitTimeoutMs = 5000;

    public final void notifyAllFinished() {
        KLog.info(TAG, "allFinished run ");
        WeakReference weakReference = this.stateListener;
        if (weakReference != null) {
            StateChangeListener l = (StateChangeListener) weakReference.get();
            if (l != null) {
                l.onStateChanged(StateChangeListener.State.AllDone);
            }
        }
        Worker.finish();
    }

    public LaunchManager() {
        // A finishing Important or ImportantUnordered worker triggers checkFinish, and a finishing
        // Normal worker triggers the all-done notice, but each reacts only after postFinish has
        // run.
        Worker.setOnFinishListener(new Worker.OnFinishListener() {
            @Override
            public void onFinish(Worker who) {
                KLog.info(LaunchManager.TAG, "onFinish who " + who.name());
                if (Worker.Important.equals(who) || Worker.ImportantUnordered.equals(who)) {
                    if (LaunchManager.this.postFinished) {
                        LaunchManager.this.checkFinish();
                    }
                } else if (Worker.Normal.equals(who)) {
                    // The all-done notice also waits for importantDone.
                    if (LaunchManager.this.postFinished && LaunchManager.this.importantDone.get()) {
                        LaunchManager.this.notifyAllFinished();
                    }
                } else {
                    ArkUtils.crashIfDebug("Work error !!!!!!!!!!!!!!!");
                }
            }
        });
    }

    public static LaunchManager getInstance() {
        return instance;
    }

    public final boolean areWorkersInited() {
        return Worker.Important.isInited() && Worker.ImportantUnordered.isInited() && Worker.Normal.isInited();
    }

    /**
     * Important work counts as done only when both important workers are not running and have no
     * queued tasks. The importantDone check lets the rest run once per init cycle.
     */
    public final void checkFinish() {
        KLog.info(TAG, "checkFinish  Important count " + Worker.Important.getTaskCount() + "ImportantUnordered count: " + Worker.ImportantUnordered.getTaskCount() + "Normal count: " + Worker.Normal.getTaskCount());
        if (!Worker.Important.isRunning() && Worker.Important.getTaskCount() == 0 && !Worker.ImportantUnordered.isRunning() && Worker.ImportantUnordered.getTaskCount() == 0) {
            if (!this.importantDone.get()) {
                // The flag is set before the pending list is drained under the lock. A concurrent
                // Normal post therefore either sees the flag and posts directly, or adds its task
                // before the drain.
                this.importantDone.set(true);
                KLog.info(TAG, "checkFinish mImportantDone set true ");
                if (this.finishLatch != null) {
                    this.finishLatch.countDown();
                }
                if (this.stateListener != null) {
                    StateChangeListener stateChangeListener = this.stateListener.get();
                    if (stateChangeListener != null) {
                        stateChangeListener.onStateChanged(StateChangeListener.State.ImportantFinish);
                    }
                }
                KLog.info(TAG, "checkFinish synchronized ");
                synchronized (this) {
                    for (Runnable task : this.pendingTasks) {
                        Worker.Normal.postRunnable(task);
                    }
                    this.pendingTasks.clear();
                }
            }
        }
    }

    /**
     * Resets both phase flags and initializes all three workers; pendingTasks and finishLatch are
     * left as they are.
     */
    public void init() {
        this.postFinished = false;
        this.importantDone.set(false);
        Worker.Important.init();
        Worker.ImportantUnordered.init();
        Worker.Normal.init();
        KLog.info(TAG, "init mImportantDone set false ");
    }

    public boolean isImportantDone() {
        return this.importantDone.get();
    }

    public boolean isPostFinished() {
        return this.postFinished;
    }

    /**
     * Does nothing until all three workers report inited. Held Normal tasks go to the Normal
     * worker now, without waiting for the important phase.
     */
    public void postFinish() {
        KLog.info(TAG, "postFinish  run");
        if (areWorkersInited()) {
            this.postFinished = true;
            KLog.info(TAG, "postFinish synchronized ");
            synchronized (this) {
                for (Runnable task : this.pendingTasks) {
                    Worker.Normal.postRunnable(task);
                }
                this.pendingTasks.clear();
            }
            // Queues an empty task on the Important worker after postFinished is set. This gives
            // that worker a task whose finish can reach the listener, which now calls checkFinish.
            Worker.Important.postRunnable(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Routes a task by queue type; nothing happens while the workers are not inited.
     */
    public void postRunnable(final Runnable task, LaunchType queueType) {
        KLog.info(TAG, "postRunnable start " + queueType);
        if (areWorkersInited()) {
            try {
                if (this.postFinished) {
                    DebugCrashUtil.crashWithThrowable("LintAutoFix", new RuntimeException("can not post task after postfinish() called"));
                    return;
                }
                KLog.info(TAG, "postRunnable" + queueType);
                switch (queueType) {
                    // UiDelay tasks go to a main-thread Handler, created on first use, and run
                    // after the work already queued on the main looper.
                    case UiDelay:
                        if (this.uiHandler == null) {
                            this.uiHandler = new Handler(Looper.getMainLooper());
                        }
                        this.uiHandler.post(task);
                        return;
                    case Important:
                        Worker.Important.postRunnable(task);
                        return;
                    case ImportantUnordered:
                        Worker.ImportantUnordered.postRunnable(task);
                        return;
                    // The flag is read again inside the lock, so a task cannot be added to
                    // pendingTasks after checkFinish has drained it.
                    case Normal:
                        if (this.importantDone.get()) {
                            Worker.Normal.postRunnable(task);
                            return;
                        }
                        KLog.info(TAG, "postRunnable synchronized mBuffer add: ");
                        synchronized (this) {
                            if (this.importantDone.get()) {
                                Worker.Normal.postRunnable(task);
                                return;
                            }
                            this.pendingTasks.add(task);
                        }
                        return;
                    default:
                        return;
                }
            } catch (Throwable throwable) {
                // If posting throws, a Normal task is run on a new thread named launcher_thread so
                // it still executes; other types are only reported and logged.
                ArkUtils.crashIfDebug("postRunnable error: " + throwable.getMessage());
                KLog.error( this, throwable);
                if (queueType.equals(LaunchType.Normal)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            KLog.info(LaunchManager.TAG, "postRunnable Throwable  runnable: ");
                            task.run();
                        }
                    }, "launcher_thread").start();
                }
            }
        }
    }

    public void setStateListener(StateChangeListener listener) {
        this.stateListener = new WeakReference(listener);
    }

    /**
     * Blocks the caller until important work finishes or waitTimeoutMs passes, and returns at once
     * if postFinish was already called or important work is done. The caller that finds no latch
     * creates one and calls postFinish itself.
     */
    public void waitForFinish() {
        KLog.info(TAG, "checkFinish waitingForFinish set true ");
        if (!this.postFinished && !this.importantDone.get()) {
            if (this.finishLatch == null) {
                this.finishLatch = new CountDownLatch(1);
                postFinish();
            }
            boolean okay = false;
            try {
                // await returns false on timeout, so okay is true exactly when the wait timed out;
                // an exception leaves it false.
                okay = !this.finishLatch.await((long) waitTimeoutMs, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            if (okay) {
                KLog.error("waitingForFinish time out!!!!!!!!!");
            }
            // Cleared so a later call starts with a fresh latch.
            this.finishLatch = null;
        }
    }

}
