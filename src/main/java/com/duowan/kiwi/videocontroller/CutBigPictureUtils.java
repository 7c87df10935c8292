/*
 * Cuts a large image into smaller bitmaps. Both cutBigPictureToSomeSmallPictures overloads build a
 * task and hand it to ThreadUtils.runAsync; the task loads the image, and its listener calls
 * cutPicture and delivers the list to the callback. One overload takes row and column counts with
 * a 1-based start cell, the other takes a fixed cell size and starts from the first cell.
 */
package com.duowan.kiwi.videocontroller;

import android.graphics.Bitmap;

import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.MathUtils2;

public class CutBigPictureUtils {

    public static final String TAG = "CutBigPictureUtils";

    @SuppressWarnings("unused")
    public static final int CUT_DOWN = 2;
    @SuppressWarnings("unused")
    public static final int CUT_UP = 1;
    public static final int ERR_CODE = 3;

    /**
     * 从url地址加载下来大图,切成一些小图
     * @param url 图片路径
     * @param rows 一共多少行
     * @param columns 一共多少列
     * @param startPosition 开始位置
     * @param count 一共要几个
     * @param callback 回调
     */
     public static void cutBigPictureToSomeSmallPictures(String url, int rows, int columns, int startPosition, int count, DataCallback<List<Bitmap>> callback) {
         CutBigPictureTask cutBigPictureTask = new CutBigPictureTask(url, rows, columns, startPosition, count, callback);
         ThreadUtils.runAsync(cutBigPictureTask);
     }

    /**
     * Walks the cells row by row from a 1-based start, copying each w by h region with
     * Bitmap.createBitmap until count cells are taken or the grid ends. For example, rows 3,
     * columns 4, start 6 and count 5 take row 1 columns 1 to 3, then row 2 columns 0 and 1. Being
     * static synchronized, concurrent calls cut one at a time.
     */
    public static synchronized List<Bitmap> cutPicture(Bitmap frameBitmap, int rows, int columns, int w, int h, int startPosition, int count) {
        startPosition -= 1;
        // Turns the zero-based start index into cell coordinates: index 5 with 4 columns gives row
        // 1, column 1.
        int startRow = startPosition / MathUtils2.safeDivisor(columns, 1);
        int startColumn = startPosition % MathUtils2.safeDivisor(columns, 1);
        List<Bitmap> cutBitmaps = new ArrayList<Bitmap>(count);

        /*
         * 行：从startRow往下数第几行，行是<rows的 列：第几列，列是<columns的
         */
        for (int row = startRow; row < rows; row++) {
            for (int column = startColumn; column < columns; column++) {
                // Returns as soon as count is used up; if the grid ends first, fewer cells come
                // back.
                if (count > 0) {
                    Bitmap bmp = Bitmap.createBitmap(frameBitmap, column * w, row * h, w, h);
                    ListUtils.add(cutBitmaps, bmp);
                    --count;
                    continue;
                }
                return cutBitmaps;
            }
            // Only the first row can begin mid-row; every later row starts at column 0.
            startColumn = 0;
        }
        return cutBitmaps;
    }

    public static void cutBigPictureToSomeSmallPictures(String url, int w, int h, int count, DataCallback<List<Bitmap>> callback) {
        CutBigPictureStripTask stripTask = new CutBigPictureStripTask(url, h, w, count, callback);
        ThreadUtils.runAsync(stripTask);
    }
}
