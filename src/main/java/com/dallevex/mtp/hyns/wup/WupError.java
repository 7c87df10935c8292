package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.taf.jce.JceStruct;

/**
 * 服务端返回了非成功的 wup 码；mResponse 是同时带回的返回结构（可能为 null）
 */
public class WupError extends DataException {

    public final int mCode;
    public final JceStruct mResponse;

    public WupError(int code, JceStruct response) {
        super("wup error code: " + code);
        mCode = code;
        mResponse = response;
    }

    public WupError(String msg) {
        this(msg, null, -1, null, null, false);
    }

    /**
     * needPrintEntity 时消息带上返回结构；funcName 已在 msg 中
     */
    public WupError(String msg, Throwable cause, int code, String funcName, JceStruct response, boolean needPrintEntity) {
        super(needPrintEntity && response != null ? msg + ", response: " + response : msg, cause);
        mCode = code;
        mResponse = response;
    }
}
