/*
 * Gathers the cancellation handles of one request: an OkHttp call, an executor future, a posted
 * callback and child tasks. cancel sets the flag and then cancels each handle, recursing into the
 * children.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import okhttp3.Call;

public class RequestTask {
    /**
     * volatile lets isCancelled read the flag without taking the lock.
     */
    public volatile boolean cancelled;
    public Call call;
    public Future future;
    public Runnable callback;
    public List<RequestTask> childTask;

    public synchronized void addChild(RequestTask requestTask) {
        if (childTask == null) {
            childTask = new ArrayList<>(3);
        }
        childTask.add(requestTask);
    }

    public synchronized void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        if (callback != null) {
            // Both handlers are cleared because the task does not record which one the callback
            // was posted to.
            ThreadHandlers.getMainHandler().removeCallbacks(callback);
            ThreadHandlers.getWorkHandler().removeCallbacks(callback);
        }
        if (future != null) {
            future.cancel(true);
        }
        if (childTask != null) {
            for (RequestTask task : childTask) {
                task.cancel();
            }
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
