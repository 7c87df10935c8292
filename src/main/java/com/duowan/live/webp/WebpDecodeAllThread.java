/*
 * Runs queued WebpDecodeAllRunnable tasks one after another on a single worker thread. When the
 * queue is empty the thread waits up to WAIT_TIME ms for addTask to notify it; if the queue is
 * still empty afterwards it sets mIsFinish and exits, so callers check isFinish to know a new
 * thread is needed.
 */
package com.duowan.live.webp;

import com.duowan.auk.util.L;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WebpDecodeAllThread extends Thread{

    public static final String TAG = WebpDecodeAllThread.class.getSimpleName();

    public final static int WAIT_TIME = 5000;

    public long mThreadId;
    public boolean mIsStart;
    public volatile boolean mIsFinish;

    public final Queue<WebpDecodeAllRunnable> mRunnableQueue = new ConcurrentLinkedQueue<>();

    public final Object mWaitObject = new Object();

    public void addTask(WebpDecodeAllRunnable runnable){
        // Enqueue before notifying so a woken worker finds the task on its next poll.
        mRunnableQueue.offer(runnable);
        synchronized (mWaitObject) {
            mWaitObject.notifyAll();
        }
    }

    public void removeTask(WebpDecodeAllRunnable runnable){
        mRunnableQueue.remove(runnable);
        // Stopping also covers a task already running, whose frame loop then ends and skips its
        // callbacks.
        runnable.stopDecode();
    }

    public boolean isFinish(){
        return mIsFinish;
    }

    @Override
    public synchronized void start() {
        super.start();
        mIsStart = true;
    }

    public boolean isStart(){
        return mIsStart;
    }

    @Override
    public void run() {
        mThreadId = Thread.currentThread().getId();
        checkTask();
        while (true) {
            WebpDecodeAllRunnable runnable = mRunnableQueue.poll();
            if (runnable != null) {
                L.info(TAG, "start run: " + mThreadId);
                runnable.run();
                L.info(TAG, "end run: " + mThreadId);
            } else {
                mIsFinish = true;
                break;
            }
            checkTask();
        }
    }

    private void checkTask() {
        if (mRunnableQueue.peek() == null) {
            // queue is empty
            synchronized (mWaitObject) {
                try {
                    L.info(TAG, "start wait: " + mThreadId);
                    // A timed wait, so an idle thread ends after about five seconds instead of
                    // blocking forever.
                    mWaitObject.wait(WebpDecodeAllThread.WAIT_TIME);
                    L.info(TAG, "end wait: " + mThreadId);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
