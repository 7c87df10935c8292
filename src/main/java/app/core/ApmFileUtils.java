/*
 * Builds and checks the on-disk locations used for performance data. initPaths fills the static
 * path fields as apmFileDir/APM/process/kind, and until it runs every path field is null.
 * createFilePath and buildFileName join a directory, a name and a suffix into a full path,
 * creating the directory on the way; only createFilePath also creates the empty file. deleteFile
 * and deleteRecursively clear files or trees. isSpaceEnough and isFileCountEnough decide whether
 * there is room to write, by free bytes and by entry count.
 */
package app.core;

import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ApmFileUtils {
    /**
     * Static state shared by all callers; only initPaths assigns these fields, and callers read
     * them directly.
     */
    public static String apmDirPath = null;
    public static String appId = null;
    public static String fdInfoPath = null;
    public static String fdJsonPath = null;
    public static String hprofPath = null;
    public static String leakTracePath = null;
    public static String memInfoPath = null;
    public static String parsePmapPath = null;
    public static String pmapPath = null;
    public static String processName = null;
    public static String smapsPath = null;
    public static String threadInfoPath = null;
    public static String cpuInfoPath = null;

    /**
     * For a directory this removes everything inside it but keeps the directory itself, because
     * recursion is false; a plain file is deleted directly.
     */
    public static boolean deleteFile(File path) {
        return deleteRecursively(path, /*recursion=*/false);
    }

    /**
     * The recursion flag only decides whether each emptied directory is deleted too; children are
     * always visited. Returns false for null or missing input. It stops at the first entry that
     * cannot be deleted, so entries handled before it stay deleted and later ones stay in place.
     */
    public static boolean deleteRecursively(File dir, boolean recursion) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] fileList = dir.list();
            for (int i = 0; i < fileList.length; i++) {
                String entryName = fileList[i];
                File entryDir = new File(dir, entryName);
                if (!deleteRecursively(entryDir, recursion)) {
                    String.format("dir=%s, fail to deleteFile=%s", dir, entryName);
                    return false;
                }
            }
            if (recursion) {
                if (dir.delete()) {
                    return true;
                }
                String.format("fail to deleteFile=%s", dir);
                return false;
            }
            return true;
        }
        new StringBuilder().append("deleteFile=").append(dir);
        return dir.delete();
    }

    /**
     * Example: filePath "/data/apm", fileName "dump.hprof", type ".txt" and timeNeeded true give
     * "/data/apm/hprof_<time>.txt", with time in yyyy-MM-dd_HH.mm.ss form. With timeNeeded false
     * the whole fileName is kept, giving "/data/apm/dump.hprof.txt". A failed createNewFile is
     * only logged, and the path is still returned.
     */
    public static String createFilePath(String filePath, String fileName, String type, boolean timeNeeded) {
        if (TextUtils.isEmpty(filePath)) {
            throw new RuntimeException("filePath can not be Empty!");
        }
        String timeString = "";
        if (timeNeeded) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");
            timeString = sdf.format(new Date(System.currentTimeMillis()));
        }
        String dirPath = ensureDir(filePath);
        String file = getFileExtension(fileName);
        // ensureDir returns an absolute path with no trailing slash, so one is added before
        // joining.
        if (!dirPath.endsWith("/")) {
            dirPath = dirPath + "/";
        }
        String formatString = timeNeeded ? String.format("%s%s_%s%s", dirPath, file, timeString, type) : String.format("%s%s%s", dirPath, fileName, type);
        File outFile = new File(formatString);
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                Log.e("FileUtils", "createNewFile fail, the file is " + outFile.getAbsolutePath(), e);
            }
        }
        new StringBuilder().append("createNewFile=").append(formatString);
        return formatString;
    }

    /**
     * The result of mkdirs is not checked; the absolute path is returned either way.
     */
    public static String ensureDir(String filePath) {
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Names the file the same way as createFilePath with a timestamp, but only the directory is
     * ensured and no file is created.
     */
    public static String buildFileName(String filePath, String fileName, String type) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");
        SimpleDateFormat simpleDateFormat = df;
        String timeString = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String dirPath = ensureDir(filePath);
        String file = getFileExtension(fileName);
        if (!dirPath.endsWith("/")) {
            dirPath = dirPath + "/";
        }
        String formatString = String.format("%s%s_%s%s", dirPath, file, timeString, type);
        new StringBuilder().append("getFileName=").append(formatString);
        return formatString;
    }

    /**
     * Returns the text after the last dot: "a.b.hprof" gives "hprof", a name without dots comes
     * back whole, and null gives "unKnown".
     */
    public static String getFileExtension(String outFile) {
        if (outFile != null) {
            String[] temp = outFile.split("\\.");
            int i = temp.length;
            if (i > 0) {
                outFile = temp[temp.length - 1];
            }
        } else {
            outFile = "unKnown";
        }
        return outFile;
    }

    /**
     * Example: apmFileDir "/sdcard/app", procName "main" and processCount 2 give processName
     * "main_2" and memInfoPath "/sdcard/app/APM/main_2/meminfo". A count of 0 or less keeps the
     * name as given.
     */
    public static void initPaths(String apmFileDir, String pkgName, String procName, int processCount) {
        appId = pkgName;
        apmDirPath = String.format("%s/%s", apmFileDir, "APM");
        if (processCount > 0) {
            procName = procName + "_" + processCount;
        }
        processName = procName;
        String name = processName;
        if (apmDirPath != null) {
            memInfoPath = String.format("%s/%s/%s", apmDirPath, name, "meminfo");
            pmapPath = String.format("%s/%s/%s", apmDirPath, name, "pmap");
            smapsPath = String.format("%s/%s/%s", apmDirPath, name, "smaps");
            threadInfoPath = String.format("%s/%s/%s", apmDirPath, name, "threadinfo");
            cpuInfoPath = String.format("%s/%s/%s", apmDirPath, name, "cpuinfo");
            hprofPath = String.format("%s/%s/%s", apmDirPath, name, "hprof");
            leakTracePath = String.format("%s/%s/%s", apmDirPath, name, "leaktrace");
            parsePmapPath = String.format("%s/%s/%s", apmDirPath, name, "parsepmap");
            fdInfoPath = String.format("%s/%s/%s", apmDirPath, name, "fdinfo");
            fdJsonPath = String.format("%s/%s/%s", apmDirPath, name, "fdjson");
            String.format("intCommonFileDir APM_FILE_PATH=%s\n MEM_FILE_PATH=%s\n PMAP_FILE_PATH=%s\n SMAPS_FILE_PATH=%s\nTHEAD_FILE_PATH=%s\n CPU_FILE_PATH=%s\n DUMP_FILE_PATH=%s\n LEAKTRACE_PATH=%s\n PARSEPMAP_PATH=%s\n FD_FILE_PATH=%s\n FDJSON_FILE_PATH=%s\n", apmDirPath, memInfoPath, pmapPath, smapsPath, threadInfoPath, cpuInfoPath, hprofPath, leakTracePath, parsePmapPath, fdInfoPath, fdJsonPath);
        }
    }

    /**
     * Requires more than 50 MiB (50L << 20 bytes) of free space. If StatFs fails, availableSpace
     * stays 0 and the method returns false.
     */
    public static boolean isSpaceEnough(String fileDir) {
        if (fileDir == null) {
            return false;
        }
        boolean result = false;
        long availableSpace = 0L;
        try {
            long startTime = SystemClock.uptimeMillis();
            StatFs statFs = new StatFs(fileDir);
            // The block count is held in a long, so multiplying by the block size is done in long
            // arithmetic and large volumes do not overflow int.
            long availableBlocks = (statFs.getAvailableBlocks());
            availableSpace = availableBlocks * (statFs.getBlockSize());
            new StringBuilder().append("*** TIME TO isSpaceEnough: ").append(SystemClock.uptimeMillis() - startTime).append(" ms");
        } catch (Exception e) {
            Log.e("FileUtils", "isSpaceEnough failed. filePath = " + fileDir, e);
        }
        if (availableSpace > (50L << 20)) {
            result = true;
        }
        new StringBuilder().append("isSpaceEnough?").append(result).append(", availableSize = ").append(availableSpace).append(", thresholdSpace = ").append(50L << 20).append(", filePath = ").append(fileDir);
        return result;
    }

    /**
     * Passes when the directory does not exist yet or holds fewer than 2000 entries; exactly 2000
     * fails, and a null path fails.
     */
    public static boolean isFileCountEnough(String filePath) {
        long fileSize = 0;
        if (filePath == null) {
            return false;
        }
        File targetPath = new File(filePath);
        boolean result = false;
        if (!targetPath.exists()) {
            result = true;
        } else {
            fileSize = targetPath.listFiles().length;
            if (fileSize < 2000) {
                result = true;
            }
        }
        new StringBuilder().append("isFileSizeEnough?").append(result).append(", fileSize = ").append(fileSize).append(", fileThresholdSize = ").append(2000).append(", filePath = ").append(filePath);
        return result;
    }
}
