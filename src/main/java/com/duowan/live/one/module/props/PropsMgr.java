/*
 * Keeps an in-memory registry of prop items with their icon bitmaps and resource paths, reached
 * through one lazily created shared instance. addActiveProp2 loads an item's icon; when both a
 * user and a game are given, it files the item under hashes of its resource URLs, reached through
 * keys from computeKey, and otherwise under the item id. Lookups such as findPropItem, getPropIcon
 * and getPropPath rebuild the key from the uid and gameId set by setUserAndGame, and fall back to
 * the plain id entry when that misses. allPropItems keeps every item passed in, even when its icon
 * failed to load, so getPropIcon can reload evicted bitmaps from it. State is guarded partly by
 * lock and partly by the instance monitor, and clearAllCaches empties the maps and resets ready.
 */
package com.duowan.live.one.module.props;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.LruCache;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.DensityUtil5;
import app.core.ImageUtils2;
import app.core.PropDownloadSource;
import app.core.PropResUtil;

public class PropsMgr {

    //直播时候用到的byte值.
    public static final int TYPE_GAME_FORMAT = 0;
    /**
     * Passed as the type argument of computeKey, so one user, game and id yield two distinct keys:
     * one for the resource URL hash and one for the extended resource URL hash.
     */
    public static final int TYPE_GAME_PROP_FORMAT = 1;
    /**
     * Converts 30 dp to pixels when the class loads; getDefaultSizeDrawable uses it as the square
     * bound.
     */
    public static final int DEFAULT_SIZE = DensityUtil5.dip2px(30.0F);

    /**
     * Uses the living lookup, so a user- and game-specific item is preferred over the plain id
     * entry.
     */
    public static Bitmap getPropBitmap(int id) {
        PropItem item = PropsMgr.getInstance().getPropItem(id, true);
        return PropResUtil.loadBackgroundBitmap(item);
    }

    /**
     * Holds bitmaps under either a resource URL hash or a prop id, both in the same integer key
     * space.
     */
    public LruCache<Integer, Bitmap> bitmapCache = null;
    // must be living
    public SparseArray<PropItem> propItems = null;

    public static volatile PropsMgr sInstance = null;
    public boolean ready;

    public SparseIntArray keyToUrlHash = null;

    public SparseArray<String> propPaths = null;// path to res
    public SparseArray<String> propExtPaths = null;// path to res
    /**
     * Stays null until the first call to updateFreePackageCounts creates it.
     */
    public SparseArray<Integer> freePackageCounts = null;
    public LongSparseArray<List<PropItem>> gameIdPropsMap = new LongSparseArray<>();
    public SparseArray<PropItem> allPropItems = null;
    public final Object lock = new Object();
    public long uid = 0;
    public int gameId = 0;

