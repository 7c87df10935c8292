/*
 * Base for HTTP calls whose parameters are a string map and whose response is JSON decoded into
 * the type argument a subclass gives. Subclasses supply the server URL and function path. getUrl
 * joins them and, for GET, appends the URL-encoded parameters, while encodeBody turns the same
 * encoded string into the body bytes. On response, the bytes are decoded with the response charset
 * and parsed by JsonUtils into the class that getSuperclassTypeParameter finds in the concrete
 * subclass's declaration.
 */
package com.dallevex.sdk.upload;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.JsonParseException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import app.core.CharsetUtils;

abstract public class JsonFunction<T> extends HttpFunction<T> {

    public static final String TAG = "JsonFunction";

    public static final String PROTOCOL_CHARSET = "utf-8";

    public static final String PROTOCOL_CONTENT_TYPE_GET = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    public static final String PROTOCOL_CONTENT_TYPE_POST = String.format("application/x-www-form-urlencoded ; charset=%s", PROTOCOL_CHARSET);

    /**
     * Used for both the query string and the body; it is the map passed to the constructor.
     */
    public Map<String, String> mRequestParamsMap;
    public JsonFunction(Map<String, String> mRequestParamsMap) {
        super();
        this.mRequestParamsMap = mRequestParamsMap;
    }

    @Override
    public byte[] encodeBody() {
        try {
            // Returns null only if utf-8 cannot be encoded.
            return getParamsString().getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Map<String, String> getParams() {
        // This method is final, so subclasses change the parameters only through
        // mRequestParamsMap.
        return mRequestParamsMap;
    }

    @Override
    final public String getUrl() {

        StringBuilder builder = new StringBuilder(getServerUrl());

        String funcPath = getFuncPath();
        // A null or empty path leaves the server URL unchanged.
        if (!TextUtils.isEmpty(funcPath)) {
            builder.append("/").append(funcPath);

        }
        // 0: GET
        if (getMethod() == 0) {
            // '&' is used when the URL already holds a query. Example: funcPath "up" and params
            // {a=1} give the server URL plus "/up?a=1&", the trailing '&' coming from
            // encodeParameters; with no params the URL ends in '?'.
            int idx = builder.indexOf("?");

            if(idx < 0) {
                builder.append('?');
            } else {
                builder.append('&');
            }

            builder.append(getParamsString());
        }

        return builder.toString();
    }

    private String getParamsString() {
        return encodeParameters(getParams(), PROTOCOL_CHARSET);
    }

    public String encode(String s, String enc) throws UnsupportedEncodingException {
        // URLEncoder uses form encoding, so a space becomes '+'.
        return URLEncoder.encode(s, enc);
    }

    public String encodeParameters(Map<String, String> params, String paramsEncoding) {
        // A map that FP.empty reports as empty yields the empty string.
        if(FP.empty(params)) return "";

        StringBuilder encodedParams = new StringBuilder();
        try {

            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with a null key are skipped, and a null value is sent empty, so key k
                // becomes "k=". Every pair, including the last, ends with '&'.
                if (key == null) {
                    MTPApi.LOGGER.info(TAG, "key is empty, entrySet = " + entrySet);
                    continue;
                }
                if (value == null) {

                    YCLog.info(TAG,"value is empty, key = " + key);
                    value = "";
                }
                encodedParams.append(encode(key,paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(encode(value,paramsEncoding));
                encodedParams.append('&');
            }

            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            return "";
        }
    }

    @Override
    public T onReadResponse(NetworkResult ret) throws DataException {
        // Decodes the body to text, then parses it into the type found by getResponseType.
        return parseJson(readJsonFromResponse(ret), getResponseType());
    }

    public abstract String getServerUrl();

    public abstract String getFuncPath();

    @Override
    public Class<T> getResponseType() {
        // The search starts at the runtime class, so it works for named and anonymous subclasses
        // that fix T. Example: a class declared as extending JsonFunction<Foo> yields Foo.
        return getSuperclassTypeParameter(getClass(),JsonFunction.class);
    }

    public String readJsonFromResponse(NetworkResult ret) throws DataException {
        try {
            // The response charset is parsed with utf-8 given as the fallback argument; an
            // unsupported charset becomes a DataException.
            return new String(ret.mRsp.data,
                    CharsetUtils.parseCharset(ret.mRsp.charset, PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException e) {
            throw new DataException(e);
        }
    }


    @Override
    public String getBodyContentType() {

        // 1: POST
        if(getMethod() == 1) {
            // Only POST gets the form content type; every other method is labelled as JSON.
            return PROTOCOL_CONTENT_TYPE_POST;
        }
        return PROTOCOL_CONTENT_TYPE_GET;
    }

    public <E> E parseJson(String json, Class<? extends E> clazz) throws DataException {

        try {
            // Any Throwable from parsing, not only checked exceptions, is wrapped together with
            // the JSON text.
            return JsonUtils.parseJsonWithThrowable(json, clazz);
        } catch (Throwable e) {
            throw new JsonParseException(json, e);
        }
    }

    /**
     * 传入类型中找到父类参数类型
     *
     * @param subclass  起始查找的类
     * @param raw       父类的原始类型
     * @return 父类的第一个泛型参数类型
     */
    public static <T extends Type> T getSuperclassTypeParameter(Class<?> subclass, Type raw) {
        if (subclass == null) {
            // Reached when the climb goes past Object without finding raw.
            throw new RuntimeException("Missing type parameter.");
        }
        Type superClass = subclass.getGenericSuperclass();

        // A missing superclass or one with no type arguments cannot carry T, so the search climbs
        // one level higher.
        if (superClass == null || superClass instanceof Class) {

            return getSuperclassTypeParameter(subclass.getSuperclass(), raw);
        }

        ParameterizedType parameterized = (ParameterizedType) superClass;
        if (!parameterized.getRawType().equals(raw)) {
            // A generic superclass of another raw type, such as HttpFunction<T> seen from
            // JsonFunction itself, is skipped the same way.
            return getSuperclassTypeParameter(subclass.getSuperclass(), raw);
        }

        // Only the first type argument is used; Gson's canonicalize gives its canonical Type form.
        return (T) $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}
