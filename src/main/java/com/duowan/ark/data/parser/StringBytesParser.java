/*
 * Converts between strings and bytes in a charset chosen at construction, UTF-8 by default. An
 * unsupported charset name falls back to the platform default charset in both directions instead
 * of throwing.
 */
package com.duowan.ark.data.parser;

import com.dallevex.mtp.data.exception.ParseException;

import java.io.UnsupportedEncodingException;

/**
 * 解析byte数组 & string
 *
 */
public class StringBytesParser extends Parser<String, byte[]> {

    public static final String DEFAULT_ENCODE = "utf-8";

    public String mEncode;

    public StringBytesParser(){
        this(DEFAULT_ENCODE);
    }

    public StringBytesParser(String encode){
        mEncode = encode;
    }

    @Override
    public byte[] decode(String s) throws ParseException {
        try {
            // A null string throws NullPointerException here, not ParseException.
            return s.getBytes(mEncode);
        } catch (UnsupportedEncodingException e) {
            return s.getBytes();
        }
    }

    @Override
    public String encode(byte[] data) throws ParseException {
        try {
            return new String(data,mEncode);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
