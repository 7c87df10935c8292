/*
 * Maps prop download items to files under one storage root and manages those files. The root is
 * resolved once from external storage and cached in baseDir, and every path helper builds on it.
 * An item lives under root + its prop dir name, in a folder named by its id plus type suffix. That
 * folder holds the zip named from the item's URL and a sibling folder unpacked from it.
 * unzipResFile fills that folder and deletes the zip, isResDownloaded checks it, and deleteOldRes
 * and clearPropCache remove cached content.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.prop.PropDownloadItem;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 缓存文件夹
 */
public class PropResUtil {
    private static final String TAG = "PropResUtil";

    public static final String BACKGROUND_IMAGE_NAME = "bg_prop_animation.png";
    public static final String PROP_WEBP_FILE_NAME = "prop_webp.webp";

    /**
     * Cached root shared by all helpers; it stays null until a root is found, so the lookup is
     * retried on later calls.
     */
    public static String baseDir;

    /**
     * Returns the cached root, else the app's Downloads folder on external storage, else the
     * FileUtils path; returns null, without caching, when storage is not mounted.
     */
    public static String resolveBaseDir(Context context) {

        if (baseDir != null) {
            return baseDir;
        }

        if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment
                .getExternalStorageState())) {
            L.error(TAG, "system storage not mounted");
            return null;
        }

        String root = null;
        try {
            // getExternalFilesDir may return null, and a NullPointerException from this lookup is
            // caught; either way root stays null and the fallback below is used.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir != null) {
                root = dir.getAbsolutePath();
                baseDir = root;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (root == null) {
            baseDir = root = FileUtils.getExternalStorageDirectoryAbsolutePath();
        }

        return root;

    }

    public static String getPropRootDir() {
        Context context = ArkValue.gContext;
        return resolveBaseDir(context);
    }

    public static File getResFolder(PropDownloadItem currentDownloadItem) {
        // The dir name is appended with no separator, so it must carry its own leading slash.
        return new File(getPropRootDir() +
                        currentDownloadItem.getPropDirName());
    }

    public static File getFolderByName(String folderName) {
        return new File(getPropRootDir() + folderName);
    }

    public static File getIndexedFile(String folderName, int resourceId, String suffix) {
        return new File(getFolderByName(folderName), String.format("%d%s", resourceId, suffix));
    }

    public static String getResBaseName(PropDownloadItem currentDownloadItem) {
        String zipFileName = getResZipFile(currentDownloadItem).getName();
        if (!TextUtils.isEmpty(zipFileName)) {
            // Only the last extension is cut: "a.b.zip" gives "a.b", while a name with no dot, or
            // whose only dot is first, gives the empty string.
            int dotIndex = zipFileName.lastIndexOf(".");
            if (dotIndex > 0) {
                return zipFileName.substring(0, dotIndex);
            }
        }
        return "";
    }

    public static File getUnzipDir(PropDownloadItem currentDownloadItem) {
        File resZipFile = getResZipFile(currentDownloadItem);
        // The unpacked folder sits beside the zip: ".../dir/pack.zip" gives ".../dir/pack".
        return new File(resZipFile.getParent(), getResBaseName(currentDownloadItem));
    }

    public static File getResZipFile(PropDownloadItem currentDownloadItem) {
        return new File(getResFile(currentDownloadItem),
                getResNameFromUrl(currentDownloadItem.getUrl()));
    }

    public static String getResNameFromUrl(String url) {
        if (url != null && !url.isEmpty()) {
            // Keeps the text after the last slash, then after the last hyphen: "x/a-1-pack.zip"
            // gives "a-1-pack.zip", then "pack.zip". With no hyphen lastIndexOf is -1, so the
            // whole segment is kept.
            int startIndex = url.lastIndexOf("/");
            if (-1 == startIndex) {
                return "";
            }
            String resName = url.substring(startIndex + 1, url.length());
            int resStartIndex = resName.lastIndexOf("-");
            return resName.substring(resStartIndex + 1, resName.length());
        } else {
            return "";
        }
    }

    public static File getResFile(PropDownloadItem currentDownloadItem) {
        // Example: id 7 with suffix ".zip" names the folder "7.zip"; both the downloaded zip and
        // its unpacked folder live inside it.
        return new File(getResFolder(currentDownloadItem), String.format("%d%s", currentDownloadItem.getId(),
                currentDownloadItem.getPropType().getSuffix()));
    }

    public static void clearPropCache(Context context) {
        String rootDir = PropResUtil.resolveBaseDir(context);
        if(rootDir == null){
            return;
        }
        File propRootDir = new File(rootDir + "/.props");
        if(propRootDir.exists() && propRootDir.isDirectory()){
            String[] childrenList = propRootDir.list();
            if(childrenList == null){
                return;
            }
            for(String children: childrenList){
                File child = new File(propRootDir, children);
                String childPath = child.getAbsolutePath();
                // 有可能有其他含义的文件夹，所以要取特定的
                if(childPath.endsWith("ex") || childPath.endsWith("faceU")){
                    // The match is on the path's ending, so any name ending in "ex" is removed,
                    // not only one equal to it.
                    FileUtils.removeDirOrFile(child);
                }
            }
        }
    }

    public static boolean deleteOldRes(PropDownloadItem currentDownloadItem) {
        // Removes the whole id-and-suffix folder, so the zip and its unpacked files go together.
        File oldRes = getResFile(currentDownloadItem);
        L.debug(TAG, "deleteOldRes: " + (oldRes == null ? "" : oldRes.getAbsolutePath()));
        return deleteRecursive(oldRes);
    }

    /**
     * Deletes depth first and stops at the first child that fails, returning false and leaving the
     * rest. A directory that cannot be listed is deleted directly, which works only if it is
     * empty.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null) {
            return false;
        }

        if (file.isDirectory()) {
            L.debug(TAG, "removeDirOrFile: " + file.getAbsolutePath());
            String[] subFiles = file.list();
            if (subFiles == null) {
                return file.delete();
            }

            for (String subFile : subFiles) {
                if (!deleteRecursive(new File(file, subFile))) {
                    return false;
                }
            }
        }

        return file.delete();
    }


    public static File getVideoFile(int giftId, String videoName) {
        // The file name comes from videoName via Md5Utils2.md5Safe, giving
        // root/.props/<giftId>/<name>.mp4; nothing is created on disk.
        String eventId = Md5Utils2.md5Safe(videoName);
        String videoPath = getPropRootDir() + "/.props/" + giftId + "/" + eventId + ".mp4";
        return new File(videoPath);
    }

    public static boolean isResDownloaded(PropDownloadItem currentDownloadItem) {

        if (TextUtils.isEmpty(currentDownloadItem.getUrl())) {
            return false;
        }


        File unzipDir = getUnzipDir(currentDownloadItem);
        // An empty folder, or a plain file at that path, counts as not downloaded.
        return unzipDir.exists() && unzipDir.isDirectory() && !FP.empty(unzipDir.list());
    }

    /**
     * 解压资源zip文件
     *
     * @param resZip
     */
    public static String unzipResFile(File resZip, String folderName) {
        // Returns the empty string on success, else the exception's message, which may itself be
        // null.
        String msg = "";
        L.debug(TAG, "unZipResFile zipRes folderPath = [" + folderName + "]");
        InputStream in = null;

        // 打开压缩包中的文件
        ZipFile zipFile = null;
        OutputStream os = null;
        try {
            zipFile = new ZipFile(resZip);
            // All entries share one 1024-byte buffer; the first failing entry ends the loop, and
            // files already written stay.
            byte[] buffer = new byte[1024];
            Enumeration entries = zipFile.entries();
            // 解压缩
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory()) {
                    // An entry that resolves outside folderName throws here and aborts the unpack.
                    File outFile = resolveEntryFile(folderName, entry.getName());
                    File parent = outFile.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    os = new BufferedOutputStream(new FileOutputStream(outFile));
                    in = new BufferedInputStream(zipFile.getInputStream(entry));
                    int count = -1;
                    while ((count = in.read(buffer, 0, 1024)) != -1) {
                        os.write(buffer, 0, count);
                    }
                    in.close();
                    os.close();
                } else {

                    // Directory entries are created here; parents of file entries are created
                    // before the file is written.
                    resolveEntryFile(folderName, entry.getName()).mkdirs();
                }
            }

        } catch (Exception e) {
            L.error(TAG, "unZipResFile error:" + e);
            msg = e.getMessage();
        } finally {

            // Runs after success and failure alike, so the zip is deleted even after a failed
            // unpack.
            try {
                if (in != null)
                    in.close();
                if (os != null)
                    os.close();
                if (zipFile != null)
                    zipFile.close();
                // the zip is kept when closing fails
                resZip.delete();
            } catch (IOException e) {
                L.error(TAG, "unZipResFile close error:");
                L.error(TAG, e);
                msg = e.getMessage();
            }
        }
        return msg;
    }

    private static File resolveEntryFile(String folderName, String entryName) throws IOException {
        // Both paths are made canonical before comparing. Example: folder "/d/out" with entry
        // "../x" resolves to "/d/x", which fails both tests and is rejected. The separator in the
        // prefix also keeps "/d/outer" from passing.
        File base = new File(folderName).getCanonicalFile();
        File target = new File(folderName + "/" + entryName).getCanonicalFile();
        if (!target.equals(base) && !target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("zip entry outside target folder: " + entryName);
        }
        return target;
    }

    public static String getWebpPath(PropItem propItem) {
        // The path points at the webp file at the top of the unpacked folder, whether or not it
        // exists.
        File unzipDir = getUnzipDir(new PropDownloadSource.BackgroundItem(propItem));
        return unzipDir.getPath() + "/" + PROP_WEBP_FILE_NAME;
    }

    public static Bitmap loadBackgroundBitmap(PropItem propItem) {
        File folderPath = getUnzipDir(new PropDownloadSource.BackgroundItem(propItem));
        return ImageUtils2.decodeBitmap(new File(folderPath, BACKGROUND_IMAGE_NAME));
    }

    public static String getPropFolderPath(PropItem propItem) {
        // Derives the folder through PathItem, not BackgroundItem, and adds a trailing slash so
        // callers can append file names.
        File folderPath = getUnzipDir(new PropDownloadSource.PathItem(propItem));
        return folderPath.getPath() + "/";
    }

}
