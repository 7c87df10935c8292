package com.duowan.kiwi.barrage.newcache;

import android.graphics.Bitmap;

import com.duowan.kiwi.barrage.PowderElement;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 弹幕的绘制缓存
 * @param <CONTENT> 弹幕内容
 */
public abstract class AbsDrawingCache<CONTENT> {

    public List<PowderElement> mElements;

    public void setElements(List<PowderElement> elements) {
        mElements = elements;
    }

    /**
     * Cache drawn into a bitmap that the GL view uploads as a texture.
     */
    public static class GLDrawingCache extends AbsDrawingCache<ByteBuffer> {
        public final Bitmap mBitmap;

        public GLDrawingCache(Bitmap bitmap) {
            mBitmap = bitmap;
        }
    }
}
