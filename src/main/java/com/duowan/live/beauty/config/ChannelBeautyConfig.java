/*
 * Persists and restores per-user beauty settings (beauty type, thin-face choice, filter and makeup
 * strengths, style progress, cached lists and UI flags) in the key-value store returned by
 * getConfig. Each getter builds its key through KeyNameHelper, SaveKeyHelper or KeyUpdateHelper,
 * or by appending the login user id and a build suffix. Many getters first call
 * PreferenceMigrator.migrateValue to carry an older key's value into the current key, so the
 * migration must run before the read. Percent getters fall back to a configured default and then
 * clamp the result between 0 and 100. Lists and filter beans are stored as Gson JSON strings.
 */
package com.duowan.live.beauty.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.beauty.face.BeautyFaceManager;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.style.BeautyStyleDataManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.base.bean.BeautyFaceConfigBean;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.common.api.BaseApi;

import java.util.ArrayList;
import java.util.List;

import app.core.BeautyConfig2;
import app.core.BeautyFilterPaths2;
import app.core.BeautyValueConverter;
import app.core.ChannelUtil;
import app.core.MagicsStateHolder;
import app.core.ParseUtil;
import app.core.PreferenceMigrator;
import app.core.KeyNameHelper;

/**
 * All members are static and share no state of their own; every read and write goes through
 * getConfig.
 */
public final class ChannelBeautyConfig {

    public static final String TAG = "ChannelBeautyConfig";

    public static void setBeautyType(LiveBeautyKey type) {
        setBeautyType(type.getKey());
    }

    /**
     * Written asynchronously to the v2 key, which toBeautyTypeKey later reads through
     * KeyUpdateHelper.
     */
    public static void setBeautyType(String type) {
        getConfig().setStringAsync(KeyNameHelper.getKeyName("beauty_type_v2", ""), type);
    }

    public static void setThinFace(LiveBeautyKey key) {
        setThinFace(key.getKey());
    }

    /**
     * A reserved type is stored synchronously under the key tied to the current MagicsStateHolder
     * value. Any other type clears that key and goes to the shared v2 key. Clearing matters
     * because getThinFaceKey checks the per-state key first, and a leftover value there would hide
     * the v2 value.
     */
    public static void setThinFace(String type) {
        String key = KeyNameHelper.getUserKeyName("key_beauty_thin_face", "", MagicsStateHolder.getInstance().getValue());
        if (BeautyFaceManager.Companion.getINSTANCE().isReservedThinFace(type)) {
            getConfig().setString(key, type);
            return;
        }
        getConfig().setString(key, "");
        getConfig().setStringAsync(KeyNameHelper.getKeyName("key_beauty_thin_face_v2", ""), type);
    }

    /**
     * Resolution order is the stored value, then the filter bean's default param, then a hard
     * default. The key helper is given -1 as the default, and -1 is read as "nothing stored".
     * Example: no stored value and no bean gives 0 for "filter_none" and 50 for any other name. A
     * bean default of "80" gives 80. A non-numeric default param makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int getChangedFilterPercent(String name, long uid) {
        int percent = KeyUpdateHelper.INSTANCE.changeFilterPercentKey("rm_beauty_filter_percent", name, -1, uid);
        if (percent == -1) {
            LiveBeautyFilterConfigBean bean = BeautyFilterManager.getInstance().getBeautyFilterMap().get(name);
            if (null != bean && bean.getDefaultParam() != null) {
                percent = Integer.parseInt(bean.getDefaultParam());
            } else {
                if (name.equals("filter_none")) {
                    percent = 0;
                } else {
                    percent = 50;
                }
            }
        }
        // Stored and default values alike are clamped, so a default of "150" comes back as 100.
        percent = ParseUtil.clamp(0, percent, 100);
        return percent;
    }

    /**
     * Skips any stored value and uses only the bean default or the hard default of 0 or 50, with
     * the same clamp.
     */
    public static int getFilterDefaultPercent(String name) {
        LiveBeautyFilterConfigBean bean = BeautyFilterManager.getInstance().getBeautyFilterMap().get(name);
        int percent;
        if (null != bean && bean.getDefaultParam() != null) {
            percent = Integer.parseInt(bean.getDefaultParam());
        } else {
            if (name.equals("filter_none")) {
                percent = 0;
            } else {
                percent = 50;
            }
        }
        percent = ParseUtil.clamp(0, percent, 100);
        return percent;
    }

