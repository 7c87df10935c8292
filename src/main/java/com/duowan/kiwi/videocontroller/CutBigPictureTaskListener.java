/*
 * Receives the loaded image for a CutBigPictureTask, works out each cell's pixel size from the
 * grid counts and passes the cells cut by CutBigPictureUtils.cutPicture to the task's callback. A
 * load failure is reported with CutBigPictureUtils.ERR_CODE.
 */
package com.duowan.kiwi.videocontroller;

import android.graphics.Bitmap;

import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.IImageLoaderStrategy;

import java.util.List;

import app.core.MathUtils2;

public class CutBigPictureTaskListener implements IImageLoaderStrategy.BitmapLoadListener {
    public final CutBigPictureTask task;

    public CutBigPictureTaskListener(CutBigPictureTask task){this.task = task;}

    @Override
    public void onLoadingComplete(Bitmap bitmap) {
        // A cell's size is the image size divided by the grid: a 1000x600 bitmap with 10 columns
        // and 6 rows gives 100x100 cells, and integer division drops any leftover pixels.
        int w = bitmap.getWidth() / MathUtils2.safeDivisor(task.columnCount, 1);
        int h = bitmap.getHeight() / MathUtils2.safeDivisor(task.rowCount, 1);
        List<Bitmap> bitmaps = CutBigPictureUtils.cutPicture(bitmap, task.rowCount, task.columnCount, w, h, task.startIndex, task.count);
        if (task.callback != null) {
            task.callback.onResponseInner(bitmaps, null);
        }
    }

    @Override
    public void onLoadingFail(String message) {
        if (task.callback != null) {
            task.callback.onErrorInner(CutBigPictureUtils.ERR_CODE, message, false);
        }
    }
}
