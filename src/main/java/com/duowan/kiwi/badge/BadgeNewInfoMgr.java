/*
 * Tracks which fans badges and trial fans badges are marked new for the logged-in user. Each list
 * is kept as JSON in the Config store named by CONFIG_KEY, under a key that includes the user id,
 * with a static in-memory cache in front. The getters fill the cache from storage on first use.
 * Each edit reads the list through the cache, changes it, writes it back, and then clears the
 * cache so the next read reloads from storage. Every add posts a BoxedInt(1) through ArkUtils; the
 * refresh and remove methods post 0 when the edited list still has entries and -1 when it is
 * empty.
 */
package com.duowan.kiwi.badge;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.TrialFansBadgeInfoListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.BoxedInt;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class BadgeNewInfoMgr implements IBadgeNewInfoMgr {
    public static final String KEY_FANS_BADGE_NEW_INFO = "fansBadgeNewInfo";
    public static final String KEY_TRIAL_FANS_BADGE_NEW_INFO = "trialFansBadgeNewInfo";

    public static final String CONFIG_KEY = "KeyFansBadgeNewInfoHelperNew";

    public static final String TAG = BadgeNewInfoMgr.class.getSimpleName();

    public BadgeNewInfoMgr() {
    }

    /**
     * Static, so all instances share them. Null means not loaded yet, and an empty list means
     * loaded with nothing marked new.
     */
    public static List<BadgeInfo> mNewBadgeInfoListCache;
    public static List<TrialFansBadgeInfo> mNewTrialBadgeInfoListCache;

    /**
     * Returns the one instance that is created when InstanceHolder is first loaded.
     */
    public static BadgeNewInfoMgr getInstance() {
        return BadgeNewInfoMgr.InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final BadgeNewInfoMgr instance = new BadgeNewInfoMgr();

        public static BadgeNewInfoMgr get() {
            return instance;
        }
    }

    /**
     * Returns an empty key when the uid is 0 or less, meaning nobody is logged in; for example,
     * uid 42 gives fansBadgeNewInfo42.
     */
    public synchronized static String getCurrentUserFansBadgeNewKey() {
        long uId = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (uId <= 0) {
            return "";
        }
        return KEY_FANS_BADGE_NEW_INFO + uId;
    }

    /**
     * Returns null when there is no logged-in user and an empty list when the stored string is
     * missing or empty. Otherwise it returns the list Gson parses; on a parse error the empty list
     * created at the start is returned.
     */
    public synchronized static List<BadgeInfo> getFansBadgeNewInfoInternal() {
        List<BadgeInfo> fansBadgeNewInfoList = new ArrayList<>();

        String key = getCurrentUserFansBadgeNewKey();
        if (FP.empty(key)) {
            return null;
        }

        String jsonStr = Config.getInstance(BaseApp.gContext, CONFIG_KEY).getString(key, null);
        if (!FP.empty(jsonStr)) {
            try {
                Gson gson = new Gson();
                fansBadgeNewInfoList = gson.fromJson(jsonStr, new TypeToken<List<BadgeInfo>>() {
                }.getType());
            } catch (Exception e) {
                KLog.error(TAG, "parse new badge list error: %s", e);
            }
        }
        KLog.info(TAG, "getFansBadgeNewInfo = %s", fansBadgeNewInfoList);

        return fansBadgeNewInfoList;
    }

    public synchronized static String getTrialCurrentUserFansBadgeNewKey() {
        long uId = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (uId <= 0) {
            return "";
        }
        return KEY_TRIAL_FANS_BADGE_NEW_INFO + uId;
    }

    /**
     * Follows the same load rules as getFansBadgeNewInfoInternal, but reads the trial key.
     */
    public synchronized static List<TrialFansBadgeInfo> getTrialFansBadgeNewInfoInternal() {
        List<TrialFansBadgeInfo> fansBadgeNewInfoList = new ArrayList<>();

        String key = getTrialCurrentUserFansBadgeNewKey();
        if (FP.empty(key)) {
            return null;
        }

        String jsonStr = Config.getInstance(BaseApp.gContext, CONFIG_KEY).getString(key, null);
        if (!FP.empty(jsonStr)) {
            try {
                Gson gson = new Gson();
                fansBadgeNewInfoList = gson.fromJson(jsonStr, new TypeToken<List<TrialFansBadgeInfo>>() {
                }.getType());
            } catch (Exception e) {
                KLog.error(TAG, "parse new badge list error: %s", e);
            }
        }
        KLog.info(TAG, "getTrialFansBadgeNewInfo = %s", fansBadgeNewInfoList);

        return fansBadgeNewInfoList;
    }

    /**
     * The cache is pointed at the given list object itself. An empty or null list is stored as an
     * empty string, which the loader reads back as an empty list.
     */
    public synchronized static void saveFansBadgeNewInfoList(List<BadgeInfo> fansBadgeNewInfoList) {
        mNewBadgeInfoListCache = fansBadgeNewInfoList;
        String key = getCurrentUserFansBadgeNewKey();
        if (FP.empty(fansBadgeNewInfoList)) {
            Config.getInstance(BaseApp.gContext, CONFIG_KEY).setString(key, "");
            return;
        }

        KLog.info(TAG, "saveFansBadgeNewInfoList: %s", fansBadgeNewInfoList);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(fansBadgeNewInfoList);
        Config.getInstance(BaseApp.gContext, CONFIG_KEY).setString(key, jsonStr);
    }

    /**
     * Works like saveFansBadgeNewInfoList, but for the trial list under the trial key.
     */
    public synchronized static void saveTrialFansBadgeNewInfoList(List<TrialFansBadgeInfo> fansBadgeNewInfoList) {
        mNewTrialBadgeInfoListCache = fansBadgeNewInfoList;
        String key = getTrialCurrentUserFansBadgeNewKey();
        if (FP.empty(fansBadgeNewInfoList)) {
            Config.getInstance(BaseApp.gContext, CONFIG_KEY).setString(key, "");
            return;
        }

        KLog.info(TAG, "saveTrialFansBadgeNewInfoList: %s", fansBadgeNewInfoList);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(fansBadgeNewInfoList);
        Config.getInstance(BaseApp.gContext, CONFIG_KEY).setString(key, jsonStr);
    }

    /**
     * This method makes no duplicate check before appending. The list it edits is the cached
     * instance, which is why the cache is cleared after saving.
     */
    @Override
    public synchronized void addTrialFansBadgeNewInfoList(TrialFansBadgeInfo trialBadgeInfo) {
        if (null == trialBadgeInfo) {
            return;
        }

        List<TrialFansBadgeInfo> newBadgeInfoList = getTrialFansBadgeNewInfo();
        if (null == newBadgeInfoList) {
            newBadgeInfoList = new ArrayList<>();
        }

        ListUtils.add(newBadgeInfoList, trialBadgeInfo);
        saveTrialFansBadgeNewInfoList(newBadgeInfoList);
        // Clearing the cache after the save forces the next getter to reload from storage instead
        // of reusing the edited object.
        clearCache();
        ArkUtils.call(new BoxedInt(1));
    }

    /**
     * Follows the same steps as addTrialFansBadgeNewInfoList, but for ordinary fans badges, and
     * also posts BoxedInt(1).
     */
    @Override
    public synchronized void addFansBadgeNewInfoList(BadgeInfo badgeInfo) {
        if (null == badgeInfo) {
            return;
        }
        List<BadgeInfo> newBadgeInfoList = getFansBadgeNewInfo();
        if (null == newBadgeInfoList) {
            newBadgeInfoList = new ArrayList<>();
        }

        ListUtils.add(newBadgeInfoList, badgeInfo);

        saveFansBadgeNewInfoList(newBadgeInfoList);
        clearCache();

        ArkUtils.call(new BoxedInt(1));
    }


    /**
     * True if either list, read through the cache, has at least one entry.
     */
    @Override
    public synchronized boolean hasNewBadge() {
        return !FP.empty(getFansBadgeNewInfo()) || !FP.empty(getTrialFansBadgeNewInfo());
    }

    /**
     * Checks only the ordinary fans list; an entry matches when both its type and its id are equal
     * to the arguments.
     */
    public synchronized boolean isNewBadge(int iBadgeType, long nBadgeId) {
        List<BadgeInfo> newBadgeInfoList = getFansBadgeNewInfo();

        if (FP.empty(newBadgeInfoList)) {
            return false;
        }

        for (BadgeInfo badgeInfo : newBadgeInfoList) {
            if (null != badgeInfo && badgeInfo.iBadgeType == iBadgeType && badgeInfo.lBadgeId == nBadgeId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps only entries whose id is among the user's current badges with the same type. For
     * example, if the badge list maps id 7 to type 2, a stored entry with id 7 and type 2 stays.
     * An entry with id 7 and type 3 is removed, and so is an entry with an id missing from the
     * map. When the stored list is empty, the method returns at once and posts no event.
     */
    @Override
    public synchronized void refreshFansBadgeNewInfoList() {
        List<BadgeInfo> myBadgeInfoList = getFansBadgeNewInfo();
        if (FP.empty(myBadgeInfoList)) {
            return;
        }

        List<IUserExInfoModel.UserBadge> badgeList = ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeList();
        Map<Long, Integer> badgeMap = new HashMap<>();
        for (IUserExInfoModel.UserBadge userBadge : badgeList) {
            MapUtils.put(badgeMap, userBadge.id, userBadge.iBadgeType);
        }

        for (Iterator<BadgeInfo> iterator = ListUtils.iterator(myBadgeInfoList); iterator.hasNext(); ) {
            BadgeInfo badgeInfo = iterator.next();
            // -1 is the value used for ids missing from the map, so such entries are removed
            // unless their own type is also -1.
            if (null == badgeInfo || MapUtils.get(badgeMap, badgeInfo.lBadgeId, -1) != badgeInfo.iBadgeType) {
                iterator.remove();
            }
        }

        saveFansBadgeNewInfoList(myBadgeInfoList);
        clearCache();

        // The event reflects the list after pruning: 0 if some entries are left, -1 if none are.
        if (FP.empty(myBadgeInfoList)) {
            ArkUtils.call(new BoxedInt(-1));//不存在最新徽章
        } else {
            ArkUtils.call(new BoxedInt(0));//存在最新粉丝徽章
        }
    }

    /**
     * Keeps a stored trial badge only if its compact info id appears in the response's vInfo.
     * Stored entries without compact info are removed, while null stored entries are skipped and
     * kept. The method returns without saving or posting an event if the stored list is empty, or
     * if the response or its vInfo is null.
     */
    @Override
    public synchronized void refreshTrialFansBadgeNewInfoList(TrialFansBadgeInfoListRsp rsp) {
        List<TrialFansBadgeInfo> myBadgeInfoList = getTrialFansBadgeNewInfo();
        if (FP.empty(myBadgeInfoList) || null == rsp || null == rsp.vInfo) {
            return;
        }


        // The ids go into a list, so each membership check below scans the whole list.
        List<Long> badgeIdList = new ArrayList<>();
        for (TrialFansBadgeInfo item : rsp.vInfo) {
            if (null == item) {
                continue;
            }
            if (null != item.tCompactInfo) {
                ListUtils.add(badgeIdList, item.tCompactInfo.lBadgeId);
            }

        }

        for (Iterator<TrialFansBadgeInfo> iterator = ListUtils.iterator(myBadgeInfoList); iterator.hasNext(); ) {
            TrialFansBadgeInfo badgeInfo = iterator.next();
            if (null == badgeInfo) {
                continue;
            }

            if (null != badgeInfo.tCompactInfo && ListUtils.contains(badgeIdList, badgeInfo.tCompactInfo.lBadgeId)) {
                continue;
            }

            iterator.remove();
        }

        saveTrialFansBadgeNewInfoList(myBadgeInfoList);
        clearCache();

        if (FP.empty(myBadgeInfoList)) {
            ArkUtils.call(new BoxedInt(-1));//不存在最新徽章
        } else {
            ArkUtils.call(new BoxedInt(0));//存在最新粉丝徽章
        }
    }

    /**
     * Removes every entry that matches both type and id. An empty stored list still posts -1 and
     * clears the cache, unlike the refresh methods, which post nothing in that case.
     */
    @Override
    public synchronized void removeFansBadgeNewInfo(int iBadgeType, long nBadgeId) {
        List<BadgeInfo> newBadgeInfoList = getFansBadgeNewInfo();

        if (FP.empty(newBadgeInfoList)) {
            ArkUtils.call(new BoxedInt(-1));
            clearCache();
            return;
        }

        for (Iterator<BadgeInfo> iterator = ListUtils.iterator(newBadgeInfoList); iterator.hasNext(); ) {
            BadgeInfo badgeInfo = iterator.next();
            if (null != badgeInfo && badgeInfo.iBadgeType == iBadgeType && badgeInfo.lBadgeId == nBadgeId) {
                iterator.remove();
            }
        }
        saveFansBadgeNewInfoList(newBadgeInfoList);
        clearCache();

        if (FP.empty(newBadgeInfoList)) {
            ArkUtils.call(new BoxedInt(-1));//不存在最新徽章
        } else {
            ArkUtils.call(new BoxedInt(0));//存在最新粉丝徽章
        }
    }

    /**
     * Trial entries are matched by compact info id alone; null entries and entries without compact
     * info are kept.
     */
    @Override
    public synchronized void removeTrialFansBadgeNewInfo(long badgeId) {
        List<TrialFansBadgeInfo> newBadgeInfoList = getTrialFansBadgeNewInfo();

        if (FP.empty(newBadgeInfoList)) {
            ArkUtils.call(new BoxedInt(-1));
            clearCache();
            return;
        }

        for (Iterator<TrialFansBadgeInfo> iterator = ListUtils.iterator(newBadgeInfoList); iterator.hasNext(); ) {
            TrialFansBadgeInfo badgeInfo = iterator.next();
            if (null == badgeInfo) {
                continue;
            }

            if (null != badgeInfo.tCompactInfo && badgeInfo.tCompactInfo.lBadgeId == badgeId) {
                iterator.remove();
            }

        }

        saveTrialFansBadgeNewInfoList(newBadgeInfoList);
        clearCache();

        if (FP.empty(newBadgeInfoList)) {
            ArkUtils.call(new BoxedInt(-1));//不存在最新徽章
        } else {
            ArkUtils.call(new BoxedInt(0));//存在最新粉丝徽章
        }
    }

    /**
     * Loads on first use. With no logged-in user the loader returns null, so the cache stays null
     * and every call tries the load again.
     */
    @Override
    public synchronized List<BadgeInfo> getFansBadgeNewInfo() {
        if (null == mNewBadgeInfoListCache) {
            mNewBadgeInfoListCache = getFansBadgeNewInfoInternal();
        }

        return mNewBadgeInfoListCache;
    }

    @Override
    public synchronized List<TrialFansBadgeInfo> getTrialFansBadgeNewInfo() {
        if (null == mNewTrialBadgeInfoListCache) {
            mNewTrialBadgeInfoListCache = getTrialFansBadgeNewInfoInternal();
        }

        return mNewTrialBadgeInfoListCache;
    }

    /**
     * Only nulls both references; the stored JSON is left as it is and is read again on the next
     * access.
     */
    public static void clearCache() {
        mNewBadgeInfoListCache = null;
        mNewTrialBadgeInfoListCache = null;
    }

    // Drop cached lists whenever the logged-in user changes
    static {
        // Registered once, when the class is first initialised; both handlers run on a background
        // thread, as their Subscribe annotations request.
        ArkUtils.register(new Object() {
            @Subscribe(threadMode = ThreadMode.BackgroundThread)
            public void onLoginOut(EventLogin.LoginOut loginOut) {
                clearCache();
            }

            @Subscribe(threadMode = ThreadMode.BackgroundThread)
            public void onLoginSuccess(LoginResult loginResult) {
                clearCache();
            }
        });
    }
}
