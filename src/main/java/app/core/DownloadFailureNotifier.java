/*
 * Reports a failed download by storing the error code under "statusCode" in the info's result
 * bundle. It then delivers onFailed with the message through a NewDownloadResultReceiver wrapping
 * the info's own receiver, enabling callbacks on that receiver first when it already is one.
 */
package app.core;

import android.os.ResultReceiver;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;

/**
 * 下载失败的回调
 */
public class DownloadFailureNotifier {
    public DownloadFailureNotifier(){}

    public static void notifyFailed(NewDownloadInfo downloadInfo, int errorCode, String errorMsg){
        // A null info is ignored without any report.
        if (downloadInfo == null) return;
        downloadInfo.getResultBundle().putInt("statusCode",errorCode);
        ResultReceiver receiver = downloadInfo.getDownloadResultReceiver();
        if (receiver instanceof NewDownloadResultReceiver) {
            ((NewDownloadResultReceiver) receiver).enableCallback();
        }
        new NewDownloadResultReceiver(receiver).onFailed(downloadInfo,errorMsg);
    }
}
