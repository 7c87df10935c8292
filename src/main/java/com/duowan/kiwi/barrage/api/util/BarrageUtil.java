/*
 * Rotates a barrage bitmap to suit its decoration direction, using the same decoAlign codes as
 * AbsBarrageObserver.
 */
package com.duowan.kiwi.barrage.api.util;

import android.graphics.Bitmap;

import app.core.BitmapUtils2;

public class BarrageUtil {
    /**
     * @param decoAlign       装饰方向
     * @param cacheBitmap     原图
     * @return 按照装饰方向转置完毕的图片
     */
    public static Bitmap getBitmapByDirection(int decoAlign, Bitmap cacheBitmap) {
        if(cacheBitmap==null){
            return null;
        }
        // Code 2 and any unknown code, including 0, return the same bitmap object, while 1 rotates
        // by 90 and 3 by -90 through BitmapUtils2.
        if (decoAlign == 2) {
            return cacheBitmap;
        } else if (decoAlign == 1) {
            return BitmapUtils2.rotateBitmap(cacheBitmap, 90);
        } else if (decoAlign == 3) {
            return BitmapUtils2.rotateBitmap(cacheBitmap, -90);
        } else {
            return cacheBitmap;
        }
    }
}
