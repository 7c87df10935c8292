/*
 * Answers the page's request for current channel information. It fills a ChannelInfo from the
 * login uid, the cached nickname and avatar, and the live configuration, then returns it through
 * the callback as an "ok" success map. Presenter fields and current-user fields receive the same
 * values, so the page sees the logged-in user as both.
 */
package com.duowan.live.webview.jsmodule;

import com.duowan.auk.NoProguard;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.live.base.hybrid.JsStruct;

import app.core.ChannelInfoCache;
import app.core.JsCallbackHelper;
import app.core.LiveConfigManager;

public class HYWebLive extends BaseJsModule {

    @JsApi(compatible = true)
    public void currentChannelInfo(Object param, final JsCallback callback) {
        ChannelInfo channelInfo = new ChannelInfo();
        LiveConfigManager configManager = LiveConfigManager.getInstance();
        // aSid comes from the config session id, while topSid, subSid and presenterId all take the
        // login uid.
        channelInfo.aSid = configManager.getSessionId();
        channelInfo.topSid = LoginApi.getUid();
        channelInfo.subSid = LoginApi.getUid();
        channelInfo.presenterId = LoginApi.getUid();
        channelInfo.presenterName = ChannelInfoCache.nickName.get();
        channelInfo.currentUid = channelInfo.presenterId;
        channelInfo.currentNickName = channelInfo.presenterName;
        channelInfo.presenterLogoUrl = ChannelInfoCache.avatarUrl.get();
        channelInfo.currentLogoUrl = channelInfo.presenterLogoUrl;
        // Join duration and subscribe state are fixed at 0 here rather than read from any source.
        channelInfo.durationAfterJoinSuccess = 0L;
        channelInfo.gameId = configManager.getLiveId();
        channelInfo.subscribeState = 0;
        // isLiving is an int flag: 1 while the config reports streaming, otherwise 0.
        channelInfo.isLiving = configManager.isStreaming() ? 1 : 0;


        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(channelInfo.toHashMap(), "ok"));
    }

    @Override
    public String getName() {
        return "HYLive";
    }

    /**
     * Field holder that toHashMap converts into the callback payload; each public field here
     * becomes part of what the page receives.
     */
    public static class ChannelInfo extends JsStruct implements NoProguard{
        public long durationAfterJoinSuccess;
        public long subSid;
        public long topSid;
        public long aSid;
        public String currentNickName;
        public long currentUid;
        public int subscribeState;
        public int isLiving;
        public long presenterId;
        public String presenterLogoUrl;
        public String currentLogoUrl;
        public String presenterName;
        public long gameId;
    }
}
