package app.core;

/**
 * 单个下载任务的进度回调，由 AppDownloadCallback 转发
 */
public interface DownloadListener3 {
    void onStart();

    void onConnecting();

    void onConnected(long total, boolean isSupportBreakpoints);

    void onProgress(long finished, long total, float progress);

    void onComplete();

    void onPause();

    void onCancel();

    void onFailed(String error);
}
