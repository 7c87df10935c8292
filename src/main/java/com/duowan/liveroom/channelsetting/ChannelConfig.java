/*
 * Exposes the login module's Config store, passes live ids through LiveConfigStore, and writes the
 * start-live time under a per-user key.
 */
package com.duowan.liveroom.channelsetting;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

import app.core.LiveConfigStore;

public class ChannelConfig {

    public static Config getConfig() {
        return LoginApi.config();
    }


    public static long decodeId(long id) {
        id = LiveConfigStore.getLastLiveId(id);
        return id;
    }

    public static void saveStartLiveTime(long time) {
        int subfix = -2;
        if (ArkValue.debuggable()) {
            subfix = -1;
        }
        // The key is "start_live_time" + uid + suffix, so uid 123 gives "start_live_time123-2" in
        // a normal build and "start_live_time123-1" in a debuggable one; the write is
        // asynchronous.
        getConfig().setLongAsync("start_live_time" + LoginApi.getUid() + subfix, time);
    }

    public enum NewFlag implements NoProguard {

        Virtual_Model_Tips("Virtual_Model_Tips"), Begin_Live_Notice_Tips("Begin_Live_Notice_Tips");

        public String key;

        NewFlag(String str) {
            key = str;
        }
    }
}
