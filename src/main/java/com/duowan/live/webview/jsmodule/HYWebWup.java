/*
 * Bridges a web page to binary request and push traffic. sendWupRequest decodes a Base64 packet
 * from the page into a UniPacket, runs it as a JsxWupTask and reports the response or error as a
 * "transmitWup" event. The page subscribes through on() with a "subUris" list, which parseParams
 * stores as integers in mSubUriList. After register() adds this module as a push observer,
 * onReceiveEvent forwards, Base64-encoded, only pushes whose subUri is in that list, on the same
 * event. Replies to requests are told apart from pushes by subUri 10000. unregister, off,
 * onRefresh and onDestroy all empty the list, so the page has to subscribe again to keep getting
 * pushes.
 */
package com.duowan.live.webview.jsmodule;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.live.common.webview.jssdk.JsxWupTask;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.duowan.networkmars.hysignal.HySignalProxy;
import com.duowan.networkmars.hysignal.ServicePushObserver;
import com.google.gson.internal.LinkedTreeMap;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.DebugLog;
import app.core.MapUtils2;
import app.core.ParseUtil2;

public class HYWebWup extends BaseJsEmitterModule implements ServicePushObserver {

    public static final String TAG = "HYWebWup";

    /* value of subUri in wup resp cb */
    public static final int WUPRSP = 10000;

    /* js param from h5 webpage */
    public static final String PARAM_KEY_URI = "subUri";
    /**
     * These keys name the fields read from the page's request and the fields written into the
     * event maps sent back.
     */
    public static final String PARAM_KEY_DATA = "data";
    public static final String PARAM_KEY_USER_INFO = "userInfo";
    public static final String PARAM_KEY_PACKET = "unitPacket";

    /* url list to be filtered */
    public List<Integer> mSubUriList = new ArrayList<>();

    /**
     * 发送wup请求，结果通过事件回调出去
     */
    @JsApi(compatible = true)
    public void sendWupRequest(Object req) {
        if (req instanceof Map) {
            String data;
            Map reqMap = (Map) req;
            // A missing userInfo becomes an empty string, so the task always gets a value to pass
            // back in its success and failure events.
            Object userInfo = MapUtils2.get(reqMap, PARAM_KEY_USER_INFO, null);
            if (userInfo == null) {
                userInfo = "";
            }
            data = (String) MapUtils2.get(reqMap, PARAM_KEY_PACKET, null);
            // The "unitPacket" string is decoded with Android's DEFAULT Base64 flags, and
            // UniPacket.decode then parses the resulting bytes.
            byte[] packet = android.util.Base64.decode(data.getBytes(), android.util.Base64.DEFAULT);

            UniPacket uniPacket = new UniPacket();
            uniPacket.decode(packet);
            new JsxWupTask(uniPacket, userInfo) {
                @Override
                public void onResponse(UniPacket packet, boolean isCache) {
                    // The response packet is re-encoded to bytes so that it can be sent to the
                    // page as Base64.
                    byte[] packetData = packet.encode();
                    DebugLog.infoWithArgs(HYWebWup.this.getName(), "[h5]wup request %s %s", mServantName, mFuncName);
                    notifyWupRespReceived(packetData, mUserInfo);
                }

                @Override
                public void onError(VolleyError error) {
                    L.error(HYWebWup.this.getName(), "[h5]wup request failed " + error);
                    // A WupError passes its own mCode to the page; any other Volley error, such as
                    // a timeout, reports -1.
                    if (error instanceof WupError) {
                        WupError wupError = (WupError) error;
                        notifyWupRespFailed(mUserInfo, wupError.mCode, "");
                    } else {
                        notifyWupRespFailed(mUserInfo, -1, "");
                    }
                }
            }.execute();
        }
    }

    /**
     * 通知H5页面接口返回结果
     *
     * @param packetData 返回结果
     * @param userInfo   附带信息
     */
    private void notifyWupRespReceived(byte[] packetData, Object userInfo) {
        // The success event carries subUri "10000", the Base64 data, the echoed userInfo and
        // status "ok". Exceptions from onChanged are logged and not rethrown.
        HashMap map = new HashMap<>();
        MapUtils2.put(map, PARAM_KEY_URI, String.valueOf(WUPRSP));
        String base64Data = Base64.encodeToString(packetData);
        MapUtils2.put(map, PARAM_KEY_DATA, base64Data);
        MapUtils2.put(map, PARAM_KEY_USER_INFO, userInfo);
        MapUtils2.put(map, "status", "ok");
        try {
            onChanged(EVENT_ID_TRANSMIT_WUP, map);
        } catch (Exception e) {
            L.info(TAG, "notifyWupRespReceived: " + map);
            L.error(TAG, e);
        }
    }

