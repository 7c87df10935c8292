/*
 * Gson-mapped entry pairing one id with the code rates allowed for it, while the two constants
 * hold config key names for the room-id and live-uid variants of these entry lists.
 */
package com.duowan.kiwi.liveinfo.config;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ListUtils;

public class HDRJsonConfig implements NoProguard {
    public static final String ROOM_ID_CODE_RATES = "roomIdAndCodeRates";
    public static final String LIVE_UID_CODE_RATES =  "liveUidAndCodeRates";

    @SerializedName("id")
    public Long id;
    @SerializedName("codeRates")
    public List<Integer> codeRates;

    public boolean match(long id, int codeRate) {
        // A match needs both the exact id and the code rate in codeRates, so id 100 with codeRates
        // [2000] matches (100, 2000) but not (100, 4000).
        if (this.id == id && ListUtils.contains(this.codeRates, codeRate)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Config{" +
                "id=" + id +
                ", codeRates=" + codeRates +
                '}';
    }
}
