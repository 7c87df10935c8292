/*
 * Provides shared static Handlers: one on the main looper and one on a background HandlerThread
 * that is started once, when the class loads. Work posted to workHandler runs in order on that one
 * thread.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHandlers {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler workHandler = null;

    static {
        HandlerThread workThread = new HandlerThread("workThread");
        workThread.start();

        Looper workLooper = workThread.getLooper();
        workHandler = new Handler(workLooper);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getWorkHandler() {
        return workHandler;
    }

}
