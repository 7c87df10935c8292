/*
 * Installs, only when test is called, an NSRpcApi dispatcher with the same routing as
 * NSRpcService. getUserId and test on the common servant are answered directly, common/sendWup is
 * relayed as a WUP call built from JSON, and other requests go out as RpcPacket events through
 * ArkUtils.send. Unlike NSRpcService, this dispatcher answers a null user id with code -1. Both
 * the class and the method are marked deprecated.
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
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRpcApi;
import com.dallevex.mtp.utils.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.NetworkResponse2;
import app.core.RpcPacket;

/**
 * @description: 测试
 */

@Deprecated
public class NSRpcTest {

    public static final String TAG = "NSRpc";

    @Deprecated
    public static void test(){
        NS.get(NSRpcApi.class).setRpcReqAsynDispatcher(new NSRpcApi.RpcAsynDispatcher() {
            @Override
            public void onSvrReq(int taskId, String servant, String func, byte[] reqData, NSRpcApi.RecCallBack callBack) {
                L.info(TAG, "taskId=" + taskId + ",servant=" + servant + ", func=" + func + ",reqData=" + new String(reqData));
                if (servant.equals("common")) {
                    if (func.equals("getUserId")) {
                        // getUserId replies code 0 with the serialized user id. When
                        // BaseApi.getUserId() returns null it replies code -1 with the single byte
                        // 1, so the caller gets an answer in both cases.
                        JceStruct rsp = BaseApi.getUserId();
                        if (rsp != null) {
                            byte[] rspData = rsp.toByteArray();
                            callBack.onResp(new NSRpcApi.RpcResponse(0, rspData));
                        } else {
                            callBack.onResp(new NSRpcApi.RpcResponse(-1, new byte[]{1}));
                        }
                        return;
                    } else if (func.equals("test")){
                        // test is a fixed probe that always replies code 0 with the one-byte
                        // payload 1.
                        byte[] rspData = new byte[]{1};
                        callBack.onResp(new NSRpcApi.RpcResponse(0, rspData));
                        return;
                    }
                }

                // The JSON needs "servant", "funcName" and "unitPacket". A parse error is reported
                // as code -1.
                if (servant.equals("common") && func.equals("sendWup")) {
                    try {
                        JSONObject mJSONObject = new JSONObject(new String(reqData));
                        String servantName = mJSONObject.getString("servant");
                        String funName = mJSONObject.getString("funcName");
                        final String unitPacket = mJSONObject.getString("unitPacket");
                        // The request object is null. The WUP body comes from getBody, which
                        // Base64-decodes the caller's unitPacket, and the servant and function
                        // names come from the JSON.
                        new KiwiWupFunction<JceStruct, JceStruct>(null) {
                            @Override
                            public byte[] getBody() {
                                return Base64.decode(unitPacket.getBytes());
                            }

                            @Override
                            public void onError(VolleyError error) {
                                boolean isTimeout = error instanceof TimeoutError;
                                byte[] rspData = new byte[]{1};
                                // Network errors of every kind, timeouts included, map to code -1
                                // with payload 1.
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
                    // Returning here after both the success and the error path keeps sendWup
                    // requests from also being forwarded through ArkUtils.send.
                    return;
                }
                // Any other servant or function, including common functions not handled above, is
                // forwarded with the task id and callback attached.
                ArkUtils.send(new RpcPacket(servant, func, reqData, taskId, callBack));
            }
        });

    }
}
