/*
 * Lets a web page join a room through a third-party SDK. The page's map supplies the account and
 * room fields, which are copied into a join request. The request is started with the application
 * context, and the SDK's result code is passed back to the page as a success map.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import com.duowan.ark.app.BaseApp;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.tencent.campSdk.CampGangupReq;
import com.tencent.campSdk.CampSdk;

import java.util.HashMap;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.JsonMapUtils;
import app.core.MapUtils;

public class HYWebThirdCall extends BaseJsEmitterModule {
    @JsApi(compatible = true)
    public void joinGangup(Object data, JsCallback callback) {
        if (data instanceof Map) {
            // Each field is read independently, and absent fields are passed on as whatever
            // JsonMapUtils returns for a missing key.
            String openId = JsonMapUtils.parseString(data, "openId");
            String token = JsonMapUtils.parseString(data, "token");
            String roomId = JsonMapUtils.parseString(data, "roomId");
            String platform = JsonMapUtils.parseString(data, "platform");
            String accType = JsonMapUtils.parseString(data, "accType");

            CampGangupReq req = new CampGangupReq();
            req.setOpenId(openId);
            req.setToken(token);
            req.setRoomId(roomId);
            req.setPlatform(platform);
            req.setAccType(accType);
            // The result callback is installed before joinRoom starts, so the code is reported as
            // {code} through succeed whatever its value; the page must inspect code itself.
            CampSdk.setCallback(code -> {
                Map<String, Object> map = new HashMap<>(1);
                MapUtils.put(map, "code", code);
                JsCallbackUtils.succeed(callback, map);
            });
            // The application-wide context is used, so the call does not depend on the WebView
            // still being attached.
            CampSdk.joinRoom(BaseApp.gContext, req);
        } else {
            // Non-Map input fails with no payload.
            JsCallbackUtils.fail(callback, null);
        }
    }

    @Override
    public String getName() {
        return "HYThirdCall";
    }
}
