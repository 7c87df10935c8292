/*
 * HandlerThread usable as a WorkThread. start() runs the thread and then calls getLooper(), which
 * blocks until the looper is ready, so start returns only once the thread can take messages.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.ark.thread.pool.WorkThread;

public class WorkHandlerThread extends HandlerThread implements WorkThread {
    public WorkHandlerThread(String name) {
        super(name);
    }

    @Override
    public synchronized void start() {
        super.start();
        new Handler(getLooper());
    }

    public WorkHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
