/*
 * Stores bitmaps as PNG in a disk LRU cache with one value per entry, keyed by the MD5 of the
 * caller's key. getInstance returns a shared instance, and both getBitmap and putBitmap go through
 * openCache, which opens the cache lazily.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.ark.ArkValue;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

//缓存Bitmap的Cache
public class BitmapDiskCache extends DiskCacheHelper {

    public static BitmapDiskCache instance;
    public String cacheName = "BitmapCache";
    public int appVersion = 1;
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes; DiskLruCache evicts least recently used entries once
     * the total exceeds this.
     */
    public int maxSize = 1024 * 1024 * 10; //10M

    public DiskLruCache diskCache;

    public static BitmapDiskCache getInstance() {
        if (instance == null) {
            instance = new BitmapDiskCache();
        }
        return instance;
    }

    public DiskLruCache openCache() {
        // Opened on first use; if opening yields null, the next call tries again.
        if (diskCache == null) {
            diskCache = openDiskCache(ArkValue.gContext, cacheName, appVersion, 1, maxSize);
        }
        return diskCache;
    }

    public Bitmap getBitmap(String key) {
        try {
            DiskLruCache diskLruCache = openCache();
            if (diskLruCache == null) {
                return null;
            }
            // Hashing the key lets any string serve as a cache key; a null key throws, and the
            // catch turns that into a null result.
            DiskLruCache.Snapshot snapshot = diskLruCache.get(Md5Utils2.getMD5(key.getBytes()));
            if (snapshot != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(snapshot.getInputStream(0));
                // Closing the snapshot releases the entry's stream once decoding is done.
                snapshot.close();
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param key 缓存key，存储时取其md5
     */
    public boolean putBitmap(String key, Bitmap value) {
        DiskLruCache.Editor editor = null;
        OutputStream os = null;
        try {
            DiskLruCache diskLruCache = openCache();
            if (diskLruCache == null) {
                return false;
            }
            editor = diskLruCache.edit(Md5Utils2.getMD5(key.getBytes()));
            os = editor.newOutputStream(0);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; the whole image is buffered
            // in memory before it is written.
            value.compress(Bitmap.CompressFormat.PNG, 100, baos);
            os.write(baos.toByteArray());
            os.close();
            // Nulling os and editor after close and commit keeps the catch block from aborting a
            // finished edit and finally from closing the stream twice.
            os = null;
            editor.commit();
            editor = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception ignored) {
                }
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }
        return true;
    }
}
