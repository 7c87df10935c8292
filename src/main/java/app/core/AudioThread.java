package app.core;

import android.os.Looper;
import android.util.Log;

import com.dallevex.mint.client.base.audio.AudioHandler;

/**
 * The audio stream's thread: runs a looper with an AudioHandler on it until the handler quits it.
 */
public class AudioThread extends Thread {
    private static final String TAG = "AudioThread";
    public volatile AudioHandler mHandler;
    public final Object mLock = new Object();
    public boolean ready = false;

    public AudioThread(String name) {
        setName(name);
    }

    public AudioHandler getHandler() {
        return mHandler;
    }

    /**
     * Blocks until run() has created the handler.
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
            mHandler = new AudioHandler(Looper.myLooper());
            synchronized (mLock) {
                ready = true;
                mLock.notify();
            }
            Looper.loop();
        } catch (Throwable e) {
            LogHelper2.errorFormat(TAG, "run throwable=%s", Log.getStackTraceString(e));
        } finally {
            AudioHandler handler = mHandler;
            if (handler != null) {
                handler.stopStream();
            }
            synchronized (mLock) {
                ready = false;
            }
        }
    }
}
