package app.core;

import java.io.File;

/**
 * 删除文件或目录（含其中所有文件），返回实际删除的个数
 */
public class FileDeleter {

    public static int delete(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        int count = 0;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                count += delete(child);
            }
        }
        return file.delete() ? count + 1 : count;
    }
}
