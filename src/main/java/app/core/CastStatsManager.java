/*
 * Tracks the state of one casting session and per-device timing stats through a lazily created
 * shared instance. The start methods raise state flags and stamp start times. recordBrowserEvent
 * then finds or creates the CacheFlags for a device name and hands it to updateStats, which turns
 * an event code into an elapsed time measured from those stamps or into a stored parameter. reset
 * clears the per-device map and the flags for the next session.
 */
package app.core;

import android.text.TextUtils;

import com.hpplay.sdk.source.browse.data.BrowserInfo;

import java.util.concurrent.ConcurrentHashMap;

public class CastStatsManager {
    public static CastStatsManager instance;

    /**
     * Start stamps stay at -1 until the matching start method runs, and reset does not restore
     * them.
     */
    public long searchStartTime = -1;
    public long stopStartTime = -1;
    public long castStartTime = -1;
    public boolean isSearchingDlna = false;
    public boolean isSearchingAirplay = false;
    public boolean isPlayingLocal = false;
    public boolean isPlayingRemote = false;
    public boolean isCasting = false;
    public boolean isStopping = false;
    /**
     * Keyed by BrowserInfo.getName(); concurrent so that recordBrowserEvent can insert from
     * several threads.
     */
    public ConcurrentHashMap<String, CacheFlags> statsByName = new ConcurrentHashMap<>();


    /**
     * Both blocks lock the same class monitor, so the null check and the creation happen under one
     * lock and only one instance is ever built.
     */
    public static CastStatsManager getInstance() {
        synchronized (CastStatsManager.class) {
            synchronized (CastStatsManager.class) {
                if (instance == null) {
                    instance = new CastStatsManager();
                }
            }
            return instance;
        }
    }

    public void reset() {
        statsByName.clear();
        isSearchingDlna = false;
        isSearchingAirplay = false;
        isPlayingLocal = false;
        isPlayingRemote = false;
        isStopping = false;
        isCasting = false;
    }

    /**
     * 获取指定设备名（TV名称）的连接统计数据。
     * <p>
     * - 如果传入 name 为 null 或者空字符串，返回 null；
     * - 否则返回缓存中的统计对象，不存在时为 null。
     *
     * @param name 设备名称（TV 名称）
     * @return 对应设备的统计对象，可能为 null
     */
    public CacheFlags getStatsByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return statsByName.get(name);
    }

    public boolean isCasting() {
        return isCasting;
    }

    public boolean isSearchingDlna() {
        return isSearchingDlna;
    }

    public boolean isPlayingRemote() {
        return isPlayingRemote;
    }

    public boolean isPlayingLocal() {
        return isPlayingLocal;
    }

    public boolean isStopping() {
        return isStopping;
    }

    public boolean isSearchingAirplay() {
        return isSearchingAirplay;
    }

    /**
     * The event code selects the stat. Code 1 records how long after startSearch a device of type
     * 1 or type 3 appeared, for example 350 when the search was stamped at 1000 ms and the device
     * was reported at 1350 ms. Codes 2 and 5 overwrite peak or min with param on every call. Codes
     * 9 and 10 store the time since startStopping or startCasting, plus param. Codes 1, 9 and 10
     * write only while the stored time is still negative, so the first report wins. Other codes
     * and null inputs are ignored.
     */
    public final void updateStats(CacheFlags info, BrowserInfo browserInfo, int code, long param) {
        if (info == null || browserInfo == null) return;
        switch (code) {
            case 1:
                if (browserInfo.getType() == 1) {
                    info.hasLimit = true;
                    if (info.limit < 0) {
                        info.limit = System.currentTimeMillis() - searchStartTime;
                    }
                } else if (browserInfo.getType() == 3) {
                    info.hasBaseline = true;
                    if (info.baseline < 0) {
                        info.baseline = System.currentTimeMillis() - searchStartTime;
                    }
                }
                break;
            case 2:
                info.hasPeak = true;
                info.peak = param;
                break;
            case 5:
                info.hasMin = true;
                info.min = param;
                break;
            case 9:
                info.hasMax = true;
                if (info.max < 0) {
                    info.max = System.currentTimeMillis() - stopStartTime;
                    info.lastValue = param;
                }
                break;
            case 10:
                info.hasLast = true;
                if (info.lastTime < 0) {
                    info.lastTime = System.currentTimeMillis() - castStartTime;
                    info.startTime = param;
                }
                break;
            default:
                break;
        }
    }

    public void startCasting() {
        isCasting = true;
        castStartTime = System.currentTimeMillis();
    }

    /**
     * Type 1 marks DLNA, type 2 marks AirPlay and any other value marks both; the search stamp is
     * reset on every call.
     */
    public void startSearch(int searchType) {

        if (searchType == 1) {
            isSearchingDlna = true;
        } else if (searchType == 2) {
            isSearchingAirplay = true;
        } else {
            isSearchingDlna = true;
            isSearchingAirplay = true;
        }
        searchStartTime = System.currentTimeMillis();
    }

    public void markPlayingRemote() {
        isPlayingRemote = true;
    }

    public void markPlayingLocal() {
        isPlayingLocal = true;
    }

    public void startStopping() {
        isStopping = true;
        stopStartTime = System.currentTimeMillis();
    }

    public void recordBrowserEvent(BrowserInfo browserInfo, int errorCode, long param) {
        // Events without a device name are dropped, since the name is the map key.
        if (browserInfo == null || TextUtils.isEmpty(browserInfo.getName())) {
            return;
        }
        CacheFlags flags = statsByName.get(browserInfo.getName());
        // putIfAbsent keeps a single set of flags per name when two threads report a new name at
        // once.
        if (flags == null) {
            CacheFlags created = new CacheFlags();
            flags = statsByName.putIfAbsent(browserInfo.getName(), created);
            // A null return means the new flags were stored; otherwise the flags another thread
            // stored are updated instead.
            if (flags == null) {
                flags = created;
            }
            updateStats(flags, browserInfo, errorCode, param);
        } else {
            updateStats(flags, browserInfo, errorCode, param);
        }
    }

}
