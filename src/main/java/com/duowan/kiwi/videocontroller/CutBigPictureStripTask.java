/*
 * Holds the parameters for cutting an image into cells of a given pixel size. When run, it asks
 * the shared ImageLoader to load the path with a CutBigPictureStripListener, which does the
 * cutting and reports to callback.
 */
package com.duowan.kiwi.videocontroller;

import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.ImageLoader;

import common.ImageOptionsProvider;

public final class CutBigPictureStripTask implements Runnable {
    public final String path;
    public final int cellHeight;
    public final int cellWidth;
    public final int count;
    public final DataCallback callback;

    /**
     * Height comes before width here, the order CutBigPictureUtils uses when it calls this
     * constructor.
     */
    public CutBigPictureStripTask(String path, int cellHeight, int cellWidth, int count, DataCallback callback) {
        this.path = path;
        this.cellHeight = cellHeight;
        this.cellWidth = cellWidth;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().loaderImage(path, ImageOptionsProvider.Options.DEFAULT, new CutBigPictureStripListener(this));
    }
}
