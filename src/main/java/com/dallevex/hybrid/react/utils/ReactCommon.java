/*
 * Builds the on-disk layout for bundles and assets under one root directory cached in sRootPath.
 * setRootPath sets the root after creating it. Otherwise the first getRootPath call falls back to
 * a "sandbox" folder under the app's files directory. Assets live in an "assets" folder below the
 * root, and bundles in "<module>_06720" subfolders. Each path helper creates missing directories
 * and only logs when that fails.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;

import java.io.File;

import app.core.ArrayUtils2;

public final class ReactCommon {

    public static final String TAG = "ReactCommon";

    public static String defaultRootPath() {
        HYReact.getApplication().getPackageName();
        String filePath = HYReact.getApplication().getFilesDir().getAbsolutePath();
        File root = new File(String.format("%s/%s", filePath, "/sandbox"));

        try {
            if (!root.exists()) {
                if (!root.mkdirs()) {
                    ReactLog.error(TAG, "can not create sandbox dir");
                }
            }
        } catch (Exception ex) {
            ReactLog.error(TAG, "can not create sandbox dir", ex);
        }

        return root.getAbsolutePath();
    }

    @Nullable
    public static String getAssetFilePath(String assetDownloadUrl) {
        if (TextUtils.isEmpty(assetDownloadUrl)) {
            ReactLog.error(TAG, "asset download url can not be null");
            return null;
        }

        // The name is the segment after the last slash: ".../a/b/pkg.zip" gives
        // "<root>/assets/pkg.zip". An empty name makes the method return null.
        String[] component = assetDownloadUrl.split("/");
        String assetFileName = null;
        if (component.length > 0) {
            assetFileName = ArrayUtils2.getString(component, component.length - 1, "");
        }

        if (TextUtils.isEmpty(assetFileName)) {
            ReactLog.error(TAG, "can not find asset zip name in download url");
            return null;
        }

        return String.format("%s/%s", getAssetPath(), assetFileName);
    }

    public static String getAssetFileUnzipPath(final String assetName, final String unzipDirPath) {
        String newAssetName = assetName;
        // A "kiwi-" prefix is stripped, so "kiwi-icons" unzips to <root>/assets/<dir>/icons.
        if (assetName.startsWith("kiwi-")) {
            newAssetName = assetName.substring(5);
        }
        return String.format("%s/%s/%s", getAssetPath(), unzipDirPath, newAssetName);
    }

    public static String getAssetPath() {
        File assetRoot = new File(String.format("%s/%s", ReactCommon.getSandboxPath(), "assets"));

        try {
            if (!assetRoot.exists()) {
                if (!assetRoot.mkdirs()) {
                    ReactLog.error(TAG, "can not create sandbox/assets dir");
                }
            }
        } catch (Exception ex) {
            ReactLog.error(TAG, "can not create sandbox/assets dir", ex);
        }
        return assetRoot.getAbsolutePath();
    }

    /**
     * Cached root, null or empty until setRootPath or the first getRootPath fills it.
     */
    public static String sRootPath;

    public static String getRootPath() {
        if (TextUtils.isEmpty(sRootPath)) {
            sRootPath = defaultRootPath();
        }
        return sRootPath;
    }

    public static String getSandboxPath() {
        return getRootPath();
    }

    public static String getTempAssetDownloadFile(String assetName, String assetVersion) {
        // Timestamped temp name directly under the root, such as icons_2_<millis>.zip, so repeated
        // downloads of one version get distinct files.
        return localBundleFilePath(String.format("%s_%s_%s.zip", assetName, assetVersion, System.currentTimeMillis() + ""));
    }

    public static String getTempBundleDownloadFile(String moduleName, String bundleVersion, String baseCodeVersion) {
        // <root>/<module>_06720/<version>_<base>_<millis>.bundle. The timestamp keeps this temp
        // file beside the final path from localBundlePathForModule instead of overwriting it.
        return localBundleFilePath(String.format("%s_%s/%s_%s_%s.bundle",
                moduleName,
                "06720",
                bundleVersion,
                baseCodeVersion,
                System.currentTimeMillis() + ""));
    }

    public static String localBundleFilePath(String path) {
        // Relative paths resolve against the current root. Parent folders are created here so
        // callers can write the file at once, and a failure is only logged.
        File bundleFilePath = new File(getRootPath(), path);
        if (!bundleFilePath.getParentFile().exists()) {
            if (!bundleFilePath.getParentFile().mkdirs()) {
                ReactLog.error(TAG, "can not create dir %s", bundleFilePath.getAbsolutePath());
            }
        }
        return bundleFilePath.getAbsolutePath();
    }

    public static String localBundlePathForModule(String moduleName, String bundleVersion, String baseCodeVersion) {
        return localBundleFilePath(String.format("%s_%s/%s_%s.bundle",
                moduleName,
                "06720",
                bundleVersion,
                baseCodeVersion));
    }

    public static void setRootPath(final String rootPath) {

        // Unlike the default root, a directory that cannot be created throws
        // IllegalArgumentException and leaves sRootPath unchanged. The stored path is kept as
        // given and may be relative.
        File root = new File(rootPath);
        try {
            if (!root.exists()) {
                if (!root.mkdirs()) {
                    ReactLog.error(TAG, "can not create root dir");
                    throw new IllegalArgumentException("can not create root dir " + rootPath);
                }
            }
        } catch (Exception ex) {
            ReactLog.error(TAG, "can not create root dir", ex);
            throw new IllegalArgumentException("can not create root dir " + rootPath, ex);
        }

        sRootPath = root.getPath();
    }


    public static boolean removeRootDir() {
        File root = new File(getRootPath());
        try {
            // Deletes each child of the root but keeps the root itself. A child that fails is
            // logged and the loop goes on, so true can come back while files remain. A missing or
            // empty root counts as success.
            if (root.isDirectory()) {
                String[] children = root.list();
                if (children == null || children.length == 0) {
                    return true;
                }
                for (String child : children) {
                    if (!ReactIoUtils.removeFileOrDir(new File(root, child))) {
                        ReactLog.error(TAG, "remove %s failed", child);
                    }
                }
            }
        } catch (Exception ex) {
            ReactLog.error(TAG, "removeRootDir error\n%s", ex);
            return false;
        }
        return true;
    }
}
