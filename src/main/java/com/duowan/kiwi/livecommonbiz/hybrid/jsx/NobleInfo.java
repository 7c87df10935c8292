/*
 * Combines the current user's noble status with a ChannelInfo supplied by the caller into one
 * JsStruct. getNobleInfo reads the noble module's current record. When there is no record, only
 * isNoble is set to false, and the other noble fields keep Java defaults: 0 for numbers, null for
 * strings.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.jsx;

import com.duowan.kiwi.hybrid.base.jsx.JsStruct;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.ServiceCenter2;

public class NobleInfo extends JsStruct {
    public boolean isNoble;
    public long uid;
    public long validDate;
    public String nobleName;
    public int nobleLevel;
    public String nobleNick;
    public ChannelInfo channelInfo;

    public static NobleInfo getNobleInfo(ChannelInfo channelInfo) {
        NobleInfo nobleInfo = new NobleInfo();
        com.duowan.HUYA.NobleInfo currentNobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
        if (currentNobleInfo == null) {
            nobleInfo.isNoble = false;
        } else {
            // A non-null record does not by itself mean noble. isNoble comes from
            // isCurrentUserNoble, while uid, validDate, name and level are copied from the record
            // either way.
            nobleInfo.isNoble = ServiceCenter2.getService(INobleComponent.class).getModule().isCurrentUserNoble();
            nobleInfo.uid = currentNobleInfo.lUid;
            nobleInfo.validDate = currentNobleInfo.lValidDate;
            nobleInfo.nobleName = currentNobleInfo.sNobleName;
            nobleInfo.nobleLevel = currentNobleInfo.iNobleLevel;
            nobleInfo.nobleNick = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName();
        }
        // The given ChannelInfo is attached unchanged in both branches; a null argument stays
        // null.
        nobleInfo.channelInfo = channelInfo;
        return nobleInfo;
    }
}
