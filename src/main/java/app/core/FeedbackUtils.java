/*
 * Static helpers for a feedback and log-collection flow: they read per-component settings from the
 * FeedbackTransfer instance, build device and user identifiers, decide whether a pushed log
 * request applies to this app, and prepare files for upload. zipFiles streams each log into a
 * fresh zip through a temporary copy and reports errors through the callback. cutZipUnchecked
 * picks the files whose zip entries fit under a size limit. Version code and name are cached in
 * static fields after the first successful package lookup.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.NotNull;

public class FeedbackUtils {

    /**
     * One shared Gson instance, used by fromJson for every parse.
     */
    public static final Gson gson = new Gson();
    /**
     * -1 means not yet read; it is set only after a successful package lookup.
     */
    public static int cachedVersionCode = -1;
    /**
     * Empty means not yet read, so getAppVersionName keeps looking the name up until a non-empty
     * one is cached.
     */
    public static String cachedVersionName = "";

    public static String logTag="FeedbackManager";

    /**
     * Offset used by getGuidHash; because it exceeds the int range, adding it to any int gives a
     * positive long.
     */
    public static long hashModulus = 1599511627775L;

    /**
     * A non-empty GUID uses its String.hashCode, an empty one a random int; the % leaves that int
     * unchanged because the modulus is larger than any int. Example: hashCode 5 becomes
     * 1599511627780, while a random -100 first gives hashModulus - 100 and is raised again to 2 *
     * hashModulus - 100. A given GUID always maps to the same value, but an empty one gives a new
     * value on each call.
     */
    public static long getGuidHash() {
        String guid = NS.get(NSLaunchApi.class).getGuid();
        long guidInt = 0L;

        if (TextUtils.isEmpty(guid)) {
            guidInt = (hashModulus + (long)(new Random().nextInt()) % hashModulus);
        } else {
            guidInt = (long)guid.hashCode();
        }
        // 保证结果不小于 hashModulus
        if (guidInt < hashModulus) guidInt += hashModulus;
        return guidInt;
    }

    /**
     * Returns the list's own add result; any exception thrown by add is printed and reported as
     * false.
     */
    public static <E, C extends List<E>> boolean add(@NotNull C receiver, E element) {
        boolean result = false;
        try {
            result = receiver.add(element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only IOException is ignored, so one failing close does not stop the rest; null entries and a
     * null array are skipped.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null)
                    closeable.close();
            } catch (IOException ignored) {

            }
        }
    }

    /**
     * Two lowercase hex digits per byte, no separators; null gives an empty string. Adding 256
     * forces three hex digits, and dropping the leading 1 keeps the leading zero: 0x0A gives 266,
     * then 10a, then 0a.
     */
    public static String bytesToHexString(byte[] src) throws UnsupportedEncodingException {

        StringBuilder sb = new StringBuilder();
        if (src == null) {
            return sb.toString();
        }

        for (int i = 0; i < src.length; i++) {
            int higher = 256;
            int v = higher + (src[i] & 0xFF);
            String hv = Integer.toString(v, 16);
            sb.append(hv.substring(1));
        }
        return sb.toString();
    }

    /**
     * Creates or truncates outputFile. A missing input or an output that cannot be opened is only
     * logged, while an IOException during the transfer also closes and deletes the output.
     */
    public static void copyFile(File inputFile, File outputFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(inputFile);
            fos = new FileOutputStream(outputFile);
            FileChannel in = fis.getChannel();
            FileChannel out = fos.getChannel();
            // transferTo copies the whole file channel-to-channel without a user buffer. Errors
            // are logged, and a failed transfer deletes the output file.
            in.transferTo(0, in.size(), out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(logTag, " copy error " + e);
        } catch (IOException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(logTag, " copy error " + e);
            closeQuietly(fos);
            deleteFile(outputFile);
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }

    }

    /**
     * The reserve is the larger of 200 KiB and 1% of fileSize: 50 MiB gives 524288 bytes, while 10
     * MiB falls back to the 204800 floor. Compressed sizes are summed in entry order, and the
     * first entry whose running total reaches fileSize minus the reserve stops the walk without
     * being added. A zip read error is logged, and the files gathered so far are returned.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NotNull
    public static List<File> cutZipUnchecked(File zipFile, long fileSize, List<File> files) {
        List<File> result = new ArrayList<>();
        if (files == null) {
            return result;
        }
        Map<String, File> fileMap = new ArrayMap<>(files.size());
        for (File file : files) {
            String filename = file.getName();
            // When two files share a name, the first one is kept.
            if (!fileMap.containsKey(filename)) {
                fileMap.put(filename, file);
            }
        }
        // 留出一些空余空间
        long cutSize = Math.max((long)(200 * 1024), (long)(fileSize * 0.01));
        try (ZipFile zf = new ZipFile(zipFile)) {
            long currentSize = 0;
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String filename = zipEntry.getName();
                // 累加条目压缩后的大小
                currentSize += zipEntry.getCompressedSize();
                if (currentSize >= fileSize - cutSize) {
                    break;
                }
                // Entries with no matching file still count toward the size.
                File entry = fileMap.get(filename);
                if (entry != null) {
                    add(result, entry);
                }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("cutZipUnchecked exception");
        }
        return result;
    }

    /**
     * Null or missing files are skipped; a failed delete is logged, never thrown.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        boolean deleted = file.delete();
        String path = file.getAbsolutePath();
        MTPApi.LOGGER.info(logTag, "delete file path: " + path);
        if (deleted) {
            MTPApi.LOGGER.info(logTag, "delete file success: " + path);
        } else {
            MTPApi.LOGGER.error(logTag, "delete file error" + path);
        }
    }

    /**
     * Reading through the DigestInputStream updates the digest, so the loop only drains the file
     * in 256 KiB reads. The result is 32 hex characters, or empty on an IOException or when MD5 is
     * unavailable.
     */
    public static String getFileMd5(File file) {

        String md5 = "";

        MessageDigest messageDigest = null;
        FileInputStream fileInputStream = null;
        DigestInputStream dis = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            dis = new DigestInputStream(fileInputStream, messageDigest);

            byte[] buffer = new byte[256 * 1024];
            while (dis.read(buffer) > 0) {
                ;
            }

            messageDigest = dis.getMessageDigest();
            md5 = bytesToHexString(messageDigest.digest());

        } catch (IOException e) {
        } catch (NoSuchAlgorithmException e) {
        } finally {
            try {
                if (null != dis) {
                    dis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (null != fileInputStream) {
                    fileInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return md5;
    }

    /**
     * This and the getters below read the init info held by the FeedbackTransfer instance for the
     * given component name.
     */
    public static String getAppId(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().getInitInfo().appId;
    }

    public static <T> T fromJson(String value, Type type) {
        T instance = null;
        try {
            instance = gson.fromJson(value, type);
        } catch (Exception e) {
            MTPApi.LOGGER.info(logTag, "parseFail:" + value);
        }
        return instance;
    }

    public static String getCrashDirectory(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().getInitInfo().crashDirectory;
    }

    /**
     * The callback's device id is used only when the launch GUID is null or empty.
     */
    public static String getDeviceId2(String componentName) {
        String guid2 = NS.get(NSLaunchApi.class).getGuid();
        return TextUtils.isEmpty(guid2) ? FeedbackTransfer.getInstance(componentName).getInitCallback().getDeviceId() : guid2;
    }

    public static String getDeviceType(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().getInitInfo().deviceType;
    }

    public static String getLogDirectory(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().getInitInfo().logDirectory;
    }

    public static String getLogNamePrefix(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().getInitInfo().logNamePrefix;
    }

    public static String getLogNameSuffix(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().getInitInfo().logNameSuffix;
    }

    /**
     * isInter selects the international host; getAppUrl makes the same choice.
     */
    public static String getUploadUrl(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().isInter() ? "https://logupload.intl.example" : "https://logupload.example";
    }

    public static String getAppUrl(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().isInter() ? "https://logapp.intl.example" :"https://logapp.example";
    }

    /**
     * A user id of 0 falls back to the GUID-derived hash, returned in decimal.
     */
    public static String getUid3(String componentName) {
        long uid = FeedbackTransfer.getInstance(componentName).getInitCallback().getUid();
        return uid == 0 ? "" + getGuidHash() : "" + uid;
    }

    /**
     * On failure it returns 1 without caching it, so the next call tries the lookup again.
     */
    public static String getAppVersionCode() {
        if (cachedVersionCode != -1) {
            return "" + cachedVersionCode;
        }

        String packageName = MTPApi.CONTEXT.getApplication().getPackageName();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = MTPApi.CONTEXT.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
            cachedVersionCode = versionCode;
        } catch (Exception e) {
            versionCode = 1;
            e.printStackTrace();
        }
        return "" + versionCode;
    }

    /**
     * A failed lookup leaves the cache unchanged and returns it.
     */
    public static String getAppVersionName() {
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }

        try {
            String packageName = MTPApi.CONTEXT.getApplication().getPackageName();
            PackageInfo packageInfo = MTPApi.CONTEXT.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            cachedVersionName = versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedVersionName;
    }

    public static boolean isDebug(String componentName) {
        return FeedbackTransfer.getInstance(componentName).getInitCallback().getInitInfo().isDebug;
    }

    /**
     * All three conditions must hold: the current time is at or before the deadline, the push
     * targets Android, and the push's version is empty or matches this app's version name,
     * ignoring case. A null push never applies.
     */
    public static boolean isLogNeeded(CollectLogPushMsg.Detail push) {
        if (push == null) {
            return false;
        }

        boolean ontime = System.currentTimeMillis() <= push.getLogDeadlineTime();
        boolean android = push.isAndroidDevice();
        boolean version = TextUtils.isEmpty(push.getAppVersion()) || getAppVersionName().equalsIgnoreCase(push.getAppVersion());

        return ontime && android && version;
    }

    /**
     * Empty, null, malformed or out-of-range input returns the int default, widened to long.
     */
    public static long parseLongOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 生成build.prop
     */
    public static String writeBuildProp(Context context) {
        // Returns an empty string if the build dir is unavailable or cannot be created, or if an
        // old build.prop cannot be deleted. Once the old file is cleared, the path is returned
        // even when starting getprop or copying its output threw, so the file may then be missing
        // or partial.
        File dir = context.getExternalFilesDir("build");
        if (dir == null) {
            return "";
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File buildProp = new File(dir + "/build.prop");
        boolean result = true;
        if (buildProp.exists()) {
            result = buildProp.delete();
        }
        if (!result) {
            return "";
        }

        InputStream getpropIs = null;
        FileOutputStream fos = null;
        try {
            ProcessBuilder propBuilder = new ProcessBuilder("/system/bin/getprop");
            propBuilder.redirectErrorStream(true); // 命令脚本执行时 标准错误和标准输出 合并 最终都输出在标准输出中
            Process propListProc = propBuilder.start();
            getpropIs = propListProc.getInputStream();
            fos = new FileOutputStream(buildProp);
            byte[] buffer = new byte[32 * 1024];
            int n;
            while ((n = getpropIs.read(buffer)) > 0) {
                fos.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (getpropIs != null)
                    getpropIs.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buildProp.getAbsolutePath();
    }

    /**
     * 压缩文件到zip包中
     */
    public static File zipFiles(Collection<File> files, String zipFilePath, LogCollectCallback callback) {
        // The callback must not be null. Empty or null input sets error code 3 and returns null.
        // Each existing file is copied to a sibling named preName_fileName, and its entry is read
        // from that copy, or from the original when no copy was made; the copy is deleted
        // afterwards.
        if (files == null || files.size() <= 0 || zipFilePath == null) {
            MTPApi.LOGGER.info(logTag, "file not exist");
            callback.setErrorCode(3);
            callback.setErrorMessage("file not exist");
            return null;
        }

        FileInputStream fis = null;
        byte[] buffer = new byte[32 * 1024];

        FileOutputStream fileOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            MTPApi.LOGGER.verbose(logTag, "zipPath = " + zipFilePath);
            File zipFile = new File(zipFilePath);
            // Starting from a fresh file keeps old zip content out. A failure to delete or create
            // returns null without setting any error on the callback.
            if (zipFile.exists()) {
                boolean ret = zipFile.delete();
                if (!ret) {
                    MTPApi.LOGGER.error(logTag, "can not delete a exists file : " + zipFilePath);
                    return null;
                }
            }

            boolean newFile = zipFile.createNewFile();
            if (!newFile) {
                MTPApi.LOGGER.error(logTag, "can not create a new zip file : " + zipFilePath);
                return null;
            }

            fileOutputStream = new FileOutputStream(zipFilePath);
            zipOutputStream = new ZipOutputStream(fileOutputStream);
            String preName = "tmp" + System.currentTimeMillis();
            MTPApi.LOGGER.info(logTag, "preName: " + preName);
            File tmpFile = null;
            for (File file : files) {
                if (file == null || !file.exists())
                    continue;

                MTPApi.LOGGER.info(logTag, "file path = " + file.getAbsolutePath());

                int index = file.getAbsolutePath().lastIndexOf("/");

                // 先复制到临时文件, 再从临时文件读取写入zip
                if (index != -1) {
                    String filePath = file.getAbsolutePath().substring(0, index);
                    String fileName = file.getAbsolutePath().substring(index + 1);
                    File dst = new File(filePath, preName + "_" + fileName);
                    MTPApi.LOGGER.info(logTag, "dst path = " + dst.getAbsolutePath());
                    copyFile(file, dst);
                    tmpFile = dst.exists() ? dst : null;
                }

                try {
                    if (tmpFile == null) {
                        MTPApi.LOGGER.error(logTag, " dst == null");
                        fis = new FileInputStream(file);
                    } else {
                        fis = new FileInputStream(tmpFile);
                        MTPApi.LOGGER.info(logTag, "dst file path: " + tmpFile.getAbsolutePath());
                    }
                    // Entries use bare file names, so a repeated name makes putNextEntry throw.
                    // That file is then skipped with compress error code 2, and the loop
                    // continues.
                    zipOutputStream.putNextEntry(new ZipEntry(file.getName()));
                    int len;
                    while ((len = fis.read(buffer)) > 0) {
                        zipOutputStream.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    MTPApi.LOGGER.error(logTag, "compress logs file error msg=" + e.toString());
                    callback.setCompressErrorCode(2);
                    callback.setErrorMessage(e.getMessage());
                } finally {
                    closeQuietly(fis);
                    deleteFile(tmpFile);
                }
            }
            // putNextEntry closes the previous entry itself, so only the last entry is closed
            // here; close then finishes the archive.
            zipOutputStream.closeEntry();
            zipOutputStream.close();
            return zipFile;
        } catch (Exception e) {
            MTPApi.LOGGER.error(logTag, "compress logs file error = " + e.getMessage());
            closeQuietly(fileOutputStream);
            callback.setErrorCode(2);
            callback.setErrorMessage(e.getMessage());
        }
        return null;
    }
}
