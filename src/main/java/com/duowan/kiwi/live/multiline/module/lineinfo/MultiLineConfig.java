/*
 * Holds the shared state that the multi-line live player reads and writes: per-player bitrates and
 * CDN policy levels, channel, pause and visibility flags, the server LiveStreamConfig,
 * compatibility bits, HEVC slow-decode counters and per-URL IP caches. Callers use the one
 * instance from getInstance. init loads the stored per-day HEVC slow counts and unInit stores them
 * again. reset clears per-stream values between streams, setting any entry for player id 0 back to
 * zero and dropping every other player's entry. The URL helpers combine the HTTPS switch and
 * domain matcher map from LiveStreamConfig with IHal lookups to rewrite stream URLs and choose IP
 * lists.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.TimeUtil;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.LiveStreamConfig;
import app.core.MapUtils;
import app.core.ObConfig;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class MultiLineConfig {

    public static final String TAG = "[KWMultiLineModule]PROVIDER";

    public static final String SWITCH_STREAM_MODE = "stream_tag";
    public static final String CONFIG_HEVC_SLOW_DAY_TIME = "config_hevc_slow_day_time";
    public static final String CONFIG_OPEN_FLAC = "open_flac";

    /**
     * Thresholds compared with >=: a bitrate counts as slow after 3 slow events in this process,
     * or after 10 slow events recorded for the current day.
     */
    public final static int CONFIG_HEVC_SLOW_PROCESS = 3;
    public final static int CONFIG_HEVC_SLOW_DAY = 10;

    /**
     * The two values are distinct bits (1 and 2), so together they make 3.
     */
    public static final int SUPPORT_HARD_DECODE_H265 = 1;
    public static final int SUPPORT_SOFT_DECODE_H265 = 1 << 1;

    public static final int SUPPORT_HARD_DECODE_HDR = 1;
    public static final int SUPPORT_SOFT_DECODE_HDR = 1 << 1;
    public static final String DEBUG_VR_MODE = "debug_vr_mode";

    public ObConfig mObConfig;
    public long mLiveCompatibleFlag;

    public static volatile MultiLineConfig mInstance;

    /**
     * IP caches keyed by the full stream URL. getIpList sets mIPSourceType to the source it used
     * (1 living list, 2 simple list, 3 HTTPDNS), and it stays 0 until getIpList first runs.
     */
    public Map<String, List<String>> mGetLivingInfoIpMap = new HashMap<String, List<String>>();
    public Map<String, List<String>> mSimpleListIpMap = new HashMap<String, List<String>>();
    public int mIPSourceType = 0;
    public static final int IPSourceTypeLivingList = 1;
    public static final int IPSourceTypeSimpleList = 2;
    public static final int IPSourceTypeHTTPDNS = 3;

    public static final int DEFAULT_PLAYER_ID = 0;

    /**
     * Every call locks the class, and the instance is created on the first call.
     */
    public static MultiLineConfig getInstance() {
        synchronized (MultiLineConfig.class) {
            if (mInstance == null) {
                mInstance = new MultiLineConfig();
            }
            return mInstance;
        }
    }

    /**
     * Per-player values keyed by player id. The getters return 0 for an id with no entry, and
     * reset keeps only the entry for DEFAULT_PLAYER_ID, at 0.
     */
    public final Map<Long, Integer> mCdnPolicyLevelMap = new ConcurrentHashMap<>();
    public final Map<Long, Integer> mOriginalBitrateMap = new ConcurrentHashMap<>();
    public final Map<Long, Integer> mServerDefaultBitrateMap = new ConcurrentHashMap<>();
    public final Map<Long, Integer> mServerDefaultWifiBitrateMap = new ConcurrentHashMap<>();
    public LiveStreamConfig mLiveStreamConfig = new LiveStreamConfig();
    public boolean mSupportAutoBitrate = false;
    public volatile boolean mHevcFailed = false;
    /**
     * Slow-decode counts for this process only, keyed by bitrate. They are not stored and reset
     * does not clear them.
     */
    public SparseIntArray mHevcDecodeSlowArray = new SparseIntArray();
    /**
     * Slow-decode counts keyed by the day string from TimeUtil.parseTimeYMD, each a
     * bitrate-to-count array. The whole map is stored as JSON under CONFIG_HEVC_SLOW_DAY_TIME.
     */
    public Map<String, SparseIntArray> mHevcDecodeSlowCountMap = new HashMap<>();
    public VRStyle mVRStyle;
    public boolean mStreamRetryHttps = false;
    public boolean mInactivate = false;
    public boolean mIsNeedBackgroundPlay = false;
    /**
     * -1 means no tag has been set in this process, so getStreamTag falls back to the stored
     * value.
     */
    public int mStreamTag = -1;

    /**
     * Accumulators for open-time measurement, filled by testOpenSecondEnd and cleared by
     * logOpenSecond.
     */
    public int mTestOpenSecondTotalTime;
    public long mTestOpenSecondStartTime;
    public int mTestCount;
    public void init() {
        // Sets the flag on the singleton rather than on this, which is the same object when init
        // is called through getInstance().
        getInstance().setHevcFailed(false);
        String config = Config.getInstance(BaseApp.gContext).getString(CONFIG_HEVC_SLOW_DAY_TIME, null);
        if (FP.empty(config)) {
            mHevcDecodeSlowCountMap = new HashMap<>();
        } else {
            try {
                KLog.info(TAG, "hevcDecodeSlowCountMap hevcConfig=%s", config);
                JsonElement ele = new JsonParser().parse(config);
                Type type = new TypeToken<Map<String, SparseIntArray>>(){}.getType();
                mHevcDecodeSlowCountMap = new Gson().fromJson(ele, type);

                // Stored counts survive only if they include today's key. If only earlier days are
                // present, e.g. only yesterday, the whole map is cleared. If today is present,
                // entries for older days stay in the map.
                String currentTime = TimeUtil.parseTimeYMD(System.currentTimeMillis());
                boolean isContain = MapUtils.containsKey(mHevcDecodeSlowCountMap, currentTime, false);
                if (!isContain) {
                    MapUtils.clear(mHevcDecodeSlowCountMap);
                }

            } catch (Exception e) {
                // Any parse failure leaves an empty map, so later lookups get null per day instead
                // of failing on the map.
                mHevcDecodeSlowCountMap = new HashMap<>();
            }
        }
    }

    public void unInit(){
        // Writes the current per-day counts back to Config so the next init can reload them.
        saveDayHevcDecodeSlowCount();
    }

    public int getOriginalBitrate(long playerId) {
        return MapUtils.get(mOriginalBitrateMap, playerId, 0);
    }

    public void setOriginalBitrate(long playerId, int originalBitrate) {
        MapUtils.put(mOriginalBitrateMap, playerId, originalBitrate);
    }

    /**
     * Picks the Wi-Fi default while Wi-Fi is active and the other default otherwise, with 0 when
     * the player has no entry.
     */
    public int getDefaultBitrate(long playerId) {
        if (NetworkUtils.isWifiActive()) {
            return MapUtils.get(mServerDefaultWifiBitrateMap, playerId, 0);
        }
        return MapUtils.get(mServerDefaultBitrateMap, playerId, 0);
    }

    public int getCdnPolicyLevel(long playerId) {
        return MapUtils.get(mCdnPolicyLevelMap, playerId, 0);
    }

    public void setCdnPolicyLevel(long playerId, int level) {
        MapUtils.put(mCdnPolicyLevelMap, playerId, level);
    }

    public ObConfig getObConfig() {
        return mObConfig;
    }

    public boolean isObEnable() {
        return mObConfig != null;
    }

    public boolean setObConfig(@Nullable ObConfig obConfig) {
        // True only when presence changes, null to non-null or the reverse. Replacing one non-null
        // config with another returns false.
        boolean isChanged = ((mObConfig == null) ^ (obConfig == null));
        mObConfig = obConfig;
        return isChanged;
    }

    public void setServerDefaultBitrate(long playerId, int serverDefaultBitrate) {
        MapUtils.put(mServerDefaultBitrateMap, playerId, serverDefaultBitrate);
    }

    public int getServerDefaultBitrate(long playerId) {
        return MapUtils.get(mServerDefaultBitrateMap, playerId, 0);
    }

    public int getServerDefaultWifiBitrate(long playerId) {
        return MapUtils.get(mServerDefaultWifiBitrateMap, playerId, 0);
    }

    public void setServerDefaultWifiBitrate(long presenterUid, int serverDefaultBitrate) {
        MapUtils.put(mServerDefaultWifiBitrateMap, presenterUid, serverDefaultBitrate);
    }

    public void setLiveStreamConfig(LiveStreamConfig config) {
        // A null argument keeps the previous config, so mLiveStreamConfig is never set to null
        // here.
        if (config != null) {
            mLiveStreamConfig = config;
        }
    }

    public boolean isSupportFlvHD(long presenterUid, int port, int isOpenWns) {
        return mLiveStreamConfig.isFlvHdAllowed(presenterUid, port, isOpenWns);
    }

    public int getP2PHDControlParam(long presenterUid, int port, int isOpenWns) {
        return mLiveStreamConfig.getP2pControlParam(presenterUid, port, isOpenWns);
    }

    public boolean isHYLine(int lineType) {
        return mLiveStreamConfig.isHyLineSupported(lineType);
    }

    public boolean isDisableLowLatencyModeForLine4() {
        return mLiveStreamConfig.isHyLineEnable();
    }

    public int getMinBuffer() {
        return mLiveStreamConfig.getStreamBuffer();
    }

    public void setSupportAutoBitrate(boolean supportAutoBitrate) {
        mSupportAutoBitrate = supportAutoBitrate;
    }

    public boolean isSupportAutoBitrate() {
        // Auto bitrate needs both the local switch and the FLV HD flag in the current
        // LiveStreamConfig.
        return mSupportAutoBitrate && mLiveStreamConfig.hasFlvHdFlag();
    }

    public void setLiveCompatibleFlag(long liveCompatibleFlag, int controlParam) {
        // VRStyle is created on first use and then rebuilt from the new flag. An extra VR style is
        // forced to 0 unless controlParam is 2. reset calls this with (0, 1).
        mLiveCompatibleFlag = liveCompatibleFlag;
        if (null == mVRStyle) {
            mVRStyle = new VRStyle();
        }
        mVRStyle.convert(mLiveCompatibleFlag);
        if (mVRStyle.isExtraVrStyle() && controlParam != 2) {
            mVRStyle.update(0);
        }
    }

    public boolean isLessThanMaxBitrate(long playerId, int bitrate) {
        // A bitrate of 0 means the player's original bitrate. E.g. original 4000 against a
        // supported maximum of 2000 gives false.
        if (bitrate == 0) {
            bitrate = MapUtils.get(mOriginalBitrateMap, playerId, 0);
        }
        return bitrate <= mLiveStreamConfig.getSupportMaxBitrate();
    }

    public boolean isCompatible(long playerId, int bitrate) {
        if (bitrate == 0) {
            bitrate = MapUtils.get(mOriginalBitrateMap, playerId, 0);
        }
        return bitrate <= mLiveStreamConfig.getCompatibleBitrate();
    }

    public void setInChannel(long presenterUid, boolean isInChannel) {
        KLog.info(TAG, "setInChannel = %b ", isInChannel);
        MapUtils.put(mInChannels, presenterUid, isInChannel);
    }

    public boolean isInChannel(long presenterUid) {
        return MapUtils.get(mInChannels, presenterUid, false);
    }

    /**
     * Plain HashMaps keyed by presenter uid. reset does not clear them, and unknown uids read as
     * false.
     */
    public Map<Long, Boolean> mInChannels = new HashMap<>();
    public Map<Long, Boolean> mPausePlays = new HashMap<>();
    public Map<Long, Boolean> mIsShowPlay = new HashMap<>();
    public void reset(boolean clearBizFlag) {
        resetBitrateMap(mOriginalBitrateMap);
        resetBitrateMap(mServerDefaultBitrateMap);
        resetBitrateMap(mServerDefaultWifiBitrateMap);
        resetCdnPolicyLevel();
        // Zeroing the compatible flag makes isFlacSupport and isObSupport false and rebuilds
        // VRStyle from 0.
        setLiveCompatibleFlag(0, 1);
        mStreamRetryHttps = false;
        // Only when clearBizFlag is set are the stream suffix and the OB config dropped, so
        // isObEnable becomes false.
        if (clearBizFlag) {
            KLog.info(TAG, "clearBizFlag");
            mStreamSuffix = "";
            mObConfig = null;
        }
    }

    public void setPausePlay(long presenterUid, boolean isPausePlay) {
        KLog.info(TAG, "setPausePlay = %b", isPausePlay);
        MapUtils.put(mPausePlays, presenterUid, isPausePlay);
    }

    public boolean isPausePlay(long presenterUid) {
        return MapUtils.get(mPausePlays, presenterUid, false);
    }


    public void setIsShowPlay(long presenterUid, boolean isShowPlay) {
        MapUtils.put(mIsShowPlay, presenterUid, isShowPlay);
    }

    public boolean isShowPlay(long presenterUid) {
        return MapUtils.get(mIsShowPlay, presenterUid, false);
    }

    public boolean isAllowToPlay(long presenterUid) {
        // Play needs three things: no pause, being in the channel, and being in the foreground or
        // allowed to play in the background. A uid never passed to setInChannel is not in the
        // channel, so this returns false. The same log line is written whatever condition failed.
        if (!isPausePlay(presenterUid) && isInChannel(presenterUid) && (!mInactivate || mIsNeedBackgroundPlay)) {
            return true;
        }
        KLog.info(TAG, "app is onBackGround!");
        return false;
    }

    private void resetCdnPolicyLevel() {
        // Removes entries through the iterator. The DEFAULT_PLAYER_ID entry, if present, is kept
        // with level 0 instead of being removed.
        Iterator<Map.Entry<Long, Integer>> iEntrySet = CollectionUtils.iterator(MapUtils.entrySet(mCdnPolicyLevelMap));
        while (iEntrySet.hasNext()) {
            Map.Entry<Long, Integer> entry = iEntrySet.next();
            Long key = entry.getKey();
            // key is a Long and is unboxed for this comparison with the int constant.
            if (DEFAULT_PLAYER_ID == key) {
                MapUtils.put(mCdnPolicyLevelMap, key, 0);
            } else {
                iEntrySet.remove();
            }
        }
    }

    private void resetBitrateMap(Map<Long, Integer> mapBitrate) {
        Iterator<Map.Entry<Long, Integer>> iEntrySet = CollectionUtils.iterator(MapUtils.entrySet(mapBitrate));
        while (iEntrySet.hasNext()) {
            Map.Entry<Long, Integer> entry = iEntrySet.next();
            Long key = entry.getKey();
            if (DEFAULT_PLAYER_ID == key) {
                MapUtils.put(mapBitrate, key, 0);
            } else {
                iEntrySet.remove();
            }
        }
    }

    public Map<String, String> getDomainMatcher() {
        return mLiveStreamConfig.getDomainMatcher();
    }

    public boolean getRecreateDecoder() {
        return mLiveStreamConfig.isRecreateDecoder();
    }


    public boolean isParseSei() {
        return mLiveStreamConfig.isParseSei();
    }

    public boolean isFlacSupport() {
        // FLAC needs both the config switch and bit 8 of the compatible flag, which reset clears.
        return mLiveStreamConfig.isFlacEnable() && (mLiveCompatibleFlag & 8) > 0;
    }

    public boolean isFlacSwitchOn() {
        // The user's FLAC choice is stored in Config and defaults to off. It takes effect only
        // while isFlacSupport holds.
        return isFlacSupport() && Config.getInstance(ArkValue.gContext).getBoolean(CONFIG_OPEN_FLAC, false);
    }

    public void switchFlac(boolean high) {
        Config.getInstance(ArkValue.gContext).setBoolean(CONFIG_OPEN_FLAC, high);
    }

    /**
     * 是否开启hevc过滤
     */
    public boolean isOpenHevcFilter() {
        return Config.getInstance(ArkValue.gContext).getBoolean("open_hevc_filter", false);
    }

    /**
     * 是否关闭线路过滤
     */
    public boolean isDisableMultiLineFilter() {
        return Config.getInstance(ArkValue.gContext).getBoolean("disable_multi_line_filter", false);
    }

    public boolean isObSupport() {
        // OB support is read from bit 0x20 of the compatible flag.
        return (mLiveCompatibleFlag & 0x20) > 0;
    }

    public void setStreamTag(int streamTag) {
        // Skips the Config write when the tag is unchanged. The stored value lets getStreamTag
        // return the last tag in a new process before any set, defaulting to NORMAL_STREAM.
        if (mStreamTag == streamTag) {
            return;
        }
        mStreamTag = streamTag;
        Config.getInstance(ArkValue.gContext).setInt(SWITCH_STREAM_MODE, streamTag);
    }

    public int getStreamTag() {
        if (mStreamTag == -1) {
            return Config.getInstance(ArkValue.gContext).getInt(SWITCH_STREAM_MODE, StreamInfoTag.NORMAL_STREAM.mValue);
        }
        return mStreamTag;
    }

    public int queryHevcSupport(int mask) {
        int ret = 0;

        // Returns 0 when the SDK has no default login session.
        IUserLoginSession session = HYSDK.getInstance().getDefaultLoginSession();
        if (session != null) {
            ret = session.queryHevcSupport(mask);
        }
        return ret;
    }

    public int queryHDRSupport(long uid, int sid, int mask) {
        IUserLoginSession session = HYSDK.getInstance().getDefaultLoginSession();
        int ret = 0;
        if (session != null) {
            ret = session.queryHDRSupport(uid, sid, mask);
        }

        return ret;
    }

    public boolean isHevcFailed() {
        return mHevcFailed;
    }

    public void setHevcFailed(boolean failed) {
        mHevcFailed = failed;
    }

    /**
     * Bumps both the in-process and the per-day count for the bitrate, with 0 meaning the original
     * bitrate. Each call also saves the per-day map. E.g. the third call for 2000 returns true,
     * since 3 reaches CONFIG_HEVC_SLOW_PROCESS.
     */
    public boolean addHevcDecodeSlowCount(long presenterUid, int bitrate) {
        if (bitrate == 0) {
            bitrate = MapUtils.get(mOriginalBitrateMap, presenterUid, 0);
        }
        int value = mHevcDecodeSlowArray.get(bitrate, 0) + 1;
        mHevcDecodeSlowArray.put(bitrate, value);

        addDayHevcDecodeSlowCount(bitrate);
        return value >= CONFIG_HEVC_SLOW_PROCESS;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isHevcDecodeSlow(long presenterUid, int bitrate) {
        boolean isSlowByProcess = false;
        if (mHevcDecodeSlowArray != null) {
            if (bitrate == 0) {
                bitrate = MapUtils.get(mOriginalBitrateMap, presenterUid, 0);
            }
            for (int i = 0 ; i < mHevcDecodeSlowArray.size() ; ++i) {
                int value = mHevcDecodeSlowArray.valueAt(i);
                if (value >= CONFIG_HEVC_SLOW_PROCESS) {
                    int key = mHevcDecodeSlowArray.keyAt(i);
                    if (bitrate >= key) {
                        KLog.info(TAG, "isHevcDecodeSlow type=process, bitrate=%d", key);
                        isSlowByProcess = true;
                        break;
                    }
                }
            }
        }
        if (!isSlowByProcess) {
            String currentTime = TimeUtil.parseTimeYMD(System.currentTimeMillis());
            SparseIntArray hevcDecodeSlowArray = MapUtils.get(mHevcDecodeSlowCountMap, currentTime, null);
            if (hevcDecodeSlowArray != null) {
                for (int i = 0 ; i < hevcDecodeSlowArray.size() ; ++i) {
                    int value = hevcDecodeSlowArray.valueAt(i);
                    if (value >= CONFIG_HEVC_SLOW_DAY) {
                        int key = hevcDecodeSlowArray.keyAt(i);
                        if (bitrate >= key) {
                            KLog.info(TAG, "isHevcDecodeSlow type=day, bitrate=%d", key);
                            return true;
                        }
                    }
                }
            }
        }
        return isSlowByProcess;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isHevcDecodeSlow() {
        boolean isSlowByProcess = false;
        if (mHevcDecodeSlowArray != null) {
            for (int i = 0; i < mHevcDecodeSlowArray.size(); ++i) {
                int value = mHevcDecodeSlowArray.valueAt(i);
                if (value >= CONFIG_HEVC_SLOW_PROCESS) {
                    KLog.info(TAG, "isHevcDecodeSlow type=process");
                    isSlowByProcess = true;
                    break;
                }
            }
        }

        if (!isSlowByProcess) {
            String currentTime = TimeUtil.parseTimeYMD(System.currentTimeMillis());
            SparseIntArray hevcDecodeSlowArray = MapUtils.get(mHevcDecodeSlowCountMap, currentTime, null);
            if (hevcDecodeSlowArray != null) {
                for (int i = 0; i < hevcDecodeSlowArray.size(); ++i) {
                    int value = hevcDecodeSlowArray.valueAt(i);
                    if (value >= CONFIG_HEVC_SLOW_DAY) {
                        KLog.info(TAG, "isHevcDecodeSlow type=day");
                        return true;
                    }
                }
            }
        }

        return isSlowByProcess;
    }

    /**
     * Returns the live array, so changes by the caller affect later checks.
     */
    public SparseIntArray getHevcDecodeSlowArray() {
        return mHevcDecodeSlowArray;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public SparseIntArray getHevcDecodeSlowDayArray() {
        // Null when nothing has been recorded for the current day.
        String currentTime = TimeUtil.parseTimeYMD(System.currentTimeMillis());
        return MapUtils.get(mHevcDecodeSlowCountMap, currentTime, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void addDayHevcDecodeSlowCount(int bitrate) {
        String currentTime = TimeUtil.parseTimeYMD(System.currentTimeMillis());
        SparseIntArray hevcDecodeSlowArray = MapUtils.get(mHevcDecodeSlowCountMap, currentTime, null);
        // Today's array is created on first use and put back into the map below.
        if (hevcDecodeSlowArray == null) {
            hevcDecodeSlowArray = new SparseIntArray();
        }

        int value = hevcDecodeSlowArray.get(bitrate, 0);
        hevcDecodeSlowArray.put(bitrate, value + 1);
        MapUtils.put(mHevcDecodeSlowCountMap, currentTime, hevcDecodeSlowArray);

        // Config is rewritten on every slow-decode event, not only at unInit.
        saveDayHevcDecodeSlowCount();
    }

    private void saveDayHevcDecodeSlowCount() {
        KLog.info(TAG, "saveDayHevcDecodeSlowCount");

        try {
            // Serializes the whole map, including any older days kept by init.
            Config.getInstance(BaseApp.gContext).setString(CONFIG_HEVC_SLOW_DAY_TIME, new Gson().toJson(mHevcDecodeSlowCountMap));
        } catch (Exception e) {
            KLog.error(TAG, "saveDayHevcDecodeSlowCount error=", e);
        }
    }

    public int getVrStyle() {
        int vrStyle;

        // In debuggable builds a positive stored DEBUG_VR_MODE overrides the result. This applies
        // only while the stream tag is 2 and the current VRStyle is an extra VR style. Otherwise
        // the result is the VRStyle value, or 0 before setLiveCompatibleFlag.
        if (ArkValue.debuggable()) {
            int extraVrStyle = Config.getInstance(ArkValue.gContext).getInt(DEBUG_VR_MODE, 0);
            if (extraVrStyle > 0 && getStreamTag() == 2) {
                if (mVRStyle != null && mVRStyle.isExtraVrStyle()) {
                    return extraVrStyle;
                }
            }
        }

        vrStyle = mVRStyle == null ? 0 : mVRStyle.value();
        KLog.info(TAG, "getVrStyle vrStyle=%s", vrStyle);

        return vrStyle;
    }

    public void setVRStyle(int vrStyle) {
        KLog.info(TAG, "setVRStyle vrStyle=%s", vrStyle);

        // Writes only the debug override that getVrStyle reads. mVRStyle is left unchanged.
        Config.getInstance(ArkValue.gContext).setInt(DEBUG_VR_MODE, vrStyle);
    }

    public boolean isSeamlessPatternDefaultAuto() {
        return mLiveStreamConfig.hasRecordFlag();
    }

    //true : 切换https   False: 不切换https
    public boolean isStreamUseHttps(int type) {
        // HTTPS applies if the config requests it for this stream type or a retry has set the
        // flag. reset clears the flag.
        return mLiveStreamConfig.isStreamUseHttps(type) || mStreamRetryHttps;
    }

    public void setStreamRetryHttps(boolean streamRetryHttps) {
        mStreamRetryHttps = streamRetryHttps;
    }

    public void setInactivate(boolean inactivate) {
        KLog.info(TAG, "setInactivate = %b", inactivate);
        mInactivate = inactivate;
    }

    public void setIsNeedBackgroundPlay(boolean isNeedBackgroundPlay) {
        KLog.info(TAG, "NeedBackgroundPlay %b", isNeedBackgroundPlay);
        mIsNeedBackgroundPlay = isNeedBackgroundPlay;
    }

    public String mStreamSuffix = "";

    public boolean setStreamSuffix(String streamSuffix) {
        // TextUtils.equals treats two nulls as equal, so the result reports only a real change.
        boolean isChange = !TextUtils.equals(streamSuffix, mStreamSuffix);
        mStreamSuffix = streamSuffix;
        return isChange;
    }

    public String getStreamSuffix() {
        return mStreamSuffix;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public String getStreamUrl(int streamType, String url, boolean needDomainMatcher) {
        // A malformed URL is logged by getURL and returned unchanged.
        URL u = getURL(url);
        if (u != null) {
            boolean isUseHttps = isStreamUseHttps(streamType);
            if (isUseHttps && !FP.empty(u.getProtocol())) {
                url = url.replaceFirst(u.getProtocol(), "https");
            }

            if (needDomainMatcher) {
                if (!FP.empty(u.getHost())) {
                    boolean isAddMatcher = true;
                    String host = u.getHost();
                    // The matcher map is read from the singleton rather than from this.
                    MultiLineConfig multiLineConfig = MultiLineConfig.getInstance();
                    Map<String, String> domainMatchers = multiLineConfig.getDomainMatcher();

                    // The host is rewritten only if the matcher map has a non-empty target for it
                    // and IHal resolves that target to at least one IP. url.replace then swaps
                    // every occurrence of the host string.
                    if (FP.empty(domainMatchers) || FP.empty(MapUtils.get(domainMatchers, host, null))) {
                        isAddMatcher = false;

                    }

                    if (isAddMatcher) {
                        String matcherHost = MapUtils.get(domainMatchers, host, null);
                        String[] matcherIps = ServiceCenter2.getService(IHal.class).getIpsSync(matcherHost, 0);
                        if (FP.empty(matcherIps)) {
                            KLog.info(TAG, "getCdnUrl no ipList matcherHost=%s", matcherHost);
                        } else {
                            url = url.replace(host, matcherHost);
                        }
                    }
                }
            }
        }
        KLog.info(TAG, "getCdnUrl needDomainMatcher=%b, url=%s", needDomainMatcher, url);
        return url;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public List<String> getIpList(String url) {
        // Starts from the IHal result for the host. A non-empty cached list then replaces it, and
        // the living list is checked before the simple list. If a cached key exists but its list
        // is empty, the IHal list is kept and the source becomes HTTPDNS. The result is null when
        // neither gives IPs.
        List<String> ipList = null;

        URL u = getURL(url);
        if (u != null && !FP.empty(u.getHost())) {
            String host = u.getHost();
            String[] ips = ServiceCenter2.getService(IHal.class).getIpsSync(host, 0);
            if(!FP.empty(ips)){
                // Arrays.asList returns a fixed-size list backed by the array.
                ipList = Arrays.asList(ips);
            }
        }

        // a non-empty cached list takes precedence over the HTTPDNS result
        List<String> cachedIpList = null;
        if (MapUtils.containsKey(mGetLivingInfoIpMap, url, false)) {
            cachedIpList = MapUtils.get(mGetLivingInfoIpMap, url, null);
            mIPSourceType = IPSourceTypeLivingList;
        } else if (MapUtils.containsKey(mSimpleListIpMap, url, false)) {
            cachedIpList = MapUtils.get(mSimpleListIpMap, url, null);
            mIPSourceType = IPSourceTypeSimpleList;
        }

        if (FP.empty(cachedIpList)) {
            mIPSourceType = IPSourceTypeHTTPDNS;
        } else {
            ipList = cachedIpList;
        }

        KLog.info(TAG, "getIpList mIPSourceType=%d", mIPSourceType);
        return ipList;
    }

    public int getIPSourceType() {
        return mIPSourceType;
    }

    @Nullable
    private URL getURL(String url) {
        URL u = null;

        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            KLog.error(TAG, "getURL error ", e);
        }

        return u;
    }

    /**
     * Any sourceType other than IPSourceTypeLivingList goes to the simple list. An empty or null
     * list removes the entry, so this method never caches an empty list.
     */
    public void putIpList(int sourceType, String url, List<String> ipList) {
        if (sourceType == IPSourceTypeLivingList) {
            if (FP.empty(ipList)) {
                MapUtils.remove(mGetLivingInfoIpMap, url);
            } else {
                MapUtils.put(mGetLivingInfoIpMap, url, ipList);
            }
        } else {
            if (FP.empty(ipList)) {
                MapUtils.remove(mSimpleListIpMap, url);
            } else {
                MapUtils.put(mSimpleListIpMap, url, ipList);
            }
        }
    }


    public LiveStreamConfig getLiveStreamConfig() {
        return mLiveStreamConfig;
    }

    public void testOpenSecondStart(long startTime) {
        mTestOpenSecondStartTime = startTime;
    }

    public void testOpenSecondEnd(long endTime) {
        // An end without a recorded start is ignored. The start is cleared after each pair, so
        // every end is counted at most once.
        if (mTestOpenSecondStartTime > 0) {
            mTestOpenSecondTotalTime += (int)(endTime - mTestOpenSecondStartTime);
            mTestOpenSecondStartTime = 0;
            mTestCount++;
        }
    }

    public void logOpenSecond() {
        // Logs the integer average and resets all three fields. E.g. opens of 300 ms and 500 ms
        // log averageTime=400, count=2.
        if (mTestCount > 0 && mTestOpenSecondTotalTime > 0){
            KLog.info(TAG, "openSecond averageTime=%d, count=%d", mTestOpenSecondTotalTime / mTestCount, mTestCount);
            mTestCount = 0;
            mTestOpenSecondStartTime = 0;
            mTestOpenSecondTotalTime = 0;
        }
    }

    public String bitrateToTitleForZero(long presenterUid) {
        // Uses the player's original bitrate. 0 and values above 2000 get fixed titles, and any
        // other value is passed on as non-zero, so defaultBitrateToTitle never calls back here.
        int bitrate = MapUtils.get(mOriginalBitrateMap, presenterUid, 0);
        if (bitrate == 0) {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_origin);
        } else if (bitrate > 2000) {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_sr);
        } else {
            return defaultBitrateToTitle(presenterUid, bitrate);
        }
    }

    public String defaultBitrateToTitle(long presenterUid, int bitrate) {
        // 0 defers to the player's original bitrate. 100 is checked before the 1 to 500 range. The
        // ranges are 1 to 500, 501 to 800, 801 to 1200, and above 1200. Negative values fall
        // through to the last branch.
        if (bitrate == 0) {
            return bitrateToTitleForZero(presenterUid);
        } else if (bitrate == 100) {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_od);
        } else if (bitrate > 0 && bitrate <= 500) {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_ld);
        } else if (500 < bitrate && bitrate <= 800) {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_hd);
        } else if (800 < bitrate && bitrate <= 1200) {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_sd);
        } else if (1200 < bitrate && bitrate <= 2000) {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_origin);
        } else {
            return ArkValue.gContext.getString(R.string.main_ver_htv_quality_origin);
        }
    }
}
