/*
 * Runs a VideoHandler on its own Looper thread. After start(), run prepares the Looper, creates
 * the handler and sets ready under mLock before looping. waitUntilReady blocks on mLock until
 * then, and getHandler can return null before that point. When the loop ends or run throws, the
 * handler is released and ready is cleared.
 */
package app.core;

import android.os.Looper;
import android.util.Log;

import com.dallevex.mint.client.base.video.VideoHandler;

public class VideoThread extends Thread {
    private static final String TAG = "VideoThread";
    /**
     * Volatile so that a handler set in run is visible to threads calling getHandler.
     */
    public volatile VideoHandler mHandler;
    public final Object mLock = new Object();
    public boolean ready = false;

    public VideoThread(String name) {
        setName(name);
    }

    public VideoHandler getHandler() {
        return mHandler;
    }

    /**
     * Stops the stream and releases the handler. Any throw, including one from a handler not yet
     * created, is logged and printed rather than propagated.
     */
    public final void release() {
        LogHelper2.info(TAG, "release...");
        try {
            mHandler.stopStream(null, true);
            mHandler.release();
        } catch (Throwable e) {
            LogHelper2.errorFormat(TAG, "stopStream exception=%s", Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * Interrupts are swallowed and the wait resumes, so this returns only once ready is true.
     */
    public void waitUntilReady() {
        synchronized (mLock) {
            while (!ready) {
                try {
                    mLock.wait();
                } catch (InterruptedException ie) { /* not expected */ }
            }
        }
    }

    @Override
    public void run() {
        try {
            Looper.prepare();
            mHandler = new VideoHandler(Looper.myLooper());
            synchronized (mLock) {
                ready = true;
                mLock.notify(); // signal waitUntilReady()
            }
            Looper.loop();
        } catch (Throwable e) {
            LogHelper2.errorFormat(TAG, "run throwable=%s", Log.getStackTraceString(e));
            // A failure after the handler exists is also reported through its action callback with
            // the stack trace.
            if (mHandler != null) {
                mHandler.doActionCallback(-2, -1, Log.getStackTraceString(e));
            }
        } finally {
            release();
            synchronized (mLock) {
                ready = false;
            }
        }
    }
}
