/*
 * Two-level bitmap cache for Volley's ImageLoader: decoded bitmaps in an in-memory LRU and encoded
 * copies in files under cacheDir, both keyed by hashKey(url). A put goes to memory at once and to
 * disk on a background thread. A get checks memory, then disk, and moves disk hits into memory.
 */
package com.duowan.ark.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;

public class BitmapCache implements ImageLoader.ImageCache {

    public File cacheDir;
    public LruCache<String, Bitmap> memoryCache;

    public BitmapCache(File dir) {
        cacheDir=dir;
        // Capacity is 8*1024*1024 = 8,388,608 bytes, counted by getByteCount. A 1000x1000
        // ARGB_8888 bitmap is 4,000,000 bytes, so two fit.
        memoryCache=new LruCache<String, Bitmap>(8*1024*1024){
            @Override
            public int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    public void putBitmap(final String url, final Bitmap bitmap) {
        if(bitmap==null) return;
        final String key=hashKey(url);
        memoryCache.put(key, bitmap);
        ThreadUtils.runAsync(new Runnable(){
            @Override
            public void run() {
                IOUtils.writeBytes(cacheDir, key, BitmapUtils.bitmapToBytes(bitmap, false),"bitmap");
            }});
    }

    @Override
    public Bitmap getBitmap(String url) {
        String key=hashKey(url);
        Bitmap b=memoryCache.get(key);
        if (b==null && IOUtils.getFile(cacheDir, key, "bitmap")!=null){
            byte[] input=IOUtils.readBytes(cacheDir, key, "bitmap");
            b=BitmapUtils.bytesToBitmap(input);
            if(b!=null) memoryCache.put(key, b);
        }
        return b;
    }

    /**
     * Decimal string of the key's hashCode; for example, "a" gives "97".
     */
    public final String hashKey(String key) {
        return String.valueOf(key.hashCode());
    }
}
