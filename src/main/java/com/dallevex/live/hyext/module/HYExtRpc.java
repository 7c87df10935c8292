/*
 * Relays "hyext"-scoped RPC packets to JavaScript and routes the replies back. While started,
 * rpcEvent splits each packet's route into module and function, stores the packet's callback under
 * its taskId and emits "HYExtRpcMessage". rpcResponse looks up the callback by "taskID", hands it
 * the reply bytes and removes it. start and stop flip the started flag and the cloud-game active
 * state. stop and instance teardown drop pending callbacks, so later replies find nothing to call.
 */
package com.dallevex.live.hyext.module;

import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.live.cloudgame.ICloudGameService;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.mtp.hyns.api.NSRpcApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ServiceCenter;
import app.core.RpcPacket;
import app.core.SafeArrays;
import app.core.MapUtils2;

/**
 * 将 hyext 作用域的 rpc 请求转发给 JS，并通过 rpcResponse 回传结果
 */
public class HYExtRpc extends BaseHyExtModule {
    public static final String TAG = "HYExtRpc";
    public static final String REACT_CLASS = "HYExtRpc";
    /**
     * Pending reply callbacks keyed by taskId string. The map is written in rpcEvent and read in
     * rpcResponse, which need not share a thread. The synchronized wrapper makes each single map
     * call atomic.
     */
    public Map<String, NSRpcApi.RecCallBack> rpcCallbackMap;
    /**
     * Until start is called, and after stop, incoming packets are discarded.
     */
    public boolean started;

    public HYExtRpc(ReactApplicationContext aReactContext, ReactInstanceManager instanceManager) {
        super(aReactContext,instanceManager);
        rpcCallbackMap = Collections.synchronizedMap(new HashMap<String, NSRpcApi.RecCallBack>());
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        MapUtils2.clear(rpcCallbackMap);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @IASlot(executorID = 1)
    public void rpcEvent(RpcPacket packet) {
        if (!started) {
            return;
        }
        if (!packet.scope.equals("hyext")) {
            return;
        }
        // split takes a regex, so "$" is escaped to match literally. "game$move" gives module
        // "game" and func "move". "a$b$c" ignores "c". A route without "$" is dropped.
        String[] routes = packet.route.split("\\$");
        if (routes.length < 2) {
            return;
        }
        String module = SafeArrays.getString(routes, 0, "");
        String func = SafeArrays.getString(routes, 1, "");
        WritableMap map = Arguments.createMap();
        map.putString("taskID", String.valueOf(packet.taskId));
        map.putString("module", module);
        map.putString("func", func);
        try {
            // The body bytes are decoded with the default charset and re-serialized as JSON. If
            // they are not a JSON object, "data" is left out, but the message is still emitted and
            // the callback stored.
            JSONObject body = new JSONObject(new String(packet.body));
            map.putString("data", body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A repeated taskId replaces the earlier callback, so only the newest can be answered.
        MapUtils2.put(rpcCallbackMap, String.valueOf(packet.taskId), packet.callback);
        L.info(TAG, "addRpc,taskId=" + packet.taskId);

        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("HYExtRpcMessage", map);
    }

    @ReactMethod
    public void rpcResponse(ReadableMap params, Promise promise) {
        // Missing keys default to the empty string. A reply without "taskID" therefore finds no
        // callback.
        String taskId = "";
        if (params.hasKey("taskID")) {
            taskId = params.getString("taskID");
        }
        String data = "";
        if (params.hasKey("data")) {
            data = params.getString("data");
        }
        L.info(TAG, "rpcResponse,taskId=" + taskId + ", data=" + data);
        NSRpcApi.RecCallBack callBack = MapUtils2.get(rpcCallbackMap, taskId, null);
        if (callBack != null) {
            // The reply goes out with code 0 and the data's default-charset bytes. The entry is
            // then removed, so each task is answered at most once. Unknown ids still resolve true.
            callBack.onResp(new NSRpcApi.RpcResponse(0, data.getBytes()));
            MapUtils2.remove(rpcCallbackMap, taskId);
        }
        promise.resolve(true);
    }

    @ReactMethod
    public void start(ReadableMap params, Promise promise) {
        started = true;
        L.info(TAG, "start");
        promise.resolve(true);
        ICloudGameService service = ServiceCenter.getInstance().getService(ICloudGameService.class);
        if (service != null) {
            service.setCloudGameActive(true);
        }
    }

    @ReactMethod
    public void stop(ReadableMap params, Promise promise) {
        started = false;
        promise.resolve(true);
        // Pending callbacks are discarded here, so those tasks never get a reply from this module.
        MapUtils2.clear(rpcCallbackMap);
        L.info(TAG, "stop");
        ICloudGameService service = ServiceCenter.getInstance().getService(ICloudGameService.class);
        if (service != null) {
            service.setCloudGameActive(false);
        }
    }
}
