/*
 * Implements every download callback as a no-op, so a caller can pass a callback without handling
 * any download events.
 */
package app.core;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallbackEx;

/**
 * Extend this class and override only the events you need; events you leave alone are silently
 * ignored.
 */
public class EmptyDownloadCallback implements NewDownloadCallbackEx {

    @Override
    public void onStart(NewDownloadInfo downloadInfo, boolean isContinue) {

    }

    @Override
    public void onSuccess(NewDownloadInfo downloadInfo, String url, String targetPath, long startTime) {

    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo downloadInfo, String url, String targetPath) {

    }

    @Override
    public void onFailed(NewDownloadInfo downloadInfo, String targetPath) {

    }

    @Override
    public void onCancel(NewDownloadInfo downloadInfo) {

    }

    @Override
    public void onProgress(NewDownloadInfo downloadInfo, long progress, long length) {

    }

    @Override
    public void onUrlFailed(NewDownloadInfo downloadInfo, String url, String backupUrl) {

    }

    @Override
    public void onPause(NewDownloadInfo downloadInfo) {

    }

    @Override
    public void onConnecting(NewDownloadInfo downloadInfo) {

    }

    @Override
    public void onConnected(NewDownloadInfo downloadInfo, long total, boolean isRangeSupport) {

    }

    @Override
    public void onDownloadUseFileCache(NewDownloadInfo info, long cacheSize) {

    }

    @Override
    public void onDownloadDelay(NewDownloadInfo info, long delay) {

    }
}
