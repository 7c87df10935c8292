/*
 * Builds a snapshot of the current user's noble status from the cached channel noble record, for
 * passing to JavaScript as a JsStruct. With no cached record, isNoble is set to false and every
 * other field keeps its default value.
 */
package com.dallevex.live.rn.modules;

import com.dallevex.live.rn.data.JsStruct;

import app.core.ChannelInfoCache;
import app.core.NobleResources;

public class NobleInfo extends JsStruct {
    //是否贵族
    public boolean isNoble;
    //uid
    public long uid;
    /**
     * Copied from the cached record's valid-date field as it is, with no unit conversion.
     */
    public long validDate;

    // 贵族等级
    public int nobleLevel;

    // 贵族的头衔
    public String nobleName;

    public String nobleNick;

    public static NobleInfo getNobleInfo() {
        NobleInfo data = new NobleInfo();

        com.duowan.HUYA.NobleInfo info = ChannelInfoCache.nobleInfo.get();
        if (info == null) {
            data.isNoble = false;
        } else {
            // Nobility depends on the level, not just on a record being present, so a cached
            // record can still give isNoble false.
            data.isNoble = NobleResources.isNoble(info.iNobleLevel);
            data.uid = info.lUid;
            data.validDate = info.lValidDate;
            data.nobleName = info.sNobleName;
            data.nobleLevel = info.iNobleLevel;
            // The nickname comes from the channel cache, not from the noble record, and is filled
            // only when a noble record exists.
            data.nobleNick = ChannelInfoCache.nickName.get();
        }

        return data;
    }
}
