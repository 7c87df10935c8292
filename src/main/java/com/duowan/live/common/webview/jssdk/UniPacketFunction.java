/*
 * Base for HTTP calls whose body and response are UniPacket-encoded. A subclass turns its request
 * into a UniPacket through parseResponseToUniPacket, which encodeBody and getUniPacketBody use,
 * and reads its typed result from the packet decoded in onReadResponse. All instances share one
 * static executor built with a single HttpFunctionFilter. Requests are always POST with normal
 * priority and gzip headers.
 */
package com.duowan.live.common.webview.jssdk;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.duowan.auk.http.v2.HttpFunction;
import com.duowan.auk.http.v2.executor.MultiFunctionExecutor;
import com.duowan.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.HttpFunctionFilter;
import app.core.MapUtils2;
import app.core.RawResponse;

public abstract class UniPacketFunction<Req, Rsp> extends HttpFunction<Rsp> {
    public static final String PROTOCOL_CONTENT_TYPE = "application/multipart-formdata";
    public Req mReq;
    public static MultiFunctionExecutor mMultiFunctionExecutor;
	static {
		boolean shouldInit = true;
		if (shouldInit) {
			synchronized (UniPacketFunction.class) {
				if (mMultiFunctionExecutor == null) {
					ArrayList filters = new ArrayList<>();
					CrashSafeListUtil.add(filters, new HttpFunctionFilter());
					mMultiFunctionExecutor = new MultiFunctionExecutor(filters);
				}
			}
		}
	}

    /**
     * Every instance is bound to the shared executor made in the static block.
     */
    public UniPacketFunction(Req req) {
        mReq = req;
        setFunctionExecutor(mMultiFunctionExecutor);
    }

    public abstract String getFuncName();

    public abstract String getServantName();

    public abstract UniPacket parseResponseToUniPacket(Req response);

    public abstract Rsp readResponseFromUniPacket(UniPacket response) throws VolleyError;

    /**
     * Requests with the same function name share a cache key.
     */
    @Override
    public String getCacheKey() {
        return getFuncName();
    }

    @Override
    public final Map<String, String> getParams() {
        return super.getParams();
    }

    /**
     * Builds a new map on each call, holding the two gzip headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>() {
            {
                MapUtils2.put(this, "Accept-Encoding", "gzip");
                MapUtils2.put(this, "Content-Encoding", "gzip");
            }
        };
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    public byte[] encodeBody() {
        return parseResponseToUniPacket(getRequest()).encode();
    }

    /**
     * 获取上传数据对应的UniPacket 子类可根据需要自行选择
     */
    public UniPacket getUniPacketBody() {
        return parseResponseToUniPacket(getRequest());
    }

    /**
     * Bytes that fail to decode are wrapped in a VolleyError; only a decoded packet reaches
     * readResponseFromUniPacket.
     */
    @Override
    public Rsp onReadResponse(RawResponse response) throws VolleyError {
        UniPacket packet = new UniPacket();
        try {
            packet.decode(response.data);
        } catch (Exception e) {
            throw new VolleyError(e);
        }
        return readResponseFromUniPacket(packet);
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    public Req getRequest() {
        return mReq;
    }

    public String requestToString(Req req) {
        return String.valueOf(req);
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    /**
     * Lists url, servant and function name, then the request on its own line when non-null, then
     * the parent's description.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("url = ").append(getUrl()).append(", servantName = ").append(getServantName())
                .append(", funcName = ").append(getFuncName());

        Req req = getRequest();
        if (req != null) {
            sb.append("\nrequest --- ").append(requestToString(req));
        }

        sb.append("\n[addr:").append(super.toString()).append("]");
        return sb.toString();
    }
}
