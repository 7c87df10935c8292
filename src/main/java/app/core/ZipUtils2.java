/*
 * Extracts a ZIP archive into a folder and reports what it wrote. unzip walks the entries in order
 * and uses checkEntryInside to reject any entry whose canonical path leaves the target folder. It
 * creates directory entries, copies file entries, and records each file's name and its
 * FileMd5Util.getFileMd5 value. Any exception marks the result failed, keeps its message, and
 * deletes the files and directories created so far with clearFileList.
 */
package app.core;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * ZIP文件工具类
 *
 */

public class ZipUtils2 {

    /**
     * 解压缩一个文件
     * @param zipFile 压缩文件
     * @param folderPath 解压缩的目标目录
     */
    public static UnzipResult unzip(File zipFile, String folderPath) {
        List<File> fileList = new ArrayList<>();
        UnzipResult unzipResult = new UnzipResult(new ArrayList<String>(),
                new ArrayList<String>());

        // A missing archive fails at once without touching the target folder.
        if (!zipFile.exists()) {
            unzipResult.success = false;
            unzipResult.message = "zip file not exist !!!";
            return unzipResult;
        }

        OutputStream os = null;
        InputStream is = null;
        ZipFile zipFileObj = null;

        try {
            zipFileObj = new ZipFile(zipFile);
            Enumeration<?> entries = zipFileObj.entries();
            // One 1 KB buffer is reused for every entry's copy.
            byte[] buffer = new byte[1024];

            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // Checked before anything is created, so a rejected entry throws into the catch
                // and rolls back earlier output.
                checkEntryInside(folderPath, entry.getName());

                if (entry.isDirectory()) {
                    File folderDir = new File(folderPath, entry.getName());
                    fileList.add(folderDir);
                    folderDir.mkdir();
                    continue;
                }

                File currentFile = FileMd5Util.createFile(folderPath, entry.getName());
                // Added before writing, so a partly written file is also removed on failure.
                fileList.add(currentFile);

                os = new BufferedOutputStream(new FileOutputStream(
                        currentFile));
                is = new BufferedInputStream(zipFileObj.getInputStream(entry));

                int readLen;
                while ((readLen = is.read(buffer, 0, 1024)) != -1) {
                    os.write(buffer, 0, readLen);
                }

                // Closing each pair here lets the next entry reuse is and os; the finally block
                // only closes what the last or failed entry left open.
                is.close();
                os.close();

                // 记录解压出的文件
                unzipResult.fileNames.add(entry.getName());
                // filePaths gets the getFileMd5 value of the written file, in the same order as
                // fileNames.
                unzipResult.filePaths.add(FileMd5Util.getFileMd5(currentFile));
            }

            return unzipResult;

        } catch (Exception e) {
            LogUtil3.errorf("ZipUtils", "unZipFile, unzip exception: %s", Log.getStackTraceString(e));
            unzipResult.success = false;
            unzipResult.message = e.getMessage();
            clearFileList(fileList);
        } finally {
            // A failed close also marks the result failed and removes the extracted files, even
            // after the loop succeeded, because the returned object is changed in place.
            try {
                if (null != zipFileObj) {
                    zipFileObj.close();
                }

                if (null != is) {
                    is.close();
                }

                if (null != os) {
                    os.close();
                }

            } catch (Exception ex) {
                LogUtil3.errorf("ZipUtils", "unZipFile, close exception: %s", Log.getStackTraceString(ex));
                unzipResult.success = false;
                unzipResult.message = ex.getMessage();
                clearFileList(fileList);
            }
        }

        return unzipResult;
    }

    private static void checkEntryInside(String folderPath, String entryName) throws IOException {
        // Example: folder "/data/out" gives base "/data/out/"; entry "a/b.txt" resolves to
        // "/data/out/a/b.txt" and passes, while "../x" resolves to "/data/x" and throws.
        String basePath = new File(folderPath, "").getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        String targetPath = new File(folderPath, entryName).getCanonicalPath();
        // The second test admits entries that resolve to the folder itself, such as ".".
        if (!targetPath.startsWith(basePath) && !(targetPath + File.separator).equals(basePath)) {
            throw new IOException("zip entry outside target folder: " + entryName);
        }
    }

    public static void clearFileList(List<File> fileList) {
        // A null or empty list does nothing; entries that no longer exist are skipped.
        if (fileList == null || fileList.isEmpty()) {
            return;
        }

        for (File file : fileList) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static class UnzipResult {
        public boolean success = true;
        public String message = "";
        public List<String> fileNames;
        public List<String> filePaths;

        public UnzipResult(List<String> fileNames, List<String> filePaths) {
            this.fileNames = fileNames;
            this.filePaths = filePaths;
        }
    }
}
