/*
 * Takes share settings from the web page and forwards them as bus events. setShareInfo sends a
 * ShareInfoEvent carrying the show flag and the texts, and shareTo sends a ShareEvent2 for a
 * target platform. Both prefer the "shareUrl" field and fall back to "url" when it is null or
 * empty.
 */
package com.duowan.live.webview.jsmodule;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Map;

import app.core.ParamUtils;
import app.core.ShareInfoEvent;

public class HYWebShare extends BaseJsModule {

    @JsApi(compatible = true)
    public void setShareInfo(Object param) {
        if (!(param instanceof Map)) {
            return;
        }

        String defShareUrl = ParamUtils.getString(param, "url");
        final boolean isShow = ParamUtils.getBoolean(param, "isShow");
        String title = ParamUtils.getString(param, "title");
        String content = ParamUtils.getString(param, "content");
        String shareUrl = ParamUtils.getString(param, "shareUrl");
        String imageUrl = ParamUtils.getString(param, "imageUrl");

        if (StringUtils.isNullOrEmpty(shareUrl)) {
            shareUrl = defShareUrl;
        }
        ArkUtils.send(new ShareInfoEvent(isShow, title, content, shareUrl, imageUrl));
    }

    @JsApi(compatible = true) 
    public void shareTo(Object param) {
        if (!(param instanceof Map)) {
            return;
        }

        String defShareUrl = ParamUtils.getString(param, "url");
        String title = ParamUtils.getString(param, "title");
        String content = ParamUtils.getString(param, "content");
        String shareUrl = ParamUtils.getString(param, "shareUrl");
        String imageUrl = ParamUtils.getString(param, "imageUrl");
        String platform = ParamUtils.getString(param, "platform");
        // Only the text "true", in any letter case, gives true; a missing field or any other text
        // gives false.
        boolean needRequestShareUrl = Boolean.parseBoolean(ParamUtils.getString(param, "needRequestShareUrl"));

        // With no platform given, "circle" is used.
        String finalPlatform = StringUtils.isNullOrEmpty(platform) ? "circle" : platform;

        String finalShareUrl = StringUtils.isNullOrEmpty(shareUrl) ? defShareUrl : shareUrl;

        ArkUtils.send(new WebEvents.ShareEvent2(finalPlatform, title, content, finalShareUrl, imageUrl, needRequestShareUrl));
    }

    @Override
    public String getName() {
        return "HYShare";
    }
}
