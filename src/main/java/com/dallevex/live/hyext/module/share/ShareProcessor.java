/*
 * Turns live-room share notifications into "shareLiveNotice" events for the JavaScript side. They
 * come from two places: server pushes of message type 1000104, which are decoded from bytes, and
 * local share events, which build a one-entry notification holding only the logged-in user's uid.
 * Both paths go through dispatchShareInfos. It sends one event per share entry, and only while the
 * processor is enabled. The push watcher is registered in onCreate and removed in onDestroy, so
 * pushes reach this processor only between those two calls.
 */
package com.dallevex.live.hyext.module.share;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.HUYA.LiveSharedNotify;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.biz.wup.WupHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ChannelInfoCache;
import app.core.LocalShareEvent;
import app.core.ReactUdbHelper;

public class ShareProcessor extends BaseProcessor implements IPushWatcher {

    public ShareProcessor(ReactApplicationContext context, LifecycleOwner owner, IProcessorInfoProvider infoProvider) {
        super(context, owner, infoProvider);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same message type must be passed to unregisterWatcher in onDestroy, or the watcher
        // stays registered after the processor is destroyed.
        TransmitService.getInstance().registerWatcher(this, 1000104);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService.getInstance().unregisterWatcher(this, 1000104);
    }

    public void dispatchShareInfos(LiveSharedNotify notify, String appId) {
        // When disabled, both the push path and the local path drop their notifications. A null
        // notify or an empty vInfos list also sends nothing.
        if (!isEnable) return;
        if (notify != null) {
            List<LiveShareInfo> infos = notify.vInfos;
            if (!FP.empty(infos)) {
                for (LiveShareInfo info : infos) {
                    WritableMap map = Arguments.createMap();
                    map.putString("actionUrl", info.sAction);
                    map.putString("content", info.sContent);
                    map.putString("imageUrl", info.sPictureUrl);
                    // Server uids are not sent as they are; each one becomes a union id scoped to
                    // the extension's appId.
                    map.putString("presenterUnionId", ReactUdbHelper.getUnionId2(info.lPresenterUid, appId));
                    // The room id is read from the channel cache at dispatch time and narrowed
                    // with intValue, so every entry in one batch carries the same room.
                    map.putInt("roomId", ChannelInfoCache.roomId.get().intValue());
                    map.putInt("shareType", info.iShareType);
                    map.putString("sharerNick", info.sFromNick);
                    map.putString("sharerUnionId", ReactUdbHelper.getUnionId2(info.lFromUid, appId));
                    // subtitle deliberately repeats sContent; JS gets the same text under both
                    // "content" and "subtitle".
                    map.putString("subtitle", info.sContent);
                    map.putString("title", info.sTitle);
                    dispatchJSEvent("shareLiveNotice", map);
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onShareEvent(LocalShareEvent stub) {
        // Only lFromUid is set on the synthetic entry; every other field keeps the LiveShareInfo
        // default, so the JS event has the sharer's union id and default values elsewhere.
        LiveSharedNotify notify = new LiveSharedNotify();
        LiveShareInfo info = new LiveShareInfo();
        info.lFromUid = LoginApi.getUid();
        notify.vInfos = new ArrayList<>();
        notify.vInfos.add(info);
        dispatchShareInfos(notify, getExtAppId());
    }

    @Override
    public void onCastPush(int msgType, byte[] msgData) {
        if (msgType == 1000104) {
            // A payload that fails to decode yields null and is logged instead of dispatched.
            LiveSharedNotify notify = WupHelper.parseJce(msgData, new LiveSharedNotify());
            if (notify != null) {
                dispatchShareInfos(notify, getExtAppId());
            } else {
                L.error("RNExtProcess", "[onLiveSharedNotify] parseJce msg return null");
            }
        }
    }
}
