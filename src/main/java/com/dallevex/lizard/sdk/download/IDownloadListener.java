/*
 * Download callbacks: onProgress(-1, -1) marks the start of an attempt, and later calls give bytes
 * so far and the total.
 */
package com.dallevex.lizard.sdk.download;

import java.io.File;

public interface IDownloadListener {

    void onSuccess(File downloadFile, DownloadReportInfo reportInfo);

    void onFailed(int code, File downloadFile, DownloadReportInfo reportInfo);

    void onProgress(int now, int all);
}
