/*
 * Bridges local messages from the default EventBus into React events for one mini app. While
 * registered, each MessageEvent whose ext uuid equals this instance's uuid is dispatched with its
 * title and content. Events for other exts, or with no uuid on either side, are dropped.
 * createLocalMessage builds such an event for posting.
 */
package com.dallevex.oak.miniapp.api.common.events;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MiniAppLocalMessageEvent extends BaseReactEvent {

    public final MiniAppInfo mMiniAppInfo;

    public MiniAppLocalMessageEvent(ReactApplicationContext reactContext, MiniAppInfo miniAppInfo) {
        super(reactContext);

        mMiniAppInfo = miniAppInfo;
    }

    @Override
    public void register() {
        super.register();

        // Guards against registering the same instance twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregister() {
        super.unregister();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLocalMessageReceived(HyExtEvent.MessageEvent event) {
        // 本地消息不能跨应用
        MiniAppInfo someOneMiniAppInfo = event.oMiniAppInfo;
        if (someOneMiniAppInfo == null || someOneMiniAppInfo.getExtUuid() == null) {
            return;
        }
        // Uuid equality is the only filter, so every registered instance of the same ext receives
        // the message.
        if (mMiniAppInfo == null || mMiniAppInfo.getExtUuid() == null
                || !event.oMiniAppInfo.getExtUuid().equals(mMiniAppInfo.getExtUuid())) {
            return;
        }

        dispatchEvent(event.title, event.content);
    }

    public static HyExtEvent.MessageEvent createLocalMessage(MiniAppInfo miniAppInfo, String cmdTag, String message) {
        return new HyExtEvent.MessageEvent(miniAppInfo, cmdTag, message);
    }
}
