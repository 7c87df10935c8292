package app.core;

import com.alibaba.fastjson.JSONObject;
import com.dallevex.hybrid.webview.IHYWebView;
import com.hysdkproxy.LoginProxy;

/**
 * Hands the page the business parameters of the login SDK through its "getH5Info" JavaScript
 * function.
 */
public class H5InfoHelper {

    public static void handle(IHYWebView webView, JSONObject jsonParams) {
        WebBridge.callFunction(webView, "getH5Info", LoginProxy.getInstance().getH5Info());
    }
}
