package app.core;

import com.alibaba.fastjson.JSONObject;
import com.dallevex.hybrid.webview.IHYWebView;
import com.hysdkproxy.LoginProxy;
import com.sydarel.bean.ResGetTicket;

/**
 * Hands the page the token of the logged-in user through its "getLoginedToken" JavaScript
 * function.
 */
public class LoginTokenHelper {

    public static void handle(IHYWebView webView, JSONObject jsonParams) {
        JSONObject resultData = new JSONObject();
        MapUtils.put(resultData, "returnCode", 0);
        ResGetTicket ticket = LoginProxy.getInstance().getDefaultToken();
        // Without a token the page still gets its answer, with only the return code.
        if (ticket != null) {
            MapUtils.put(resultData, "etokType", ticket.getTokenType());
            MapUtils.put(resultData, "sToken", ticket.getToken());
        }
        WebBridge.callFunction(webView, "getLoginedToken", resultData.toString());
    }
}
