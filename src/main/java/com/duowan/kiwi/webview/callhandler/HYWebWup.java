/*
 * Bridges the page and the WUP transport under the script name "HYWup". Its first job is push
 * forwarding. Turning on "transmitWup" with subUris fills mSubUriList and subscribes the module to
 * HybridSubscriberRegistry. Each push for those URIs is then Base64-encoded and emitted back on
 * the same event. Turning the event off, refreshing or destroying clears the set and unsubscribes.
 * Its other jobs: sendWupRequest decodes a Base64 UniPacket, sends it and answers on the same
 * event under the fixed URI WUPRSP. registerGroup joins push groups and keeps a shared reference
 * per group and channel, which onDestroy releases, leaving a group once its count reaches zero.
 */
package com.duowan.kiwi.webview.callhandler;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.biz.wup.hybrid.HybridJceCallback;
import com.duowan.biz.wup.hybrid.HybridWupFunction;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.base.transmit.hybrid.common.IHybridTransmitSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.HybridSubscriberRegistry;
import app.core.ServiceCenter2;
import app.core.WupErrorInfo;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ParseUtil2;
import app.core.UniPacketUtils;

/**
 * Implementing IHybridTransmitSubscriber lets the registry ask getSubscribedUris and deliver data
 * to onReceivedWupData.
 */
public class HYWebWup extends BaseJsEmitterModule implements IHybridTransmitSubscriber {

    public static final String TAG = "HYWebWup";

    /**
     * The page may use the short or the module-qualified event id; isTransmitWupEvent accepts
     * both.
     */
    public static final String EVENT_ID_TRANSMIT_WUP = "transmitWup";
    public static final String FULL_EVENT_ID_TRANSMIT_WUP = "HYWup.transmitWup";

    /**
     * Replies to sendWupRequest carry this value as subUri instead of a pushed URI.
     */
    public static final int WUPRSP = 10000;

    public static final String PARAM_KEY_URI = "subUri";
    public static final String PARAM_KEY_DATA = "data";
    public static final String PARAM_KEY_PACKET = "unitPacket";
    public static final String PARAM_KEY_CHANNEL_TYPE = "channelType";

    /**
     * URIs the page subscribed to; a non-empty set means the module is subscribed, and the
     * registry reads this same set through getSubscribedUris.
     */
    public Set<Integer> mSubUriList = new HashSet<>();

    public static final String DYNAMIC_PREFIX_TAG = "hyadr_unregister_signal_list";
    /**
     * Loaded on first use by hasPrefix and kept for the module's life.
     */
    public List<String> mExclude_prefix_list = null;

    /**
     * Entries are "<groupId>_<channelType>" for each group whose shared reference this module
     * holds. tryUnregisterGroups iterates it inside synchronized, as a synchronized set requires.
     */
    public final Set<String> mSignalingGroups = Collections.synchronizedSet(new HashSet<String>());

    @Override
    public String getName() {
        return "HYWup";
    }

    @Override
    public String getBusiType() {
        return "WebView";
    }

    @Override
    public int getDispatchInterval() {
        // Read from dynamic config on every call, defaulting to 5.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_hybrid_transmit_dispatch_interval_webview", 5);
    }

    @Override
    public List<String> getCompatiableEventIds() {
        return Arrays.asList(EVENT_ID_TRANSMIT_WUP);
    }

    @Override
    public HybridWupError getReportError() {

        IHYWebView webView = this.getWebView();
        // Only an X5 WebView yields a report, with its current URL as the business field;
        // otherwise null is returned.
        if (webView instanceof WebView) {
            HybridWupError error = new HybridWupError();
            error.setBusi(((WebView) webView).getUrl());
            return error;
        }
        return null;
    }

    @Override
    public Set<Integer> getSubscribedUris() {
        return mSubUriList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Group references are released before push forwarding stops.
        tryUnregisterGroups();
        stopObserveWup();
    }

