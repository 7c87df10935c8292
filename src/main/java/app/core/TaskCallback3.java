package app.core;

/**
 * Receives a task's state changes, progress updates and completion.
 */
public interface TaskCallback3 {

    void onStateChanged(boolean success, String tag, String flag, String msg, String url, String dir);

    void onProgress(long flag, String msg);

    void onFinish();
}
