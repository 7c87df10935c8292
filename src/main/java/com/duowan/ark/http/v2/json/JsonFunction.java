package com.duowan.ark.http.v2.json;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.HttpFunction;
import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.JsonParseException;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

import app.core.NetworkResponse2;

/**
 * 参数为表单、返回为 json 的 http 请求：url = getServerUrl()/getFuncPath()，GET 时参数拼在 url 上，
 * POST 时作为请求体；返回按 getResponseType() 解析
 */
public abstract class JsonFunction<T> extends HttpFunction<T> {

    public static final String PROTOCOL_CHARSET = "utf-8";
    public static final String PROTOCOL_CONTENT_TYPE_GET = "application/json; charset=" + PROTOCOL_CHARSET;
    public static final String PROTOCOL_CONTENT_TYPE_POST = "application/x-www-form-urlencoded ; charset=" + PROTOCOL_CHARSET;

    public Map<String, String> mRequestParamsMap;

    public JsonFunction(Map<String, String> params) {
        mRequestParamsMap = params;
    }

    public abstract String getServerUrl();

    public abstract String getFuncPath();

    @Override
    public Map<String, String> getParams() {
        return mRequestParamsMap;
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(String.valueOf(getServerUrl()));
        String funcPath = getFuncPath();
        if (!TextUtils.isEmpty(funcPath)) {
            builder.append('/').append(funcPath);
        }
        if (getMethod() == Request.Method.GET) {
            builder.append(builder.indexOf("?") < 0 ? '?' : '&').append(encodeParameters(getParams()));
        }
        return builder.toString();
    }

    @Override
    public byte[] encodeBody() {
        try {
            return encodeParameters(getParams()).getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return getMethod() == Request.Method.POST ? PROTOCOL_CONTENT_TYPE_POST : PROTOCOL_CONTENT_TYPE_GET;
    }

    @Override
    public T onReadResponse(NetworkResult result) throws DataException {
        NetworkResponse2 response = result.mRsp;
        String json;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException e) {
            throw new DataException(e);
        }
        try {
            return JsonUtils.parseJsonWithThrowable(json, getResponseType());
        } catch (Throwable e) {
            throw new JsonParseException(json, e);
        }
    }

    /**
     * key=value&...，值为 null 时按空串，key 为 null 的跳过
     */
    public static String encodeParameters(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), PROTOCOL_CHARSET)).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), PROTOCOL_CHARSET));
            }
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return builder.toString();
    }

    /**
     * subclass 继承链上 raw 的第一个泛型参数
     */
    @SuppressWarnings("unchecked")
    public static <C extends Type> C getSuperclassTypeParameter(Class<?> subclass, Type raw) {
        if (subclass == null) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type superClass = subclass.getGenericSuperclass();
        if (!(superClass instanceof ParameterizedType) || !((ParameterizedType) superClass).getRawType().equals(raw)) {
            return getSuperclassTypeParameter(subclass.getSuperclass(), raw);
        }
        return (C) $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }
}
