/*
 * Keeps view data bundles in a disk LRU cache, with a weakly held in-memory bundle as the
 * fallback. initialize must run first: it marks the manager ready and posts openCache to the
 * shared handler thread, where reads and writes are also posted. A restore reads the entry stored
 * under the MD5 hex of the key, else the bundle kept in bundleRefs, and hands it to a callback. A
 * save stamps the key, last-modify time and validity duration into the bundle, commits it to the
 * cache, then drops the in-memory reference. Debuggable builds also record restore timings in a
 * stats map.
 */
package com.duowan.persistent;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.persistent.Bundle.KBundle;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.DiskLruCache2;
import app.core.MapUtils;

/**
 * 界面数据临时存储管理类
 */
public class ViewDataPersistentManager {

    public static final long defaultValidateDuration = TimeUnit.MINUTES.toMillis(10);

    private static final String TAG = "ViewDataPersistentManager";

    public Context context;

    /**
     * Static and shared by all instances; it stays null until openCache succeeds, and a failed
     * open leaves it null, so later reads and saves try to open it again.
     */
    public static DiskLruCache2 cache;

    public static KHandlerThread handlerThread = new KHandlerThread(TAG);

    /**
     * Set as soon as initialize is called, before the cache is actually open.
     */
    public static boolean initialized = false;

    /**
     * 用弱引用 否则会导致一些界面的数据可能是常驻内存的
     */
    public HashMap<String, WeakReference<KBundle>> bundleRefs = new HashMap<>();


    public ViewDataPersistentManager() {
    }

    public synchronized void initialize(Context context) {
        initialized = true;
        this.context = context;
        // Opening happens off the calling thread; the context must be stored first because
        // openCache reads it.
        handlerThread.post(new Runnable() {
            @Override
            public void run() {
                openCache();
            }
        });
    }

