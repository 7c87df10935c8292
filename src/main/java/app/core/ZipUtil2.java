/*
 * Extracts zip archives into a directory, either through ZipFile (unZipFolderByZipFile) or by
 * streaming with ZipInputStream (the four-argument unZipFolder). Both call prepareOutDir first,
 * then walk entries in order. resolveOutPath may redirect the output on the first entry, directory
 * entries become directories, and file entries are copied with createFile and writeFile. File
 * entries in both paths, and directory entries too in the streaming path, are compared by
 * canonical path with the output directory; one that would land outside it raises
 * SecurityException. useDir 1 wipes and recreates the output directory, and useDir 3 may nest
 * output under dirName.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.auk.util.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.jetbrains.annotations.NotNull;

public class ZipUtil2 {

    // With useDir 3, the first non-directory entry moves the output into outPath/dirName
    public static String resolveOutPath(String outPath, String dirName, int useDir, String entryName, boolean isFirst, ZipEntry zipEntry) {
        // Example: with outPath /x, dirName d and useDir 3, a first entry a.txt gives /x/d. A
        // first entry d or d/, an empty name, or any later call returns /x unchanged. Callers feed
        // the result back in, so the redirect persists for all later entries.
        if (!isFirst || useDir != 3 || TextUtils.isEmpty(entryName) || TextUtils.isEmpty(dirName) || entryName.equals(dirName) || zipEntry.isDirectory()) {
            return outPath;
        }
        return outPath + File.separator + dirName;
    }

    public static void prepareOutDir(String outPath, int useDir) {
        // Only useDir 1 clears the target: the directory is deleted and recreated empty. Other
        // values write into whatever is already there.
        if (useDir == 1) {
            File file = new File(outPath);
            FileUtil3.deleteFile(file);
            file.mkdirs();
        }
    }

    public static void writeFile(InputStream inputStream, File file) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
        // Copies in 8 KB chunks until read returns -1. The input stream is left open because the
        // caller owns it; for a ZipInputStream, -1 only marks the end of the current entry.
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            fileOutputStream.write(buffer, 0, read);
            fileOutputStream.flush();
        }
        } finally {
            fileOutputStream.close();
        }
    }

    @NotNull
    public static File createFile(String outPath, String entryName) throws IOException {
        File file = new File(outPath + File.separator + entryName);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // If the file already exists, this returns false and the existing file is kept, to be
        // truncated when writeFile opens it.
        file.createNewFile();
        return file;
    }

    private static void checkEntryPath(String outPath, String entryName) throws IOException {
        String baseCanonicalPath = new File(outPath).getCanonicalPath();
        String entryCanonicalPath = new File(outPath + File.separator + entryName).getCanonicalPath();
        // The separator suffix stops sibling prefixes from passing: with base /x/out, /x/outer/f
        // is rejected while /x/out/f is accepted.
        if (!entryCanonicalPath.equals(baseCanonicalPath) && !entryCanonicalPath.startsWith(baseCanonicalPath + File.separator)) {
            throw new SecurityException(entryCanonicalPath + " does not follow dir:" + outPath);
        }
    }

    public static void makeEntryDir(String outPath, String entryName) {
        // Drops the last character, the trailing slash of a directory entry name, so img/ becomes
        // img; an empty name would throw here.
        String dirName = entryName.substring(0, entryName.length() - 1);
        new File(outPath + File.separator + dirName).mkdirs();
        L.info("UpZipUtil", "unZipFolder dir " + outPath + File.separator + dirName);
    }

    public static void unZipFolder(String rootPath, String zipFileString) throws Exception {
        // Extracts next to the archive after clearing the target (useDir 1), with no dirName
        // redirect. Every .zip in the path is removed, not only the suffix, so a.zip extracts into
        // a.
        unZipFolderByZipFile(rootPath, zipFileString, zipFileString.replace(".zip", ""), null, 1);
    }

    public static void unZipFolderByZipFile(String rootPath, String zipFile, String outPathString, String dirName, int useDir) throws Exception {
        L.info("UpZipUtil", "unZipFolderByZipFile: zipFileString=" + zipFile + " outPathString=" + outPathString + " dirName=" + dirName + " useDir=" + useDir);
        prepareOutDir(outPathString, useDir);
        ZipFile file = new ZipFile(zipFile);
        try {
        Enumeration<? extends ZipEntry> entries = file.entries();
        String oPath = outPathString;
        // Only the first entry is flagged, and it is the only one resolveOutPath may redirect.
        boolean isRoot = true;
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = entries.nextElement();
            String name = zipEntry.getName();
            oPath = resolveOutPath(oPath, dirName, useDir, name, isRoot, zipEntry);
            isRoot = false;
            if (zipEntry.isDirectory()) {
                makeEntryDir(oPath, name);
            } else {
                InputStream inputStream = file.getInputStream(zipEntry);
                String rootCanonicalPath = new File(oPath).getCanonicalPath();
                String entryCanonicalPath = new File(oPath + File.separator + name).getCanonicalPath();
                if (!entryCanonicalPath.equals(rootCanonicalPath) && !entryCanonicalPath.startsWith(rootCanonicalPath + File.separator)) {
                    // Closed here because the throw skips the finally block below, which only
                    // covers the write branch.
                    inputStream.close();
                    throw new SecurityException(entryCanonicalPath + " does not follow dir:" + oPath);
                } else {
                    try {
                        File zipEntryFile = createFile(oPath, name);
                        writeFile(inputStream, zipEntryFile);
                    } catch (Exception e) {
                        L.info("UpZipUtil", "unZipFolder file " + oPath + File.separator + name);
                        L.error("UpZipUtil", e);
                        throw e;
                    } finally {
                        inputStream.close();
                    }
                }
            }
        }
        } finally {
            file.close();
        }
    }

    public static void unZipFolder(String zipFileString, String outPathString, String dirName, int useDir) throws Exception {
        L.info("UpZipUtil", "unZipFolder: zipFileString=" + zipFileString + " outPathString=" + outPathString + " dirName=" + dirName + " useDir=" + useDir);
        prepareOutDir(outPathString, useDir);
        ZipInputStream initInputStram = new ZipInputStream(new FileInputStream(zipFileString));
        String outStr = outPathString;
        try {
            boolean isRoot = true;
            try {
                while (true) {
                    ZipEntry nextEntry = initInputStram.getNextEntry();
                    // A null entry ends the archive, and the return still runs the finally that
                    // closes the stream.
                    if (nextEntry == null) {
                        return;
                    }
                    String name = nextEntry.getName();
                    outStr = resolveOutPath(outStr, dirName, useDir, name, isRoot, nextEntry);
                    isRoot = false;
                    // Every entry, directory or file, is checked before anything is created for
                    // it.
                    checkEntryPath(outStr, name);
                    if (nextEntry.isDirectory()) {
                        makeEntryDir(outStr, name);
                        continue;
                    }
                    // writeFile reads the shared stream only to the end of this entry and does not
                    // close it, so the loop can move on to the next entry.
                    writeFile(initInputStram, createFile(outStr, name));
                }
            } catch (Exception e) {
                // Errors are logged and rethrown unchanged, after which the finally closes the
                // stream.
                L.error("UpZipUtil", e);
                throw e;
            }
        } finally {
            initInputStram.close();
        }
    }
}
