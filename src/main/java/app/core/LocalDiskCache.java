/*
 * Stores files on disk under digest keys through a DiskLruCache that is opened on first use and
 * holds one file per entry. Each CacheKey3 becomes a digest string through the DigestCache. Writes
 * go through an editor that commits only when the caller's filter reports success, while reads and
 * deletes use the digest directly. Each method catches IOException, so a failure shows up as a
 * null result or an unchanged cache rather than an exception.
 */
package app.core;

import android.util.Log;

import com.hpplay.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class LocalDiskCache implements FileCache {

    private static  final String TAG = "DiskLruCacheWrapper";
    private static  final int APP_VERSION = 1;
    private static  final int VALUE_COUNT = 1;

    public final File directory;
    public final int maxSize;
    public DiskLruCache diskLruCache;
    public final DigestCache keyGenerator;
    public final KeyLocker keyLocker = new KeyLocker();
    public static LocalDiskCache instance;

    /**
     * Later calls return the first instance, so the directory and size passed on those calls have
     * no effect.
     */
    public static synchronized FileCache getInstance(File directory,int maxSize) {
        if(instance == null) {
            instance = new LocalDiskCache(directory,maxSize);
        }
        return instance;
    }

    public LocalDiskCache(File directory, int maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        keyGenerator=new DigestCache();
    }



    @Override
    public  void deleteFile(CacheKey3 key) {
        String digest = keyGenerator.computeDigest(key);
        try {
            DiskLruCache diskLruCache = openDiskCache();
            diskLruCache.remove(digest);
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.WARN);
        }
    }

    @Override
    public  void fetchFile(CacheKey3 key, FileCache.FileFilter2 fileFilter) {


        String digest = keyGenerator.computeDigest(key);

        // Writes for the same key are serialized by the key locker. It is released in the outer
        // finally, so an IOException while opening or editing cannot leave the key held.
        keyLocker.acquire(key);
        try {
            DiskLruCache diskCache = openDiskCache();
            // edit returns null when another editor is already open on this entry, and then
            // nothing is written.
            DiskLruCache.Editor edit = diskCache.edit(digest);
            if (edit != null) {
                try {
                    File file = edit.getFile(0);
                    boolean ok = fileFilter.write(file);
                    if (ok) {
                        edit.commit();
                    }
                } finally {
                    // After a successful commit this call does nothing; otherwise it discards the
                    // partly written file.
                    edit.abortUnlessCommitted();
                }
            }
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.WARN);
        } finally {
            keyLocker.release(key);
        }
    }

    /**
     * Synchronized so that concurrent first callers open the cache only once; later calls reuse
     * the same instance.
     */
    public final synchronized DiskLruCache openDiskCache() throws IOException {
        if (diskLruCache == null) {
            diskLruCache = DiskLruCache.open(directory, APP_VERSION, VALUE_COUNT, maxSize);
        }
        return diskLruCache;
    }

    @Override
    public File loadFile(CacheKey3 key) {
        String digest = keyGenerator.computeDigest(key);
        File result = null;
        try {

            DiskLruCache diskCache = openDiskCache();
            // get returns null when no committed entry exists for the digest, and the result then
            // stays null.
            DiskLruCache.Value value = diskCache.get(digest);
            if (value != null) {
                result = value.getFile(0);
            }
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.WARN);
        }
        return result;
    }
}
