/*
 * Static helpers for a native-library loader. They cover file copy, delete and directory creation,
 * pulling one entry out of a zip, writing a stream or string to a file, MD5 hashing, and detecting
 * the process name and bitness. Most file helpers catch every Throwable and report the outcome as
 * a boolean, sometimes logging through MTPApi.LOGGER. curIsMainProcess caches its first answer,
 * which it gets by comparing getProcessName with the package name. getCurProcessAbi picks an ABI
 * from the class-loader heuristic in currentIs64bitProcess.
 */
package com.dallevex.dynamicres.impl.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jetbrains.annotations.NotNull;

public class Utils {
    public static final String TAG = "dyso-Utils";

    public static final String DEFAULT_PROCESS_NAME = "null_name";

    public static final String LIB_NAME_HEAD = "lib";
    public static final String LIB_NAME_TAIL = ".so";

    public static final String ABI_ARM64 = "arm64-v8a";
    public static final String ABI_ARM32 = "armeabi-v7a";

    /**
     * The 64-bit ABI is listed before the 32-bit one.
     */
    public static final String[] SUPPORT_ABI_LIST = new String[]{ABI_ARM64, ABI_ARM32};

    /**
     * Stays null until curIsMainProcess is first called with a non-null context, then holds that
     * answer for the life of the process.
     */
    public static volatile AtomicBoolean sCurIsMainProcess = null;

    /**
     * Any Throwable is ignored, including the NullPointerException from a null argument, so
     * callers may pass streams that were never opened.
     */
    public static void closeClosable(final Closeable clean) {
        try {
            clean.close();
        } catch (Throwable e) {
        }
    }

    /**
     * Returns true only when the whole copy finishes; FileOutputStream truncates an existing
     * target first. On failure the target may be left partly written.
     */
    public static boolean copyFile(File in, File out) {
        boolean isOk = false;
        FileInputStream inStream = null;
        OutputStream outStream = null;
        try {
            inStream = new FileInputStream(in);
            outStream = new FileOutputStream(out);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream; with a non-empty buffer it never returns 0, so ">
            // 0" ends the loop only at EOF.
            while ((read = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, read);
            }

            isOk = true;
        } catch (Throwable e) {
            MTPApi.LOGGER.warn(TAG, "copyFile E:" + e, e);
        } finally {
            closeClosable(inStream);
            closeClosable(outStream);
        }

        return isOk;
    }

    public static boolean createDirs(File dir) {
        boolean isOk = false;
        try {
            isOk = dir.mkdirs();
        } catch (Throwable e) {
        }
        return isOk;
    }

