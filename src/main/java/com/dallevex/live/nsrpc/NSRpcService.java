/*
 * Answers RPC requests pushed from the network layer and keeps a registry of handlers keyed by
 * servant and function name. The shared instance comes from InstanceHolder. Its onCreate installs
 * a dispatcher on NSRpcApi that answers some common-servant calls itself, relays sendWup requests
 * as WUP calls and forwards everything else as an RpcPacket through ArkUtils.send. register,
 * unRegister and find all lock mutex, so changes to funcMap stay consistent across threads.
 */
package com.dallevex.live.nsrpc;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.auk.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRpcApi;
import com.dallevex.mtp.utils.Base64;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.MapUtils2;
import app.core.NetworkResponse2;
import app.core.RpcPacket;
import app.core.ScreenLifecycle;

@InitServiceType(type = "ASYN")
public class NSRpcService extends ScreenLifecycle implements INSRpcService {
    public static final String TAG = "NSRpcService";

    /**
     * Lock for every read and write of funcMap.
     */
    public Object mutex = new Object();
    /**
     * Two-level registry mapping a servant name to a map of function name to handler.
     */
    public HashMap<String, HashMap<String, INSRpcFunc>> funcMap = new HashMap<>();

    public static NSRpcService getInstance() {
      return InstanceHolder.get();
    }

    /**
     * The JVM creates instance when this class is first initialized, which gives one lazily built,
     * shared NSRpcService.
     */
    public static class InstanceHolder {
        public static final NSRpcService instance = new NSRpcService();

        public static NSRpcService get() {
            return instance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startNSRpc();
    }

    private void startNSRpc(){
        L.info(TAG, "startNSRpc");
        NS.get(NSRpcApi.class).setRpcReqAsynDispatcher(new NSRpcApi.RpcAsynDispatcher() {
            @Override
            public void onSvrReq(int taskId, String servant, String func, byte[] reqData, NSRpcApi.RecCallBack callBack) {
                L.info(TAG, "taskId=" + taskId + ",servant=" + servant + ", func=" + func + ",reqData=" + new String(reqData));
                // The common servant's getUserId and test calls are handled here and return at
                // once, so they never reach the sendWup branch or ArkUtils.send. test always
                // replies code 0 with the single byte 1.
                if (servant.equals("common")) {
                    if (func.equals("getUserId")) {
                        // When a user id is available, the reply is code 0 with its Jce-serialized
                        // bytes.
                        JceStruct rsp = BaseApi.getUserId();
                        if (rsp != null) {
                            byte[] rspData = rsp.toByteArray();
                            callBack.onResp(new NSRpcApi.RpcResponse(0, rspData));
                        }
                        return;
                    } else if (func.equals("test")){
                        byte[] rspData = new byte[]{1};
                        callBack.onResp(new NSRpcApi.RpcResponse(0, rspData));
                        return;
                    }
                }

                // The JSON body must contain "servant", "funcName" and "unitPacket" (Base64
                // UniPacket). If any key is missing, the JSONException is printed and code -1 is
                // sent with the payload {1}.
                if (servant.equals("common") && func.equals("sendWup")) {
                    try {
                        JSONObject mJSONObject = new JSONObject(new String(reqData));
                        String servantName = mJSONObject.getString("servant");
                        String funName = mJSONObject.getString("funcName");
                        final String unitPacket = mJSONObject.getString("unitPacket");
                        // Sends the caller's ready-made packet as a WUP request. getBody supplies
                        // the bytes, and getServantName/getFuncName supply the names read from the
                        // JSON.
                        new KiwiWupFunction<JceStruct, JceStruct>(null) {
                            @Override
                            public byte[] getBody() {
                                // unitPacket holds Base64 text, so the body sent is its decoded
                                // bytes.
                                return Base64.decode(unitPacket.getBytes());
                            }

                            @Override
                            public void onError(VolleyError error) {
                                boolean isTimeout = error instanceof TimeoutError;
                                byte[] rspData = new byte[]{1};
                                // Any network error, timeout or not, is reported as code -1 with
                                // the single byte 1.
                                callBack.onResp(new NSRpcApi.RpcResponse(-1, rspData));
                            }

                            @Override
                            public String getFuncName() {
                                return funName;
                            }

                            @Override
                            public String getServantName() {
                                return servantName;
                            }

                            @Override
                            public JceStruct onReadResponse(NetworkResult networkResult) throws DataException {
                                NetworkResponse2 data = networkResult.mRsp;
                                L.info(TAG, "onReadResponse:" + data.statusCode + "," + data.data);
                                UniPacket mUniPacket = new UniPacket();
                                try {
                                    byte[] result = data.data;
                                    UniPacket uniPacket = new UniPacket();
                                    try {
                                        // decoding only validates the packet; the raw bytes are returned
                                        uniPacket.decode(data.data);
                                    } catch (Exception e) {
                                        throw new DataException(e);
                                    }
                                    String rspData = Base64.encodeToString(result);
                                    callBack.onResp(new NSRpcApi.RpcResponse(0, rspData.getBytes()));
                                    return null;
                                } catch (Exception e) {
                                    throw new DataException(e);
                                }
                            }

                            @Override
                            public JceStruct getRspProxy() {
                                return null;
                            }

                            @Override
                            public void onResponse(JceStruct rsp, boolean cache) {

                            }
                        }.execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onResp(new NSRpcApi.RpcResponse(-1, new byte[]{1}));
                    }
                    return;
                }
                // Every request not answered above, from any servant, is passed on with its task
                // id and callback attached.
                ArkUtils.send(new RpcPacket(servant, func, reqData, taskId, callBack));
            }
        });

    }

    /**
     * Adds rpcFunc under servant and func, creating the servant's inner map the first time that
     * servant is seen. For example, register("a","f1",x) followed by register("a","f2",y) leaves
     * one inner map for "a" holding both f1 and f2.
     */
    public void register(String servant, final String func, final INSRpcFunc rpcFunc) {
        synchronized (mutex) {
            HashMap<String, INSRpcFunc> maps;
            if (MapUtils2.containsKey(funcMap,servant, false)) {
                maps = MapUtils2.get(funcMap,servant, null);
            } else {
                maps = new HashMap<>();
                MapUtils2.put(funcMap, servant, maps);
            }
            MapUtils2.put(maps,func, rpcFunc);
        }
    }

    /**
     * Removes the handler stored for func under servant. An unknown servant is a no-op, and the
     * servant's inner map stays in funcMap even when it becomes empty.
     */
    public void unRegister(String servant, final String func, final INSRpcFunc rpcFunc) {
        synchronized (mutex) {
            if (MapUtils2.containsKey(funcMap,servant, false)) {
                HashMap<String, INSRpcFunc> maps = MapUtils2.get(funcMap,servant, null);
                MapUtils2.remove(maps,func);
            }
        }
    }

    /**
     * Returns the handler for servant and func, or null when that servant or function was never
     * registered or has been removed.
     */
    public INSRpcFunc find(String servant, String func) {
        synchronized (mutex) {
            INSRpcFunc rpcFunc = null;
            if (MapUtils2.containsKey(funcMap,servant, false)) {
                HashMap<String, INSRpcFunc> maps = MapUtils2.get(funcMap,servant, null);
                rpcFunc = MapUtils2.get(maps,func, null);
            }
            return rpcFunc;
        }
    }

}
