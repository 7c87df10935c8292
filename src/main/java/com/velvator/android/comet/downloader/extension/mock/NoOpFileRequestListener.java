package com.velvator.android.comet.downloader.extension.mock;

import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;

/**
 * For requests whose result nobody waits for, such as pre-downloads.
 */
public class NoOpFileRequestListener<K> implements FileRequestListener<K> {

    @Override
    public void onProgress(K key, int progress, int maxProgress) {
    }

    @Override
    public void onSuccess(K key, File targetFile) {
    }

    @Override
    public void onFailed(K key, File expectFile, Exception exception) {
    }
}
