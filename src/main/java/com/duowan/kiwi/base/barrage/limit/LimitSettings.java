/*
 * Holds per-presenter and per-game barrage sending limits parsed from JSON under the
 * specialBarrageCdConfig key, and picks the limit that applies to a given presenter id and game
 * id. match walks the list in order and returns the first non-null entry whose own match accepts
 * either id. It returns null when the list is empty or nothing matches.
 */
package com.duowan.kiwi.base.barrage.limit;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ListUtils;

public class LimitSettings implements NoProguard {
    public static final String TAG = "LimitSettings";

    @SerializedName("specialBarrageCdConfig")
    public List<LimitStruct> settings;

    public LimitStruct match(long pid, int gid) {
        if(ListUtils.empty(settings)) {
            KLog.info(TAG, "empty settings, match nothing");
            return null;
        }
        // Order decides ties: if one entry lists pid 100 and a later one lists gid 5, match(100,
        // 5) returns the earlier entry.
        for (LimitStruct struct : settings) {
            if (struct == null) {
                continue;
            }
            if (struct.match(pid, gid)) {
                KLog.info(TAG, "match pid=%d or gid=%d: %s", pid, gid, struct.getInfo());
                return struct;
            }
        }
        KLog.info(TAG, "match no pid nor gid limit");
        return null;
    }

    public static class LimitStruct implements NoProguard {
        @SerializedName("presenterUidList")
        public List<Long> pidList;
        @SerializedName("gameIdList")
        public List<Integer> gidList;
        @SerializedName("maxBarrageSendCnt")
        public int maxBarrageSendCnt;
        @SerializedName("minBarrageSendCD")
        public int minBarrageSendCD;
        @SerializedName("minBarrageSendInterval")
        public int minBarrageSendInterval;

        public String getInfo() {
            return "LimitStruct{" +
                    "maxBarrageSendCnt=" + maxBarrageSendCnt +
                    ", minBarrageSendCD=" + minBarrageSendCD +
                    ", minBarrageSendInterval=" + minBarrageSendInterval + "}";
        }

        /**
         * Either list alone is enough, so an entry with only gidList set applies to every
         * presenter in those games.
         */
        public boolean match(long pid, int gid) {
            return ListUtils.contains(pidList, pid) || ListUtils.contains(gidList, gid);
        }
    }
}
