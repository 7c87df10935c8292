package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A wrapper for GLRenderHandler that encapsulates creating a handler thread.
 */
public class GlRenderThread extends Thread {

    // Created on the render thread to get its Looper; volatile so other threads
    // see a fully constructed object.
    public volatile GLRenderHandler mHandler;

    // Used to wait for the thread to start.
    public final Object mReadyLock = new Object();
    /**
     * Guarded by mReadyLock.
     */
    public boolean mReady = false;


    public GlRenderThread() {
        super("GLRenderThread");
    }

    /**
     * Returns the Handler used to send messages to the render thread.
     */
    public Handler getHandler() {
        // May be null before awaitReady returns or after the loop ends.
        return mHandler;
    }

    /**
     * Waits until the render thread is ready to receive messages.
     * <p/>
     * Call from a thread other than the render thread.
     */
    public void awaitReady() {
        synchronized (mReadyLock) {
            // Looping guards against spurious wakeups; interrupts are swallowed, so this can block
            // for good if run never reaches ready.
            while (!mReady) {
                try {
                    mReadyLock.wait();
                } catch (InterruptedException ie) { /* not expected */ }
            }
        }
    }

    @Override
    public void run() {
        try {
            RenderLogUtil.info("GLRenderThread","run, Looper.prepare");
            Looper.prepare();
            // Must be created after prepare so that it binds to this thread's looper.
            mHandler = new GLRenderHandler(Looper.myLooper());
            synchronized (mReadyLock) {
                RenderLogUtil.info("GLRenderThread","run, mReady true");
                mReady = true;
                mReadyLock.notifyAll();
            }
            Looper.loop();
        } catch (Throwable e) {
            RenderLogUtil.errorFormatted("GLRenderThread", "run, RenderThread Throwable e=%s", e);
            e.printStackTrace();

        } finally {
            RenderLogUtil.info("GLRenderThread","run, RenderThread quit finally");
            // Throws NullPointerException if the failure came before the handler existed.
            mHandler.release();
            mHandler = null;
            synchronized (mReadyLock) {
                mReady = false;
            }
        }
    }
}
