// Stand-in for the maker's statistics SDK entry com.dallevex.statistics.LiveStaticsicsSdk (package
// absent, not served). The statistics server is not rebuilt, so nothing is sent: each report is
// written to the log with its event id, fields and the common fields the SDK adds to it (those put
// on it, the providers' and, for live events, the live room's).
package com.dallevex.statistics;

import android.content.Context;
import android.util.Log;

import com.dallevex.statistics.core.CommonFieldProvider;
import com.dallevex.statistics.core.CommonPageInfoProvider;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsLastUidProvider;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.log.IL;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveStaticsicsSdk {
    private static final String TAG = "LiveStaticsicsSdk";

    private static final Map<String, String> commonFields = new ConcurrentHashMap<>();
    private static volatile StatisticsUidProvider uidProvider;
    private static volatile LiveCommonFieldProvider liveCommonFieldProvider;
    private static volatile CommonFieldProvider commonFieldProvider;
    private static volatile CommonPageInfoProvider commonPageInfoProvider;
    private static volatile IL logImp;
    private static volatile long sessionTimeOut;

    public static void init(Context context, StatisticsInitConfig initConfig, StatisticsUidProvider uid,
                            StatisticsLastUidProvider lastUid) {
        uidProvider = uid;
        Log.i(TAG, "init " + initConfig);
    }

    /**
     * No activity lifecycle is watched: sessions start and end only through chnStartUp and chnEndUp.
     */
    public static void registerActivityLifecycleMonitor() {
    }

    public static void setSguid(String sguid) {
        putCommonField("sguid", sguid);
    }

    public static void setRso(String rso) {
        putCommonField("rso", rso);
    }

    public static void setPrivacyAuthority(boolean authorized) {
        Log.i(TAG, "setPrivacyAuthority " + authorized);
    }

    public static void setSessionTimeOut(long timeOutMillis) {
        sessionTimeOut = timeOutMillis;
    }

    public static void setDetailsLogEnable(boolean enable) {
        Log.i(TAG, "setDetailsLogEnable " + enable);
    }

    public static void realTimeReport(boolean realTime) {
        Log.i(TAG, "realTimeReport " + realTime);
    }

    /**
     * Nothing is queued for sending, so there is nothing to hold back.
     */
    public static void pauseReport(long millis) {
        Log.i(TAG, "pauseReport " + millis);
    }

    public static void setLogImp(IL il) {
        logImp = il;
    }

    public static void putCommonField(String key, String value) {
        if (key != null && value != null) {
            commonFields.put(key, value);
        }
    }

    public static void setLiveCommonFieldProvider(LiveCommonFieldProvider provider) {
        liveCommonFieldProvider = provider;
    }

    public static void setCommonFieldProvider(CommonFieldProvider provider) {
        commonFieldProvider = provider;
    }

    public static void setCommonPageInfoProvider(CommonPageInfoProvider provider) {
        commonPageInfoProvider = provider;
    }

    public static void chnStartUp(StatisticsContent content) {
        write("chnStartUp", null, null, content, true);
    }

    public static void chnEndUp(long pw, long yyid, StatisticsContent content) {
        write("chnEndUp", null, "pw=" + pw + " yyid=" + yyid + " timeout=" + sessionTimeOut, content, true);
    }

    public static void reportLiveEvent(String eventId, String category, Long duration, StatisticsContent content) {
        write(eventId, category, duration == null ? null : String.valueOf(duration), content, true);
    }

    public static void reportEvent(String eventId, String category, Long duration, StatisticsContent content) {
        write(eventId, category, duration == null ? null : String.valueOf(duration), content, false);
    }

    public static void reportDirectly(String eventId, String category, Long duration, StatisticsContent content) {
        write(eventId, category, duration == null ? null : String.valueOf(duration), content, false);
    }

    public static void reportDirectly(String eventId, String category, String duration, Map<String, String> data,
                                      StatisticsContent content) {
        Log.i(TAG, "reportDirectly eventId:" + eventId + " category:" + category + " duration:" + duration
                + " data:" + data + " content:" + content);
    }

    public static void reportDirectlyWithDb(String eventId, String category, String duration, Map<String, String> data,
                                            StatisticsContent content) {
        Log.i(TAG, "reportDirectlyWithDb eventId:" + eventId + " category:" + category + " duration:" + duration
                + " data:" + data + " content:" + content);
    }

    private static void write(String eventId, String category, String duration, StatisticsContent content,
                              boolean live) {
        Map<String, String> fields = new LinkedHashMap<>(commonFields);
        if (uidProvider != null) {
            fields.put("uid", String.valueOf(uidProvider.getUid()));
        }
        if (commonFieldProvider != null && commonFieldProvider.getLiveCommonField() != null) {
            fields.putAll(commonFieldProvider.getLiveCommonField());
        }
        if (commonPageInfoProvider != null && commonPageInfoProvider.getCommonPageInfo() != null) {
            fields.putAll(commonPageInfoProvider.getCommonPageInfo());
        }
        if (live && liveCommonFieldProvider != null && liveCommonFieldProvider.getLiveCommonField() != null) {
            fields.putAll(liveCommonFieldProvider.getLiveCommonField());
        }
        String line = "report eventId:" + eventId + " category:" + category + " duration:" + duration
                + " content:" + content + " common:" + fields;
        Log.i(TAG, line);
        if (logImp != null) {
            logImp.debug(TAG, line);
        }
    }
}
