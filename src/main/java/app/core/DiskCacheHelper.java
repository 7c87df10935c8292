/*
 * Opens a disk LRU cache in a per-name directory under the app's external or internal cache
 * folder, with debuggable builds kept in a separate subfolder.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import com.duowan.ark.ArkValue;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class DiskCacheHelper {

    public static File getCacheFile(Context context, String uniqueName) {
        String cachePath;
        // The external cache is used whenever storage is mounted or cannot be removed; only a
        // removable, unmounted card falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        String testEnv = "";
        if (ArkValue.debuggable()) {
            testEnv = "testEnv" + File.separator;
        }
        // For example, uniqueName "img" in a debuggable build resolves to <cacheDir>/testEnv/img.
        return new File(cachePath + File.separator + testEnv + uniqueName);
    }

    public static DiskLruCache openDiskCache(Context context, String uniqueName, int appVersion, int valueCount, long maxSize) {
        DiskLruCache diskLruCache = null;
        if (context == null) {
            return null;
        }
        // An I/O failure while opening is printed and null is returned, as for a null context.
        try {
            File cacheDir = getCacheFile(context, uniqueName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            diskLruCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return diskLruCache;
    }
}
