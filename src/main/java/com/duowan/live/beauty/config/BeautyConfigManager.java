/*
 * Holds the shared beauty parameter configuration and keeps it in step with remote switches and
 * the cloud copy of the user's values. Two BeautyConfig2 tables, normal and HD, are loaded from
 * raw resources and then overlaid with remote JSON; the lookup methods pick the table by hdMode,
 * so setHdMode decides which table later reads use. initBeautyConfig and initBeautyGroupType copy
 * remote switches into BeautyConfig holders and save a per-game group-type map through
 * ChannelBeautyConfig. syncBeautyData compares cloud values with local ones, and uploadBeautyData
 * and recoverBeauty move values in each direction, reporting through reportAPM.
 */
package com.duowan.live.beauty.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.HUYA.GetBeautyCamParamReq;
import com.duowan.live.HUYA.GetBeautyCamParamRsp;
import com.duowan.live.HUYA.SetBeautyCamParamReq;
import com.duowan.live.HUYA.SetBeautyCamParamRsp;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.beauty.style.BeautyStyleDataManager;
import com.duowan.live.beauty.wup.BeautyWupApi;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.beauty.base.api.ISREConfig;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.base.report.BeautifyAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.core.AiMatchManager;
import app.core.BeautyConfig;
import app.core.BeautyConfig2;
import app.core.BeautyIdMapper;
import app.core.BeautyKeyMapper;
import app.core.BeautyStyleHelper;
import app.core.MagicsStateHolder;
import app.core.SreConfigHolder;
import app.core.StatReporter2;

