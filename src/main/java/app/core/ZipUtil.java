/*
 * Deletes the files in a directory tree and writes ZIP archives. zip and zipWithDirName both call
 * zipInternal, which opens the output and passes the input's parent path and name to addEntries;
 * addEntries walks folders recursively and writes one entry per file, named by the file name alone
 * or prefixed with its immediate parent folder. zipInternal has an empty catch, so callers get no
 * signal when archiving fails.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * ZIP compression tool class
 */
public class ZipUtil {

    /**
     * Recursively delete the files under pathName
     */
    public static void deleteRecursively(String pathName) {
        // Only files are deleted; each directory, pathName included, is left in place after its
        // contents are processed.
        File curFile = new File(pathName);
        if (curFile.isDirectory()) {
            File[] listFiles = curFile.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                File file = listFiles[i];
                deleteRecursively(file.getAbsolutePath());
            }
        } else if (curFile.exists()) {
            curFile.delete();
        }

    }

    /**
     * Compress folder or file
     *
     * @param filePath Need to compress the full path of the folder (for example: /sdcard/log)
     */
    public static void zip(String filePath, String zipFilePath) {
        // Example: for /sdcard/log holding a.txt and sub/b.txt, the entries are a.txt and b.txt,
        // with no folder path.
        zipInternal(false, filePath, zipFilePath);
    }

    public static void zipWithDirName(String filePath, String zipFilePath) {
        // Same input gives entries log/a.txt and sub/b.txt: each file is prefixed with only its
        // immediate parent folder.
        zipInternal(true, filePath, zipFilePath);
    }

    /**
     * @param includeDirName Whether to prefix file entries with their parent folder name
     */
    public static void zipInternal(boolean includeDirName, String inputFileFullPaths, String zipFileFullPath) {
        try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFileFullPath))) {
            File inputFile = new File(inputFileFullPaths);
            addEntries(includeDirName, inputFile.getParent() + File.separator,
                    inputFile.getName(), zipOut);
            zipOut.flush();
            zipOut.finish();
            zipOut.close();
        } catch (Exception e) {
        }
    }

    /**
     * @param includeFolder Whether to include folders when packing
     */
    public static void addEntries(boolean includeFolder, String targetFilePath,
                                   String curFileStructure, ZipOutputStream zipOut) throws IOException {
        if (zipOut == null) {
            return;
        }
        File curFile = new File(targetFilePath + curFileStructure);

		/*
		 * 只要是文件，那就进行压缩
		 */
        if (curFile.isFile()) {
            ZipEntry zipEntry;
            if (includeFolder) {
                // Takes the last non-empty segment of the parent path, e.g. /sdcard/log/sub/ ends
                // in sub, giving sub/b.txt.
                String[] dirArray = targetFilePath.split("/");
                zipEntry = new ZipEntry(dirArray[dirArray.length - 1] + File.separator + curFileStructure);
            } else {
                zipEntry = new ZipEntry(curFileStructure);
            }
            // The input stream is closed once the entry has been written.
            try (FileInputStream inputStream = new FileInputStream(curFile)) {
                zipOut.putNextEntry(zipEntry);
                byte[] bufferArray = new byte[4096];
                int readBytes;
                while ((readBytes = inputStream.read(bufferArray)) != -1) {
                    zipOut.write(bufferArray, 0, readBytes);
                }
                zipOut.closeEntry();
            }
        } else {
            // 如果当前文件是文件夹，则遍历并写入其中所以的文件
            String fileArray[] = curFile.list();
            // list returns null for a path that is neither a file nor a readable folder, such as a
            // missing input; then nothing is written and the archive has no entries.
            if (fileArray != null) {
                // 遇到空目录时采用此句
                if (fileArray.length <= 0) {
                    // An empty folder gets an entry of its own name plus the separator, e.g.
                    // cache/, without its parents.
                    ZipEntry tempEntry = new ZipEntry(curFileStructure + File.separator);
                    zipOut.putNextEntry(tempEntry);
                    zipOut.closeEntry();
                }

                for (int i = 0; i < fileArray.length; i++) {
                    // Recursion moves the folder into the base path and passes only the child's
                    // name, which is why entry names carry at most one folder.
                    addEntries(includeFolder, targetFilePath + curFileStructure + "/", fileArray[i], zipOut);
                }
            }
        }
    }
}
