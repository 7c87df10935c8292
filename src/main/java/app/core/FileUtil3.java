package app.core;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File checks and chores by path or File; none of them throws.
 */
public final class FileUtil3 {

    private FileUtil3() {
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Deletes a file, or a folder with all it holds; true when nothing is left of it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return TextUtils.isEmpty(path) || deleteFile(new File(path));
    }

    public static boolean deleteDir(File dir) {
        return deleteFile(dir);
    }

    public static boolean deleteDir(String path) {
        return deleteFile(path);
    }

    public static boolean deleteRecursively(File file) {
        return deleteFile(file);
    }

    public static boolean deleteRecursively(String path) {
        return deleteFile(path);
    }

    /**
     * Makes room for a file to be written at target: its folder is created and an old file there
     * removed.
     */
    public static void prepareFile(File target) {
        if (target == null) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (target.exists()) {
            deleteFile(target);
        }
    }

    /**
     * Copies source over target (creating target's folder); false when source can't be read or
     * target written.
     */
    public static boolean copyFile(String source, String target) {
        if (!isFileExists(source) || TextUtils.isEmpty(target)) {
            return false;
        }
        File targetFile = new File(target);
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
