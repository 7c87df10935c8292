/*
 * Maps a response object to JSON bytes and back with Gson, using the target class given at
 * construction. The charset defaults to UTF-8, and an unsupported charset name falls back to the
 * platform default charset instead of failing.
 */
package com.duowan.ark.data.parser;

import com.google.gson.Gson;
import com.dallevex.mtp.data.exception.ParseException;

import java.io.UnsupportedEncodingException;

/**
 * Json 返回数据解析
 *
 */
public class JsonRspBytesParser<Rsp> extends Parser<Rsp, byte[]> {

    /**
     * A single Gson instance serves both directions.
     */
    public Gson mGson = new Gson();
    public Class<Rsp> mRspClass;
    public String mCharSet;
    public static final String PROTOCOL_CHARSET = "utf-8";

    public JsonRspBytesParser(Class<Rsp> rsp) {
        this(rsp, PROTOCOL_CHARSET);
    }

    public JsonRspBytesParser(Class<Rsp> rsp, String charSet) {
        mRspClass = rsp;
        mCharSet = charSet;
    }

    @Override
    public byte[] decode(Rsp rsp) throws ParseException {
        String jsonText = mGson.toJson(rsp);
        if (jsonText == null) {
            throw new ParseException(String.format("json text is null when parse %s", rsp));
        }
        try {
            return jsonText.getBytes(mCharSet);
        } catch (UnsupportedEncodingException e) {
            return jsonText.getBytes();
        }
    }

    @Override
    public Rsp encode(byte[] data) throws ParseException {
        String jsonText;
        try {
            jsonText = new String(data, mCharSet);
        } catch (UnsupportedEncodingException e) {
            jsonText = new String(data);
        }
        try {
            // Any Gson failure, such as malformed JSON or a field type mismatch, is rethrown as
            // ParseException, so callers handle one exception type.
            return mGson.fromJson(jsonText, mRspClass);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }
}
