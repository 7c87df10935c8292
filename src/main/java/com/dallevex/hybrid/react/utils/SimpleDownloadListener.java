/*
 * No-op DownloadListener, so subclasses override only the callbacks they need.
 */
package com.dallevex.hybrid.react.utils;

import java.io.File;

public class SimpleDownloadListener implements DownloadListener {

    @Override
    public void onSuccess(File file) {

    }

    @Override
    public void onProgress(int now, int total) {

    }

    @Override
    public void onFailed(int errorCode, File file, int wWebError, String message) {

    }

}
