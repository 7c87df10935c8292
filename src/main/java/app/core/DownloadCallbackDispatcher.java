/*
 * Forwards each download-engine event to every registered NewDownloadCallbackEx, always passing
 * the NewDownloadInfo captured at construction. Each DownloadResponse override loops over the
 * callback list and calls one subscriber method, so the mapping chosen in each override decides
 * which subscriber method runs. The two failure events share callbackFail, which builds a message
 * from the exception and its cause. The resumed event and the failure path also write a statusCode
 * into the info's result bundle before notifying.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.downloadmanager.DownloadException;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.architecture.DownloadResponse;
import com.dallevex.downloadmanager.callback.NewDownloadCallbackEx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadCallbackDispatcher implements DownloadResponse {
    public final NewDownloadInfo info;

    /**
     * Copy-on-write, so callbacks can be added or removed while an event loop is running: each
     * loop walks a snapshot and never throws ConcurrentModificationException.
     */
    public final List<NewDownloadCallbackEx> callbacks = new CopyOnWriteArrayList<>();


    /**
     * A null callback is not added, which leaves the list empty; events then reach no one until a
     * callback is added to the public list.
     */
    public DownloadCallbackDispatcher(NewDownloadInfo info, @Nullable NewDownloadCallbackEx callback) {
        this.info = info;
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onDownloadStarted() {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onPause(info);
        }
    }

    @Override
    public void onUrlDownloadFailed(String url, @NonNull DownloadException e) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            // The message is rebuilt for every callback. For example, error message "E" with an
            // IOException("x") cause gives "E with cause : java.io.IOException: x".
            StringBuilder errorMessage = new StringBuilder(e.getErrorMessage());
            if (e.getCause() != null) {
                errorMessage.append(" with cause : ").append(e.getCause().toString());
            }
            callbackEx.onUrlFailed(info, url, errorMessage.toString());
        }
    }

    @Override
    public void onDownloadCompleted() {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onCancel(info);
        }
    }

    @Override
    public void onProgress(long fileSize, long eTagFileSize, boolean isFirstTime) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onConnected(info, eTagFileSize, isFirstTime);
        }
    }

    @Override
    public void onBytesReceived(long bytes) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onDownloadDelay(info, bytes);
        }
    }

    @Override
    public void onSpeedUpdated(long time, long speed, float percent) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onProgress(info, time, speed);
        }
    }

    @Override
    public void onResumed(long hasDownloadedBytes) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            if (info != null) {
                // Status 0 is written inside the loop, so it is rewritten once per callback and
                // never written when the list is empty.
                info.getResultBundle().putInt("statusCode", 0);
            }
            // With null info, the directory and file name are passed as empty strings rather than
            // null.
            String downloadDirPath = info == null ? "" : info.getDownloadDirPath();
            String downloadFileName = info == null ? "" : info.getDownloadFileName();
            callbackEx.onSuccess(info, downloadDirPath, downloadFileName, hasDownloadedBytes);
        }
    }

    @Override
    public void onPausedAt(long l) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onDownloadUseFileCache(info, l);
        }
    }

    @Override
    public void onConnectFailed(@NonNull DownloadException f) {
        // Connection failures and download failures both go through callbackFail, so subscribers
        // can only tell them apart by the exception's message and status code.
        callbackFail(f);
    }

    @Override
    public void onConnecting() {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onConnecting(info);
        }
    }

    @Override
    public void onDownloadCanceled() {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onCancel(info);
        }
    }

    @Override
    public void onDownloadFailed(@NonNull DownloadException f) {
        callbackFail(f);
    }

    /**
     * Builds the same "<message> with cause : <cause>" text as onUrlDownloadFailed and records the
     * exception's status code on the info, then calls onFailed on each callback. With no
     * callbacks, nothing is written.
     */
    private void callbackFail(@NonNull DownloadException f) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            StringBuilder errorMessage = new StringBuilder(f.getErrorMessage());
            if (f.getCause() != null) {
                errorMessage.append(" with cause : ").append(f.getCause().toString());
            }
            // Like success, the failure path sets statusCode only when info exists.
            if (info != null) {
                info.getResultBundle().putInt("statusCode", f.getStatusCode());
            }
            callbackEx.onFailed(info, errorMessage.toString());
        }
    }

    @Override
    public void onDownloadPaused() {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onPause(info);
        }
    }

    @Override
    public void onStarted(boolean resume) {
        for (NewDownloadCallbackEx callbackEx: callbacks) {
            callbackEx.onStart(info, resume);
        }
    }
}