    /**
     * wup请求失败时，使用此回调
     */
    private void notifyWupRespFailed(Object userInfo, int resultCode, String message) {
        HashMap map = new HashMap<>();
        MapUtils2.put(map, PARAM_KEY_URI, String.valueOf(WUPRSP));
        MapUtils2.put(map, PARAM_KEY_USER_INFO, userInfo);
        // A failure carries no data: the map is wrapped with status "fail", the message and
        // resultCode, so the code sits in the wrap and not in the map.
        Object wrap = WrapUtils.wrap(map, "fail", message, null, resultCode);
        try {
            onChanged(EVENT_ID_TRANSMIT_WUP, wrap);
        } catch (Exception e) {
            L.info(TAG, "notifyWupRespReceived: " + wrap);
            L.error(TAG, e);
        }
    }

    public static final String EVENT_ID_TRANSMIT_WUP = "transmitWup";

    @Override
    public List<String> getCompatiableEventIds() {
        // Only this one event id is declared, and it serves both request replies and pushes.
        return Arrays.asList(EVENT_ID_TRANSMIT_WUP);
    }

    @Override
    public void on(String id, Object extra) {
        // Each on() call adds to the subscription list; earlier entries stay until one of the
        // clearing paths runs.
        super.on(id, extra);

        Object params = extra;
        parseParams(params);
    }

    @Override
    public void register() {
        super.register();
        HySignalProxy.getInstance().addPushObserver(this);
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();

        // Unlike off, onRefresh and onDestroy, unregister clears without first checking that the
        // list is non-empty.
        CrashSafeListUtil.clear(mSubUriList);
        HySignalProxy.getInstance().removePushObserver(this);
        ArkUtils.unregister(this);
    }

    @Override
    public void off(String event) {
        super.off(event);

        // Clears every subUri whichever event name is passed.
        if (!FP.empty(mSubUriList)) {
            CrashSafeListUtil.clear(mSubUriList);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        if (!FP.empty(mSubUriList)) {
            CrashSafeListUtil.clear(mSubUriList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!FP.empty(mSubUriList)) {
            CrashSafeListUtil.clear(mSubUriList);
        }
    }

    /**
     * Only a Gson LinkedTreeMap is read; any other params leave the list unchanged. A missing
     * "subUris" yields an empty list, so nothing is added.
     */
    private void parseParams(Object params) {
        // 这里解析subUris到mSubUriList
        if (params instanceof LinkedTreeMap) {
            LinkedTreeMap map = (LinkedTreeMap) params;

            ArrayList subUris = MapUtils2.get(map, "subUris", new ArrayList<>());
            for (Object subUri : subUris) {
                if (subUri == null) {
                    continue;
                }

                try {
                    double uri;
                    // Gson hands JSON numbers over as Double, so 1025 arrives as 1025.0. Other
                    // types go through their string form with 0 passed as the default.
                    if (subUri instanceof Double) {
                        uri = (double) subUri;
                    } else if (subUri instanceof Float) {
                        uri = (Float) subUri;
                    } else {

                        uri = ParseUtil2.parseDouble(subUri.toString(), 0);
                    }


                    // The cast truncates toward zero, so 1025.9 becomes 1025. The contains check
                    // means repeated subscriptions do not add duplicates.
                    int urii = (int) uri;
                    if (!CrashSafeListUtil.contains(mSubUriList, urii)) {
                        L.debug(getName(), "[parseParams] add uri: %s", urii);
                        CrashSafeListUtil.add(mSubUriList, urii);
                    }
                } catch (Exception e) {
                    // An element that throws during conversion is logged and skipped, and the
                    // remaining elements are still processed.
                    L.error(getName(), "convert from double to int", e);
                }
            }
        }
    }

    @Override
    public String getName() {
        return "HYWup";
    }

    @Override
    public void onReceiveEvent(int subUri, byte[] wupData) {
        // Null payloads are dropped before the subscription check.
        if (wupData == null) {
            return;
        }

        // Pushes for a subUri the page never listed are ignored, so an empty list forwards
        // nothing.
        if (CrashSafeListUtil.contains(mSubUriList, subUri)) {
            notifyCashPushReceived(subUri, wupData);
        }
    }

    /**
     * 通知H5页面wup推送
     */
    private void notifyCashPushReceived(int subUri, byte[] packetData) {
        // Unlike a request reply, a push event carries the real subUri and no userInfo or status.
        HashMap<String, String> map = new HashMap<>();
        MapUtils2.put(map, PARAM_KEY_URI, String.valueOf(subUri));
        String base64Data = Base64.encodeToString(packetData);
        MapUtils2.put(map, PARAM_KEY_DATA, base64Data);
        onChanged(EVENT_ID_TRANSMIT_WUP, map);
    }
}
