/*
 * Groups two callbacks. One reports progress, the result directory or a download error for a
 * patch. The other delivers a diff URL with its MD5, or a failure.
 */
package com.dallevex.hybrid.react.utils;

import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;

public interface PatchFileCallback {
    interface RequestDownloadAndPatchCallback {
        void onProgress(int percent, int totalBytes);

        void onSuccess(File destPatchFileDir);

        void onFailed(File destPatchFile, DownloadException ex);
    }

    interface RequestPatchFileCallback {
        void onSuccess(String diffUrl, String diffUrlMD5);

        void onFailed(Exception ex);
    }

}
