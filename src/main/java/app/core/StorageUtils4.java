/*
 * Reports on primary external storage; both methods log failures through LogFacade3 and return a
 * fallback value instead of throwing.
 */
package app.core;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Utility methods for external storage access.
 */
public class StorageUtils4 {

    /**
     * Whether the external storage is mounted.
     */
    public static boolean isExternalStorageMounted() {
        try {
            final String stateExternal = Environment.getExternalStorageState();
            // Only the exact MEDIA_MOUNTED state counts, so a read-only mount returns false.
            return stateExternal.equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            LogFacade3.logException("FileUtils", e);
        }

        return false;
    }

    /**
     * Get available external user storage, in bytes.
     */
    public static long getAvailableExternalStorageBytes() {
        try {
            File externalStorage = Environment.getExternalStorageDirectory();
            final StatFs stat = new StatFs(externalStorage.getPath());
            // Older API levels cast before multiplying so the product cannot overflow int:
            // 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000, above 2,147,483,647.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                    ? (stat.getBlockSizeLong() * stat.getAvailableBlocksLong())
                    : ((long) stat.getBlockSize() * (long) stat.getAvailableBlocks());
        } catch (Exception e) {
            LogFacade3.logException("FileUtils", e);
        }

        // 0 is returned both for full storage and when the size could not be read.
        return 0;
    }

}
