/*
 * Adapts the download manager's NewDownloadCallback events to an AppDownloadCallback, dropping the
 * NewDownloadInfo argument and forwarding each event only when the listener is non-null. Failures
 * become a DownloaderException and progress gains a percentage. Both an already existing file and
 * a successful download are reported as onCompleted.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.services.downloadservice.downloader.DownloaderException;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;

import java.io.File;

public class DownloadListenerWrapper implements NewDownloadCallback {
    public final AppDownloadCallback listener;

    public DownloadListenerWrapper(AppDownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(NewDownloadInfo newDownloadInfo) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onConnected(NewDownloadInfo newDownloadInfo, long total, boolean isRangeSupport) {
        if (listener != null) {
            listener.onConnected(total, isRangeSupport);
        }
    }

    @Override
    public void onConnecting(NewDownloadInfo newDownloadInfo) {
        if (listener != null) {
            listener.onConnecting();
        }
    }

    @Override
    public void onFailed(NewDownloadInfo newDownloadInfo, String msg) {
        if (listener != null) {
            // The message is wrapped with a fixed code of -1.
            listener.onFailed(new DownloaderException(-1, msg));
        }
    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo newDownloadInfo, String savePath, String saveFileName) {
        if (listener != null) {
            // A file that is already present is reported exactly like a finished download.
            listener.onCompleted();
        }
    }

    @Override
    public void onPause(NewDownloadInfo newDownloadInfo) {
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onProgress(NewDownloadInfo newDownloadInfo, long current, long total) {
        // The percentage is truncated to two decimals: current 1234 of total 5000 gives
        // 0.2468*10000 = 2468, then 24.68. total passes through MathUtils2.nonZero with 1L before
        // the division.
        float progress = ((int) ((current / (float) MathUtils2.nonZero(total, 1L)) * 10000)) / 100.0F;
        if (listener != null) {
            listener.onProgress(current, total, progress);
        }
    }

    @Override
    public void onStart(NewDownloadInfo newDownloadInfo, boolean isRangeSupport) {
        if (listener != null) {
            // isRangeSupport is not forwarded.
            listener.onStart2();
        }
    }

    @Override
    public void onSuccess(NewDownloadInfo newDownloadInfo, String savePath, String saveFileName, long length) {
        // Whether the saved file exists is only logged; onCompleted is sent either way.
        File downloadFile = new File(savePath, saveFileName);
        if (!downloadFile.exists()) {
            KLog.info("NewDownloadManagerListenerWrapper", "onSuccess, downloadFile: %s, not exist !!!", downloadFile.getAbsolutePath());
        } else {
            KLog.info("NewDownloadManagerListenerWrapper", "onSuccess, downloadFile exist !!! size: %s, length: %s, path: %s", length, downloadFile.length(), downloadFile.getAbsolutePath());
        }
        if (listener != null) {
            listener.onCompleted();
        }
    }
}
