/*
 * Persists a viewer's multi-line playback choices through a shared singleton: line index, bitrate
 * per pid, original and auto bitrate, a manual switch counter and a timestamp. Most values live in
 * the CONFIG_MUTILINE preference store. The forced-auto count, its effective time and the last
 * auto-room join time live in a separate SDK_AUTO store. The forced-auto limit comes from dynamic
 * config. Bitrates are kept twice: an in-memory map keyed by pid, which is consulted first, and
 * one persisted value that serves as the fallback for any pid missing from the map.
 */
package com.duowan.kiwi.live.multiline.cache;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.Config;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.LineConstants;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class MultiRateDataCache {
    public static MultiRateDataCache mutiRateDataCache;
    /**
     * Per-pid bitrates held only in memory, so entries are lost on restart and getSaveBitrate then
     * falls back to the single persisted SEL_BITRATE.
     */
    public final Map<Long, Integer> mSaveLocalBitRateMap = new ConcurrentHashMap<>();
    public static final String TAG = "MultiRateDataCache";
    public static final String CONFIG_MUTILINE = "CONFIG_MUTILINE";

    //Key
    public static final String SEL_LINE_INDEX = "SEL_LINE_INDEX";
    public static final String SEL_BITRATE = "SEL_BITRATE";
    public static final String SEL_ORIGINAL_BITRATE = "SEL_ORIGINAL_BITRATE";
    public static final String SEL_AUTO_BITRATE = "SEL_AUTO_BITRATE";

    private static final String SDK_AUTO = "SDK_AUTO";
    public static final String SEL_MANUAL_SWITCH_COUNT = "SEL_MANUAL_SWITCH_COUNT";
    public static final String SEL_JOIN_AUTO_LIVE_ROOM_LAST_TIME = "SEL_JOIN_AUTO_LIVE_ROOM_LAST_TIME";

    /**
     * Lazily creates the shared instance. The null check and the creation both run under the class
     * lock, so concurrent first callers all receive the same object.
     */
    public static MultiRateDataCache getInstance() {
        synchronized (MultiRateDataCache.class) {
            if (mutiRateDataCache == null) {
                mutiRateDataCache = new MultiRateDataCache();
            }
            return mutiRateDataCache;
        }
    }

    public void setLineIndex(int lineIndex) {
        Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).setInt(SEL_LINE_INDEX, lineIndex);
    }

    public int getSaveLineIndex() {
        return Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_LINE_INDEX, LineConstants.d);
    }

    public int getSaveLineIndex(int defaultLine) {
        return Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_LINE_INDEX, defaultLine);
    }

    public void setBitrate(long pid, int bitrate) {
        MapUtils.put(mSaveLocalBitRateMap, pid, bitrate);
        // The persisted key is not per pid, so it always holds the bitrate from the most recent
        // call for any pid.
        Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).setInt(SEL_BITRATE, bitrate);
    }

    public int getSaveBitrate(long pid) {
        int bitrate = MapUtils.get(mSaveLocalBitRateMap, pid, -1);
        // A map miss yields the -1 default, and any stored negative value also falls through to
        // the persisted bitrate. Example: setBitrate(5, 3) then getSaveBitrate(7) misses the map
        // and returns the persisted 3.
        if (bitrate < 0){
            return Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_BITRATE, LineConstants.e);
        }
        return bitrate;
    }

    public int getSaveBitrate(long pid, int defaultBitRate) {
        int bitrate = MapUtils.get(mSaveLocalBitRateMap, pid, -1);
        if (bitrate < 0){
            // Same lookup as above, but the caller's default applies only when no bitrate was ever
            // persisted.
            return Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_BITRATE, defaultBitRate);
        }
        return bitrate;
    }

    public int getSaveOriginalBitrate() {
        return Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_ORIGINAL_BITRATE, 0);
    }

    public void setOriginalBitrate(int bitrate) {
        Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).setInt(SEL_ORIGINAL_BITRATE, bitrate);
    }

    public void setAutoBitrate(int autoBitrate) {
        Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).setInt(SEL_AUTO_BITRATE, autoBitrate);
    }

    public int getSaveAutoBitrate() {
        return Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_AUTO_BITRATE, LineConstants.e);
    }

    public void clearLocalBitrate() {
        Iterator<Map.Entry<Long, Integer>> it = CollectionUtils.iterator(MapUtils.entrySet(mSaveLocalBitRateMap));
        while (it.hasNext()) {
            Map.Entry<Long, Integer> entry = it.next();
            // Every entry except key 0 is dropped. The persisted SEL_BITRATE is untouched, so
            // later lookups for removed pids fall back to it.
            if (0 != entry.getKey()) {
                it.remove();
            }
        }
    }

    public int getSDKForceAutoCnt() {
        // Returns -1 when no count has been stored in the SDK_AUTO store.
        int count = Config.getInstance(BaseApp.gContext, SDK_AUTO).getInt("SDK_FORCE_AUTO_CNT", -1);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getSDKForceAutoCnt, count: %d", count);
        }
        return count;
    }

    public int getForceAutoBitrateLimit() {
        IDynamicConfigModule module = ServiceCenter2.getService(IDynamicConfigModule.class);
        // Falls back to 10 when dynamic config has no value for this key.
        int limit = module.getInt("KEY_FORCE_AUTO_BITRATE_MANUAL_SWITCH_COUNT", 10);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getForceAutoBitrateLimit, forceAutoBitrateLimit: %d", limit);
        }
        return limit;
    }

    public long getSDKForceAutoEffectiveTime() {
        // Returns -1 when no effective time has been stored in the SDK_AUTO store.
        long time = Config.getInstance(BaseApp.gContext, SDK_AUTO).getLong("SDK_force_Auto_Effective_Time", -1L);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getSDKForceAutoEffectiveTime, time: %d", time);
        }
        return time;
    }

    public int getManualSwitchCount() {
        int manualSwitchCount = Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_MANUAL_SWITCH_COUNT,
                0);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getManualSwitchCount, manualSwitchCount: %d", manualSwitchCount);
        }
        return manualSwitchCount;
    }

    public void clearManualSwitchCount() {
        // Resets to 0 rather than removing the key, which matches the default used when reading.
        Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).setInt(SEL_MANUAL_SWITCH_COUNT, 0);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "clearManualSwitchCount");
        }
    }

    public void updateManualSwitchCount() {
        int manualSwitchCount = Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).getInt(SEL_MANUAL_SWITCH_COUNT,
                0);
        // Pre-increment stores and logs the new count, so a stored 2 becomes 3. The read and the
        // write are separate calls on the store.
        Config.getInstance(BaseApp.gContext, CONFIG_MUTILINE).setInt(SEL_MANUAL_SWITCH_COUNT, ++manualSwitchCount);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateManualSwitchCount, manualSwitchCount: %d", manualSwitchCount);
        }
    }

    public long getJoinAutoLiveRoomLastTime() {
        // Read from the SDK_AUTO store, not CONFIG_MUTILINE. It stays -1 until
        // updateJoinAutoLiveRoomLastTime first runs.
        long time = Config.getInstance(BaseApp.gContext, SDK_AUTO).getLong(SEL_JOIN_AUTO_LIVE_ROOM_LAST_TIME, -1L);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getJoinAutoLiveRoomLastTime, time: %d", time);
        }
        return time;
    }

    public void updateJoinAutoLiveRoomLastTime() {
        // Stores wall-clock epoch milliseconds, comparable with later System.currentTimeMillis()
        // readings.
        Config.getInstance(BaseApp.gContext, SDK_AUTO).setLong(SEL_JOIN_AUTO_LIVE_ROOM_LAST_TIME,
                System.currentTimeMillis());
    }
}
