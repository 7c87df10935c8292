package app.core;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    /**
     * 返回-1说明计算失败
     */
    public static long getAvailableStorage() {
        long length;
        long availLength;
        try {
            File root = Environment.getDataDirectory();
            StatFs stat = new StatFs(root.getPath());
            // the number of avalilable blocks on the file system
            availLength = (long) stat.getAvailableBlocks() * stat.getBlockSize();
            // the number of total blocks on the file system
            length = (long) stat.getBlockCount() * stat.getBlockSize();
        } catch (Exception e) {
            length = 0;
            availLength = 0;
        }
        // A total size of 0 or a thrown exception is reported as -1.
        if (length != 0) {
            return availLength;
        } else {
            return -1;
        }
    }

}
