package app.core;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the download library: md5 (lower-case hex), copy and create.
 */
public class FileMd5Util {
    public static String getFileMd5(File file) {
        return FileMd5.getFileMd5(file);
    }

    public static boolean copyFile(File src, String dirPath, String fileName) {
        return DownloadFileUtils.copyFile(src, new File(dirPath, fileName));
    }

    public static File createFile(String folderPath, String fileName) throws IOException {
        return ZipUtil2.createFile(folderPath, fileName);
    }
}
