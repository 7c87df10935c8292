/*
 * Plain stream-based copying. copyFile streams one file into another and reports 0 or -1.
 * copyDirectory walks a tree, creating destination folders, calling copyFile for each regular file
 * and calling itself for each subdirectory.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtils {

    /**
     * java复制文件
     */
    public static int copyFile(String fromFile, String toFile) {
        // Copies in 1024-byte chunks until read returns -1. Any exception, such as a missing
        // source or an unwritable target, yields -1, and the finally block closes whichever
        // streams were opened.
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(fromFile);
            output = new FileOutputStream(toFile);
            byte[] buf = new byte[1024];
            int c;
            while ((c = input.read(buf)) > 0) {
                output.write(buf, 0, c);
            }
            input.close();
            output.close();
            return 0;
        } catch (Exception e) {
            return (-1);
        } finally {
            try {
                if (input != null) input.close();
            } catch (Exception ignored) {
            }
            try {
                if (output != null) output.close();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * @param srcPath  源文件夹路径
     * @param destPath 目标文件夹路径
     * @return 是否拷贝文件夹成功
     */
    public static boolean copyDirectory(String srcPath, String destPath) {
        File dir = new File(srcPath);
        //源文件是否存在
        if (!dir.exists()) {
            return false;
        }
        // listFiles returns null when srcPath is a file, and then false is returned.
        File[] file = dir.listFiles();
        if (file == null) {
            return false;
        }
        //判断目标文件夹位置上是否存在该文件夹，没有就创建
        File destDir = new File(destPath);
        if (!destDir.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, each copyFile
            // into it returns -1.
            destDir.mkdirs();
        }
        // Nested results are ignored, so true only means the source listing succeeded.
        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory()) {//递归拷贝文件夹
                copyDirectory(file[i].getPath(), destPath + "/" + file[i].getName());
            } else {//拷贝文件
                copyFile(file[i].getPath(), destPath + "/" + file[i].getName());
            }
        }
        return true;
    }
}
