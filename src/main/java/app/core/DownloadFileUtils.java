/*
 * Helpers for downloaded files: check a file's MD5 against an expected string, copy files, hand
 * out random-named paths in a shared temp directory under the cache dir, and delete trees.
 * createTempFile relies on getTempDir, which creates that directory when it is first needed.
 */
package app.core;

import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class DownloadFileUtils {

    /**
     * A null or empty hash on either side fails. Otherwise the check is an exact, case-sensitive
     * string comparison, so the same hash in different letter case fails.
     */
    public static boolean checkMd5(File file, String md5) {
        String _md5 = FileCopyUtils2.fileMd5(file);
        if (TextUtils.isEmpty(_md5) || TextUtils.isEmpty(md5)) {
            RepoLog.logError("FileUtils", "check md5 failed,_md5=%s,md5=%s",
                    _md5 == null ? "null" : _md5, md5 == null ? "null" : md5);
            return false;
        }
        if (!md5.equals(_md5)) {
            RepoLog.logError("FileUtils", "check md5 failed,not equal,_md5=%s,md5=%s", _md5, md5);
            return false;
        }
        return true;
    }

    public static boolean copyFile(File src, File dst) {
        return FileCopyUtils2.copyFile(src.getAbsolutePath(), dst.getAbsolutePath());
    }

    public static File createTempFile() {
        // Only builds a path with a random UUID name; nothing is created on disk.
        return new File(getTempDir(), UUID.randomUUID().toString());
    }

    public static File getTempDir() {
        String path = CometStorage.getCacheDir();
        File dir = new File(path + File.separator + "comet_downloaderTemp");
        if (!dir.exists()) {
            boolean ok = dir.mkdirs();
            // A failed mkdirs is only logged; the directory is still returned, so later writes
            // into it can fail.
            if (!ok) {
                RepoLog.logError("FileUtils", "temp dir can not be created");
            }
        }
        return dir;
    }

    public static boolean deleteRecursively(File fileOrDirectory) {
        if (null == fileOrDirectory) {
            return false;
        }
        if (fileOrDirectory.isDirectory()) {
            String[] names = fileOrDirectory.list();
            if (null != names && names.length > 0) {
                for (String aName : names) {
                    // Depth-first: children go before their parent, and the first child that
                    // cannot be deleted stops the walk with false.
                    if (!deleteRecursively(new File(fileOrDirectory, aName))) {
                        return false;
                    }
                }
            }
        }
        return fileOrDirectory.delete();
    }
}
