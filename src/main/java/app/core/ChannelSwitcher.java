package app.core;

import android.content.Context;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;

/**
 * 直播间内切换直播间：发出切换事件，由当前的直播间页面处理
 */
public class ChannelSwitcher {
    private static final String TAG = "ChannelSwitcher";

    public static GameLiveInfo createLiveInfo(long sid, long subSid, long liveUid, int sourceType) {
        GameLiveInfo info = new GameLiveInfo();
        info.lChannelId = sid;
        info.lSubchannel = subSid;
        info.lUid = liveUid;
        info.iSourceType = sourceType;
        return info;
    }

    public static void changeChannel(Context context, GameLiveInfo info) {
        KLog.info(TAG, "changeChannel, context=%s", context);
        ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(info));
    }

    /**
     * 留在当前页面切换，不弹检查窗口
     */
    public static void changeChannelRightHere(long sid, long subSid, long liveUid) {
        LiveChannelEvent.ChangeChannelEvent event = new LiveChannelEvent.ChangeChannelEvent(createLiveInfo(sid, subSid, liveUid, 0));
        event.mNeedShowCheckWindow = false;
        ArkUtils.send(event);
    }
}
