/*
 * Snapshot of the current live channel plus the viewer's guard and fan standing, packed as a
 * JsStruct. getCurrentChannelInfo reads room and presenter fields from live info. It then asks the
 * live common module for the guard level tied to the presenter uid it just read, and takes the fan
 * level and badge from channel properties.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.jsx;

import com.duowan.kiwi.hybrid.base.jsx.JsStruct;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.sdk.def.Properties;

import app.core.ServiceCenter2;

public class ChannelInfo extends JsStruct {
    public int sourceType;
    public long tid;
    public long sid;
    public long pid;
    public String presenterNick;
    public boolean isGuard;
    public int guardLevel;
    public boolean isFans;
    public int fansLevel;
    public String fansName;

    public static ChannelInfo getCurrentChannelInfo() {
        ChannelInfo channelInfo = new ChannelInfo();
        // tid takes getSid and sid takes getSubSid. CurrentChannelInfo stores the same two values
        // as topSid and subSid.
        channelInfo.tid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        channelInfo.sid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        channelInfo.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        channelInfo.presenterNick = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        channelInfo.sourceType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType();
        // pid must already be set, because it is the argument here.
        int guardLevel = ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonModule().getGuardLevel(channelInfo.pid);
        boolean guardLevelInvalid = ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonModule().guardLevelIsInvalid(guardLevel);
        // An invalid level is normalised to isGuard false with guardLevel 0, so the raw value is
        // never stored.
        if (guardLevelInvalid) {
            channelInfo.isGuard = false;
            channelInfo.guardLevel = 0;
        } else {
            channelInfo.isGuard = true;
            channelInfo.guardLevel = guardLevel;
        }

        channelInfo.fansLevel = Properties.fansLevelInChannel.get();
        channelInfo.fansName = Properties.fansBadgeInChannel.get();
        // isFans is derived rather than read: fansLevel 3 gives true, while 0 or a negative value
        // gives false, whatever fansName holds.
        channelInfo.isFans = channelInfo.fansLevel > 0;
        return channelInfo;
    }
}