public class BeautyConfigManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static BeautyConfigManager instance = null;

    /**
     * Table read when hdMode is off; loadConfigs fills it from a resource chosen by group type,
     * then setBeautyConfig overlays it.
     */
    public BeautyConfig2 normalConfig;

    /**
     * Table read when hdMode is on; filled from a fixed resource, then overlaid by
     * setHdBeautyConfig.
     */
    public BeautyConfig2 hdConfig;
    /**
     * Selects the table every lookup below reads; it also gates syncBeautyData and sets the
     * beauty-method report value.
     */
    public boolean hdMode;
    /**
     * Returned by isNewBeautyMethod only while the remote enableOldBeauty switch is off.
     */
    public boolean useNewBeauty;
    /**
     * Cleared by the first syncBeautyData call that passes the HD check, so only that call can
     * treat a mismatch as a fresh install and recover silently.
     */
    public boolean isFirstSync;

    public BeautyConfigManager() {
        normalConfig = new BeautyConfig2();
        hdConfig = new BeautyConfig2();
        hdMode = false;
        useNewBeauty = false;
        isFirstSync = true;
    }

    public static BeautyConfigManager getInstance() {
        if (instance == null) {
            synchronized (BeautyConfigManager.class) {
                if (instance == null)
                    instance = new BeautyConfigManager();
            }
        }
        return instance;
    }

    /**
     * Reads the game-to-group-type JSON from a raw resource, returns the entry keyed by the
     * decimal gameId and also stores it in BeautyConfig.beautyLevel. Any failure, such as a
     * missing game key or unparsable JSON, is logged and returns 0 without touching beautyLevel.
     */
    public final int loadBeautyGroupType(long gameId) {
        int beautyGroupType = 0;
        try {
            String json = BeautyConfig2.loadRawResource(ArkValue.gContext, 2131755014);
            L.info("Beauty", " local beautyGroupType config : " + json);
            JSONObject jsonObj = new JSONObject(json);
            beautyGroupType = jsonObj.getInt(String.valueOf(gameId));
            L.info("Beauty", " gamId:" + gameId + "--beautyGroupType:" + beautyGroupType);
            BeautyConfig.beautyLevel.set(beautyGroupType);
        } catch (Exception e) {
            L.error("Beauty", e.getMessage());
        }
        return beautyGroupType;
    }

    /**
     * Builds both tables from resources first and then applies the remote JSON overrides, so
     * remote values win; applying the overrides before loadConfigs would let the resources
     * overwrite them. initBeautyGroupType is always called with isFromCache false here, so its
     * full path runs.
     */
    public void initBeautyConfig(ISREConfig iSreConfig, long gameId, boolean isFromCache) {
        L.info("Beauty", "initBeautyConfig: ");
        loadConfigs(gameId);
        String beautyConfig = iSreConfig.getSREString("beautyConfig", "");
        if (!TextUtils.isEmpty(beautyConfig)) {
            setBeautyConfig(beautyConfig);
        }
        String hdBeautyConfig = iSreConfig.getSREString("hdBeautyConfig", "");
        if (!TextUtils.isEmpty(hdBeautyConfig)) {
            setHdBeautyConfig(hdBeautyConfig);
        }
        initBeautyGroupType(iSreConfig, gameId, false);
    }

    /**
     * Records the remote group type for gameId in the saved per-game map, copies remote switches
     * into BeautyConfig holders and finally sets beautyLevel from the saved map. Returns at once,
     * changing nothing, when isFromCache is true.
     */
    public final void initBeautyGroupType(ISREConfig iSreConfig, long gameId, boolean isFromCache) {
        L.info("Beauty", "initBeautyGroupTypeConfig: ");
        if (isFromCache) {
            L.error("Beauty", "initBeautyGroupTypeConfig: isFromCache");
            return;
        }
        try {
            JSONObject jsonObj;
            // Starts from the previously saved map when there is one, so group types stored for
            // other games are kept; otherwise it starts from the resource defaults.
            String beautyGroupTypeSave = ChannelBeautyConfig.getGroupTypeSave();
            if (TextUtils.isEmpty(beautyGroupTypeSave)) {
                String json = BeautyConfig2.loadRawResource(ArkValue.gContext, 2131755014);
                L.info("Beauty", " local beautyGroupType config : " + json);
                jsonObj = new JSONObject(json);
            } else {
                jsonObj = new JSONObject(beautyGroupTypeSave);
            }

            String beautyTypeCmd = iSreConfig.getSREString("beautyGroupType", "");
            if (!TextUtils.isEmpty(beautyTypeCmd)) {
                // A non-numeric remote value throws here; the catch below then skips saving,
                // leaving the earlier map in place.
                int groupType = Integer.valueOf(beautyTypeCmd);
                jsonObj.put(String.valueOf(gameId), groupType);
            } else {
                // Without a remote value the game is recorded as group type 0.
                jsonObj.put(String.valueOf(gameId), 0);
            }
            ChannelBeautyConfig.setGroupTypeSave(jsonObj.toString());
            L.info("Beauty", "update beautyGroupType config : " + jsonObj.toString());
        } catch (Exception e) {
            L.error("Beauty", e.getMessage());
        }

        // The remote table overrides are applied here too, so calling this method alone still
        // installs them.
        String beautyConfig = iSreConfig.getSREString("beautyConfig", "");
        if (!TextUtils.isEmpty(beautyConfig)) {
            setBeautyConfig(beautyConfig);
        }
        String hdBeautyConfig = iSreConfig.getSREString("hdBeautyConfig", "");
        if (!TextUtils.isEmpty(hdBeautyConfig)) {
            setHdBeautyConfig(hdBeautyConfig);
        }

        String exposureCompensation = iSreConfig.getSREString("enableExposureCompensation", "");
        // Only the text true, in any letter case, sets the flag; empty or any other text gives
        // false.
        boolean flag = !TextUtils.isEmpty(exposureCompensation) && Boolean.parseBoolean(exposureCompensation);
        BeautyConfig.defaultBeautyDisabled.set(flag);


        boolean enableOutdoorsBeauty = iSreConfig.getSREBoolean("enableOutdoorsBeauty", false);
        BeautyConfig.enableOutdoorsBeauty.set(enableOutdoorsBeauty);

        String beautyNewTipParams = iSreConfig.getSREString("beautyNewTipParams", "");
        BeautyConfig.beautyStyle.set(beautyNewTipParams);
        String beautyUpgradeUserIsNewVersionString = iSreConfig.getSREString("beautyNewUserIsNewVersion", "");
        // Defaults to true: empty gives true, false gives false, and any other text such as yes
        // also gives false.
        BeautyConfig.beautyEnabled.set(TextUtils.isEmpty(beautyUpgradeUserIsNewVersionString) || Boolean.parseBoolean(beautyUpgradeUserIsNewVersionString));
        String filterModelUpgradeMapString = iSreConfig.getSREString("filterUpgradeMap", "");
        // The filter map is stored even when empty; the branch only changes what is logged.
        if (TextUtils.isEmpty(filterModelUpgradeMapString)) {
            L.error("Beauty", "initBeautyGroupTypeConfig: filterUpgradeMap empty");
        } else {
            L.info("Beauty", "initBeautyGroupTypeConfig: filterUpgradeMap success");
        }
        BeautyConfig.beautyUrl.set(filterModelUpgradeMapString);

        String gestureModelUpgradeMapString = iSreConfig.getSREString("gestureUpgradeMap", "");
        BeautyConfig.beautyLogUrl.set(gestureModelUpgradeMapString);
        String aiModelUpgradeMapString = iSreConfig.getSREString("aiWidgetUpgradeMap", "");
        BeautyConfig.beautyResourceUrl.set(aiModelUpgradeMapString);

        // Sets beautyLevel from the saved map; if nothing is saved yet, the resource map is saved
        // first so later calls read it.
        try {
            String beautyGroupTypeSave = ChannelBeautyConfig.getGroupTypeSave();
            if (!TextUtils.isEmpty(beautyGroupTypeSave)) {
                JSONObject jsonObj = new JSONObject(beautyGroupTypeSave);
                int beautyType = jsonObj.getInt(String.valueOf(gameId));
                L.info(" local beautyGroupType config : " + beautyGroupTypeSave);
                BeautyConfig.beautyLevel.set(beautyType);
                L.info(" gamId:" + gameId + "--beautyGroupType:" + beautyType);
            } else {
                String json = BeautyConfig2.loadRawResource(ArkValue.gContext, 2131755014);
                L.info(" local beautyGroupType config : " + json);
                JSONObject jsonObj = new JSONObject(json);
                int beautyType = jsonObj.getInt(String.valueOf(gameId));
                ChannelBeautyConfig.setGroupTypeSave(json);
                BeautyConfig.beautyLevel.set(beautyType);
                L.info(" gamId:" + gameId + "--beautyGroupType:" + beautyType);
            }
        } catch (Exception e) {
            // A JSONObject lookup of a missing key fails with a No value for message, and then the
            // level falls back to 0; other failures leave beautyLevel unchanged.
            if (e.getMessage().contains("No value for")) {
                BeautyConfig.beautyLevel.set(0);
                L.info(" gamId:" + gameId + "--beautyGroupType:" + "0");
            }
            L.error(e.getMessage());
        }
    }

    /**
     * Group type 1 selects one normal resource and any other value, including the 0 returned on
     * failure, selects the other; the HD table always comes from one resource.
     * NoClassDefFoundError is caught as well, so a class failing to load is logged instead of
     * propagating.
     */
    public void loadConfigs(long gameId) {
        try {
            int beautyGroupType = loadBeautyGroupType(gameId);
            normalConfig.loadFromResFile(ArkValue.gContext, beautyGroupType == 1 ? 2131755018 : 2131755013);
            hdConfig.loadFromResFile(ArkValue.gContext, 2131755019);
        } catch (NoClassDefFoundError e) {
            L.error("Beauty", e);
        } catch (Exception e) {
            L.error("Beauty", e);
        }
    }

    public void setBeautyConfig(String config) {
        normalConfig.loadFromJson(config);
    }

    public void setHdBeautyConfig(String config) {
        hdConfig.loadFromJson(config);
    }

    /**
     * A null key is looked up under the empty name; the percent is converted by the table active
     * for hdMode.
     */
    public float getBeautyFloatByKey(LiveBeautyKey key, int percent) {
        if (key == null) {
            return getBeautyFloatByName("", percent);
        }
        return getBeautyFloatByName(key.getKey(), percent);
    }

    public float getBeautyFloatByName(String beautyName, int percent) {
        if (hdMode) {
            return hdConfig.percentToValue(beautyName, percent);
        } else {
            return normalConfig.percentToValue(beautyName, percent);
        }
    }

    /**
     * Reads the active table's getDefaultPercent for the name.
     */
    public int getBeautyValueByName(String beautyName) {
        if (hdMode) {
            return hdConfig.getDefaultPercent(beautyName);
        } else {
            return normalConfig.getDefaultPercent(beautyName);
        }
    }

    /**
     * Null keys report false without consulting either table.
     */
    public boolean isBeautyConfigured(String key) {
        if (key == null) {
            return false;
        }
        if (hdMode) {
            return hdConfig.containsElement(key);
        } else {
            return normalConfig.containsElement(key);
        }
    }

    /**
     * Example: 50 becomes 0.5f and 150 becomes 1.5f; no clamping is applied.
     */
    public float toFloatPercent(int percent) {
        return ((float) percent / 100.0f);
    }

    public LiveBeautyKey getCurrentKey() {
        if (hdMode) {
            return hdConfig.getDefaultFaceKey();
        } else {
            return normalConfig.getDefaultFaceKey();
        }
    }

    public int getBeautyValueByKey(LiveBeautyKey key) {
        if (key == null) {
            return getBeautyValueByName("");
        }
        return getBeautyValueByName(key.getKey());
    }

    /**
     * Null keys fall back to the empty name; the value comes from the active table's
     * fallbackPercent.
     */
    public int getDefaultIntByKey(LiveBeautyKey key) {
        if (key == null) {
            return getDefaultIntByName("");
        }
        return getDefaultIntByName(key.getKey());
    }

    public int getDefaultIntByName(String beautyName) {
        if (hdMode) {
            return hdConfig.fallbackPercent(beautyName);
        } else {
            return normalConfig.fallbackPercent(beautyName);
        }
    }

    public float getDefaultFloatByName(String beautyName) {
        if (hdMode) {
            return hdConfig.fallbackValue(beautyName);
        } else {
            return normalConfig.fallbackValue(beautyName);
        }
    }

    public boolean isBeautyEnabled(String beautyName) {
        if (hdMode) {
            return hdConfig.isFeatureKey(beautyName);
        } else {
            return normalConfig.isFeatureKey(beautyName);
        }
    }

    public void setUseNewBeauty(boolean use) {
        useNewBeauty = use;
    }

    /**
     * The remote enableOldBeauty switch overrides setUseNewBeauty: while it is on this returns
     * false whatever was set.
     */
    public boolean isNewBeautyMethod() {
        if (SreConfigHolder.getInstance().getSreConfig().getSREBoolean("enableOldBeauty", false)) {
            return false;
        }
        return useNewBeauty;
    }

    /**
     * The remote enableBeautyCompactLayout switch drops the version switch row from the panel.
     */
    public boolean isCompactLayout() {
        return SreConfigHolder.getInstance().getSreConfig().getSREBoolean("enableBeautyCompactLayout", false);
    }

    /**
     * Only the field changes, so values converted earlier are not recomputed; later lookups read
     * the newly selected table.
     */
    public void setHdMode(boolean hd) {
        L.info("Beauty", "setIsHDMode " + hd);
        hdMode = hd;
    }

    public boolean isHdMode() {
        return hdMode;
    }

    /**
     * Returns the active table's getFacialAlgorithm value.
     */
    public int getBeautyCount() {
        if (hdMode) {
            return hdConfig.getFacialAlgorithm();
        } else {
            return normalConfig.getFacialAlgorithm();
        }
    }

    /**
     * Null keys return false; otherwise the active table's hasElement decides.
     */
    public boolean hasKeyConfig(LiveBeautyKey key) {
        if (key == null) {
            return false;
        }
        if (hdMode) {
            return hdConfig.hasElement(key);
        } else {
            return normalConfig.hasElement(key);
        }
    }

    /**
     * Runs only when hdMode is on; otherwise it logs and returns before touching isFirstSync. The
     * fetch runs on the IO scheduler and the response is handled on the main thread, where the
     * dialog can be shown.
     */
    public void syncBeautyData(final Activity activity, boolean reInstallAndFirstEnterBeauty, final @NotNull SyncBeautyCallback callback) {
        if (!isHdMode()) {
            L.info("Beauty", "hd mode not support sync beauty");
            return;
        }
        // Read before isFirstSync is cleared, so silent recovery is possible only on the first
        // synced call and only when the caller reports a reinstall entering beauty for the first
        // time.
        final boolean isNewInstallAndFirstSync = reInstallAndFirstEnterBeauty && isFirstSync;
        isFirstSync = false;
        L.info("Beauty", "start sync beauty data");
        GetBeautyCamParamReq req = new GetBeautyCamParamReq();
        req.tId = BaseApi.getUserId();
        NS.get(BeautyWupApi.class).getBeautyCamParam(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetBeautyCamParamRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info("Beauty", e.getMessage());
                    }

                    @Override
                    public void onNext(GetBeautyCamParamRsp rsp) {
                        try {
                            // An empty cloud record means nothing has been saved yet, so the local
                            // values are uploaded instead of compared.
                            if (TextUtils.isEmpty(rsp.sValue)) {
                                L.error("Beauty", "server has no beauty data");
                                uploadBeautyData();
                                return;
                            }
                            L.info("Beauty", "cloud beauty data:" + rsp.sValue);
                            JSONObject beautyDataObj = new JSONObject(rsp.sValue);
                            Iterator<String> keys = beautyDataObj.keys();
                            boolean beautyValueConsistent = true;
                            while (keys.hasNext()) {
                                String beautyName = keys.next();
                                LiveBeautyKey liveBeautyKey = BeautyKeyMapper.beautyNameToKey(beautyName);
                                if (liveBeautyKey == null) {
                                    continue;
                                }
                                // Only integer entries are compared; non-integer entries such as
                                // the tfType string, and names with no LiveBeautyKey, never mark a
                                // mismatch.
                                if (beautyDataObj.get(beautyName) instanceof Integer) {
                                    if (ChannelBeautyConfig.getBeautyPercent(liveBeautyKey.getKey()) != ((Integer) beautyDataObj.get(beautyName))) {
                                        L.info("Beauty", "beauty diff cloud: " + beautyName + ":" + ((Integer) beautyDataObj.get(beautyName)) + " local:" + liveBeautyKey.getKey() + ":" + ChannelBeautyConfig.getBeautyPercent(liveBeautyKey.getKey()));
                                        beautyValueConsistent = false;
                                    }
                                }
                            }
                            // Example: a cloud percent of 40 against a local 60 marks a mismatch;
                            // on a first sync after reinstall the cloud values are applied without
                            // asking, otherwise the dialog appears only if the callback allows it.
                            // Matching values lead to no action.
                            if (!beautyValueConsistent && isNewInstallAndFirstSync) {
                                recoverBeauty(beautyDataObj);
                            } else if (!beautyValueConsistent && callback.shouldShowSyncDialog()) {
                                showSyncDialog(beautyDataObj, activity);
                            }
                        } catch (Exception e) {
                            L.error("Beauty", e.getMessage());
                        }
                    }
                });

    }

    /**
     * Does nothing while MagicsStateHolder reports hidden. The dialog cannot be cancelled, so a
     * button must be chosen: the positive one applies the cloud values and the negative one
     * uploads the local values over the cloud copy.
     */
    public final void showSyncDialog(JSONObject beautyDataObj, Activity activity) {
        if (MagicsStateHolder.getInstance().isHidden()) {
            return;
        }
        L.info("Beauty", "show sync beauty dialog");
        StatReporter2.event("sys/pageshow/cloudbeautyparametersavepopup"
                , "\u7cfb\u7edf/\u5c55\u793a/\u4e91\u7aef\u7f8e\u989c\u53c2\u6570\u4fdd\u5b58\u5f39\u7a97");
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setTitle(2131822564);
        builder.setMessage(2131822592);
        builder.setPositiveButton(2131822575);
        builder.setCancelable(false);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    StatReporter2.event("usr/click/cloudbeautyparametersavepopup-resumeimmediately"
                            , "\u7528\u6237/\u70b9\u51fb/\u4e91\u7aef\u7f8e\u989c\u53c2\u6570\u4fdd\u5b58\u5f39\u7a97/\u7acb\u5373\u6062\u590d");
                    recoverBeauty(beautyDataObj);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    StatReporter2.event("usr/click/cloudbeautyparametersavepopup-keeptheoriginal"
                            , "\u7528\u6237/\u70b9\u51fb/\u4e91\u7aef\u7f8e\u989c\u53c2\u6570\u4fdd\u5b58\u5f39\u7a97/\u4fdd\u6301\u539f\u6709");
                    uploadBeautyData();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Sends every mappable local percent plus the current thin-face type under tfType, replacing
     * the cloud record; an exception while building the record stops the upload and is only
     * logged.
     */
    public final void uploadBeautyData() {
        try {
            JSONObject beautyDataObj = new JSONObject();
            Map<String, Integer> contentParams = new HashMap<>();
            beautyDataObj.put("tfType", ChannelBeautyConfig.getThinFaceKey().getKey());
            List<LiveBeautyKey> keys = LBKeyManager.INSTANCE.getAllList();
            for (LiveBeautyKey liveBeautyKey : keys) {
                String beautyName = BeautyKeyMapper.keyToBeautyName(liveBeautyKey);
                // Keys without a cloud name are left out of both the record and the report.
                if (beautyName == null) {
                    continue;
                }
                beautyDataObj.put(beautyName, ChannelBeautyConfig.getBeautyPercent(liveBeautyKey.getKey()));
                contentParams.put(beautyName, ChannelBeautyConfig.getBeautyPercent(liveBeautyKey.getKey()));
            }
            // The report carries the same values as the upload and is sent before the request,
            // whether or not the request later succeeds.
            BeautyConfigManager.reportAPM(BeautifyAPMCode.Code.SYNC_BEAUTY, contentParams, ChannelBeautyConfig.isBeauty());
            SetBeautyCamParamReq req = new SetBeautyCamParamReq();
            req.sValue = beautyDataObj.toString();
            req.tId = BaseApi.getUserId();
            L.info("Beauty", "keepAndSyncBeauty:" + beautyDataObj.toString());
            NS.get(BeautyWupApi.class).setBeautyCamParam(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WupObserver<SetBeautyCamParamRsp>() {
                        @Override
                        public void onError(Throwable e) {
                            L.info("Beauty", "sync beauty failed:" + e.getMessage());
                        }

                        @Override
                        public void onNext(SetBeautyCamParamRsp setBeautyCamParamRsp) {
                            L.info("Beauty", "keep and sync beauty data success");
                        }
                    });
        } catch (Exception e) {
            L.error("Beauty", e.getMessage());
        }

    }

    /**
     * Applies a cloud record locally: stores each percent through ChannelBeautyConfig, converts
     * percents to floats with the active table, pushes them to the stream in one KeyFloatMap
     * event, saves them as the custom style and reports them. A record whose tfType is missing or
     * not a string fails at the first get, so nothing is applied.
     */
    public final void recoverBeauty(JSONObject beautyDataObj) {
        try {
            Map<LiveBeautyKey, Float> keyFloat = new HashMap<>();
            Map<String, Integer> contentParams = new HashMap<>();

            String faceKey = (String) beautyDataObj.get("tfType");
            Iterator<String> keys = beautyDataObj.keys();
            while (keys.hasNext()) {
                String beautyName = keys.next();
                LiveBeautyKey liveBeautyKey = BeautyKeyMapper.beautyNameToKey(beautyName);
                if (liveBeautyKey == null) {
                    continue;
                }
                // All four face-shape percents are stored, but only the one named by tfType is
                // sent to the stream, and none of them are reported.
                if ("tfNatural".equals(beautyName) || "tfRoundFace".equals(beautyName) || "tfLongFace".equals(beautyName) || "tfOvalFace".equals(beautyName)) {
                    ChannelBeautyConfig.setBeautyPercent(liveBeautyKey.getKey(), beautyDataObj.getInt(beautyName));
                    if (beautyName.equals(faceKey)) {
                        float value = getBeautyFloatByName(liveBeautyKey.getKey(), beautyDataObj.getInt(beautyName));
                        keyFloat.put(liveBeautyKey, value);
                    }
                    continue;
                }
                // Any other non-integer entry is skipped entirely.
                if (!(beautyDataObj.get(beautyName) instanceof Integer)) {
                    continue;
                }
                ChannelBeautyConfig.setBeautyPercent(liveBeautyKey.getKey(), beautyDataObj.getInt(beautyName));
                // Conversion uses the table picked by hdMode, so the same percent can give
                // different values in HD and normal mode.
                float value = getBeautyFloatByName(liveBeautyKey.getKey(), beautyDataObj.getInt(beautyName));
                keyFloat.put(liveBeautyKey, value);
                contentParams.put(beautyName, beautyDataObj.getInt(beautyName));
            }
            L.info("Beauty", "recover beauty: " + keyFloat);
            ArkUtils.send(new BeautyStreamEvent.KeyFloatMap(keyFloat));
            BeautyStyleHelper.saveCustomStyle();
            // The recovered values become the custom style, and the last selected style id is set
            // to custom_style_id.
            ChannelBeautyConfig.setLastBeautyStyleNew("custom_style_id");
            reportAPM(BeautifyAPMCode.Code.RECOVER_BEAUTY, contentParams, ChannelBeautyConfig.isBeauty());
        } catch (Exception e) {
            L.error("Beauty", e.getMessage());
        }

    }

    /**
     * Builds the report map from the given values plus the current filter, makeup, sticker and
     * style state, then submits it under the given code.
     */
    public static void reportAPM(BeautifyAPMCode beautify, Map<String, Integer> beautyParams, boolean flag) {
        Map<String, Object> beautifyKey = BeautyConfigManager.getReportMap(beautyParams, flag);
        Func.report(beautify, beautifyKey);
    }

    /**
     * Values are stored as strings, and beauty is set to none when flag is false. Filter and
     * makeup read name:percent, e.g. a filter named A at 80 gives A:80, or none when there is no
     * filter, its name is empty, or the name equals one fixed literal.
     */
    public static Map<String, Object> getReportMap(Map<String, Integer> contentParams, boolean flag) {
        Map<String, Object> map = new HashMap<>();
        MagicsStateHolder.getInstance().getValue();
        for (String key : contentParams.keySet()) {
            map.put(key, String.valueOf(contentParams.get(key)));
        }
        String noneValue = "none";
        if (!flag) {
            map.put("beauty", noneValue);
        }
        LiveBeautyFilterConfigBean lastFilterModel = ChannelBeautyConfig.getLastFilter();
        String filterValue = noneValue;
        if (lastFilterModel != null) {
            int value2 = ChannelBeautyConfig.getDefaultFilterPercent(lastFilterModel.getId());
            if (!TextUtils.isEmpty(lastFilterModel.getFilterName()) && !"\u539f\u753b".equals(lastFilterModel.getFilterName())) {
                filterValue = lastFilterModel.getFilterName() + ":" + value2;
            }

        }
        map.put("filter", filterValue);
        String lastMakeUpKey = ChannelBeautyConfig.getMakeupNoneKey();
        map.put("makeup", !"\u65e0".equals(BeautyIdMapper.getMakeupName(lastMakeUpKey)) ? BeautyIdMapper.getMakeupName(lastMakeUpKey) + ":" + ChannelBeautyConfig.getMakeupPercent(lastMakeUpKey) : noneValue);
        // liveId is added only when a sticker setting exists.
        if (AiMatchManager.getInstance().getStickerSetting() != null) {
            map.put("liveId", AiMatchManager.getInstance().getStickerSetting().getLiveId());
        }
        String lastBeautyStyle = ChannelBeautyConfig.getLastBeautyStyleNew();
        List<BeautyStyleInfo> data = BeautyStyleDataManager.Companion.getINSTANCE().getData();
        // style is added only when the style list is loaded and an entry's id equals the last
        // selected style id; the first match wins.
        if (data != null) {
            for (BeautyStyleInfo beautyStyleInfo : data) {
                if (lastBeautyStyle.equals(beautyStyleInfo.getStyleId())) {
                    map.put("style", beautyStyleInfo.getStyleName());
                    break;
                }
            }
        }
        // Reads hdMode through the singleton, so it reflects the shared manager's mode.
        map.put("beauty-method", getInstance().isHdMode() ? "new" : "old");
        return map;
    }

    /**
     * Lets the caller decide whether a mismatch outside the first-sync path may interrupt with the
     * dialog.
     */
    public interface SyncBeautyCallback {
        boolean shouldShowSyncDialog();
    }
}
