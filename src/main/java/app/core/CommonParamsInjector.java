/*
 * Builds a JSON object of shared client parameters and hands it to the page in the given web view
 * through its getComnParam function. The app id and key come from manifest meta-data on the web
 * view's context, login values from the login component and the login proxy, and device text from
 * system info and the OS release.
 */
package app.core;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.mtp.utils.ResourceUtils;
import com.hysdkproxy.LoginProxy;

import java.util.UUID;

/**
 * 公共参数注入类
 */
public class CommonParamsInjector {

    /**
     * 注入方法
     *
     * @param webView 网页容器
     * @param jsonParams 参数
     */
    public static void injectCommonParams(IHYWebView webView, JSONObject jsonParams) {
        String APPID = ResourceUtils.getMetaValue(webView.getContext(), "HY_APPID", "");
        String APPKEY = ResourceUtils.getMetaValue(webView.getContext(), "HY_APPKEY", "");
        String version = WupHelper.getLocalVersion();
        // The signature is the MD5 of app id, version and app key joined in that order, so
        // changing any of them, or their order, changes appSign.
        String sign = Md5Utils.md5(APPID + version + APPKEY);
        JSONObject jsonObject = new JSONObject();
        MapUtils.put(jsonObject, "returnCode", 0);
        MapUtils.put(jsonObject, "passport", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport());
        MapUtils.put(jsonObject, "uid", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        MapUtils.put(jsonObject, "uri", 0);
        MapUtils.put(jsonObject, "version", version);
        // A new random UUID is made on each call, so every injection carries a distinct context.
        MapUtils.put(jsonObject, "context", UUID.randomUUID());
        MapUtils.put(jsonObject, "appId", APPID);
        MapUtils.put(jsonObject, "lcid", "2052");
        MapUtils.put(jsonObject, "byPass", LoginProxy.getInstance().getHyUdbByPass());
        MapUtils.put(jsonObject, "timestamp", System.currentTimeMillis());
        MapUtils.put(jsonObject, "terminalType", 1);
        MapUtils.put(jsonObject, "appSign", sign);
        MapUtils.put(jsonObject, "deviceId", "");
        MapUtils.put(jsonObject, "wupData", LoginProxy.getInstance().getH5Info());
        MapUtils.put(jsonObject, "client_ua", "adr");
        MapUtils.put(jsonObject, "deviceData", SystemInfoUtils.getBrand() + "," + SystemInfoUtils.getModel() + "," + Build.VERSION.RELEASE);
        WebBridge.callFunction(webView, "getComnParam", jsonObject.toString());
    }

}