    public final void openCache() {
        // The early return makes the repeated calls from initialize, getKBundleInner and saveData
        // reuse the open cache.
        if (cache != null) {
            return;
        }

        try {
            File cacheDir = getCacheFile(context, "k_cache");

            //noinspection ResultOfMethodCallIgnored
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // 80M的控件缓存目录
            cache = DiskLruCache2.open(cacheDir, ArkValue.versionCode(), 80 * 1024 * 1024, 40 * 1024 * 1024);

            KLog.info(TAG, "getLruEntries %d,%d", cache.getLruEntries().size(), ArkValue.versionCode());
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "openDiskCache ", e);
        } catch (NoClassDefFoundError e) {
            KLog.error(TAG, "openDiskCache ", e);
        }
    }

    /**
     * 异步读取 key 对应的数据，结果通过 callBack 返回
     */

    public void restoreDataAsync(final String key, boolean atFirst, final GetKBundleCallBack callBack) {
        // Timing stats are gathered only in debuggable builds; otherwise statsMap stays null and
        // statMap receives null.
        HashMap<String, Long> statsMap = null;
        if (ArkValue.debuggable()) {
            statsMap = new HashMap<>();
            MapUtils.put(statsMap, "Begin", System.currentTimeMillis());
        }

        if (ArkValue.debuggable()) {
            KLog.debug("TestSaveData", "restoreDataAsync urgent %s,%s,%s", atFirst, key, callBack);
        }

        // atFirst puts this read at the front of the handler thread's queue; otherwise it is
        // queued at the back.
        if (atFirst) {
            HashMap<String, Long> finalStatsMap = statsMap;
            handlerThread.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    restoreDataInner(finalStatsMap, callBack, key);
                }
            });
        } else {
            HashMap<String, Long> finalStatsMap = statsMap;
            handlerThread.post(new Runnable() {
                @Override
                public void run() {
                    restoreDataInner(finalStatsMap, callBack, key);
                }
            });
        }

    }

    private void restoreDataInner(HashMap<String, Long> statsMap, GetKBundleCallBack callBack, String key) {
        if (statsMap != null && ArkValue.debuggable()) {
            // Each stats entry is milliseconds since Begin; for example Begin at 1000 and this
            // task running at 1030 records 30.
            MapUtils.put(statsMap, "PostRestoreThreadConsume", System.currentTimeMillis() - MapUtils.get(statsMap, "Begin", 0L));
        }
        // Without initialize the caller still gets a callback, with an empty bundle that lacks the
        // common key fields.
        if (!initialized) {
            ArkUtils.crashIfDebug(TAG, "not initial");
            doCallBacks(callBack, statsMap, new KBundle());
            return;
        }

        if (statsMap != null && ArkValue.debuggable()) {
            MapUtils.put(statsMap, "BeforeGetDataConsume", System.currentTimeMillis() - MapUtils.get(statsMap, "Begin", 0L));
        }
        KBundle kBundle = getKBundleInner(key, true, statsMap);
        if (statsMap != null && ArkValue.debuggable()) {
            MapUtils.put(statsMap, "AfterGetDataConsume", System.currentTimeMillis() - MapUtils.get(statsMap, "Begin", 0L));
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "TestSaveData doCallBacks :%s,%s", key, callBack);
        }
        doCallBacks(callBack, statsMap, kBundle);
    }

    /**
     * Synchronized so two deliveries never overlap; onBundleLoaded runs before statMap, and the
     * bundle is null when the cache read threw.
     */
    private synchronized void doCallBacks(GetKBundleCallBack callBack, HashMap<String, Long> statsMap, KBundle bundle) {
        if (callBack != null) {
            callBack.onBundleLoaded(bundle);
            callBack.statMap(statsMap);
        }
    }

    @NonNull
    private KBundle newKBundle(String key) {
        KBundle bundle = new KBundle();
        // A fresh bundle carries its key, a last-modify time of 0 and the ten-minute default
        // validity.
        putCommonParams(bundle, key, 0L, defaultValidateDuration);
        return bundle;
    }

    private void putCommonParams(@NotNull KBundle bundle, String key, long lastModify, long duration) {
        bundle.putString("kpersistent_inner_key", key);
        bundle.putLong("kpersistent_lastmodify_time_key", lastModify);
        bundle.putLong("kpersistent_validate_duration_key", duration);
    }

    @Nullable
    private KBundle getKBundleInner(String key, boolean check, HashMap<String, Long> statsMap) {
        // With check false, a missing cache returns the in-memory bundle without reading the disk.
        // With check true, a cache that still fails to open also gives the in-memory bundle.
        if (cache == null) {
            openCache();
            if (!check || cache == null) {
                return getOrCreateBundle(key);
            }
        }

        // If cache.get throws, the error is logged and null is returned rather than the in-memory
        // fallback.
        KBundle bundle = null;
        try {
            bundle = cache.get(md5Key(key), key, statsMap);
            if (statsMap != null && ArkValue.debuggable()) {
                MapUtils.put(statsMap, "AfterLoaderDataFromLruCacheConsume", System.currentTimeMillis() - MapUtils.get(statsMap, "Begin", 0L));
            }

            if (bundle != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "restoreDataAsync bingo %s", bundle.get("kpersistent_inner_key"));
                }
            } else {
                // A cache miss falls back to the weakly held bundle for the key, or a new one.
                bundle = getOrCreateBundle(key);
            }

        } catch (Exception e) {
            KLog.error(TAG, "restoreDataAsync", e);
        }
        return bundle;

    }

    public final KBundle getOrCreateBundle(String key) {

        KBundle bundle;
        // Two cases make a new bundle: no entry for the key, or an entry whose bundle has been
        // garbage collected; both store it under a fresh weak reference so later calls share it
        // while it is reachable.
        WeakReference<KBundle> ref = MapUtils.get(bundleRefs, key, null);
        if (ref == null) {
            bundle = newKBundle(key);
            WeakReference<KBundle> newRef = new WeakReference<>(bundle);
            MapUtils.put(bundleRefs, key, newRef);
        } else {
            bundle = ref.get();
            if (bundle == null) {
                bundle = newKBundle(key);
                WeakReference<KBundle> newRef = new WeakReference<>(bundle);
                MapUtils.put(bundleRefs, key, newRef);
            }
        }
        return bundle;
    }

    public void saveData(@NotNull KBundle bundle, String key, long lastModifyTime) {
        if (!initialized) {
            ArkUtils.crashIfDebug(TAG, "not initial");
        }
        saveData(bundle, key, lastModifyTime, defaultValidateDuration);
    }

    public void saveData(@NotNull KBundle bundle, String key, long lastModifyTime, long duration) {
        if (!initialized) {
            ArkUtils.crashIfDebug(TAG, "not initial");
        }

        handlerThread.post(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "TestSaveData versionCode: %s", key);
                }
                // The metadata is written on the handler thread just before the commit,
                // overwriting any key, time or duration already in the bundle.
                putCommonParams(bundle, key, lastModifyTime, duration);
                String k = md5Key(key);
                if (cache == null) {
                    openCache();
                }
                // 提交成功后从内存缓存中移除
                try {
                    // The weak entry is removed only after a commit that does not throw; if the
                    // write throws, for example while cache is still null, the error is logged and
                    // the in-memory bundle stays available.
                    cache.editAndCommit(k, lastModifyTime, duration, bundle);
                    MapUtils.remove(bundleRefs, key);
                } catch (NoClassDefFoundError | Exception e) {
                    KLog.error(TAG, "saveData ", e);
                }
            }
        });
    }

    public final String md5Key(String key) {
        String cacheKey;
        try {
            // Hashing gives every key a fixed-length cache name; getBytes uses the platform
            // default charset.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = toHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the decimal hashCode of the key is used, which can be
            // negative.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }


    public final String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF avoids sign extension: byte -1 gives ff, not ffffffff; a one-digit
            // result such as a for byte 10 is padded to 0a, so each byte yields two characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public final File getCacheFile(Context context, String dir) {
        String cacheDir;
        // 检测是否有SD卡，如果有SD卡则使用外部存储路径
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir().getPath();
        } else {
            cacheDir = context.getCacheDir().getPath();
        }
        return new File(cacheDir + File.separator + dir);
    }

    public static ViewDataPersistentManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The single instance is created when this holder class is first used, as by getInstance.
     */
    public static class InstanceHolder {
        public static final ViewDataPersistentManager INSTANCE = new ViewDataPersistentManager();
    }

    public interface GetKBundleCallBack {
        void onBundleLoaded(KBundle bundle);

        void statMap(HashMap<String, Long> statsMap);
    }
}
