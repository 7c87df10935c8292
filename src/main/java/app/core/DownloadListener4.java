package app.core;

import com.duowan.live.upgrade.multithreaddownload.CallBack;
import com.duowan.live.upgrade.multithreaddownload.DownloadException;

/**
 * Download callback of the upgrade download service: every step is optional to override, and an
 * error arrives as onFailed.
 */
public abstract class DownloadListener4 implements CallBack {

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected(long total, boolean isRangeSupport) {
    }

    @Override
    public void onProgress(long finished, long total, int progress) {
    }

    @Override
    public void onError(DownloadException e) {
        onFailed(e);
    }

    public abstract void onFailed(DownloadException e);

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onDownloadPaused() {
    }

    @Override
    public void onDownloadCanceled() {
    }
}