    /**
     * The null check runs outside the synchronized block and is repeated inside it.
     */
    public static PropsMgr getInstance() {
        // The second null check inside the synchronized block stops two threads that both saw null
        // from creating two instances.
        if (sInstance == null) {
            synchronized (PropsMgr.class) {
                if (sInstance == null) {
                    sInstance = new PropsMgr();
                }
            }
        }
        return sInstance;
    }
    public PropsMgr() {
        new SparseArray<>();
        new SparseArray<>();
        ready = false;
        // The limit is 12 MiB (12582912), because sizeOf counts each bitmap's allocated bytes
        // instead of entries.
        bitmapCache = new LruCache<Integer, Bitmap>(1024 * 1024 * 12) {
            @Override
            public int sizeOf(Integer key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
        propPaths = new SparseArray<>();
        propExtPaths = new SparseArray<>();
        keyToUrlHash = new SparseIntArray();
        propItems = new SparseArray<>();
        allPropItems = new SparseArray<>(200);
    }

    /**
     * Holds both the instance monitor and lock, so it cannot interleave with either group of
     * synchronized methods.
     */
    public synchronized void clearAllCaches() {
        synchronized (lock) {
            if (propItems != null) {
                propItems.clear();
            }
            if (keyToUrlHash != null) {
                keyToUrlHash.clear();
            }
            if (freePackageCounts != null) {
                freePackageCounts.clear();
            }
            if (propExtPaths != null) {
                propExtPaths.clear();
            }
            gameIdPropsMap.clear();
            allPropItems.clear();
            bitmapCache.evictAll();
            ready = false;
        }
    }

    /**
     * Each frame shows for 100 ms and the animation loops; an empty list gives a drawable with no
     * frames.
     */
    public AnimationDrawable createBannerFrameDrawable(List<Bitmap> frames) {
        AnimationDrawable drawable = new AnimationDrawable();
        drawable.setOneShot(false);
        for (Bitmap bitmap : frames) {
            drawable.addFrame(new BitmapDrawable(ArkValue.gContext.getResources(), bitmap), 100);
        }
        return drawable;
    }

    public AnimationDrawable createPropFrameDrawable(List<Bitmap> frames) {
        AnimationDrawable drawable = new AnimationDrawable();
        drawable.setOneShot(false);
        for (Bitmap bitmap : frames) {
            drawable.addFrame(new BitmapDrawable(ArkValue.gContext.getResources(), bitmap), 100);
        }
        return drawable;
    }

    public static boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A file that exists but is zero bytes long counts as invalid.
        return file.exists() && file.length() > 0;
    }

    /**
     * Returns the start of the first inclusive range that contains uid, e.g. scopes
     * [(10,20),(15,30)] with uid 17 give 10; otherwise -1.
     */
    public final int findBannerScopeStart(PropItem item, int uid) {
        List<Pair<Integer, Integer>> scopes = item.getInsideBannerScope();
        if (scopes == null || scopes.isEmpty()) {
            return -1;
        }
        for (Pair<Integer, Integer> pair : scopes) {
            if (pair.first <= uid && pair.second >= uid) {
                return pair.first;
            }
        }
        return -1;
    }

    /**
     * Returns a new list built from the current values, so later changes to propItems do not show
     * in it; it is null only when propItems is null.
     */
    public synchronized List<PropItem> getAllProps() {
        synchronized (lock) {
            if (propItems == null) {
                return null;
            }
            List<PropItem> result = new ArrayList<>();
            for (int i = 0; i < propItems.size(); i++) {
                CrashSafeListUtil.add(result, propItems.valueAt(i));
            }
            return result;
        }
    }

    public List<PropItem> getGameIdProps(long gameId) {
        synchronized (lock) {
            // Returns null when no list was saved for this game.
            return gameIdPropsMap.get(gameId);
        }
    }

    public final int computeKey(int type, long uid, int gameId, int id) {
        // Combines the values in the manner of a 31-based hash and lets int overflow wrap; e.g.
        // type 0, uid 0, gameId 0, id 5 gives ((0*31+0)*31+5)*31+0 = 155.
        return ((gameId * 31 + (int) (uid ^ (uid >>> 32))) * 31 + id) * 31 + type;
    }

    /**
     * key compute() -> value(hashkey of the resurl) -> bitmap : (bitmapCache)
     * key compute() -> value(hashkey of the resurl) -> PropItem ,used by the replacing path(json id&&resURl)
     * key compute() -> value(hashkey of the resurl) -> path ,used by js interact;  custom prop caches, key  -> value.
     */
    public synchronized boolean addActiveProp2(PropItem item, long uid, int gameId) {
        new StringBuilder().append("addActiveProp() called with: item = [").append(item).append("], uid = [").append(uid)
                .append("], gameId = [").append(gameId).append("]");
        // Whether the icon loads decides every later step; a failed load leaves the item only in
        // allPropItems.
        Bitmap b = ImageUtils2.loadIcon(item);
        boolean success = (b != null);

        synchronized (lock) {
            // Recorded before the success check, so findAllPropItem can find the item even when
            // its icon is missing.
            allPropItems.put(item.getId(), item);
        }
        if (success) {
            String path = PropResUtil.getWebpPath(item);
            // Both uid and gameId must be nonzero for the keyed path; if either is zero, the
            // entries are stored directly under the item id.
            if (uid != 0 && gameId != 0) {
                int key = computeKey(TYPE_GAME_FORMAT, uid, gameId, item.getId());
                // The resource URL hash is the shared index: keyToUrlHash maps the computed key to
                // it, and bitmapCache and propItems are keyed by it.
                int val = item.getResUrl().hashCode();
                keyToUrlHash.put(key, val);
                bitmapCache.put(val, b);
                propItems.put(val, item);
                int key1 = computeKey(TYPE_GAME_PROP_FORMAT, uid, gameId, item.getId());
                int val1 = item.getExtendResUrl().hashCode();
                // Paths are stored by item id in both branches, not by URL hash.
                propPaths.put(item.getId(), path);
                propExtPaths.put(item.getId(), PropResUtil.getPropFolderPath(item));
                keyToUrlHash.put(key1, val1);
            } else {
                bitmapCache.put(item.getId(), b);
                propPaths.put(item.getId(), path);
                propItems.put(item.getId(), item);
                propExtPaths.put(item.getId(), PropResUtil.getPropFolderPath(item));
            }
        } else {
            // Lists the file names in the prop directory in the log to show what was on disk when
            // the icon failed to load.
            File file = ImageUtils2.getPropDir(item);
            if (file != null) {
                String[] files = file.list();
                StringBuilder builder = new StringBuilder();
                if (!FP.empty(files)) {
                    for (String fileName : files) {
                        builder.append("[").append(fileName).append("]");
                    }
                }
                L.info("PropsMgr", "addActiveProp failed, prop item list:%s", builder.toString());
            } else {
                L.info("PropsMgr", "addActiveProp failed, file is empty");
            }
        }
        return success;
    }

    public void addPropsItems(List<PropItem> propsItems) {
        if (FP.empty(propsItems)) {
            return;
        }
        synchronized (lock) {
            for (PropItem item : propsItems) {
                allPropItems.put(item.getId(), item);
            }
        }
    }

    public synchronized void clearPropItems() {
        propItems.clear();
    }

    public Drawable getPropDrawable(int id, boolean isLiving, boolean isExtend) {
        PropItem item = getPropItem(id, true);
        if (item == null) {
            return null;
        }
        Bitmap b = isLiving ? ImageUtils2.loadChaoshenBanner(item, isExtend)
                : ImageUtils2.loadBannerByFlag(item, isExtend);
        if (b == null) {
            return null;
        }
        return new BitmapDrawable(ArkValue.gContext.getResources(), b);
    }

    /**
     * keyToUrlHash.get returns 0 for an absent key, so a miss looks up propPaths at 0 before
     * falling back to the id entry.
     */
    public synchronized String getPropPath(int id) {
        int key = computeKey(TYPE_GAME_PROP_FORMAT, uid, gameId, id);
        int hash = keyToUrlHash.get(key);
        String path = propPaths.get(hash);
        if (path == null) {
            path = propPaths.get(id);
        }
        return path;
    }

    /**
     * For a living lookup with no keyed entry, the hash read is 0, so propItems is checked at 0
     * before the plain id; the result depends on the uid and gameId last given to setUserAndGame.
     */
    public synchronized PropItem findPropItem(int id, boolean isLiving) {
        PropItem ret = null;
        if (isLiving) {
            int key = computeKey(TYPE_GAME_FORMAT, uid, gameId, id);
            int keyVal = keyToUrlHash.get(key);
            ret = propItems.get(keyVal);
            if (ret == null) {
                ret = propItems.get(id);
            }
        } else {
            ret = propItems.get(id);
        }
        return ret;
    }

    public PropItem findAllPropItem(int propId) {
        synchronized (lock) {
            if (FP.empty(allPropItems)) {
                return null;
            }
            return allPropItems.get(propId);
        }
    }

    public boolean isUseTypeThree(int propId) {
        PropItem item = findAllPropItem(propId);
        if (item == null) {
            return false;
        }
        // Only a use type of exactly 3 returns true; unknown ids give false.
        return item.getPropsUseType() == 3;
    }

    /**
     * Same as findPropItem but logs an error when nothing is found; it still returns null in that
     * case.
     */
    public synchronized PropItem getPropItem(int id, boolean isLiving) {
        PropItem ret = findPropItem(id, isLiving);
        if (ret == null) {
            L.error("PropsMgr", "get prop must not be null " + id);
        }
        return ret;
    }

    /**
     * Uses the non-living lookup, so only the plain id entry is checked; a miss is still logged as
     * an error.
     */
    public synchronized PropItem getPropItemQuietly(int id) {
        return getPropItem(id, false);
    }

    public synchronized Bitmap getPropIcon(int id) {
        Bitmap ret = null;
        int key = computeKey(TYPE_GAME_FORMAT, uid, gameId, id);
        Integer val = keyToUrlHash.get(key);
        // A value of 0 means no keyed entry exists for the current user and game, so the custom
        // icon branch is skipped.
        if (val != 0) {
            L.info("PropsMgr", "getLivingPropIcon key:" + key + " value:" + val);
            ret = bitmapCache.get(val);
            if (ret == null) {
                PropItem item = findAllPropItem(id);
                if (item != null) {
                    ret = ImageUtils2.loadIcon(item);
                    if (ret != null) {
                        // Caches the reloaded bitmap under the URL hash so the next call for the
                        // same key skips the disk load.
                        bitmapCache.put(val, ret);
                    }
                } else {
                    L.info("PropsMgr", "getLivingPropIcon val:%s, id:%s, PropItem is null", val, id);
                }
            }
        }
        if (ret == null) {
            // Reached when there is no keyed entry or its icon could not be produced; it falls
            // back to the bitmap stored under the plain id.
            ret = bitmapCache.get(id); // get the default not custom by custom user.
            if (ret == null) {
                PropItem item = findAllPropItem(id);
                if (item != null) {
                    ret = ImageUtils2.loadIcon(item);
                    if (ret != null) {
                        bitmapCache.put(id, ret);
                    }
                } else {
                    L.info("PropsMgr", "getLivingPropIcon id:%s, PropItem is null", id);
                }
            }
        }
        if (ret == null) {
            L.debug("PropsMgr", "bitmap empty,");
        }

        return ret;
    }

    public synchronized Drawable getDefaultSizeDrawable(int id) {
        return getSizedDrawable(id, DEFAULT_SIZE);
    }

    public synchronized Drawable getSizedDrawable(int id, int size) {
        Bitmap bitmap = getPropIcon(id);
        if (bitmap == null) {
            return null;
        }
        final Drawable drawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
        // Bounds are a size by size pixel square from the origin, whatever the bitmap's own
        // dimensions.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public boolean isInBannerScope(PropItem item, int uid) {
        int id = -1;
        id = findBannerScopeStart(item, uid);
        return -1 != id;
    }

    public boolean isInMarqueeScope(PropItem item, int uid) {
        Pair<Integer, Integer> pair = item.getMarqueeScope();
        return pair != null && pair.first <= uid && pair.second >= uid;
    }

    public String resolveResPath(String targetFile, String testFile) {
        // Replaces the file name inside the target path; if the name is absent, the path is tested
        // unchanged.
        String path = targetFile.replace("prop_webp.webp", testFile);
        if (isValidFile(path)) {
            return path;
        }
        return "";
    }

    public boolean updateFreePackageCounts(SparseArray<Integer> freePackageCounts) {
        if (this.freePackageCounts == null) {
            this.freePackageCounts = new SparseArray<>();
        }
        // 有没有变化？
        if (freePackageCounts.size() == 0 && this.freePackageCounts.size() > 0) {
            this.freePackageCounts.clear();
            return true;
        }
        boolean changed = false;
        for (int i = 0; i < freePackageCounts.size(); i++) {
            int key = freePackageCounts.keyAt(i);
            int val = freePackageCounts.get(key);
            // A missing stored key counts as 0, so a new key with value 0 is neither stored nor
            // counted as a change; e.g. stored {5:2} and incoming {5:2, 7:1} add 7:1 and return
            // true.
            int oldValue = this.freePackageCounts.get(key, 0);
            // Keys that are stored but not in the incoming set are kept; only the clear above
            // removes entries.
            if (val != oldValue) {
                this.freePackageCounts.put(key, val);
                changed = true;
                // continue to update all passed data.
            }
        }
        return changed;
    }

    /**
     * 道具是否真实有效 (有没有下载成功）
     */
    public synchronized boolean isPropValid(int id) {
        PropItem item = findPropItem(id, true);
        // The item must be known to the living lookup and its background resource must be
        // downloaded; either missing gives false.
        return item != null && PropResUtil.isResDownloaded(new PropDownloadSource.BackgroundItem(item));
    }

    /**
     * 道具 id 是否在道具 id 区间内
     *
     * @param id
     * @return
     */
    public static boolean isInPropIdRange(int id) {
        // Both bounds of each range are inclusive: 301 to 322 and 202 to 223.
        return (301 <= id && id <= 322)
                || (202 <= id && id <= 223);
    }

    public void saveGameIdProps(int gameId, List<PropItem> list) {
        if (FP.empty(list)) {
            return;
        }
        // Game id 0 is never stored, matching addActiveProp2, which treats 0 as no game.
        if (gameId == 0) {
            return;
        }
        synchronized (lock) {
            // Stores the caller's list object itself under the id widened to long, replacing any
            // earlier list for that game.
            gameIdPropsMap.put(gameId, list);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * These values feed every computeKey call in the lookups; they must match the uid and gameId
     * given to addActiveProp2 for keyed entries to be found.
     */
    public void setUserAndGame(long uid, int gameId) {
        this.uid = uid;
        this.gameId = gameId;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
