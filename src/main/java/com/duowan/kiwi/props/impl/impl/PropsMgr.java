/*
 * Keeps an in-memory registry of prop items and tab lists, each keyed by an integer type, and
 * answers lookups for item data, prices, resource file paths and icon bitmaps. addActiveProp first
 * checks that an item's basic icon files exist, then stores it in paired per-type item and id
 * lists, kept sorted, and records its seat path and any custom JSON info. Item lookups pick the
 * type from the current live info through PropsTemplate and scan that type's list; getPropAnyWay
 * also falls back to the BothLive list. Icon paths are memoized in SparseArrays until
 * clearPropIconPath. Bitmaps are held in two LruCaches bounded by byte size, and many methods
 * synchronize on the singleton instance.
 */
package com.duowan.kiwi.props.impl.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.IKiwiDiskCacheService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.impl.parser.CustomInfo;
import com.duowan.kiwi.res.sync.IUniformResourceSwitch;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core.CenteredImageSpan2;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.PropsPackageState;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class PropsMgr {
    public static final String TAG = "PropsMgr";
    public static final int INVALID_INT = -1;
    public static final String PREFIX_TAB = "tab_";
    public long mLimitGreenBean = 0;
    /**
     * Volatile so the double-checked locking in instance() never hands out a partly constructed
     * object.
     */
    public static volatile PropsMgr mInstance;

    /**
     * Per-type tab lists; updatePropsTab replaces the whole list for a type each time it runs.
     */
    public HashMap<Integer, List<PropTab>> mPropsTabs = new HashMap<>();
    /**
     * mActiveProps and mActivePropsId run in parallel: for each type, the item list and the list
     * of its ids. addActiveProp uses the id list to reject duplicates, and clearActiveProps
     * removes both entries together.
     */
    public HashMap<Integer, List<PropItem>> mActiveProps = new HashMap<>();
    public HashMap<Integer, List<Integer>> mActivePropsId = new HashMap<>();
    /**
     * Both caches are bounded by total bitmap bytes, not entry count (see sizeOf in the
     * constructor).
     */
    public final LruCache<Integer, Bitmap> mIconCache;
    public final LruCache<Integer, Bitmap> mSmallIconCache;
    /**
     * One MiB, the unit used to size the two bitmap caches.
     */
    public static final int M_CACHE_SIZE = 1024 * 1024;
    /**
     * Filled by addActiveProp; getSeatWebpPath only returns a stored path whose file exists.
     */
    public SparseArray<String> mSeatWebpPath = new SparseArray<>();
    /**
     * Last count stored per item id; getPropSelection returns 1 for ids never stored.
     */
    public SparseIntArray mPropSelection = new SparseIntArray();
    /**
     * Parsed custom JSON for custom-type items, written or removed in addActiveProp.
     */
    public SparseArray<CustomInfo> mCustomInfoMap = new SparseArray<>();

    /**
     * Lazily filled path memos for the icon getters below; clearPropIconPath empties all three at
     * once.
     */
    public final SparseArray<String> mPropIconPaths = new SparseArray<>();
    public final SparseArray<String> mPropSmallIconPaths = new SparseArray<>();
    public final SparseArray<String> mPropVRIconPaths = new SparseArray<>();

    /**
     * Orders free items before non-free ones. Within each group, higher weight comes first and
     * equal weights sort by ascending id. Example: free weight 1 precedes non-free weight 9;
     * non-free weights 5 and 3 give 5 first; two weight-5 items with ids 10 and 7 give 7 first.
     */
    public static final Comparator<PropItem> sPropItemComparator = new Comparator<PropItem>() {
        private int calCompare(PropItem lhs, PropItem rhs) {
            if (lhs.getWeight() == rhs.getWeight()) {
                return lhs.getId() - rhs.getId();
            }

            return rhs.getWeight() - lhs.getWeight();
        }

        @Override
        public int compare(PropItem lhs, PropItem rhs) {
            if (lhs.isFree()) {
                if (rhs.isFree()) {
                    return calCompare(lhs, rhs);
                } else {
                    return -1;
                }
            } else {
                if (rhs.isFree()) {
                    return 1;
                }
                else {
                    return calCompare(lhs, rhs);
                }
            }
        }
    };

    /**
     * Plain ascending weight, ignoring free status and id; addActiveProp uses it when the props
     * feature switch is on.
     */
    public static final Comparator<PropItem> sPropItemComparatorV2 = new Comparator<PropItem>() {
        @Override
        public int compare(PropItem lhs, PropItem rhs) {
            return lhs.getWeight() - rhs.getWeight();
        }
    };

    /**
     * Cache capacities come from dynamic config in MiB units: by default 16 MiB for full icons and
     * 5 MiB for small ones. Because sizeOf returns the bitmap's byte count, eviction starts once
     * the stored bytes exceed that total; a null value counts as zero.
     */
    public PropsMgr() {
        int cacheSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("prop_icon_cache_size", 16);
        int smallCacheSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("prop_small_icon_cache_size", 5);
        mIconCache = new LruCache<Integer, Bitmap>(cacheSize * M_CACHE_SIZE){
            @Override
            public int sizeOf(Integer key, Bitmap value) {
                return null != value ? value.getByteCount() : 0;
            }
        };
        mSmallIconCache  = new LruCache<Integer, Bitmap>(smallCacheSize * M_CACHE_SIZE){
            @Override
            public int sizeOf(Integer key, Bitmap value) {
                return null != value ? value.getByteCount() : 0;
            }
        };
    }

    /**
     * Double-checked locking: the unsynchronized check avoids the lock after the first creation,
     * and the second check inside the lock stops two threads from each building an instance.
     */
    public static PropsMgr instance() {
        if (mInstance == null) {
            synchronized (PropsMgr.class) {
                if (mInstance == null) {
                    mInstance = new PropsMgr();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns an empty string rather than null when the item is not found in the current
     * template's list.
     */
    public String getVrMp4Path(int id) {
        PropItem propItem = getProp(id);
        if (null == propItem) {
            KLog.error(TAG, "getVrMp4Path propItem null");
            return "";
        }

        return PropResUtil.getVirtualVideoPath(propItem);
    }

    /**
     * True when count falls inside any of the item's broadcast banner ranges.
     */
    public boolean isBroadcastBanner(PropItem propItem, int count) {
        return -1 != getBroadcastBannerKind(propItem, count);
    }

    /**
     * Scans the ranges in list order, and the first pair whose inclusive bounds contain count
     * wins; the result is that range's lower bound. Example: ranges (1,9) and (10,99) with count
     * 66 give 10. Returns -1 for a missing or empty list or when no range matches.
     */
    private int getBroadcastBannerKind(PropItem propItem, int count) {
        List<Pair<Integer, Integer>> broadcastBannerScope = propItem.getBroadcastBannerScope();
        if (broadcastBannerScope == null || broadcastBannerScope.isEmpty()) {
            return -1;
        }
        for (Pair<Integer, Integer> p : broadcastBannerScope) {
            if (p.first <= count && p.second >= count) {
                return p.first;
            }
        }
        return -1;
    }

    /**
     * Same range lookup as getBroadcastBannerKind, but over the inside banner ranges.
     */
    private int getInsideBannerKind(PropItem propItem, int count) {
        List<Pair<Integer, Integer>> insideBannerScope = propItem.getInsideBannerScope();
        if (insideBannerScope == null || insideBannerScope.isEmpty()) {
            return -1;
        }
        for (Pair<Integer, Integer> p : insideBannerScope) {
            if (p.first <= count && p.second >= count) {
                return p.first;
            }
        }
        return -1;
    }

    /**
     * Type 0 gives the YB price, 1 the green bean price, and any other value the white bean price;
     * -1 means the item is not in the current template's list.
     */
    public synchronized float price(int propId, int type) {
        PropItem propItem = getProp(propId);
        if (null == propItem) {
            return -1;
        }
        if (type == 0) {
            return propItem.getYB();
        }
        else if (1 == type) {
            return propItem.getGreenBean();
        }
        else {
            return propItem.getWhiteBean();
        }
    }

    public void setLimitGreenBean(long limitGreenBean) {
        mLimitGreenBean = limitGreenBean;
    }

    public long getLimitGreenBean() {
        return mLimitGreenBean;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    private PropItem findPropByType(int itemId, int type) {
        // Searches only the list for the given type, matching by id. Every successful lookup also
        // touches the disk cache entries for the item's base and skin directories.
        List<PropItem> itemList = MapUtils.get(mActiveProps, type, null);
        if (null != itemList && itemList.size() > 0) {
            for (PropItem propItem : itemList) {
                if (propItem.getId() == itemId) {
                    File file = PropResUtil.getBasePropDirPath(propItem, true);
                    // 使用两个路径，update LRU缓存中的访问度，避免删除最近的prop
                    File skinFile = PropResUtil.getPropDirPath(propItem, true);
                    ServiceCenter2.getService(IKiwiDiskCacheService.class).updateCacheItemModified(file);
                    ServiceCenter2.getService(IKiwiDiskCacheService.class).updateCacheItemModified(skinFile);
                    return propItem;
                }
            }
        }
        return null;
    }

    @Nullable
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized PropItem getProp(int itemId) {
        // Same lookup as getPropReal, plus an error log on a miss.
        PropItem propItem = getPropReal(itemId);
        if (null == propItem) {
            KLog.error(TAG, "get prop must not be null " + itemId);
        }
        return propItem;
    }

    public void getPropFrameDrawable(PropItem prop, IResinfoModule.LoaderBitmapCallBack<Drawable> back) {
        PropResUtil.getPropFrameDrawable(prop, 0, back);
    }

    public void getFirstBannerFrameBitmap(int propId, int count, IResinfoModule.LoaderBitmapCallBack<Bitmap> back) {
        // Uses the lookup with BothLive fallback, and answers the callback with null directly when
        // nothing is found.
        PropItem prop = getPropAnyWay(propId);
        if (null != prop) {
            PropResUtil.getFirstBannerFrameBitmap(prop, count, back);
        } else {
            back.onResult(null);
        }
    }

    public void getBannerFrameDrawable(int propId, int count, IResinfoModule.LoaderBitmapCallBack<Drawable> back) {
        // Passes the lookup result on as-is, including null.
        PropItem prop = getPropAnyWay(propId);
        PropResUtil.getNewPropBannerFrameDrawable(prop, count, back);
    }

    public void getPropFrameDrawable(int propId, int count, IResinfoModule.LoaderBitmapCallBack<Drawable> back) {
        // Looks only in the current template's list, with no BothLive fallback.
        PropItem propItem = getPropReal(propId);
        PropResUtil.getPropFrameDrawable(propItem, count, back);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public synchronized PropItem getPropReal(final int itemId) {
        PropItem propItem = null;
        // Yields null when no type has any items or the live-info service is absent; otherwise it
        // searches only the list for the template type derived from the current live info.
        if (hasProps()) {
            ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
            if (module != null) {

                PropsTemplate templateType = PropsTemplate.get(module.getLiveInfo());
                propItem = findPropByType(itemId, templateType.type());
            }
        }

        return propItem;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public synchronized PropItem getPropAnyWay(final int itemId) {
        PropItem propItem = null;
        if (hasProps()) {
            ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
            if (module != null) {
                // GameLive and MobileLive try their own list first and then the BothLive list,
                // while BothLive searches only its own. Template values outside these three cases
                // leave the result null.
                switch (PropsTemplate.get(module.getLiveInfo())) {
                    case GameLive:
                        propItem = findPropByType(itemId, PropsTemplate.GameLive.type());
                        if (propItem == null) {
                            propItem = findPropByType(itemId, PropsTemplate.BothLive.type());
                        }
                        break;
                    case MobileLive:
                        propItem = findPropByType(itemId, PropsTemplate.MobileLive.type());
                        if (propItem == null) {
                            propItem = findPropByType(itemId, PropsTemplate.BothLive.type());
                        }
                        break;
                    case BothLive:
                        propItem = findPropByType(itemId, PropsTemplate.BothLive.type());
                        break;
                }
            }
        }
        return propItem;
    }

    public synchronized void getPropBannerBackground(int propId, int count, IResinfoModule.LoaderBitmapCallBack<Drawable> back) {
        PropItem prop = getPropReal(propId);
        if (prop == null) {
            back.onResult(null);
            return;
        }

        // Inside banner ranges take priority over broadcast ranges, and isInside records which one
        // matched. Example: inside (1,9) and broadcast (10,99): count 5 gives inside kind 1, count
        // 20 gives broadcast kind 10, and count 200 ends with a null callback.
        boolean isInside = true;
        int kind = getInsideBannerKind(prop, count);
        if (-1 == kind) {
            kind = getBroadcastBannerKind(prop, count);
            isInside = false;
        }
        if (-1 == kind) {
            back.onResult(null);
            return;
        }
        PropResUtil.getPropBanner(prop, isInside, kind, back);
    }


    public void printPropsFile() {
        try {
            // Runs only when the enable_scan_cache_file_dir config flag is true; any exception is
            // swallowed so this logging never disturbs the caller.
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_scan_cache_file_dir", false)) {
                File file = new File(PropFileUtilsKt.getPropStoragePath());
                print(file);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Depth-first walk that logs each non-empty directory's name and each file's size in whole KiB
     * (integer division, so 1500 bytes logs as 1). Empty or unreadable directories produce no log
     * line.
     */
    private void print(File file) {
        if (file == null) {
            return;
        }

        File[] files = file.listFiles();
        if (FP.empty(files)) {
            return;
        }

        KLog.info(TAG, "============================================= file directory name : " + file.getName());
        for (File mFile : files) {
            if (mFile.isDirectory()) {
                print(mFile);
            } else {
                KLog.info(TAG, "file name : " + mFile.getName() + ", --------file size : " + mFile.length() / 1024);
            }
        }
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public String getMp4Path(int itemId, int count, int minAndroidSDK) {
        PropItem propItem = getProp(itemId);
        if (null == propItem) {
            KLog.error(TAG, "getMp4Path propItem == null");
            return null;
        }
        // The device SDK level is compared once here, and the resulting flag is passed unchanged
        // through every fallback step.
        int version = Build.VERSION.SDK_INT;

        return getMp4PathRecursive(propItem, count, version >= minAndroidSDK);
    }

    public void putPropSelection(int itemId, int count) {
        mPropSelection.put(itemId, count);
    }

    public int getPropSelection(int itemId) {
        return mPropSelection.get(itemId, 1);
    }

    public String getWebpPath(int itemId, int count) {
        PropItem propItem = getProp(itemId);
        if (null == propItem) {
            KLog.error(TAG, "getWebpPath propItem == null");
            return null;
        }
        return getWebpPathRecursive(propItem, count);
    }

    public String getDiscoBg1Path(int itemId) {
        PropItem propItem = getProp(itemId);
        if (null == propItem) {
            KLog.error(TAG, "getWebpPath propItem == null");
            return null;
        }
        return PropResUtil.getBg1Path(propItem);
    }

    public String getDiscoBg2Path(int itemId) {
        PropItem propItem = getProp(itemId);
        if (null == propItem) {
            KLog.error(TAG, "getWebpPath propItem == null");
            return null;
        }
        return PropResUtil.getBg2Path(propItem);
    }

    /**
     * Clears the lowest set bit: 12 (1100) becomes 8 (1000), and 7 goes 7, 6, 4, 0.
     */
    private int removeLowestOneBit(int i) {
        return i & (i - 1);
    }

    /**
     * Tries the file for count, then keeps clearing the lowest set bit and retries down to and
     * including 0. Example: count 13 tries 13, 12, 8, 0 and returns null if none exist. A zero or
     * negative count is tried once only.
     */
    private String getWebpPathRecursive(PropItem propItem, int count) {
        String filePath = PropResUtil.getGamePropWebpPath(propItem, count);
        if (FileUtils.isFileExisted(filePath)) {
            return filePath;
        }
        if (count > 0) {
            return getWebpPathRecursive(propItem, removeLowestOneBit(count));
        } else {
            return null;
        }
    }

    /**
     * Same fallback chain as getWebpPathRecursive, applied to the video file path.
     */
    private String getMp4PathRecursive(PropItem propItem, int count, boolean android5Plus) {
        String filePath = PropResUtil.getGreatGiftPath(propItem, count, android5Plus);
        if (FileUtils.isFileExisted(filePath)) {
            return filePath;
        }
        if (count > 0) {
            return getMp4PathRecursive(propItem, removeLowestOneBit(count), android5Plus);
        } else {
            return null;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized boolean hasTypeProps(int type) {
        // True only when the type has a non-empty item list.
        return mActiveProps != null && !FP.empty(MapUtils.get(mActiveProps, type, null));
    }

    public synchronized boolean hasProps() {
        return mActiveProps != null && !mActiveProps.isEmpty();
    }

    @Deprecated
    public List<PropItem> getPropsForFans(int type) {
        return getMatchProps(type, new PropFilter() {
            @Override
            public boolean matches(PropItem item) {
                // Fans-only items that are local and on shelves.
                return item.isLocal() && item.isOnShelves() && item.isForFans();
            }
        });
    }

    public List<PropItem> getPropsOnShelves(int type) {
        return getMatchProps(type, new PropFilter() {
            @Override
            public boolean matches(PropItem item) {
                // Local, on-shelf items that are not fans-only.
                return item.isLocal() && item.isOnShelves() && !item.isForFans();
            }
        });
    }

    public List<PropItem> getPropsTab(int type, final int tabId, final boolean isShort) {
        return getMatchProps(type, new PropFilter() {
            @Override
            public boolean matches(PropItem item) {
                // 此处处理去掉分组，当isShort为true，且tabId等于1（基础分组）的时候，显示所有二级道具
                boolean result = item.isLocal() && item.isOnShelves();
                if (!(isShort && tabId == 1)) {
                    // tabId is a bitmask, and an item matches when its own tabId contains every
                    // bit of it. Example: item tabId 6 (110) matches tabId 2 but not tabId 1. DIY
                    // and motorcade items are also kept out unless their panel-visibility flag is
                    // set.
                    result = result && (item.tabId & tabId) == tabId;
                }
                return result && (!item.isDiyGiftPropId() || item.isDiyGiftTypeVisibleOnPanel()) &&
                        (!item.isMotorcadePropId() || item.isMotorcadeGiftTypeVisibleOnPanel()); // 节目动态物料不展示在礼物面板上
            }
        });
    }

    public List<PropItem> getPropsPackage(int type, final PropsPackageState packageState) {
        List<PropItem> newItemList = getMatchProps(type, new PropFilter() {
            @Override
            public boolean matches(PropItem item) {
                // Unlike the shelf getters, isLocal is not required here; pre-shelved items also
                // qualify when the package holds a positive count.
                return (item.isOnShelves()|| item.isPreShelves()) && packageState.getItemCount(item.getId()) > 0;
            }
        });

        // The sort below orders items by the position of their ids in this list.
        final List<Integer> itemIdList = packageState.getCountList();
        Collections.sort(newItemList, new Comparator<PropItem>() {
            @Override
            public int compare(PropItem lhs, PropItem rhs) {
                // Id 20317 always sorts ahead of any other item. The other items keep the order of
                // their ids in packageState's count list. An id missing from that list gets
                // whatever index ListUtils.indexOf returns for absent items.
                if (lhs.getId() == 20317) {
                    return -1;
                }
                if (rhs.getId() == 20317) {
                    return 1;
                }

                return ListUtils.indexOf(itemIdList, lhs.getId()) - ListUtils.indexOf(itemIdList, rhs.getId());
            }
        });

        return newItemList;
    }

    public List<PropItem> getPaintProps(final int tabId, int type) {
        return getMatchProps(type, new PropFilter() {
            @Override
            public boolean matches(final PropItem item) {
                // Same tab bitmask rule as getPropsTab, restricted to local, on-shelf, non-fans
                // items that can be painted.
                return item.isLocal() && item.isOnShelves()
                        && !item.isForFans() && item.canPaint() && (item.tabId & tabId) == tabId;
            }
        });
    }

    /**
     * Predicate applied by getMatchProps to each item of one type.
     */
    public interface PropFilter {
        boolean matches(PropItem propItem);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private synchronized List<PropItem> getMatchProps(int type, @Nullable PropFilter filter) {
        List<PropItem> typeProps = MapUtils.get(mActiveProps, type, null);
        List<PropItem> matchPropItems = new ArrayList<>();
        if (typeProps != null) {
            for (PropItem prop : typeProps) {
                if (filter == null || filter.matches(prop)) {
                    ListUtils.add(matchPropItems, prop);
                }
            }
        }
        return matchPropItems;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean addActiveProp(int type, PropItem propItem) {
        //提前校验一下是否有基础文件
        String basicIcon = PropResUtil.getBasicPropIconPath(propItem);
        String basicSmallIcon = PropResUtil.getBasicPropSmallIconPath(propItem);
        // If either basic icon path is empty, the item is rejected with false and never stored;
        // the unzip directory listing is logged only to help diagnose the failure.
        if (TextUtils.isEmpty(basicIcon) || TextUtils.isEmpty(basicSmallIcon)) {
            File file = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileDirNoCount(new PropDownloadItem.BasicPropDownloadItem(propItem));
            if (file != null) {
                String[] files =file.list();
                StringBuilder stringBuilder = new StringBuilder();
                if (!FP.empty(files)) {
                    for (String fileName : files) {
                        stringBuilder.append("[").append(fileName).append("]");
                    }
                }
                KLog.info(TAG, "addActiveProp failed, prop item list:%s", stringBuilder.toString());
            } else {
                KLog.info(TAG, "addActiveProp failed, file is empty");
            }
            return false;
        }
        List<PropItem> items;
        List<Integer> itemIDs;
        // The lock covers both maps so the item list and the id list for a type never drift apart.
        synchronized (this) {
            items = MapUtils.get(mActiveProps, type, null);
            if (items == null) {
                items = new LinkedList<>();
                MapUtils.put(mActiveProps, type, items);
            }

            itemIDs = MapUtils.get(mActivePropsId, type, null);
            if (itemIDs == null) {
                itemIDs = new LinkedList<>();
                MapUtils.put(mActivePropsId, type, itemIDs);
            }

            // A duplicate id counts as success, but the stored item is kept, the new PropItem
            // instance is dropped and nothing is re-sorted.
            if (ListUtils.contains(itemIDs, propItem.mId)) {
                return true;
            }

            KLog.info(TAG, "addActiveProp type=%d item.id=%d", type, propItem.mId);


            ListUtils.add(itemIDs, propItem.mId);
            ListUtils.add(items, propItem);

            // Re-sorts the whole list after each insert; the feature switch is read on every call,
            // so the ordering follows its value at that moment.
            Collections.sort(items, ServiceCenter2.getService(IUniformResourceSwitch.class).enablePropsFeature() ? sPropItemComparatorV2 : sPropItemComparator);
            mSeatWebpPath.put(propItem.getId(), PropResUtil.getGiftSeatPath(propItem));

            if (propItem.isCustomType()) {
                String custom = FileUtils.getTxtFileContent(BaseApp.gContext, PropResUtil.getCustomJsonPath(propItem));
                // An empty JSON read removes any previous entry, so getCustomInfo cannot return
                // stale data for this id.
                if (!TextUtils.isEmpty(custom)) {
                    CustomInfo customInfo = CustomInfo.parseFromJson(custom, propItem.getId());
                    mCustomInfoMap.put(propItem.getId(), customInfo);
                    KLog.info(TAG, "add customInfo for %s : %s", propItem.getId(), customInfo);
                } else {
                    KLog.info(TAG, "no customInfo found for %s : empty json read", propItem.getId());
                    mCustomInfoMap.remove(propItem.getId());
                }
            }
        }
        return true;
    }

    /**
     * Not synchronized; returns null for ids without parsed custom info.
     */
    public CustomInfo getCustomInfo(int propId) {
        return mCustomInfoMap.get(propId);
    }

    /**
     * Removes only the item and id lists; seat paths, custom info, path memos and bitmap caches
     * are left as they are.
     */
    public synchronized void clearActiveProps(int type) {
        KLog.info(TAG, "clearActiveProps type=%s", type);
        MapUtils.remove(mActiveProps, type);
        MapUtils.remove(mActivePropsId, type);
    }

    public void batchPreShelf(int type, List<Integer> ids) {
        List<PropItem> items;
        synchronized (this) {
            // An unknown type yields the empty default list, so the method returns early.
            items = MapUtils.get(mActiveProps, type, new ArrayList<>());
            if (null == items || items.isEmpty()) {
                return;
            }
            for (PropItem item : items) {
                if (!ListUtils.contains(ids, item.getId())) {
                    continue;
                }
                // Marks the shared PropItem in place, so other holders of the same object see the
                // change.
                item.setPreShelves();
            }
        }
    }

    /**
     * Clears every entry in all three path memos, not just the given id, so every path is
     * recomputed on its next request.
     */
    public synchronized void clearPropIconPath(int id) {
        mPropIconPaths.clear();
        mPropVRIconPaths.clear();
        mPropSmallIconPaths.clear();

    }

    @NonNull
    public synchronized String getPropIconPath(int id) {
        // A memoized path is returned without rechecking that its file still exists. On a miss,
        // the skin icon is preferred when its file exists, otherwise the basic icon is used. An
        // unknown id returns "" and is not memoized, so it is retried next time.
        String result = mPropIconPaths.get(id);
        if (TextUtils.isEmpty(result)) {
            PropItem item = getPropAnyWay(id);
            if (item != null) {
                if (FileUtils.isFileExisted(PropResUtil.getSkinPropIconPath(item))) {
                    result = PropResUtil.getSkinPropIconPath(item);
                } else {
                    result = PropResUtil.getBasicPropIconPath(item);
                }
                mPropIconPaths.put(id, result);
            } else {
                result = "";
            }

        }
        return result;
    }

    @NonNull
    public synchronized String getPropVRIconPath(int id) {
        // Same memoization as getPropIconPath, but with no skin fallback.
        String result = mPropVRIconPaths.get(id);
        if (TextUtils.isEmpty(result)) {
            PropItem item = getPropAnyWay(id);
            if (item != null) {
                result = PropResUtil.getPropVRIconPath(item);
                mPropVRIconPaths.put(id, result);
            } else {
                result = "";
            }
        }
        return result;
    }

    @NonNull
    public synchronized String getSmallPropIconPath(int id) {
        // Same skin-then-basic choice and memoization as getPropIconPath, using the small icon
        // files.
        String result = mPropSmallIconPaths.get(id);
        if (TextUtils.isEmpty(result)) {
            PropItem item = getPropAnyWay(id);
            // 如果本地没有皮肤小图就用基础的
            if (item != null) {
                if (FileUtils.isFileExisted(PropResUtil.getSkinPropSmallIconPath(item))) {
                    result = PropResUtil.getSkinPropSmallIconPath(item);
                } else {
                    result = PropResUtil.getBasicPropSmallIconPath(item);
                }
                mPropSmallIconPaths.put(id, result);
            } else {
                result = "";
            }
        }
        return result;
    }

    @Nullable
    @WorkerThread
    public synchronized Bitmap getPropIcon(int id) {
        return getPropIconBitmap(id, false);
    }

    @Nullable
    @WorkerThread
    public synchronized Bitmap getSmallPropIcon(int id) {
        return getPropIconBitmap(id, true);
    }

    @Nullable
    @WorkerThread
    private synchronized Bitmap getPropIconBitmap(int id, boolean isSmall) {
        // A cache hit returns at once. On a miss the path is resolved and the image is decoded
        // synchronously from disk while this lock is held, which blocks other synchronized calls
        // meanwhile. Only non-null bitmaps are cached, so failed loads are retried.
        LruCache<Integer, Bitmap> lruCache = isSmall ? mSmallIconCache : mIconCache;

        Bitmap bitmap = lruCache.get(id);

        String filePath = null;
        if (null == bitmap) {
            if (isSmall) {
                filePath = getSmallPropIconPath(id);
            } else {
                filePath = getPropIconPath(id);
            }
            if (!TextUtils.isEmpty(filePath)) {
                bitmap = ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, filePath);
                if (null != bitmap) {
                    lruCache.put(id, bitmap);
                }
            }
            KLog.info(TAG, "getPropIconBitmap#id=" + id + " filePath=" + filePath);
        }

        return bitmap;
    }

    @Deprecated
    public synchronized SpannableString getImageString(int propId, int count, int width, int height) {
        // The id -1 gives an empty string.
        if (-1 == propId) {
            return new SpannableString("");
        }
        // Builds the id text repeated count times and covers each copy with an image span.
        // Example: propId 42 and count 3 give "424242" with spans over [0,2), [2,4) and [4,6).
        // Only the small icon cache is read, with no disk load, so the bitmap may be null.
        String idStr = String.valueOf(propId);
        String barrageStr = "";
        for (int i = 0; i < count; ++i) {
            barrageStr += idStr;
        }
        SpannableString ss = new SpannableString(barrageStr);
        int start = 0;
        int end = idStr.length();
        int idLen = end;
        for (int i = 0; i < count; ++i) {
            ImageSpan span = getImageSpan(mSmallIconCache.get(propId), DynamicDrawableSpan.ALIGN_BOTTOM, width, height);
            ss.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start += idLen;
            end += idLen;
        }
        return ss;
    }

    private ImageSpan getImageSpan(Bitmap bitmap, int verticalAlignment, int targetWidth, int targetHeight) {
        Bitmap newBitmap = bitmap;
        // Scales only when both target sizes differ from -1. If scaling yields null (a null or
        // recycled source), a plain ImageSpan of the original bitmap is built with the given
        // alignment; otherwise a CenteredImageSpan2 is used and verticalAlignment is ignored.
        if (INVALID_INT != targetWidth && INVALID_INT != targetHeight) {
            newBitmap = scaleBitmap(bitmap, targetWidth, targetHeight);
        }
        if (newBitmap == null) {
            return new ImageSpan(BaseApp.gContext, bitmap, verticalAlignment);
        }
        return new CenteredImageSpan2(BaseApp.gContext, newBitmap);
    }

    private Bitmap scaleBitmap(Bitmap srcBitmap, int targetWidth, int targetHeight) {
        // Returns null for a recycled source and passes a null source through. Scaling uses no
        // bilinear filtering, because the filter argument is false.
        if (null != srcBitmap) {
            if (srcBitmap.isRecycled()) {
                return null;
            }
            srcBitmap = Bitmap.createScaledBitmap(srcBitmap, targetWidth, targetHeight, false);
        }
        return srcBitmap;
    }

    public synchronized String getSeatWebpPath(int id) {
        String path = mSeatWebpPath.get(id);
        // Returns the path stored by addActiveProp only when its file currently exists; otherwise
        // null.
        if (FileUtils.isFileExisted(path)) {
            return path;
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void updatePropsTab(int type, @Nullable Map<String, String> maps, int baseTab) {
        List<PropTab> tabList = new ArrayList<>();
        // A missing map, an empty map or a zero baseTab leaves the list empty, so only the default
        // tab is stored.
        if (maps == null || maps.isEmpty() || baseTab == 0) {
            KLog.warn(TAG, "map is null or empty");
        } else {
            for (String key : MapUtils.keySet(maps)) {
                if (!key.startsWith(PREFIX_TAB)) {
                    continue;
                }
                int id;
                try {
                    // Keys look like "tab_<n>"; text after the prefix that fails to parse becomes
                    // 0 and is skipped below.
                    id = ParseUtil2.parseInt(key.substring(PREFIX_TAB.length()), 0);
                } catch (Throwable e) {
                    throw e;
                }
                if (0 >= id) {
                    continue;
                }
                // Keeps only tab ids whose bits are all present in baseTab. Example: baseTab 7
                // with keys tab_1, tab_4 and tab_8 keeps 1 and 4, sorted ascending.
                if ((baseTab & id) == id) {
                    ListUtils.add(tabList, new PropTab(id, MapUtils.get(maps, key, null)));
                }
            }
        }
        if (tabList.isEmpty()) {
            ListUtils.add(tabList, PropTab.getDefault());
        } else {
            Collections.sort(tabList, new Comparator<PropTab>() {
                @Override
                public int compare(PropTab o1, PropTab o2) {
                    return o1.id - o2.id;
                }
            });
        }
        MapUtils.put(mPropsTabs, type, tabList);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @NonNull
    public synchronized List<PropTab> getPropsTab(int type) {
        // Returns a copy of the stored tabs, never null; an unknown type gives an empty list.
        List<PropTab> tabList = new ArrayList<>();
        List<PropTab> tabs = MapUtils.get(mPropsTabs, type, null);
        if (tabs != null) {
            ListUtils.addAll(tabList, tabs, false);
        }
        return tabList;
    }
}
