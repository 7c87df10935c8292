/*
 * Abstract base for HTTP functions whose wire format is a UniPacket. A subclass supplies the
 * servant and function names and two conversions: request to outgoing packet
 * (parseResponseToUniPacket) and decoded packet to result (readResponseFromUniPacket). Each
 * request is a POST at normal priority with gzip headers, cached by function name, and run on one
 * static executor shared by every instance. Incoming bytes are decoded in onReadResponse, and only
 * then handed to readResponseFromUniPacket.
 */
package com.dallevex.live.rn.wup;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.duowan.auk.http.v2.HttpFunction;
import com.duowan.auk.http.v2.executor.MultiFunctionExecutor;
import com.duowan.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.RawResponse;
import app.core.RequestDecorator;

public abstract class UniPacketFunction<Req, Rsp> extends HttpFunction<Rsp> {

    public static final String PROTOCOL_CONTENT_TYPE = "application/multipart-formdata";

    /**
     * Public and not final: reassigning it affects only instances built afterwards, since the
     * constructor reads it once.
     */
    public static MultiFunctionExecutor mMultiFunctionExecutor;

    static {
        if (null == mMultiFunctionExecutor) {
            synchronized (UniPacketFunction.class) {
                if (null == mMultiFunctionExecutor) {
                    // Runs once at class initialisation; the executor gets a decorator list
                    // holding a RequestDecorator.
                    ArrayList decoratorList = new ArrayList<>();
                    CrashSafeListUtil.add(decoratorList, new RequestDecorator());
                    mMultiFunctionExecutor = new MultiFunctionExecutor(decoratorList);
                }
            }
        }
    }

    public Req mReq;

    public UniPacketFunction(Req req) {
        mReq = req;
        // Every instance uses the shared executor, so the decorator applies to all of them.
        setFunctionExecutor(mMultiFunctionExecutor);
    }

    public byte[] encodeBody() {
        // Same conversion as getUniPacketBody followed by encode.
        return parseResponseToUniPacket(getRequest()).encode();
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public String getCacheKey() {
        // Two requests with the same function name but different bodies therefore share one cache
        // key.
        return getFuncName();
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>() {
            {
                // 声明接收GZIP压缩格式
                MapUtils2.put(this, "Accept-Encoding", "gzip");

                // 声明请求GZIP压缩格式
                MapUtils2.put(this, "Content-Encoding", "gzip");
            }
        };
    }

    @Override
    public final Map<String, String> getParams() {
        return super.getParams();
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public Req getRequest() {
        return mReq;
    }

    public UniPacket getUniPacketBody() {
        return parseResponseToUniPacket(getRequest());
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    public abstract String getServantName();

    public abstract String getFuncName();

    public abstract UniPacket parseResponseToUniPacket(Req request);

    public abstract Rsp readResponseFromUniPacket(UniPacket response) throws VolleyError;

    @Override
    public Rsp onReadResponse(RawResponse response) throws VolleyError {
        UniPacket packet = new UniPacket();
        try {
            // A decode failure is rethrown as VolleyError so it takes the normal error path
            // instead of escaping as another exception type.
            packet.decode(response.data);
        } catch (Exception e) {
            throw new VolleyError(e);
        }
        return readResponseFromUniPacket(packet);
    }

    public String requestToString(Req req) {
        // Relies on the request's own toString; a null request gives the text "null".
        String json = String.valueOf(req);
        return json;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Calling these getters can have side effects in subclasses, such as HybridWupFunction
        // storing the names in fields.
        sb.append("url = ").append(getUrl());
        sb.append(", servantName = ").append(getServantName());
        sb.append(", funcName = ").append(getFuncName());

        Req request = getRequest();
        if (null != request) {
            sb.append("\nrequest --- ").append(requestToString(request));
        }

        // The base toString is appended so two otherwise identical entries can be told apart in
        // logs.
        sb.append("\n[addr:").append(super.toString()).append("]");

        return sb.toString();
    }
}
