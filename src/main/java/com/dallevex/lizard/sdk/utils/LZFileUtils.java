/*
 * Maps keys to file paths under one local root directory, creating parent directories on demand,
 * and deletes or copies files there. getRootPath works out the root once through defaultRootPath
 * and caches it in sRootPath, and every path builder resolves against it, so setting sRootPath
 * before first use redirects all of them. deleteDir removes a tree recursively, deleteDirsAsync
 * hands that work to LZThreadCenter, and copy moves bytes between file channels, closing both
 * through close.
 */
package com.dallevex.lizard.sdk.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.mtp.utils.FP;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Locale;

public class LZFileUtils {

    /**
     * Cached root directory; a null or empty value makes getRootPath recompute it from
     * defaultRootPath on the next call.
     */
    public static String sRootPath;
    public static final String TAG = "LZFileUtils";

    /**
     * Resolves key against the root and creates its parent directory, so key "a/b.lzc" creates
     * root/a. A failed mkdirs is only logged and the path is still returned.
     */
    public static String localFilePath(String key) {
        File file = new File(getRootPath(), key);
        if (!file.getParentFile().exists()) {
            boolean result = file.getParentFile().mkdirs();
            if (!result) {
                LizardLog.error(TAG, "can not create dir %s", file.getAbsolutePath());
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Same resolution as localFilePath, including creation of the parent directory.
     */
    public static String localBundleFilePath(String key) {
        File file = new File(getRootPath(), key);
        if (!file.getParentFile().exists()) {
            boolean result = file.getParentFile().mkdirs();
            if (!result) {
                LizardLog.error(TAG, "can not create dir %s", file.getAbsolutePath());
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * For module "home" and version "1.2" the file is "home_1.2.lzc" in the root directory.
     */
    public static String localBundlePathForModule(String moduleName, String moduleVersion) {
        return localBundleFilePath(String.format("%s_%s.lzc", moduleName, moduleVersion));
    }

    /**
     * Deletes a file, or a directory tree depth first, because a directory can only be deleted
     * once it is empty. Failed deletes are ignored, and null or missing input does nothing.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        LizardLog.info(TAG, "delete dir:%s", dir.getAbsolutePath());
        if (dir.isFile()) {
            dir.delete();
        } else if (dir.isDirectory()) {
            // listFiles returns null when the directory cannot be read; it is then treated as
            // empty.
            File[] files = dir.listFiles();
            for (File file : files != null ? files : new File[0]) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDir(file);
                }
            }
            dir.delete();
        }
    }

    /**
     * Prints and swallows a close failure, so it can sit in finally blocks without replacing an
     * earlier exception.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getTempTplDownloadPath(String name, String version) {
        // The millisecond timestamp keeps repeated downloads of the same name and version from
        // sharing one file.
        String aFileName = String.format("%s_%s_%s.lzc", name, version, System.currentTimeMillis());
        return localFilePath(aFileName);
    }

    public static void deleteDirsAsync(final List<File> needDeletedDirs) {
        if (FP.empty(needDeletedDirs)) return;
        // The task keeps the caller's list object rather than a copy of it.
        LZThreadCenter.runAsync(() -> {
            for (File file : needDeletedDirs) {
                deleteDir(file);
            }
        });
    }

    public static String getRootPath() {
        if (TextUtils.isEmpty(sRootPath)) {
            sRootPath = defaultRootPath();
        }
        return sRootPath;
    }

    /**
     * Tries the internal files directory, then the app's external files directory, then a folder
     * named after the package on shared external storage, and puts a lizard subdirectory under the
     * first one found.
     */
    public static String defaultRootPath() {
        String packageName = LizardSdk.getApplication().getPackageName();

        String basePath;
        File filesDir = LizardSdk.getApplication().getFilesDir();
        if (filesDir == null) {
            File extDir = LizardSdk.getApplication().getExternalFilesDir(null);
            if (extDir != null) {
                basePath = extDir.getAbsolutePath();
            } else {
                LizardLog.error(TAG, "app external file dir is unusable");
                basePath = String.format(Locale.US, "%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath(), packageName);
            }
        } else {
            basePath = filesDir.getAbsolutePath();
        }
        // The format produces a doubled slash before lizard, which java.io.File normalizes away.
        File sandbox = new File(String.format("%s/%s", basePath, "/lizard"));
        try {

            if (!sandbox.exists()) {
                boolean result = sandbox.mkdirs();
                if (!result) {
                    LizardLog.error(TAG, "can not create sandbox dir");
                }
            }
        } catch (Exception e) {
            LizardLog.error(TAG, "can not create sandbox dir", e);
        }

        // Returned even when the directory could not be created.
        return sandbox.getAbsolutePath();
    }

    /**
     * Returns true only when every source byte reached the target. An empty source copies zero
     * bytes and returns true, and empty paths return false.
     */
    public static boolean copy(String srcFilePath, String targetFilePath) {
        if (TextUtils.isEmpty(srcFilePath)
                || TextUtils.isEmpty(targetFilePath)) {
            return false;
        }
        boolean result = false;
        FileChannel in = null;
        FileChannel out = null;
        File targetFile = new File(targetFilePath);
        File srcFile = new File(srcFilePath);

        try {

            if (!targetFile.exists()) {
                boolean isSuccess = targetFile.createNewFile();
                if (isSuccess) {
                    LizardLog.debug("LZDownloadTag", "create file success");
                }
            }

            in = new FileInputStream(srcFile).getChannel();//得到对应的文件通道
            // Opening the output stream truncates an existing target, so none of its old content
            // survives past the copied bytes.
            out = new FileOutputStream(targetFile).getChannel();//得到对应的文件通道
            // One transferTo call may move fewer bytes than requested, so it is repeated until
            // the full size is copied.
            long size = in.size();
            long pos = 0;
            long n;
            while (pos < size && (n = in.transferTo(pos, size - pos, out)) > 0) {//连接两个通道，并且从in通道读取，然后写入out通道
                pos += n;
            }
            // A transferTo that returns 0 ends the loop with pos below size, so the copy reports
            // failure.
            result = pos == size;

        } catch (IOException e) {
            LizardLog.error("LZDownloadTag", "copy file failed");
        } finally {
            close(in);
            close(out);
        }

        return result;
    }
}
