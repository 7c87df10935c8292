/*
 * Builds a frame-by-frame bitmap animation for a PowderElement. createBitmapArray loads drawables
 * named by a prefix plus an index, and FrameBitmapProvider turns elapsed time into a frame index.
 * It then maps that index back to one of those bitmaps. Callers are expected to get a key from
 * createKey and pass it to getBitmap.
 */
package com.duowan.kiwi.base.emoticon.barrage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.kiwi.barrage.PowderElement;

import app.core.ArrayUtils2;
import app.core.MathUtils2;

public class TestPowderElement extends PowderElement {

    public TestPowderElement(String key, int xPx, int yPx, int widthPx, int heightPx, BitmapProvider<Integer> bitmapProvider) {
        super(key, xPx, yPx, widthPx, heightPx, bitmapProvider);
    }

    /**
     * 将一个资源文件专辑内的图片转 Bitmap 一维数组
     *
     * @param context ...
     * @param dName   相同前最文件名
     * @param count   动画帧数
     * @return 目标 Bitmap 数组
     */
    @SuppressLint({"AvoidGetResourceId"})
    public static Bitmap[] createBitmapArray(Context context, String dName, int count) {
        Bitmap[] bitmapList = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            // Resource names are the prefix followed by the index, so a prefix "smile" with count
            // 3 looks up "smile0", "smile1" and "smile2".
            int drawableId = context.getResources().getIdentifier(dName + i, "drawable", context.getPackageName());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
            ArrayUtils2.set(bitmapList, i, bitmap);
        }
        return bitmapList;
    }

    /**
     * 一张张播放 Bitmap Frame
     */
    public static class FrameBitmapProvider implements BitmapProvider<Integer> {

        public final Bitmap[] mBitmaps;

        /**
         * Index of the frame currently shown; it only moves forward inside createKey.
         */
        public int mCurrentIndex = 0;
        /**
         * Time the frame was last advanced; zero means the animation has not started yet.
         */
        public long mLastFrameTime;

        public FrameBitmapProvider(Bitmap... bitmapArray) {
            mBitmaps = bitmapArray;
        }

        public FrameBitmapProvider(Context context, String dName, int count) {
            this(createBitmapArray(context, dName, count));
        }

        @Override
        public Integer createKey() {
            // The first call starts the clock and always shows frame 0.
            if (mLastFrameTime == 0) {
                mLastFrameTime = System.currentTimeMillis();
                return 0;
            }
            // Advances at most one frame per call, once at least 100 ms have passed, so a slow
            // caller skips no frames but plays more slowly.
            if (System.currentTimeMillis() - mLastFrameTime >= 100) {
                mLastFrameTime = System.currentTimeMillis();
                // max(length, 1) keeps the modulo from dividing by zero on an empty array; with 3
                // frames the index runs 0, 1, 2, 0.
                mCurrentIndex = (mCurrentIndex + 1) % MathUtils2.max(mBitmaps.length, 1);
            }
            return mCurrentIndex;
        }

        @SuppressLint({"AvoidExMethodDefaultNull"})
        @Override
        public Bitmap getBitmap(Integer key) {
            return ArrayUtils2.get(mBitmaps, key, null);
        }
    }
}
