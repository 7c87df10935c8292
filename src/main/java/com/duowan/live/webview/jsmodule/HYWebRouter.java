/*
 * Routes navigation requests from the web page onto the ArkUtils bus. openUrl sends an
 * OpenUrlEvent for a non-empty url, and goBack sends an EmptyEvent. quit sends a QuitEvent and
 * also broadcasts the "quit_liveweb" intent. When the source field equals "captcha", goBack and
 * quit first send the whole param as JSON in an H5SendSms event.
 */
package com.duowan.live.webview.jsmodule;

import android.content.Intent;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.MapUtils2;
import app.core.ParamUtils;

public class HYWebRouter extends BaseJsModule {

    public static final String URL = "url";
    public static final String NODECODE = "noDecode";
    public static final String SOURCE_PAY = "paycacode";

    public static String SOURCE_KEY = "source";
    public static String VALUE_SOURCE_SEND_SMS = "captcha";
    public static String DATA_KEY = "data";


    @JsApi(compatible = true)
    public void openUrl(Object param) {
        if (!(param instanceof Map)) {
            return;
        }
        Map pageParams = (Map) param;
        Object url = MapUtils2.get(pageParams, URL, null);
        if (url == null) {
            return;
        }

        // noDecode is true only when the field's text is exactly "true", so both a boolean true
        // and the string "true" work; "TRUE" or a missing field give false.
        boolean noDecode = "true".equals(MapUtils2.get(pageParams, NODECODE, "false").toString());
        // A null url returned above; an empty one is dropped here, so no event carries an empty
        // address.
        if (!TextUtils.isEmpty(url.toString())) {
            L.info(getName(), "send OpenUrl,noDecode:" + noDecode);
            ArkUtils.send(new WebEvents.OpenUrlEvent(url.toString(), noDecode));
        }
    }

    @JsApi(compatible = true)
    public void goBack(Object param) {
        if (!(param instanceof Map)) {
            return;
        }
        // source is read through ParamUtils only for the log line, while the cast read below
        // decides whether the captcha event is sent.
        String source = ParamUtils.getString(param, SOURCE_KEY);
        Map pageParams = (Map) param;
        Object data = MapUtils2.get(pageParams, DATA_KEY, null);

        String sourceField = (String) MapUtils2.get(pageParams, SOURCE_KEY, null);
        if (TextUtils.equals(VALUE_SOURCE_SEND_SMS, sourceField)) {
            // Gson serializes the entire param map, not just data, so the receiver gets every
            // field the page sent.
            ArkUtils.send(new LoginEvent.H5SendSms(new Gson().toJson(param)));
        }

        ArkUtils.send(new WebEvents.EmptyEvent());
        L.info("WebView", "GoBack source = " + source + ", data = " + data);
    }

    @JsApi(compatible = true)
    public void quit(Object param) {
        if (!(param instanceof Map)) {
            return;
        }
        String source = ParamUtils.getString(param, SOURCE_KEY);
        Map pageParams = (Map) param;
        Object data = MapUtils2.get(pageParams, DATA_KEY, null);

        String sourceField = (String) MapUtils2.get(pageParams, SOURCE_KEY, null);
        if (TextUtils.equals(VALUE_SOURCE_SEND_SMS, sourceField)) {
            ArkUtils.send(new LoginEvent.H5SendSms(new Gson().toJson(param)));
        }

        ArkUtils.send(new WebEvents.QuitEvent(param, source, data));
        // Besides the bus event, an app-wide broadcast with action "quit_liveweb" goes to
        // receivers that listen for that intent.
        ArkValue.gContext.sendBroadcast(new Intent("quit_liveweb"));
        L.info("WebView", "quit source = " + source + ", data = " + data);
    }


    @Override
    public String getName() {
        return "HYRouter";
    }

}
