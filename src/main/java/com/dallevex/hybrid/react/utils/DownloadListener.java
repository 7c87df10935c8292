/*
 * Receives download progress in bytes, the finished zip on success, or a failure with optional
 * file and message.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.Nullable;

import java.io.File;

public interface DownloadListener {

    void onProgress(int currentBytes, int totalBytes);

    void onSuccess(File zipFile);

    void onFailed(int from, @Nullable File file, final int errorCode, @Nullable String msg);

}
