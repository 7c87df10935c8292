/*
 * Exposes five methods marked @JsApi for a web page to call: they pass page results into the login
 * module and LoginProxy, post events with ArkUtils.send, and hand LoginProxy data back to the
 * page. HYUDBMSDKCallback routes on the numeric "type" entry of the page's map, and most result
 * kinds end by posting CloseEvent. HYUDBMSDKClose posts CloseEvent directly. The remaining methods
 * only read data and answer. Every reply goes through JsCallbackUtils.succeed.
 */
package com.duowan.kiwi.userinfo.base.hybrid.webview;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.hybrid.R;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.FP;
import com.sydarel.account.SdkH5Ret;
import com.hysdkproxy.LoginProxy;

import java.util.HashMap;
import java.util.Map;

import com.duowan.ecommerce.api.event.CloseEvent;
import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

@SuppressLint("DynamicRule")
public class HYWebUdb extends BaseJsModule {
    public static final String TAG = "HYWebUdb";
    /**
     * Format for the error logged when a result that needs data arrives without a usable "data"
     * entry; %s receives the whole incoming map.
     */
    public static final String ERROR_MSG_FORMAT = "data is empty, map : %s";

    /**
     * Routing runs only when the argument is a Map; any other argument skips straight to the
     * reply, so the page gets status ok whatever it sent, including a missing data value.
     */
    @JsApi(compatible = true)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void HYUDBMSDKCallback(Object object, JsCallback jsCallback) {
        if (object instanceof Map<?, ?>) {
            Map<String, String> map = (Map<String, String>) object;

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "HYUDBMSDKCallback:%s", object);
            }

            // The "type" entry defaults to "0" when absent before SdkH5Ret.valueOf maps the
            // integer to a result kind; "data" defaults to null.
            SdkH5Ret type = SdkH5Ret.valueOf(ParseUtil2.parseInt(MapUtils.get(map, "type", "0"), 0));
            String data = MapUtils.get(map, "data", null);
            switch (type) {
                // The default label is listed first, but Java matches case labels regardless of
                // position, so it only handles kinds not named below, and it just closes the page.
                default:
                    ArkUtils.send(new CloseEvent());
                    break;
                // Registration result: when data is present, records a Status/PhoneRegister report
                // event and passes data to h5Login; the page is closed whether or not data was
                // present.
                case H5Ret_Reg:
                    if (!FP.empty(data)) {
                        ServiceCenter2.getService(IReportModule.class).event("Status/PhoneRegister");
                        ServiceCenter2.getService(ILoginComponent.class).getLoginModule()
                                .h5Login(data);
                    } else {
                        KLog.error(TAG, ERROR_MSG_FORMAT, map);
                    }
                    ArkUtils.send(new CloseEvent());
                    break;
                // Mobile binding only stores data as the mobile mask and, unlike the other cases,
                // posts no CloseEvent, so the page stays open.
                case H5Ret_BindMobile:
                    if (!FP.empty(data)) {
                        ServiceCenter2.getService(ILoginComponent.class).getLoginModule()
                                .setMobileMask(data);
                    } else {
                        KLog.error(TAG, ERROR_MSG_FORMAT, map);
                    }
                    break;
                // Hands data to LoginProxy.loginH5Data rather than to the login module, then
                // closes the page.
                case H5Ret_LgnThird_BindMobile:
                    if (!FP.empty(data)) {
                        KLog.info(TAG, "H5Ret_LgnThird_BindMobile,bind phone success");
                        LoginProxy.getInstance().loginH5Data(data);
                    } else {
                        KLog.error(TAG, ERROR_MSG_FORMAT, map);
                    }
                    ArkUtils.send(new CloseEvent());
                    break;
                // Needs no data: sets the user id state to 2 on the login module before posting
                // HuyaIdChangedEvent, so a listener reading the state on that event sees the new
                // value, then closes.
                case H5Ret_Upgrade:
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule()
                            .setHuyaUserIdState(2);
                    ArkUtils.send(new EventUserInfo.HuyaIdChangedEvent());
                    ArkUtils.send(new CloseEvent());
                    break;
                // Shows the password-changed toast string resource and closes the page.
                case H5Ret_FindPassword:
                    ToastUtil.showToastResId(R.string.login_modify_password_success);
                    ArkUtils.send(new CloseEvent());
                    break;
            }
        }

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        MapUtils.put(hashMap, "status", "ok");
        JsCallbackUtils.succeed(jsCallback, hashMap);
    }

    /**
     * Closes the page by posting CloseEvent, then replies status ok; it reads nothing from the
     * page.
     */
    @JsApi(compatible = true)
    public void HYUDBMSDKClose(JsCallback jsCallback) {
        KLog.info(TAG, "HYUDBMSDKClose called");
        HashMap<String, Object> hashMap = new HashMap<>();
        MapUtils.put(hashMap, "status", "ok");
        ArkUtils.send(new CloseEvent());
        JsCallbackUtils.succeed(jsCallback, hashMap);
    }

    /**
     * Does nothing at all when jsCallback is null, so LoginProxy is not queried; otherwise returns
     * getH5InfoEx under "common".
     */
    @JsApi(compatible = true)
    public void HYUDBMSDKCommon(JsCallback jsCallback) {
        if (jsCallback != null) {
            KLog.info(TAG, "HYUdbSDKCommon called");

            String str = LoginProxy.getInstance().getH5InfoEx();
            HashMap<String, Object> hashMap = new HashMap<>();
            MapUtils.put(hashMap, "common", str);
            MapUtils.put(hashMap, "status", "ok");
            JsCallbackUtils.succeed(jsCallback, hashMap);
        }
    }

    /**
     * Asks LoginProxy for query data for the uid held by the login module; the reply map is passed
     * with "ok" to WrapUtils.wrap rather than carrying its own status entry.
     */
    @JsApi(compatible = true)
    public void HYUDBMSDKQUrlCommon(JsCallback jsCallback) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "HYUDBMSDKQUrlCommon");
        }

        if (jsCallback != null) {
            String qUrlData = LoginProxy.getInstance().getQUrlData(
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(),
                    "", "");
            HashMap<String, Object> hashMap = new HashMap<>();
            MapUtils.put(hashMap, "common", qUrlData);
            JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(hashMap, "ok"));
        }
    }

    /**
     * Returns a fixed version string; nothing is queried.
     */
    @JsApi(compatible = true)
    public void HYUDBMSDKVersion(JsCallback jsCallback) {
        if (jsCallback != null) {
            KLog.info(TAG, "HYUdbSDKVersion called");
            HashMap<String, Object> hashMap = new HashMap<>();
            MapUtils.put(hashMap, "version", "HYUDBMSDK-1.0");
            MapUtils.put(hashMap, "status", "ok");
            JsCallbackUtils.succeed(jsCallback, hashMap);
        }
    }

    /**
     * Returns "HYUdb" as the module name, which differs from both the class name and TAG.
     */
    @Override
    public String getName() {
        return "HYUdb";
    }
}
