/*
 * Runs IM requests one at a time, in FIFO order, through a lazily created singleton. enqueue
 * appends to a concurrent queue and calls processNext. That starts a task through ImSessionManager
 * only when none is in flight. The task's callback passes the response to the request's listener,
 * clears currentTask under the queue's lock, and starts the next pending request.
 */
package app.core;

import android.os.AsyncTask;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ImRequestQueue {

    public ConcurrentLinkedQueue<Request2> requests;
    public AsyncTask currentTask;
    public static ImRequestQueue instance = null;

    public ImRequestQueue() {
        requests = new ConcurrentLinkedQueue<>();
        currentTask = null;
    }

    public static synchronized ImRequestQueue getInstance() {
        if (instance == null)
            instance = new ImRequestQueue();
        return instance;
    }

    public Request2 enqueue(AsyncHttpParameter message, ImMessageCallback listener) {
        final Request2 request = new Request2();
        request.message = message;
        request.listener = listener;
        requests.offer(request);
        processNext();
        return request;
    }

    /**
     * Drops all pending requests and cancels the running task. Setting currentTask to null lets a
     * later enqueue start immediately.
     */
    public void cancelAll() {
        requests.clear();
        try {
            if (currentTask != null) {
                currentTask.cancel(true);
                currentTask = null;
            }
        } catch (Exception e) { LogFacade3.logException("IMQueue",e); }
    }

    /**
     * The method is synchronized and checks currentTask, so at most one task runs even when
     * enqueue is called from several threads.
     */
    public final synchronized void processNext() {
        if (currentTask != null)
            return;

        final Request2 request = requests.poll();
        if (request == null) {
            return;
        }

        currentTask = ImSessionManager.getInstance().execute(request.message, new ImMessageCallback() {
            @Override
            public void onResult(AsyncHttpParameter response) {
                // The listener runs while currentTask is still set. A request enqueued inside it
                // therefore just waits, and the processNext call below picks it up.
                if (request != null && request.listener != null) {
                    request.listener.onResult(response);
                }
                synchronized (ImRequestQueue.this) {
                    currentTask = null;
                }
                processNext();
            }
        });
    }

    public static class Request2 {
          public AsyncHttpParameter message;
          public ImMessageCallback listener;
    }
}