    /**
     * Uid 0 is passed to the key helper in place of a real user id.
     */
    public static int getDefaultFilterPercent(String name) {
        return getChangedFilterPercent(name, 0L);
    }

    /**
     * Writes under the rm_beauty_filter_percent key built by SaveKeyHelper, which
     * getChangedFilterPercent reads through KeyUpdateHelper.
     */
    public static void setFilterPercent(String name, int percent) {
        percent = ParseUtil.clamp(0, percent, 100);
        String key = SaveKeyHelper.INSTANCE.getNewFilterPercentKey("rm_beauty_filter_percent", name);
        getConfig().setIntAsync(key, percent);
    }

    /**
     * Works on the beauty_filter_percent family of keys: the old per-name key is migrated into the
     * uid-specific key first, and the result is then read with the same default rules as
     * getChangedFilterPercent.
     */
    public static int getFilterPercent(String name, long uid) {
        String old = SaveKeyHelper.INSTANCE.getOldFilterPercentKey("beauty_filter_percent", name);
        String key = SaveKeyHelper.INSTANCE.getLastFilterPercentKey("beauty_filter_percent", name, uid);
        PreferenceMigrator.migrateValue(old, key, "Integer", -1);
        int percent = getConfig().getInt(key, -1);
        if (percent == -1) {
            LiveBeautyFilterConfigBean bean = BeautyFilterManager.getInstance().getBeautyFilterMap().get(name);
            if (null != bean && bean.getDefaultParam() != null) {
                percent = Integer.parseInt(bean.getDefaultParam());
            } else {
                if (name.equals("filter_none")) {
                    percent = 0;
                } else {
                    percent = 50;
                }
            }
        }
        percent = ParseUtil.clamp(0, percent, 100);
        return percent;
    }

    /**
     * A null key is treated as the empty type name, not rejected.
     */
    public static int getBeautyPercent(LiveBeautyKey type) {
        if (null == type) {
            return getBeautyPercent("");
        }
        return getBeautyPercent(type.getKey());
    }

    public static int getBeautyPercent(String type) {
        return loadBeautyPercent(type, MagicsStateHolder.getInstance().isPlaying());
    }

    /**
     * Passing true forces the flag-key variant used for migration, whatever the playing state.
     */
    public static int getBeautyPercentWithFallback(String type, boolean defaultVal) {
        return loadBeautyPercent(type, defaultVal || MagicsStateHolder.getInstance().isPlaying());
    }

    /**
     * The flag picks which older flag-key variant is migrated into the unified beauty_percent key.
     * The same default from BeautyConfigManager is used for both the migration and the read, so a
     * type never set returns its configured default, clamped.
     */
    public static int loadBeautyPercent(String type, boolean defaultVal) {
        String key = KeyNameHelper.getKeyName("beauty_percent", type);
        PreferenceMigrator.migrateValue(KeyNameHelper.getFlagKeyName("beauty_percent", type, defaultVal), key, "Integer", BeautyConfigManager.getInstance().getDefaultIntByName(type));
        int percent = getConfig().getInt(key, BeautyConfigManager.getInstance().getDefaultIntByName(type));
        percent = ParseUtil.clamp(0, percent, 100);
        return percent;
    }

    public static int getBeautyValue(LiveBeautyKey type) {
        if (null == type) {
            return getBeautyValue("");
        }
        return getBeautyValue(type.getKey());
    }

    /**
     * Takes the configured default percent for the type, clamps it, and converts it to an effect
     * value with BeautyValueConverter. The value stored by setBeautyPercent is not read here.
     */
    public static int getBeautyValue(String type) {
        int percent = ParseUtil.clamp(0, BeautyConfigManager.getInstance().getDefaultIntByName(type), 100);
        int value = BeautyValueConverter.percentToValue(type, percent);
        return value;
    }

