/*
 * Exposes free-flow operations to web pages as a JS module whose getName is "HYFreeFlow". getImsi
 * returns the free-flow service's IMSI to the page under the key "imsi". operationCompleted reads
 * card registration fields from the page's "resp" map and hands them to the free-flow service. It
 * sends a URL update event when that changes the activation URL.
 */
package com.duowan.kiwi.freeflow.hybrid.webview;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.HashMap;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class HYWebFreeFlow extends BaseJsModule {

    public static final String PRODUCT = "product";
    public static final String PHONE = "phone";
    public static final String IP = "ip";
    public static final String TXWAGNKA = "txwangka";
    public static final String ALBAOKA = "albaoka";
    public static final String CODE = "code";

    @JsApi(compatible = true)
    public void getImsi(Object params, JsCallback callback) {
        Map<String, Object> result = new HashMap<>();
        MapUtils.put(result, "imsi", ServiceCenter2.getService(IFreeFlowModule.class).getImsi());
        JsCallbackUtils.succeed(callback, result);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi(compatible = true)
    public void operationCompleted(Object params) {
        // Input that is not a Map, or whose "resp" entry is not a Map, is ignored. No callback is
        // involved either way.
        if (params instanceof Map) {
            Object data = MapUtils.get((Map<String, Object>) params, "resp", null);
            if (data instanceof Map) {
                Map<String, Object> registerFreeTrafficCard = (Map<String, Object>) data;
                // Numeric fields are cast to Double and truncated by intValue, so 4.0 becomes 4. A
                // missing key falls back to 0d, which gives 0, and missing string fields become
                // "".
                int code = ((Double) MapUtils.get(registerFreeTrafficCard, CODE, 0d)).intValue();
                String product = (String) MapUtils.get(registerFreeTrafficCard, PRODUCT, "");
                String phone = (String) MapUtils.get(registerFreeTrafficCard, PHONE, "");
                String ip = (String) MapUtils.get(registerFreeTrafficCard, IP, "");
                int txwangka = ((Double) MapUtils.get(registerFreeTrafficCard, TXWAGNKA, 0d)).intValue();
                int albaoka = ((Double) MapUtils.get(registerFreeTrafficCard, ALBAOKA, 0d)).intValue();

                // The URL is built before parseFreeSimCardData so that the value built afterwards
                // can be compared with it. This shows whether the new card data changed the URL.
                String oldUrl = ServiceCenter2.getService(IFreeFlowModule.class).buildActivateFreeCardUrl(0);
                ServiceCenter2.getService(IFreeFlowModule.class).parseFreeSimCardData(code, product, phone, ip,
                        txwangka, albaoka);
                String newUrl = ServiceCenter2.getService(IFreeFlowModule.class).buildActivateFreeCardUrl(0);
                // The event is sent only when the two URLs differ, and it carries both of them.
                if (!oldUrl.equals(newUrl)) {
                    ArkUtils.send(new Event_Web.UrlUpdateEvent(oldUrl, newUrl));
                }
            }
        }
    }

    @Override
    public String getName() {
        return "HYFreeFlow";
    }
}
