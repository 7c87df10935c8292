/*
 * Bridges native data to the JS page through onChange, each message as a map keyed by "subUri". It
 * forwards two kinds of data: channel pushes whose uri the page asked for, and WUP results posted
 * on the event bus. onStart subscribes the dispatcher, registers for events and then parses
 * "subUris". onStop clears the uri list and undoes both registrations. Payload bytes travel as
 * Base64 text, and WUP results carry the fixed uri 10000 so the page can tell them apart from
 * pushes.
 */
package com.duowan.kiwi.base.transmit.hybrid.webview;

import com.dallevex.mtp.utils.Base64;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.IDispatcher;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.TransmitDispatcher;
import com.duowan.ark.ArkUtils;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import app.core.WupResponseEvent;

/**
 * 打通jsBridge and wupCache
 */
public class WupTransmit extends BaseJsListener {

    private static final String TAG = "WupTransmit";

    /**
     * Holds the subscribed uris with no duplicates. Only pushes whose uri appears here reach the
     * page.
     */
    private List<Integer> mSubUriList = new ArrayList<>();
    private static final String PARAM_KEY_URI = "subUri";
    private static final String PARAM_KEY_DATA = "data";

    private static final int WUPRSP = 10000;

    private IDispatcher mDispatch = new TransmitDispatcher() {

        @Override
        public boolean dispatch(int uri, byte[] data) {
            onReceiveEvent(uri, data);
            // Reports true for every push, including pushes dropped for null data or an
            // unsubscribed uri.
            return true;
        }
    };

    @Override
    public void onStart() {
        ServiceCenter2.getService(IChannelMsgPusher.class).subscribe(mDispatch);
        ArkUtils.register(this);
        // Runs after subscribe, so a push arriving in between finds an empty mSubUriList and is
        // not forwarded.
        parseParams();
    }

    private void parseParams() {
        Object param = getParam();
        // Expects a Gson LinkedTreeMap, and any other map type fails this cast. A missing
        // "subUris" entry yields an empty list.
        LinkedTreeMap<String, Object> params = (LinkedTreeMap<String, Object>) param;
        List<Object> uriList = (List<Object>) MapUtils.get(params, "subUris", new ArrayList());
        for (Object o : uriList) {
            try {

                int uriInt;
                if (o instanceof Number) {
                    // Gson decodes untyped JSON numbers as Double, so 6340.0 becomes 6340 here,
                    // and fractions are truncated.
                    uriInt = ((Number) o).intValue();
                } else if (o instanceof String) {
                    uriInt = Integer.parseInt((String) o);
                } else {
                    // This is caught just below. An entry that is neither a number nor a string,
                    // or an unparsable string, is logged and skipped while the remaining entries
                    // still parse.
                    throw new NumberFormatException("wtf is " + o);
                }
                if (!ListUtils.contains(mSubUriList, uriInt)) {
                    ListUtils.add(mSubUriList, uriInt);
                }

            } catch (Exception e) {
                KLog.error(TAG, "convert from double to int", e);
            }
        }
    }

    @Override
    public void onStop() {
        ListUtils.clear(mSubUriList);
        ServiceCenter2.getService(IChannelMsgPusher.class).unSubscribe(mDispatch);
        ArkUtils.unregister(this);
    }

    private void onReceiveEvent(int uri, byte[] data) {
        if (data == null) {
            return;
        }
        if (ListUtils.contains(mSubUriList, uri)) {
            notifyCashPushReceived(uri, data);
        }
    }

    @Subscribe
    public void onWupResp(WupResponseEvent event) {
        // Zero means success. Any other code sends a failure result that carries the same userInfo
        // as the request event.
        if(event.resultCode==0){
            notifyWupRespReceived(event.data, event.userInfo);
        }else{
            // 处理错误信息
            notifyWupRespFailed(event.userInfo, event.resultCode, event.errorMessage);
        }
    }

    private void notifyCashPushReceived(int uri, byte[] data) {

        Map<String, String> param = new HashMap<>();
        MapUtils.put(param, PARAM_KEY_URI, String.valueOf(uri));
        MapUtils.put(param, PARAM_KEY_DATA, Base64.encodeToString(data));
        onChange(param);
    }

    private void notifyWupRespReceived(byte[] data, Object userInfo){
        Map<String, Object> param = new HashMap<>();
        MapUtils.put(param, PARAM_KEY_URI, String.valueOf(WUPRSP));
        MapUtils.put(param, PARAM_KEY_DATA, Base64.encodeToString(data));
        MapUtils.put(param, "userInfo", userInfo);
        MapUtils.put(param, "status", "ok");
        onChange(param);
    }

    private void notifyWupRespFailed(Object userInfo, int code, String msg){
        Map<String, Object> param = new HashMap<>();
        MapUtils.put(param, PARAM_KEY_URI, String.valueOf(WUPRSP));
        MapUtils.put(param, "userInfo", userInfo);

        // Unlike the success map, this one carries no data. Status, message and code are added by
        // WrapUtils.wrap instead of being set as keys here.
        onChange(WrapUtils.wrap(param, "fail", msg, null, code));
    }
}