    public static void setBeautyPercent(LiveBeautyKey type, int percent) {
        if (type == null) {
            return;
        }
        setBeautyPercent(type.getKey(), percent);
    }

    /**
     * Input is clamped before the async write, so -5 is stored as 0.
     */
    public static void setBeautyPercent(String type, int percent) {
        percent = ParseUtil.clamp(0, percent, 100);
        getConfig().setIntAsync(KeyNameHelper.getKeyName("beauty_percent", type), percent);
    }

    /**
     * Reads the per-state key that setThinFace fills for reserved types first. If that gives no
     * key, it falls back to the shared v2 value. "thin_face_natural" is the final fallback in
     * every branch, so callers get a non-null key as long as LBKeyManager knows that name.
     */
    public static LiveBeautyKey getThinFaceKey() {
        String key = KeyNameHelper.getUserKeyName("key_beauty_thin_face", "", MagicsStateHolder.getInstance().getValue());
        LiveBeautyKey originKey = null;
        String dyType = getConfig().getString(key, "");
        // An empty stored string leaves originKey null and sends control to the v2 fallback below.
        if (!TextUtils.isEmpty(dyType)) {
            originKey = LBKeyManager.INSTANCE.fromValue(dyType);
        }
        if (null != originKey) {
            // An empty effect path triggers a refresh of the face config beans before the path is
            // checked again.
            if (TextUtils.isEmpty(originKey.getEffectPath())) {
                BeautyFaceManager.Companion.getINSTANCE().updateBeautyFaceConfigBeans();
            }
            // If the path is still empty after the refresh, the key is logged and replaced by the
            // natural thin face instead of being returned without an effect.
            if (!TextUtils.isEmpty(originKey.getEffectPath())) {
                return originKey;
            } else {
                L.error(TAG, "beautyTypeThinFace dynamic " + originKey.getKey() + " effectPath is null");
                return LBKeyManager.INSTANCE.fromValue("thin_face_natural");
            }
        }

        // KeyUpdateHelper converts any legacy key_beauty_thin_face value into the v2 string form,
        // with "thin_face_natural" as the default.
        String v = KeyUpdateHelper.INSTANCE.changeBeautyKeyIntToStr("key_beauty_thin_face_v2", "key_beauty_thin_face", "", "thin_face_natural");
        LiveBeautyKey result = LBKeyManager.INSTANCE.fromValue(v);
        // A stored name that LBKeyManager does not recognise maps to null and is replaced here.
        if (null == result) {
            result = LBKeyManager.INSTANCE.fromValue("thin_face_natural");
        }
        return result;
    }


    /**
     * Migrates the flag key for the current playing state into the unified key before reading; the
     * default is false.
     */
    public static boolean isThinFaceClicked() {
        String key = KeyNameHelper.getKeyName("key_beauty_thin_face_click", "");
        PreferenceMigrator.migrateValue(KeyNameHelper.getFlagKeyName("key_beauty_thin_face_click", "", MagicsStateHolder.getInstance().isPlaying()), key, "Boolean", Boolean.FALSE);
        boolean v = getConfig().getBoolean(key, false);
        return v;
    }

    public static void setThinFaceClick(boolean value) {
        getConfig().setBoolean(KeyNameHelper.getKeyName("key_beauty_thin_face_click", ""), value);
    }

    /**
     * Returns the filter id written by setWantFilter, not the JSON bean that setLastFilter stores.
     */
    public static String getSavedFilterBean() {
        String bean = getConfig().getString(SaveKeyHelper.INSTANCE.getNewFilterWantId("key_filter_bean"), "");
        return bean;
    }

    /**
     * A null bean is ignored. Otherwise the whole bean is saved as JSON and its id is also saved
     * as the wanted filter, so both keys stay in step.
     */
    public static void setLastFilter(LiveBeautyFilterConfigBean bean) {
        if (bean == null) {
            return;
        }
        L.info(TAG, "setLastFilter:" + bean.getId() + ",name:" + bean.getFilterName());
        Gson gson = new Gson();

        String json = gson.toJson(bean);
        getConfig().setStringAsync(SaveKeyHelper.INSTANCE.getNewFilterKey("key_filter_bean"), json);
        setWantFilter(bean.getId());
    }

