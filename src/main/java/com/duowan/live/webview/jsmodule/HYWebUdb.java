/*
 * Exposes JS-callable handlers, under the module name "HYUdb", through which a web page reports
 * the result of its login flow and asks for login data. HYUDBMSDKCallback reads a numeric "type"
 * from the page's map. For the register and third-party bind-mobile results it stores a new
 * LoginInfo with type 1, sets the login state to Logining and passes the page's "data" string to
 * LoginProxy.loginH5Data, then broadcasts "quit_liveweb". The other handlers reply with a wrapped
 * map whose status is "ok", some adding "common" login data or a fixed version string.
 */
package com.duowan.live.webview.jsmodule;

import android.content.Intent;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.dallevex.component.login.LoginInfo;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.sydarel.account.SdkH5Ret;
import com.hysdkproxy.LoginProxy;

import java.util.HashMap;
import java.util.Map;

import app.core.JsCallbackHelper;
import app.core.MapUtils2;
import app.core.ParseUtil2;
import app.core.ToastUtil3;

public class HYWebUdb extends BaseJsModule {

    @JsApi(compatible = true)
    public void HYUDBMSDKCallback(Object params, JsCallback cb) {
        // Non-map params skip all login handling and the broadcast but still fall through to the
        // "ok" reply at the end.
        if (params instanceof Map) {
            Map m = (Map) params;
            Object typeObj = MapUtils2.get(m, "type", null);
            // A map without "type" gets a failure callback and returns before the broadcast, so
            // this is the only path that does not report success.
            if (null == typeObj) {
                JsCallbackHelper.callFailure(cb, false);
                return;
            }

            // typeObj.toString() lets a number or a string such as 3 or "3" go through the same
            // parse, with 0 passed as the default.
            SdkH5Ret type = SdkH5Ret.valueOf(ParseUtil2.parseInt(typeObj.toString(), 0));

            switch (type) {
                case H5Ret_Reg:
                    String data0 = (String) MapUtils2.get(m, "data", null);
                    L.info(getName(), "HYUDBMSDKCallback H5Ret_Reg, data=%s", data0);
                    LoginInfo info = new LoginInfo();
                    info.type = 1;
                    LoginProperties.loginInfo.set(info);
                    // The state becomes Logining before loginH5Data is called, so observers of
                    // loginState see the attempt start before the proxy acts on the data.
                    LoginProperties.loginState.set(LoginProperties.LoginState.Logining);
                    LoginProxy.getInstance().loginH5Data(data0);
                    ToastUtil3.show(R.string.app_login_register_success);
                    break;
                // Same login sequence as the register case, except that the toast is shown before
                // logging in rather than after.
                case H5Ret_LgnThird_BindMobile:
                    ToastUtil3.show(R.string.app_login_third_bind_success);
                    String data1 = (String) MapUtils2.get(m, "data", null);
                    L.info(getName(), "HYUDBMSDKCallback H5Ret_LgnThird_BindMobile, data=%s", data1);
                    LoginInfo info2 = new LoginInfo();
                    info2.type = 1;
                    LoginProperties.loginInfo.set(info2);
                    LoginProperties.loginState.set(LoginProperties.LoginState.Logining);
                    LoginProxy.getInstance().loginH5Data(data1);
                    break;
                case H5Ret_FindPassword:
                    ToastUtil3.show(R.string.app_login_findpassw_success);
                    break;
                default:
                    break;
            }

            // 关掉当前的窗口
            ArkValue.gContext.sendBroadcast(new Intent("quit_liveweb"));
        }

        // Reached even when the type matched no case, so the page gets "ok" for any recognised or
        // unrecognised type value.
        HashMap result = new HashMap();
        MapUtils2.put(result, "status", "ok");
        JsCallbackHelper.callSuccess(cb, WrapUtils.wrap(result, "ok"));
    }

    @JsApi(compatible = true)
    public void HYUDBMSDKClose(JsCallback cb) {
        HashMap result = new HashMap();
        MapUtils2.put(result, "status", "ok");
        L.info(getName(), "HYUDBMSDKClose");

        // Here the reply is sent before the quit broadcast, the reverse of the order in
        // HYUDBMSDKCallback.
        JsCallbackHelper.callSuccess(cb, WrapUtils.wrap(result, "ok"));
        //关掉当前的窗口
        ArkValue.gContext.sendBroadcast(new Intent("quit_liveweb"));
    }

    @JsApi(compatible = true)
    public void HYUDBMSDKCommon(JsCallback cb) {
    	
        // The string comes only from LoginProxy; nothing from the page is used, and it is returned
        // unchanged under "common".
        String commonData = LoginProxy.getInstance().getH5InfoEx();
        L.info("commonData:" + commonData);

        HashMap result = new HashMap();
        MapUtils2.put(result, "common", commonData);
        MapUtils2.put(result, "status", "ok");

        JsCallbackHelper.callSuccess(cb, WrapUtils.wrap(result, "ok"));
    }

    @JsApi(compatible = true)
    public void HYUDBMSDKQUrlCommon(JsCallback cb) {
        // Built from the current uid with two empty string arguments; unlike HYUDBMSDKCommon, this
        // map carries no "status" field.
        String commonData = LoginProxy.getInstance().getQUrlData(LoginProperties.uid.get(), "", "");

        HashMap result = new HashMap();
        MapUtils2.put(result, "common", commonData);

        JsCallbackHelper.callSuccess(cb, WrapUtils.wrap(result, "ok"));
    }

    @JsApi(compatible = true)
    public void HYUDBMSDKVersion(JsCallback cb) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        // The version string is fixed, so the page always receives "HYUDBMSDK-1.0".
        MapUtils2.put(result, "version", "HYUDBMSDK-1.0");
        MapUtils2.put(result, "status", "ok");
        L.info(getName(), "version:HYUDBMSDK-1.0");
        JsCallbackHelper.callSuccess(cb, WrapUtils.wrap(result, "ok"));
    }

     @Override
    public String getName() {
        return "HYUdb";
    }
}
