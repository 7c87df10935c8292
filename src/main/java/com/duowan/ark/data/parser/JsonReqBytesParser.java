/*
 * Builds a form-style request body from a string map. Each entry becomes key=value, with both
 * sides URL-encoded in mCharSet, and entries are joined by '&' before the text is turned into
 * bytes. Null keys are logged and skipped; null values are logged and sent as empty strings.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.utils.FP;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

/**
 * Json请求参数解析
 *
 */
public class JsonReqBytesParser extends Parser<Map<String, String>, byte[]> {

    /**
     * Charset that decode uses to turn the finished query string into bytes. It is also the
     * default value of mCharSet.
     */
    public static final String PROTOCOL_CHARSET = "utf-8";
    public static final String TAG = "JsonRequestParser";

    /**
     * Charset handed to URLEncoder for keys and values. If the name is unsupported,
     * encodeParameters returns an empty string.
     */
    public String mCharSet;

    public JsonReqBytesParser() {
        this(PROTOCOL_CHARSET);
    }

    public JsonReqBytesParser(String charSet) {
        this.mCharSet = charSet;
    }

    @Override
    public byte[] decode(Map<String, String> map) throws ParseException {
        try {
            return getParamsString(map).getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Map<String, String> encode(byte[] data) throws ParseException {
        return null;
    }

    private String getParamsString(Map<String, String> params) {
        return encodeParameters(params, mCharSet);
    }

    private String encodeParameters(Map<String, String> params, String paramsEncoding) {
        // When FP.empty reports the map as empty, the body is the empty string, so decode yields a
        // zero-length array.
        if(FP.empty(params)){
            return "";
        }
        StringBuilder encodedParams = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(key == null){
                    KLog.info(TAG,"key is empty, entrySet = " + entrySet);
                    continue;
                }
                if(value ==null){
                    KLog.info(TAG,"value is empty, key = " + key);
                    value = "";
                }
                encodedParams.append(URLEncoder.encode(key, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(value, paramsEncoding));
                // Every entry, the last one included, is followed by '&', in the map's iteration
                // order. For example, {a=1, b=x y} gives "a=1&b=x+y&".
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            return "";
        }
    }
}
