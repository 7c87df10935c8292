/*
 * Adapts an Android Handler to the Executor interface: every submitted task is posted to that
 * handler's looper. Tasks then run one at a time, in posting order, on that looper's thread.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class HandlerExecutor2 implements Executor {

    public Handler handler;

    public HandlerExecutor2(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts a new HandlerThread with the given name and binds the handler to its looper, which
     * gives the executor a dedicated background thread.
     */
    public HandlerExecutor2(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void execute(@NotNull Runnable command) {
        // Only queues the task. It runs later on the handler's thread, not on the caller's thread.
        handler.post(command);
    }
}