    public static void setWantFilter(String id) {
        L.info(TAG, "setWantFilter:" + id);
        getConfig().setStringAsync(SaveKeyHelper.INSTANCE.getNewFilterWantId("key_filter_bean"), id);
    }

    /**
     * The key helper returns the stored JSON for the given uid, with "" as the default. A null
     * bean is returned unchanged.
     */
    public static LiveBeautyFilterConfigBean getLastFilter(long uid) {
        String json = KeyUpdateHelper.INSTANCE.changeLastFilterKey("key_filter_bean", "", uid);
        Gson gson = new Gson();
        LiveBeautyFilterConfigBean bean = gson.fromJson(json, LiveBeautyFilterConfigBean.class);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getId())) {
                // For the none filter, the file path is resolved again from FACE_NONE_INFO on
                // every read and replaces whatever path was serialized.
                if (bean.getId().equals("filter_none")) {
                    bean.setFilePath(BeautyFilterPaths2.resolveFilterPath(LBKeyManager.INSTANCE.getFACE_NONE_INFO()));
                }
            }
        }
        return bean;
    }

    public static LiveBeautyFilterConfigBean getLastFilter() {
        return getLastFilter(0L);
    }

    /**
     * The saved filter wins. Otherwise "filter_none" is used when the channel disables filters.
     * Otherwise the manager's current filter is used if it may be reused. Any other case falls
     * back to "filter_none" again, so the result is never null.
     */
    public static LiveBeautyFilterConfigBean getCurrentFilterBean() {
        LiveBeautyFilterConfigBean bean = getLastFilter();
        if (bean == null) {
            if (ChannelUtil.isFilterDisabled(MagicsStateHolder.getInstance().getValue())) {
                bean = new LiveBeautyFilterConfigBean(ArkValue.gContext.getResources().getString(2131823380), "filter_none");
            } else {
                // getCurrentFilter is called again inside the condition and the branch, so the
                // null check and the returned bean come from separate calls.
                if (BeautyFilterManager.getInstance().getCurrentFilter() != null
                        && BeautyFilterManager.getInstance().isCanUseLastFilter(BeautyFilterManager.getInstance().getCurrentFilter().getId())) {
                    bean = BeautyFilterManager.getInstance().getCurrentFilter();
                } else {
                    bean = new LiveBeautyFilterConfigBean(ArkValue.gContext.getResources().getString(2131823380), "filter_none");
                }
            }
        }
        return bean;
    }

    /**
     * The key is the name, then the login user id, then -1 for debuggable builds or -2 otherwise.
     * Example: uid 1001 on a release build gives "key_last_beauty_tab_select1001-2". Debug and
     * release settings therefore never share a key.
     */
    public static void setLastBeautyTabSelect(int index) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        getConfig().setInt("key_last_beauty_tab_select" + BaseApi.getUserId().lUid + dev, index);
    }

    public static int getLastBeautyTabSelect() {
        int dev = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getInt("key_last_beauty_tab_select" + BaseApi.getUserId().lUid + dev, 0);
    }

    /**
     * Written asynchronously. getLastBeautyStyleNew migrates the stored-name variant into this key
     * before reading.
     */
    public static void setLastBeautyStyleNew(String id) {
        getConfig().setStringAsync(KeyNameHelper.getSimpleKeyName("key_last_beauty_style_new"), id);
    }

    public static String getLastBeautyStyleNew() {
        String key = KeyNameHelper.getSimpleKeyName("key_last_beauty_style_new");
        PreferenceMigrator.migrateValue(KeyNameHelper.getStoredKeyName("key_last_beauty_style_new"), key, "String", "");
        return getConfig().getString(key, "");
    }

    public static void setLastBeautyItemSelect(String id) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        getConfig().setString("key_last_beauty_item_select" + BaseApi.getUserId().lUid + dev, id);
    }

    public static String getLastBeautyItemSelect() {
        int dev = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getString("key_last_beauty_item_select" + BaseApi.getUserId().lUid + dev, "");
    }

    /**
     * Returns null when nothing is cached, unlike getBeautyFaceList, which starts from an empty
     * list. Callers must handle null here.
     */
    public static List<LiveBeautyFilterConfigBean> getFilterList(long uid) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        String json = getConfig().getString("key_filter_list_cache" + uid + dev, "");
        List<LiveBeautyFilterConfigBean> liveFilterList = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            liveFilterList = gson.fromJson(json, new TypeToken<List<LiveBeautyFilterConfigBean>>() {
            }.getType());
        }
        return liveFilterList;
    }

    /**
     * The uid is passed in explicitly rather than read from BaseApi, so the cache key matches
     * whatever uid getFilterList is later given.
     */
    public static void setFilterList(long uid, List<LiveBeautyFilterConfigBean> list) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        Gson gson = new Gson();
        String json = gson.toJson(list);
        getConfig().setStringAsync("key_filter_list_cache" + uid + dev, json);
    }

    /**
     * The uid plus build-suffix key mirrors setBeautyFaceList; an empty string yields an empty
     * list.
     */
    public static List<BeautyFaceConfigBean> getBeautyFaceList(long uid) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        String json = getConfig().getString("key_face_list_cache" + uid + dev, "");
        List<BeautyFaceConfigBean> liveFaceList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            liveFaceList = gson.fromJson(json, new TypeToken<List<BeautyFaceConfigBean>>() {
            }.getType());
        }
        return liveFaceList;
    }

    public static void setBeautyFaceList(long uid, List<BeautyFaceConfigBean> list) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        Gson gson = new Gson();
        String json = gson.toJson(list);
        getConfig().setStringAsync("key_face_list_cache" + uid + dev, json);
    }

    /**
     * A cached JSON list takes priority. Without one, the list is parsed from a bundled raw
     * resource, and an empty list is returned if that resource is also empty.
     */
    public static List<BeautyStyleInfo> getBeautyStyleList(long uid) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        String json = getConfig().getString("key_style_list_cache" + uid + dev, "");
        List<BeautyStyleInfo> liveFaceList;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            liveFaceList = gson.fromJson(json, new TypeToken<List<BeautyStyleInfo>>() {
            }.getType());
        } else {
            //空数据从本地资源读取
            String jsonLocal = BeautyConfig2.loadRawResource(ArkValue.gContext, 2131755015);
            if (!TextUtils.isEmpty(jsonLocal)) {
                Gson gson = new Gson();
                liveFaceList = gson.fromJson(jsonLocal, new TypeToken<List<BeautyStyleInfo>>() {
                }.getType());
            } else {
                liveFaceList = new ArrayList<>();
            }
        }
        return liveFaceList;
    }

    public static void setBeautyStyleList(long uid, List<BeautyStyleInfo> list) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        Gson gson = new Gson();
        String json = gson.toJson(list);
        getConfig().setStringAsync("key_style_list_cache" + uid + dev, json);
    }

    /**
     * The key carries only the build suffix and no user id.
     */
    public static void setGroupTypeSave(String typeGroup) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        getConfig().setString("key_beauty_group_type_save" + dev, typeGroup);
    }

    public static String getGroupTypeSave() {
        int dev = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getString("key_beauty_group_type_save" + dev, "");
    }

    public static void setMakeupKey(String key) {
        String keyName = SaveKeyHelper.INSTANCE.getNewMakeupKey();
        getConfig().setString(keyName, key);
    }

    /**
     * "id_makeup_none" is passed through KeyUpdateHelper, and its result is returned in place of
     * the literal.
     */
    public static String getMakeupNoneKey() {
        String key = "id_makeup_none";
        key = KeyUpdateHelper.INSTANCE.changeMakeupKey(key);
        return key;
    }

    //美妆
    public static void setMakeupPercent(String id, int percent) {
        // Written synchronously and not clamped, unlike the filter and beauty percents.
        String key = SaveKeyHelper.INSTANCE.getNewMakeupPercentKey(id);
        getConfig().setInt(key, percent);
    }

    /**
     * 70 is handed to KeyUpdateHelper as the default percent for a makeup id.
     */
    public static int getMakeupPercent(String id) {
        int percent = 70;
        return KeyUpdateHelper.INSTANCE.changeMakeupPercent(id, percent);
    }

    /**
     * These flags are keyed by user id only, without the build suffix used by the tab and tip
     * keys.
     */
    public static void setCloseNewBeauty(boolean isClose) {
        getConfig().setBoolean("beauty_is_close_new_beauty" + BaseApi.getUserId().lUid, isClose);
    }

    public static boolean isNewBeautyClosed() {
        return getConfig().getBoolean("beauty_is_close_new_beauty" + BaseApi.getUserId().lUid, false);
    }

    public static void setCheckCloseNewBeauty(boolean isClose) {
        getConfig().setBoolean("beauty_check_close_new_beauty" + BaseApi.getUserId().lUid, isClose);
    }

    public static boolean isCheckCloseNewBeauty() {
        return getConfig().getBoolean("beauty_check_close_new_beauty" + BaseApi.getUserId().lUid, false);
    }

    /**
     * The current key from BeautyConfigManager is passed to toBeautyTypeKey as the default, so it
     * is returned when no type has been stored.
     */
    public static String getCurrentBeautyKey() {
        return toBeautyTypeKey(BeautyConfigManager.getInstance().getCurrentKey().getKey());
    }

    public static void setNewVersion(boolean value) {
        L.info(TAG, "setNewVersion: isNew = [" + value + "]");
        getConfig().setBoolean("key_beauty_new_version" + BaseApi.getUserId().lUid, value);
    }

    public static void setNewVersionFirst(boolean value) {
        L.info(TAG, "setNewVersionFirst: isNew = [" + value + "]");
        getConfig().setBoolean("key_beauty_first_version" + BaseApi.getUserId().lUid, value);
    }

    public static void setStyleProgress(String id, int progress) {
        getConfig().setInt(KeyNameHelper.getKeyName("key_beauty_style_progress", id), progress);
    }

    public static void setStyleMakeupProgress(String id, int progress) {
        getConfig().setInt(KeyNameHelper.getKeyName("key_beauty_style_makeup_progress", id), progress);
    }

    public static void setStyleAdmin(String info) {
        getConfig().setStringAsync(KeyNameHelper.getSimpleKeyName("key_beauty_style_admin"), info);
    }

    /**
     * Reads the admin style JSON. If that key is empty, it migrates the older key_beauty_style_new
     * value, converts that bean through BeautyStyleDataManager, saves the result as the admin
     * style and returns it. Null is returned when neither source holds data.
     */
    public static BeautyStyleInfo getStyleAdmin() {
        String key = KeyNameHelper.getSimpleKeyName("key_beauty_style_admin");
        String json = getConfig().getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, BeautyStyleInfo.class);
        } else {
            //新版美妆数据迁移至统一数据类型
            String newKey = KeyNameHelper.getSimpleKeyName("key_beauty_style_new");
            PreferenceMigrator.migrateValue(KeyNameHelper.getStoredKeyName("key_beauty_style_new"), newKey, "String", "");
            String result = getConfig().getString(newKey, "");
            if (!TextUtils.isEmpty(result)) {
                //置空
                getConfig().setString(newKey, "");
                Gson gson = new Gson();
                BeautyStyleBean bean = gson.fromJson(result, BeautyStyleBean.class);
                if (null != bean) {
                    BeautyStyleInfo styleInfo = BeautyStyleDataManager.Companion.getINSTANCE().dataChange(bean);
                    //为了下次读取不再迁移
                    setStyleAdmin(gson.toJson(styleInfo));
                    return styleInfo;
                }
            }
        }
        return null;
    }

    /**
     * A negative saved value, including the -1 default, means "unset", and the style's own makeup
     * value is used. Example: saved -1 with makeup value 60 gives 60; saved 30 gives 30.
     */
    public static int getStyleProgress(@NonNull BeautyStyleInfo info) {
        int progress = getSavedStyleProgress(info.getStyleId());
        return progress < 0 ? info.getMakeupValue() : progress;
    }

    /**
     * The fallback is also getMakeupValue, the same field used by getStyleProgress.
     */
    public static int getStyleMakeupProgress(@NonNull BeautyStyleInfo info) {
        int progress = getSavedStyleMakeupProgress(info.getStyleId());
        return progress < 0 ? info.getMakeupValue() : progress;
    }

    /**
     * Migrates from the flag-and-user variant of the key for the current playing state and
     * MagicsStateHolder value, then reads with -1 meaning "unset".
     */
    public static int getSavedStyleProgress(String id) {
        String key = KeyNameHelper.getKeyName("key_beauty_style_progress", id);
        PreferenceMigrator.migrateValue(KeyNameHelper.getFlagUserKeyName("key_beauty_style_progress", id, MagicsStateHolder.getInstance().isPlaying(), (int) MagicsStateHolder.getInstance().getValue()), key, "Integer", -1);
        int progress = getConfig().getInt(key, -1);
        return progress;
    }

    /**
     * No migration step here, unlike getSavedStyleProgress.
     */
    public static int getSavedStyleMakeupProgress(String id) {
        String key = KeyNameHelper.getKeyName("key_beauty_style_makeup_progress", id);
        int progress = getConfig().getInt(key, -1);
        return progress;
    }

    /**
     * Legacy "beauty_type" values are converted into the v2 string form, and mode is returned when
     * nothing is stored.
     */
    public static String toBeautyTypeKey(String mode) {
        return KeyUpdateHelper.INSTANCE.changeBeautyKeyIntToStr("beauty_type_v2", "beauty_type", "", mode);
    }

    /**
     * Uses contains rather than getBoolean, so a flag that was set to false still counts as
     * present; only a flag never written gives false.
     */
    public static boolean hasNewVersionFlag() {
        return getConfig().contains("key_beauty_new_version" + BaseApi.getUserId().lUid);
    }

    public static boolean hasNewVersionFirstFlag() {
        return getConfig().contains("key_beauty_first_version" + BaseApi.getUserId().lUid);
    }

    /**
     * Only the resolved key "face_none" counts as no beauty; any other key, including an empty
     * one, counts as beauty.
     */
    public static boolean isBeauty() {
        return !"face_none".equals(getCurrentBeautyKey());
    }

    public static boolean isNewVersion() {
        return getConfig().getBoolean("key_beauty_new_version" + BaseApi.getUserId().lUid, false);
    }

    /**
     * Defaults to true, so the flag reads as set until setNewFlagBeautify stores false.
     */
    public static boolean isNewFlagBeautify() {
        int dev = ArkValue.debuggable() ? -1 : -2;
        boolean key = getConfig().getBoolean("new_flagbeautify_new" + BaseApi.getUserId().lUid + dev, true);
        return key;
    }

    public static void setNewFlagBeautify(boolean status) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        getConfig().setBooleanAsync("new_flagbeautify_new" + BaseApi.getUserId().lUid + dev, status);
    }

    public static boolean isCurrentBeautyType(String type) {
        return getCurrentBeautyKey().equals(type);
    }

    public static void setShowTipChangeStyle(boolean status) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        getConfig().setBooleanAsync("key_show_tip_change_style" + BaseApi.getUserId().lUid + dev, status);
    }

    /**
     * The tip flags default to true and are keyed like the tab keys, with user id and build
     * suffix.
     */
    public static boolean isShowTipChangeStyle() {
        int dev = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getBoolean("key_show_tip_change_style" + BaseApi.getUserId().lUid + dev, true);
    }

    public static void setShowTipCustomStyle(boolean status) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        getConfig().setBooleanAsync("key_show_tip_custom_style" + BaseApi.getUserId().lUid + dev, status);
    }

    public static boolean isShowTipCustomStyle() {
        int dev = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getBoolean("key_show_tip_custom_style" + BaseApi.getUserId().lUid + dev, true);
    }

    public static void setShowTipCustomStyle2(boolean status) {
        int dev = ArkValue.debuggable() ? -1 : -2;
        getConfig().setBooleanAsync("key_show_tip_custom_style_2" + BaseApi.getUserId().lUid + dev, status);
    }

    public static boolean isShowTipCustomStyle2() {
        int dev = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getBoolean("key_show_tip_custom_style_2" + BaseApi.getUserId().lUid + dev, true);
    }


    /**
     * Fetched from LoginApi on every call and not cached in this class.
     */
    public static Config getConfig() {
        return LoginApi.config();
    }

}
