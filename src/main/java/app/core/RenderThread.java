/*
 * Runs a Looper on its own thread and publishes a VideoRenderHandler for it. Callers start the
 * thread, call waitUntilReady, then use getHandler to post work. ready is guarded by lock; it
 * turns true after the handler exists and back to false when the loop ends.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class RenderThread extends Thread {
    public static final String TAG = AlphaVideoKeys.alphaVideoKey("RenderThread");
    public final Object lock = new Object();
    public volatile VideoRenderHandler handler;
    public boolean ready = false;

    public RenderThread() {
        super(TAG);
    }

    public Handler getHandler() {
        return handler;
    }

    public void waitUntilReady() {
        synchronized (lock) {
            while (!ready) {
                try {
                    // Interrupts are swallowed and the wait resumes, so this returns only once run
                    // sets ready.
                    lock.wait();
                } catch (InterruptedException e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public void run() {

        try {
            AlphaLog.info(TAG, "run, Looper.prepare");
            Looper.prepare();

            handler = new VideoRenderHandler(Looper.myLooper());
            synchronized (lock) {
                AlphaLog.info(TAG, "run, mReady true");
                ready = true;
                lock.notifyAll();
            }
            Looper.loop();
        } catch (Throwable e) {
            AlphaLog.errorFormat(TAG, "run, RenderThread Throwable e=%s", e);
            e.printStackTrace();
        } finally {
            AlphaLog.info(TAG, "run, RenderThread quit finally");
            handler.release();
            handler = null;
            synchronized (lock) {
                ready = false;
            }
        }

    }
}
