/*
 * Receives the loaded image for a CutBigPictureStripTask and slices it into cells of the task's
 * fixed pixel size, laid out row by row. It passes at most the task's count of cells to the
 * callback, or reports a load failure with CutBigPictureUtils.ERR_CODE.
 */
package com.duowan.kiwi.videocontroller;

import android.graphics.Bitmap;

import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.IImageLoaderStrategy;

import java.util.List;

import app.core.MathUtils2;

public class CutBigPictureStripListener implements IImageLoaderStrategy.BitmapLoadListener {
    public final CutBigPictureStripTask task;

    public CutBigPictureStripListener(CutBigPictureStripTask task) {this.task = task;}

    @Override
    public void onLoadingComplete(Bitmap bitmap) {
        // The grid size comes from the image: a 400x300 bitmap with 100x75 cells gives 4 rows and
        // 4 columns, and pixels beyond whole cells are ignored.
        int row = bitmap.getHeight() / MathUtils2.safeDivisor(task.cellHeight, 1);
        int column = bitmap.getWidth() / MathUtils2.safeDivisor(task.cellWidth, 1);
        // A start position of 1 makes cutting begin at the top-left cell.
        List<Bitmap> bitmaps = CutBigPictureUtils.cutPicture(bitmap, row, column, task.cellWidth, task.cellHeight, 1, task.count);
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
