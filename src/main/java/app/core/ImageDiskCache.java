/*
 * Sets up a disk cache whose directory is resolved lazily inside the app's internal cache
 * directory. The shorter constructors fill in a default directory name and a default int value,
 * which is passed on to DiskCacheFactory.
 */
package app.core;

import android.content.Context;

import java.io.File;

public final class ImageDiskCache extends DiskCacheFactory {
    public ImageDiskCache(final Context context) {
        this(context, 262144000);
    }

    public ImageDiskCache(final Context context, int getMemoryCacheIntactRate) {
        this(context, "image_manager_disk_cache", getMemoryCacheIntactRate);
    }

    public ImageDiskCache(final Context context, final String directoryName, int getMemoryCacheIntactRate) {
        super(new FileSupplier() {
            @Override
            public File getDirectory() {
                File internalCacheDirectory = context.getCacheDir();
                if(internalCacheDirectory == null){
                    return null;
                }
                if (directoryName != null) {
                    return new File(internalCacheDirectory, directoryName);
                }else{
                    return internalCacheDirectory;
                }
            }
        }, getMemoryCacheIntactRate);
    }
}
