/*
 * Stand-in for com.velvator.android.comet.downloader.extension.FileRequestListener of the comet downloader (the maker's in-house download library, of which only
 * part is in the tree); no registry serves it. Only the members the app calls.
 */
package com.velvator.android.comet.downloader.extension;

import java.io.File;

/**
 * Result of a file request: progress while it downloads, then success with the file or failure.
 */
public interface FileRequestListener<K> {

    void onProgress(K key, int progress, int maxProgress);

    void onSuccess(K key, File targetFile);

    void onFailed(K key, File expectFile, Exception exception);
}
