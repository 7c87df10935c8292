/*
 * Gives every DownloadListener callback for RequestCacheKey keys an empty body. Subclasses
 * override only the events they need, and the rest are ignored.
 */
package com.velvator.android.comet.downloader;

import com.velvator.android.comet.RequestCacheKey;

import java.io.File;

public abstract class BaseDownloadListener implements DownloadListener<RequestCacheKey<?>> {

    @Override
    public void onProgress(RequestCacheKey<?> key, int progress, int max) {

    }

    @Override
    public void onSuccess(RequestCacheKey<?> key, File outputFile) {

    }

    @Override
    public void onFailed(RequestCacheKey<?> key, File outputFile, DownloadException exception) {

    }
}
