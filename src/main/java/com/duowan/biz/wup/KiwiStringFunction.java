/*
 * Base HTTP request whose reply body is returned as a string, decoded with the charset named in
 * the response headers. Subclasses supply the URL and method, and the base sends an empty
 * form-encoded body over transporter 2 from TransporterHolder with no cache key. requestUrlBatch
 * fires one request per non-empty URL through RequestUrlOnlyFunction, which uses method 0, ignores
 * the body and only logs in debug builds.
 */
package com.duowan.biz.wup;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.io.UnsupportedEncodingException;
import java.util.List;

import com.android.volley.toolbox.HttpHeaderParser;
import app.core.NetworkResponse2;

public abstract class KiwiStringFunction extends HttpFunction<String> {
    public static class RequestUrlOnlyFunction extends KiwiStringFunction {
        public final String url;

        public RequestUrlOnlyFunction(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int getMethod() {
            return 0;
        }

        @Override
        public void onError(DataException e, boolean isFromCache) {
            super.onError(e, isFromCache);
            if (ArkValue.debuggable()) {
                KLog.debug("RequestUrlOnly", "onError" + url, e);
            }
        }

        @Override
        public void onResponse(String response, boolean isFromCache) {
            if (ArkValue.debuggable()) {
                KLog.debug("RequestUrlOnly", "onResponse, url=%s", url);
            }
        }
    }

    public static final String PROTOCOL_CHARSET = "utf-8";
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded ; charset=utf-8";

    /**
     * Each URL gets its own network-only request, so no cached reply is used. Empty entries are
     * skipped, and an empty list only logs in debug builds.
     */
    public static void requestUrlBatch(List<String> urlList) {
        if (FP.empty(urlList)) {
            if (ArkValue.debuggable()) {
                KLog.debug("requestUrlBatch, urlList is empty");
            }
            return;
        }
        for (String url: urlList) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            RequestUrlOnlyFunction function = new RequestUrlOnlyFunction(url);
            function.execute(CacheType.NetOnly);
        }
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.getInstance().getTransporter(2);
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Class<? extends String> getResponseType() {
        return String.class;
    }

    @Override
    public String onReadResponse(NetworkResult result) throws DataException {
        return readJsonFromResponse(result);
    }

    @Override
    public Integer getChannel() {
        return null;
    }

    @Override
    public byte[] encodeBody() {
        return new byte[0];
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    public String readJsonFromResponse(NetworkResult result) throws DataException {
        try {
            NetworkResponse2 rsp = result.mRsp;
            // Uses the charset parameter of the Content-Type header and falls back to utf-8 when
            // none is given; for example, charset=gbk decodes the bytes as GBK.
            String charset = HttpHeaderParser.parseCharset(rsp.headers, PROTOCOL_CHARSET);
            return new String(rsp.data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name crashes debug builds and otherwise yields an empty
            // string instead of throwing.
            ArkUtils.crashIfDebug("LintAutoFix", new DataException(e));
            return "";
        }
    }
}
