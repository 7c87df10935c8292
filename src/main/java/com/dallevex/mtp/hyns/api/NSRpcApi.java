/*
 * The @NSApi annotation ties this RPC API to NSRpcProtocol. Incoming server requests go to one of
 * two dispatcher types: the synchronous one returns an RpcResponse directly, and the asynchronous
 * one answers later through the RecCallBack it is given.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSRpcProtocol;

import java.util.Arrays;

@NSApi(NSRpcProtocol.class)
public interface NSRpcApi {


    /**
     * 封装了响应的数据的回应包
     */
    class RpcResponse {
        public int bizCode;//业务返回码

        public byte[] rspData;
        public RpcResponse(int rspCode, byte[] rspData) {
            this.bizCode = rspCode;
            // The copy keeps later edits to the caller's array out of the response; a null rspData
            // throws NullPointerException here.
            this.rspData = Arrays.copyOf(rspData, rspData.length);
        }
    }

    interface RecCallBack {
        void onResp(RpcResponse result);
    }

    /**
     * 同步分发回发
     */
    interface RpcDispatcher {
        RpcResponse onSvrReq(int mcpCode, String service, String method, byte[] data);
    }

    /**
     * 异步分发回发
     */
    interface RpcAsynDispatcher {
        void onSvrReq(int mcpCode, String service, String method, byte[] data, RecCallBack resp);
    }

    void setRpcReqDispatcher(RpcDispatcher dispatcher);

    void setRpcReqAsynDispatcher(RpcAsynDispatcher dispatcher);


}