    /**
     * Returns true if the parent already exists or mkdirs creates it. A path with no parent makes
     * getParentFile return null, and the resulting exception yields false.
     */
    public static boolean createParentDirs(String path) {
        boolean isOk = false;
        try {
            // will create all subfolder
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir.exists()) {
                isOk = true;
            } else {
                isOk = dir.mkdirs();
            }
        } catch (Throwable e) {
        }
        return isOk;
    }

    /**
     * Synchronized so the cache is filled once even with concurrent callers. A null context
     * returns false without filling the cache.
     */
    public static synchronized boolean curIsMainProcess(Context context) {
        if (context == null) {
            return false;
        }

        if (sCurIsMainProcess != null) {
            return sCurIsMainProcess.get();
        }

        // A failed name lookup returns DEFAULT_PROCESS_NAME, which is cached as "not main
        // process".
        sCurIsMainProcess = new AtomicBoolean(TextUtils.equals(Utils.getProcessName(context), context.getPackageName()));
        return sCurIsMainProcess.get();
    }

    /**
     * Takes the 12 characters ending just before the last character of the class loader's toString
     * and checks them for "64". For a 20-character string that is substring(7, 19). Strings of 13
     * characters or fewer give an empty substring and so false.
     */
    public static boolean currentIs64bitProcess() {
        String classLoaderJavaStr = MTPApi.CONTEXT.getApplicationContext().getClassLoader().toString();
        String subStr = "";
        if (classLoaderJavaStr.length() > 13) {
            subStr = classLoaderJavaStr.substring(classLoaderJavaStr.length() - 13, classLoaderJavaStr.length() - 1);
        }
        boolean isMain64 = subStr.contains("64");

        MTPApi.LOGGER.info(TAG, "currentIs64bitProcess, %s ||| %s ||| %s", classLoaderJavaStr, subStr, isMain64);
        return isMain64;
    }

    public static boolean deleteFile(File file) {
        boolean isOk = false;
        try {
            isOk = file.delete();
        } catch (Throwable e) {
        }
        return isOk;
    }

    /**
     * Always uses the class-loader heuristic, whatever the API level.
     */
    public static String getCurProcessAbi() {
        return currentIs64bitProcess() ? ABI_ARM64 : ABI_ARM32;
    }

    /**
     * Matches this process's pid against the running app processes. It falls back to
     * DEFAULT_PROCESS_NAME when the service or list is null, the pid is absent, the name is empty,
     * or anything throws.
     */
    @TargetApi(3)
    public static String getProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                MTPApi.LOGGER.error(TAG, "ActivityManager got null!");
                return DEFAULT_PROCESS_NAME;
            } else if (SystemInfoUtils.getRunningAppProcesses(mActivityManager) == null) {
                MTPApi.LOGGER.error(TAG, "getRunningAppProcesses got null!");
                return DEFAULT_PROCESS_NAME;
            }

            for (ActivityManager.RunningAppProcessInfo appProcess : SystemInfoUtils.getRunningAppProcesses(mActivityManager)) {
                if (appProcess.pid == pid) {
                    if (TextUtils.isEmpty(appProcess.processName)) {
                        return DEFAULT_PROCESS_NAME;
                    } else {
                        return appProcess.processName;
                    }
                }
            }

            return DEFAULT_PROCESS_NAME;
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, e);
            return DEFAULT_PROCESS_NAME;
        }
    }

    /**
     * Strips one leading "lib" and one trailing ".so" when present, e.g. "libfoo.so" becomes "foo"
     * and "foo" stays "foo". A null argument throws.
     */
    @NotNull
    public static String getPureSoName(String soName) {
        if (soName.startsWith(LIB_NAME_HEAD)) {
            soName = soName.substring(LIB_NAME_HEAD.length());
        }
        if (soName.endsWith(LIB_NAME_TAIL)) {
            soName = soName.substring(0, soName.length() - LIB_NAME_TAIL.length());
        }
        return soName;
    }

    /**
     * On API 23 and later it asks Process.is64Bit directly; earlier versions fall back to the
     * class-loader heuristic.
     */
    public static boolean is64bitProcess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? android.os.Process.is64Bit() : currentIs64bitProcess();
    }

    /**
     * Leaves a trailing ", " before the bracket, so [a, b] gives "[a, b, ]" and an empty
     * collection gives "[]".
     */
    public static String list2Str(Collection<?> list) {
        if (list == null) {
            return "null";
        } else {
            StringBuilder sb = new StringBuilder("[");
            for (Object obj : list) {
                sb.append(obj).append(", ");
            }
            return sb.append("]").toString();
        }
    }

    /**
     * Returns "" for a null or missing file, and also when hashing fails. Otherwise it returns 32
     * lowercase hex characters.
     */
    public static String calcMd5(File file) {
        if (file == null || !file.exists()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            }

            byte[] bytes = digest.digest();
            for (byte b : bytes) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps a leading
                // zero: 0x0a gives "10a", which becomes "0a".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }

        } catch (Throwable e) {
            MTPApi.LOGGER.warn(TAG, "calc md5 of file: %s Exception! e:%s", file, e);
        }

        return sb.toString();
    }

    /**
     * Returns str unchanged when the indices are invalid. When suffix is set, ".." is appended
     * only if the cut drops a tail: "abcdef", 0, 3 gives "abc..", while 0, 6 gives "abcdef".
     */
    public static String safeCutStr(String str, int start, int end, boolean suffix) {
        try {
            String resultStr = str.substring(start, end);

            if (start < end && end < str.length() && end - start < str.length()) {
                if (suffix) {
                    resultStr += "..";
                }
            }

            return resultStr;
        } catch (Throwable e) {
            return str;
        }
    }

    /**
     * Scans entries in order and extracts only the first whose name equals nFile exactly. It
     * returns true only if at least one byte was written, so an absent or empty entry yields
     * false.
     */
    public static boolean unZipSpecialFile(String fZip, String nFile, String dstPath) {
        boolean isOk = false;
        long readTotal = 0;
        Throwable throwable = null;

        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(fZip))) {
            ZipEntry zipEntry;
            byte[] buffer = new byte[8192];
            int count = 0;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                if (TextUtils.equals(zipEntry.getName(), nFile)) {
                    File fForOut = new File(dstPath);
                    if (!fForOut.getParentFile().exists()) {
                        Utils.createParentDirs(fForOut.getAbsolutePath());
                    }

                    try (FileOutputStream out = new FileOutputStream(fForOut)) {
                        while ((count = zipInputStream.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                            readTotal += count;
                        }
                        isOk = readTotal > 0;
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            throwable = e;
        }
        if (throwable != null) {
            MTPApi.LOGGER.warn(TAG, "unZipSpecialFile, E:%s | zip:%s, n:%s, f:%s",
                    throwable, fZip, nFile, dstPath);
        }
        MTPApi.LOGGER.info(TAG, "unZipSpecialFile, isOk:%s | read:%s, size:%s", isOk, readTotal, 0L);
        return isOk;
    }

    /**
     * Creates parent directories, then copies until EOF, reporting the percentage after each
     * chunk. For example, 4096 of 8192 bytes reports 50. Success requires the byte count to equal
     * contentLen exactly. The input stream is not closed here, so the caller must close it.
     */
    public static boolean writeInputStream2File(InputStream inputStream, long contentLen, String filePath,
                                                OnWriteInputStream2FileListener listener) {
        boolean isOk = false;
        int count = -1;
        int read = 0;
        byte[] buffer = new byte[8192];
        // The result is ignored; if the directory is still missing, FileOutputStream throws and
        // the catch turns that into false.
        Utils.createParentDirs(filePath);

        try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
                read += count;
                if (listener != null) {
                    // With contentLen 0 the division yields infinity, which the int cast turns
                    // into Integer.MAX_VALUE.
                    listener.onProgress((int) (read / (contentLen * 1.0f) * 100));
                }
            }
            isOk = read == contentLen;
        } catch (Throwable e) {
            MTPApi.LOGGER.warn(TAG, "writeInputStream2File E:" + e, e);
        }

        MTPApi.LOGGER.info(TAG, "writeInputStream2File, isOk:%s | read:%s, size:%s", isOk, read, contentLen);
        return isOk;
    }

    /**
     * Overwrites the file using FileWriter's default charset, after trying to create parent
     * directories.
     */
    public static boolean writeStr2File(String content, String filePath) {
        boolean isOk = false;
        createParentDirs(filePath);

        try (FileWriter fileWriter = new FileWriter(filePath)) {
            fileWriter.write(content);
            isOk = true;
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, "writeStr2File, E: " + e, e);
        }

        return isOk;
    }

    /**
     * Called once per chunk written, with a percentage that can repeat and is not guaranteed to
     * reach 100.
     */
    public interface OnWriteInputStream2FileListener {
        void onProgress(final int newStep);
    }
}
