package com.dallevex.mtp.data.exception;

/**
 * json 解析失败，带上原文
 */
public class JsonParseException extends ParseException {

    public final String json;

    public JsonParseException(String json, Throwable cause) {
        super("parse json fail: " + json, cause);
        this.json = json;
    }
}
