/*
 * Picks a directory for cached files: external cache when storage is mounted and write permission
 * is granted, the app's internal cache otherwise. getCacheDir checks both conditions, tries
 * getAppExternalCacheDir, and falls back to context.getCacheDir whenever that yields null. A
 * single shared instance is exposed through getInstance.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class StorageUtils3 {

    public static StorageUtils3 instance = new StorageUtils3();

    public static StorageUtils3 getInstance() {
        return instance;
    }

    /**
     * 获取缓存目录
     */
    public File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        // 1.外部存储是否已挂载
        boolean isHaveMounted = false;
        try {
            // A thrown ArrayIndexOutOfBoundsException leaves the flag false, so storage counts as
            // not mounted.
            isHaveMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }catch (ArrayIndexOutOfBoundsException e){
        }
        // 2.是否有写文件的权限
        boolean isHavePermission = hasStoragePermission(context);
        LogFacade.info("StorageUtils", "getCacheDir | isHaveMounted = " + isHaveMounted + "      isHavePermission = " + isHavePermission);
        File cacheDir = null;
        if (isHaveMounted && isHavePermission) {
            // 外部缓存目录
            cacheDir = getAppExternalCacheDir(context);
        }
        if (cacheDir == null) {
            // 应用缓存目录
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    /**
     * Prefers the context's external cache dir if it exists; otherwise it builds external
     * storage/Android/data/<package name>/cache, creates it when absent, and returns null if
     * mkdirs fails, which sends getCacheDir to internal storage.
     */
    public final File getAppExternalCacheDir(Context context) {
        if (context.getExternalCacheDir() != null && context.getExternalCacheDir().exists()) {
            return context.getExternalCacheDir();
        } else {
            // 手动创建目录
            File cache = new File(new File(new File(Environment.getExternalStorageDirectory(),
                "Android"), "data"), context.getPackageName());
            cache = new File(cache, "cache");
            if (!cache.exists()) {
                boolean result = cache.mkdirs();
                if (!result) {
                    return null;
                }
            }
            return cache;
        }
    }

    public final boolean hasStoragePermission(Context context) {
        // checkCallingOrSelfPermission grants if either this app or the calling process holds
        // WRITE_EXTERNAL_STORAGE.
        boolean permission = PackageManager.PERMISSION_GRANTED
            == context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission;
    }
}