    @Override
    public void on(String eventId, Object param) {

        super.on(eventId, param);

        if (isTransmitWupEvent(eventId)) {

            // The module subscribes only when the parameters leave at least one URI in the set.
            if (param != null && parseParams(param)) {
                HybridSubscriberRegistry.getInstance().subscribe2(this);
            }
        }
    }

    @Override
    public void off(String eventId) {
        super.off(eventId);

        if (isTransmitWupEvent(eventId)) {
            // remove请求
            stopObserveWup();
        }
    }

    private boolean isTransmitWupEvent(String eventId) {
        return FULL_EVENT_ID_TRANSMIT_WUP.equals(eventId) || EVENT_ID_TRANSMIT_WUP.equals(eventId);
    }

    private boolean parseParams(Object param) {

        do {
            // Only a Gson LinkedTreeMap is read; any other parameter adds nothing, and the result
            // then depends on URIs left from earlier calls.
            if (param instanceof LinkedTreeMap) {

                LinkedTreeMap params = (LinkedTreeMap) param;

                Object o = MapUtils.get(params, "subUris", new ArrayList());
                List<?> uriList = (List<?>) o;

                for (Object uri : uriList) {
                    try {
                        // Gson gives JSON numbers as Double, so intValue truncates (1234.0 becomes
                        // 1234); an unparsable string adds -1.
                        if (uri instanceof Number) {
                            int uriInt = ((Number) uri).intValue();
                            CollectionUtils.add(mSubUriList, uriInt);
                        } else if (uri instanceof String) {
                            int uriInt = ParseUtil2.parseInt((String) uri, -1);
                            CollectionUtils.add(mSubUriList, uriInt);
                        } else {
                            ArkUtils.crashIfDebug("[HYWebWup] parse uri error!");
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, "convert from double to int", e);
                    }
                }
            }
        } while (false);

        return !FP.empty(mSubUriList);
    }

