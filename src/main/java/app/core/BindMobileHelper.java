/*
 * Gathers login details for the current user and passes them to a web page. A ticket is fetched
 * for the user id, and its token and type go into one JSON object with the other identifiers. The
 * object is then sent as text to the page's getBindMobileParam function.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.hybrid.webview.IHYWebView;
import com.sydarel.bean.ResGetTicket;
import com.hysdkproxy.LoginProxy;

public class BindMobileHelper {

    public static void sendBindMobileParam(IHYWebView ihyWebView, JSONObject jsonObject) {
        JSONObject resultData = new JSONObject();
        long uid = ServiceCenter2.getService(ILoginModule.class).getUserId();
        // The result is dereferenced on the next lines, so getToken must return an object here.
        ResGetTicket resGetTicket = LoginProxy.getInstance().getToken(uid);
        MapUtils.put(resultData, "appid", 5582);
        MapUtils.put(resultData, "ticket", resGetTicket.getToken());
        MapUtils.put(resultData, "ticketType", resGetTicket.getTokenType());
        MapUtils.put(resultData, "ticketAppid", CommonParams.getServerPort());
        MapUtils.put(resultData, "yyuid", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        MapUtils.put(resultData, "deviceId", "");
        MapUtils.put(resultData, "from", "adr");
        WebBridge.callFunction(ihyWebView, "getBindMobileParam", resultData.toString());
    }
}
