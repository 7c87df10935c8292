/*
 * Resolves a writable external storage root. getExternalStoragePath checks that storage is
 * mounted, then proves the root is usable by creating a test subdirectory in it, retrying once on
 * an altered path. Any failure or exception yields null.
 */
package app.core;

import android.os.Environment;

import com.duowan.ark.util.KLog;

import java.io.File;

public class StorageUtils2 {

    public static boolean ensureDirectory(String dirPath) {
        if (createDirectory(dirPath)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the path already exists, even as a plain file, and otherwise returns the
     * result of mkdirs.
     */
    public static boolean createDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    public static String getExternalStoragePath() {
        String ret = null;
        try {
            String flag = Environment.getExternalStorageState();
            if (!"mounted".equalsIgnoreCase(flag)) {
                KLog.error("HttpDnsFileUtils", "system storage not mounted");
                return ret;
            }
            File file = Environment.getExternalStorageDirectory();
            if (file == null) {
                KLog.error("HttpDnsFileUtils", "external storage still null");
                return ret;
            }
            ret = file.getAbsolutePath();
            String testDir = ret + "/test";
            boolean success = ensureDirectory(testDir);
            if (success) {
                return ret;
            }
            // Every '0' in the path becomes '1': /storage/emulated/0/test becomes
            // /storage/emulated/1/test, and that altered root is returned if its test directory
            // can be created.
            testDir = testDir.replace("0", "1");
            success = ensureDirectory(testDir);
            if (success) {
                return ret.replace("0", "1");
            }
        } catch (Exception e) {
            KLog.error("HttpDnsFileUtils", e);
        }
        return null;
    }

}
