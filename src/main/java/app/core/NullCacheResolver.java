/*
 * No-op FileCache: fetchFile never calls back, loadFile always returns null and deleteFile does
 * nothing.
 */
package app.core;

import java.io.File;

public class NullCacheResolver implements FileCache {
    @Override
    public void fetchFile(CacheKey3 key, FileCache.FileFilter2 callback) {

    }

    @Override
    public File loadFile(CacheKey3 key) {
        return null;
    }

    @Override
    public void deleteFile(CacheKey3 key) {

    }
}
