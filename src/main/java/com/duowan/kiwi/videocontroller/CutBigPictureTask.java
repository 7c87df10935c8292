/*
 * Holds the parameters for cutting an image into a grid of known row and column counts, starting
 * at a 1-based cell. When run, it asks the shared ImageLoader to load the path with a
 * CutBigPictureTaskListener, which does the cutting and reports to callback.
 */
package com.duowan.kiwi.videocontroller;

import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.ImageLoader;

import common.ImageOptionsProvider;

public final class CutBigPictureTask implements Runnable {
    public final String path;
    public final int rowCount;
    public final int columnCount;
    /**
     * 1-based, because cutPicture subtracts one from it before locating the first cell.
     */
    public final int startIndex;
    public final int count;
    public final DataCallback callback;

    public CutBigPictureTask(String path, int rowCount, int columnCount, int startIndex, int count, DataCallback callback) {
        this.path = path;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.startIndex = startIndex;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().loaderImage(path, ImageOptionsProvider.Options.DEFAULT, new CutBigPictureTaskListener(this));
    }
}