    @Override
    public void onReceivedWupData(int uri, byte[] data) {

        // A null payload is dropped and not sent to the page.
        if (data == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onReceivedWupData] uri: %s", uri);
        }
        notifyCashPushReceived(uri, data);
    }

    private static final String KEY_C_FAIL = "fail";

    /**
     * Emits {subUri: uri as decimal text, data: Base64 of the raw bytes} on the short event id.
     */
    private void notifyCashPushReceived(int uri, byte[] data) {

        Map<String, String> message = new HashMap<>();
        MapUtils.put(message, PARAM_KEY_URI, String.valueOf(uri));
        MapUtils.put(message, PARAM_KEY_DATA, Base64.encodeToString(data));

        onChanged(EVENT_ID_TRANSMIT_WUP, message);
    }

    /**
     * Failure reply: subUri "10000" plus the caller's userInfo, wrapped by WrapUtils with status
     * "fail", the message and the error code.
     */
    private void notifyWupRespFailed(Object userInfo, int errCode, String errMsg) {
        Map<String, Object> message = new HashMap<>();
        MapUtils.put(message, PARAM_KEY_URI, String.valueOf(WUPRSP));
        MapUtils.put(message, "userInfo", userInfo);
        onChanged(EVENT_ID_TRANSMIT_WUP, WrapUtils.wrap(message, KEY_C_FAIL, errMsg, null, errCode));
    }

    private static final String KEY_C_OK = "ok";
    /**
     * Success reply: the whole raw response as Base64, the caller's userInfo and status "ok",
     * under subUri "10000".
     */
    private void notifyWupRespReceived(byte[] data, Object userInfo) {

        Map<String, Object> message = new HashMap<>();
        MapUtils.put(message, PARAM_KEY_URI, String.valueOf(WUPRSP));
        MapUtils.put(message, PARAM_KEY_DATA, Base64.encodeToString(data));
        MapUtils.put(message, "userInfo", userInfo);
        MapUtils.put(message, "status", KEY_C_OK);

        onChanged(EVENT_ID_TRANSMIT_WUP, message);
    }

    /**
     * Returns -1 when there is no packet or reading its code throws; the code is read with an
     * empty function name.
     */
    private int parseResponseCode(UniPacket rsp) {
        String wupFuncName = "";
        int code = -1;
        if (rsp != null) {
            try {
                code = UniPacketUtils.getCode(rsp, wupFuncName);
            } catch (Exception e) {
                // an unreadable response keeps -1
            }
        }
        return code;
    }

    private void stopObserveWup() {
        // Clearing and unsubscribing happen only while the set is non-empty, so repeated calls
        // from off, onRefresh and onDestroy are no-ops.
        if (!FP.empty(mSubUriList)) {
            CollectionUtils.clear(mSubUriList);
            HybridSubscriberRegistry.getInstance().unSubscribe(HYWebWup.this);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi
    public void registerGroup (Object params, final JsCallback callback) {
        // A parameter that is not a map returns without calling the callback.
        if (!(params instanceof Map)) { return; }

        Map config = (Map) params;

        final String group = (String) MapUtils.get(config, "group", null);

        final List<?> groupIds = (List<?>) MapUtils.get(config, "groupIds", null);

        // channelType defaults to 5 when the key is absent.
        final int channelType = ((Number) MapUtils.get(config, PARAM_KEY_CHANNEL_TYPE, Integer.valueOf(5))).intValue();

        // Fails with -1 only when both keys are absent.
        if (group == null && groupIds == null) {
            callback.onFailure(-1, "group/groupIds can not be empty");
            return;
        }

        List<String> registG = new ArrayList<>();
        // A non-empty groupIds wins over group, and its empty entries are skipped. An empty
        // groupIds with group set registers group. With group null, an empty list is sent.
        if (!FP.empty(groupIds)) {
            for (Object t : groupIds) {
                if (!FP.empty((String) t)) ListUtils.add(registG, (String)t);
            }
        } else if (group != null){
            ListUtils.add(registG, group);
        }

        NSRegisterApi also = NS.get(NSRegisterApi.class);
        also.registerGroupWithChanSel(registG, channelType, new NSRegisterApi.RegisterPushMsgListener() {

            // Guards the JS callback so the page gets only the first outcome, success or failure;
            // later results are still logged.
            boolean responded = false;

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                WebLog.debug(TAG, "registerGroupWithChanSel failed %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                if (!responded) {
                    responded = true;
                    callback.onFailure(-2, "registerGroupWithChanSel failed " + registResultInfo.getGroupId() + "=" + registResultInfo.getStatus());
                }
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                WebLog.debug(TAG, "joinGroup success %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                if (!responded) {
                    responded = true;
                    callback.onSuccess("");
                }

                // One reference per group and channel, e.g. group "abc" on channel 5 is "abc_5".
                // It is counted once per module even if success is reported again.
                String registID = registResultInfo.getGroupId() + "_" + channelType;
                if (!CollectionUtils.contains(mSignalingGroups, registID, false)) {
                    CollectionUtils.add(mSignalingGroups, registID);
                    HybridSignalMgr.Companion.getInstance().addRefCount(registID);
                    WebLog.info(TAG, "add signaling ref, group:%s", registID);
                }
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi
    public void unRegisterGroup (Object params, final JsCallback callback) {
        // Only asks NS to leave the groups; mSignalingGroups and the HybridSignalMgr counts are
        // left as they are.
        Map config = (Map) params;

        final List<?> groupIds = (List<?>) MapUtils.get(config, "groupIds", null);

        final int channelType = ((Number) MapUtils.get(config, PARAM_KEY_CHANNEL_TYPE, Integer.valueOf(5))).intValue();

        // Fails only when the key is absent; an empty list is sent as it is.
        if (groupIds == null) {
            callback.onFailure(-1, "groupIds can not be empty");
            return;
        }

        List<String> registG = new ArrayList<>();
        if (!FP.empty(groupIds)) {
            for (Object t : groupIds) {
                if (!FP.empty((String) t)) ListUtils.add(registG, (String)t);
            }
        }

        NSRegisterApi also = NS.get(NSRegisterApi.class);
        also.unRegisterGroupWithChanSel(registG, channelType, new NSRegisterApi.UnRegisterPushMsgListener() {

            boolean responded = false;

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                WebLog.debug(TAG, "unRegisterGroupWithChanSel failed %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                if (!responded) {
                    responded = true;
                    callback.onFailure(-2, "unRegisterGroupWithChanSel failed " + registResultInfo.getGroupId() + "=" + registResultInfo.getStatus());
                }
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                WebLog.debug(TAG, "unRegisterGroupWithChanSel success %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                if (!responded) {
                    responded = true;
                    callback.onSuccess("");
                }
            }
        });
    }

    @JsApi(compatible = true)
    public void pingsignal(Object param, final JsCallback callback) {
        if (param instanceof Map) {
            KLog.info(TAG, "ping signal");
            String startTime = MapUtils.get((Map) param, "biz_js_start", "");

            // The page's start time comes as text; a missing or unparsable value becomes 0, which
            // the callback treats as absent.
            long start = !TextUtils.isEmpty(startTime) ? ParseUtil2.parseLong(startTime, 0L) : 0;

            final long finalStart = start;
            final long startMillis = System.currentTimeMillis();

            HashMap<String, Long> params = new HashMap<>();
            MapUtils.put(params, "biz_start", startMillis);

            NSNetUtilApi nsNetUtilApi = NS.get(NSNetUtilApi.class);
            nsNetUtilApi.pingSignal("launch", "pingSignal", params, new NSNetUtilApi.PingCallBack() {
                @Override
                public void onSuccess(Map<String, Long> map) {
                    // With a returned map its entries are kept and biz_end is added. With none,
                    // biz_start and biz_end are filled in here. biz_js_start appears in either
                    // case only when positive.
                    HashMap<String, Object> data = new HashMap<>();
                    if (map != null) {
                        MapUtils.putAll(data, map);
                        MapUtils.put(data, "biz_end", System.currentTimeMillis());

                        if (finalStart > 0) {
                            MapUtils.put(data, "biz_js_start", finalStart);
                        }
                    } else {
                        if (finalStart > 0) {
                            MapUtils.put(data, "biz_end", System.currentTimeMillis());
                            MapUtils.put(data, "biz_js_start", finalStart);
                            MapUtils.put(data, "biz_start", startMillis);
                        } else {
                            MapUtils.put(data, "biz_start", startMillis);
                            MapUtils.put(data, "biz_end", System.currentTimeMillis());
                        }
                    }

                    callback.onSuccess(data);
                    KLog.info(TAG, "pingSignal finish, result:%s", data);
                }

                @Override
                public void onFail(String s) {
                    // The page gets a fixed -1 failure; the detail string is only logged.
                    callback.onFailure(-1, "pingsignal error");
                    KLog.info(TAG, "ping signal error,:%s", s);
                }
            });
        }
    }

    @JsApi(compatible = true)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void sendWupRequest(Object params) {

        if (params instanceof Map) {
            Map paramsMap = (Map) params;

            Object o = MapUtils.get(paramsMap, "userInfo", null);
            // userInfo is echoed in every reply so the page can match it to its request; a missing
            // value becomes "".
            final Object userInfo = o == null ? "" : o;
            String uniPacket = MapUtils.get(paramsMap,PARAM_KEY_PACKET, "");

            o = MapUtils.get(paramsMap, PARAM_KEY_CHANNEL_TYPE, null);
            // A non-numeric channelType becomes null before it reaches HybridWupFunction.
            Number channelType = o instanceof Number ? (Number) o : null;

            // Flag 0 is Android's Base64.DEFAULT.
            byte[] req = android.util.Base64.decode(uniPacket.getBytes(), 0);
            UniPacket reqPacket = new UniPacket();
            reqPacket.decode(req);

            HybridWupFunction function = HybridWupFunction.create(reqPacket, new HybridJceCallback() {

                @Override
                public void onError(WupErrorInfo info) {
                    KLog.error(TAG, "[h5]wup request failed", info);
                    notifyWupRespFailed(userInfo, info.getErrorCode(), info.getErrorMessage());
                }

                @Override
                public void onResponse(byte[] result) {
                    UniPacket resp = new UniPacket();
                    resp.decode(result);
                    int code = parseResponseCode(resp);
                    // Code 0 forwards the raw bytes. Any other code goes through onError with that
                    // code and "code != 0", so the page gets a failure reply.
                    if (code == 0) {
                        notifyWupRespReceived(result, userInfo);
                    } else {
                        onError(new WupErrorInfo(code, "code != 0", new Throwable()));
                    }
                }

            }, channelType);
            function.execute();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        stopObserveWup();
    }

    /**
     * Runs from onDestroy. For each recorded group it drops this module's shared reference and
     * leaves the group only when no reference remains.
     */
    private void tryUnregisterGroups() {
        synchronized (mSignalingGroups) {
            for (String regGroupTmp : mSignalingGroups) {
                if (!FP.empty(regGroupTmp)) {
                    //非0时正在使用引用不能退出注册组
                    if (HybridSignalMgr.Companion.getInstance().subRefCount(regGroupTmp) != 0) {
                        continue;
                    }

                    // group ids are stored as "<groupId>_<channelType>"
                    int channelType = 5;
                    // lastIndexOf keeps underscores inside the id: "live_123_5" gives id
                    // "live_123" and channel 5. A trailing "_" is stripped and keeps channel 5,
                    // and an id with no "_" is used whole with channel 5. A non-numeric suffix
                    // also falls back to 5.
                    int channelTypeIndex = regGroupTmp.lastIndexOf("_");

                    String unRegistID = regGroupTmp;
                    if (channelTypeIndex != -1 && channelTypeIndex != regGroupTmp.length() - 1) {
                        unRegistID = regGroupTmp.substring(0, channelTypeIndex);
                        channelType = ParseUtil2.parseInt(regGroupTmp.substring(channelTypeIndex + 1), 5);
                    } else if (channelTypeIndex == regGroupTmp.length() - 1 ) {
                        unRegistID = regGroupTmp.substring(0, channelTypeIndex);
                    }

                    List<String> unRegisterGroups = new ArrayList<>();
                    // Only ids starting with a configured prefix are left; others stay joined even
                    // at zero references.
                    if (hasPrefix(unRegistID)) {
                        ListUtils.add(unRegisterGroups, unRegistID);

                        NSRegisterApi also = NS.get(NSRegisterApi.class);
                        also.unRegisterGroupWithChanSel(unRegisterGroups, channelType,
                                new NSRegisterApi.UnRegisterPushMsgListener() {
                                    @Override
                                    public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo result) {
                                        WebLog.error(TAG,"leave group faild, group:%s", result.getGroupId());
                                    }

                                    @Override
                                    public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo result) {
                                        WebLog.info(TAG,"leave group success, group:%s", result.getGroupId());
                                    }
                                });
                    }
                }
            }
        }
    }

    private boolean hasPrefix(String groupId) {
        // An empty id never matches, and empty prefixes in the list are skipped.
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }

        if (mExclude_prefix_list == null) {
            mExclude_prefix_list = getExcludePrefixList();
        }

        for (String prefix : mExclude_prefix_list) {
            if (!TextUtils.isEmpty(prefix) && groupId.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private List<String> getExcludePrefixList() {

        // The config value is a JSON array of prefixes; any read or parse error returns the
        // built-in list ["ig"].
        String exclude_prefix_list_default = "['ig']";
        List<String> exclude_prefix_list = Arrays.asList("ig");

        try {
            String exclude_prefix_list_string = ServiceCenter2.getService(IDynamicConfigModule.class).getString(DYNAMIC_PREFIX_TAG, exclude_prefix_list_default);
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(exclude_prefix_list_string);
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> prefix_list = gson.fromJson(jsonElement, type);

            return prefix_list;
        } catch (Exception e) {
            return exclude_prefix_list;
        }
    }
}
