/*
 * Runs a Runnable on an AsyncTask background thread and reports to an optional TaskCallback on the
 * main thread: 0 after normal completion and 2 after cancellation. Exceptions thrown by the
 * runnable are logged and swallowed, so a runnable that throws still reports 0.
 */
package app.core;

import android.os.AsyncTask;

public class RunnableTask extends AsyncTask {

    public Runnable runnable;
    public TaskCallback callback;

    public RunnableTask(Runnable runnable, TaskCallback callback) {
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        try {
            runnable.run();
        } catch (Exception e) {
           Logger5.logException("AsyncRunnableJob", e);
        }
        return null;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (callback != null) {
            callback.onFinish(2);
        }
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (callback != null) {
            callback.onFinish(0);
        }
    }
}
