/*
 * Forwards every barrageSubmit message, carried as DecoratedRoomInfo, to the mini app as a
 * "barrageSubmit" event. There is no filter or rate limit. It listens on background threads
 * between register() and unregister(), and skips a message only when the mini app has no author
 * app id.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.BaseMiniAppEventDispatcher;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ChatMessageMapper;
import app.core.DecoratedRoomInfo;

/**
 * 自己发送弹幕的事件
 * 和{@link HYBarrageChangeEvent}不同，这个事件不经过过滤条件和频率限制
 *
 */
public class HYBarrageSubmitEvent extends BaseMiniAppEventDispatcher {

    public static final String EVENT_NAME_BARRAGE_SUBMIT = "barrageSubmit";

    public HYBarrageSubmitEvent(ReactApplicationContext context, MiniAppInfo miniAppInfo) {
        super(context, miniAppInfo);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedSelfPubText(DecoratedRoomInfo info) {
        String appId = getMiniAppInfo().getAuthorAppId();
        if (appId == null) {
            return;
        }

        // The author app id is passed to the mapper together with the message.
        dispatchEvent(EVENT_NAME_BARRAGE_SUBMIT, ChatMessageMapper.speakMessageToMap(info, appId));
    }
}
