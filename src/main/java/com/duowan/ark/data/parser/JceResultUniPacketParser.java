/*
 * Pulls a Jce response struct out of a UniPacket using the keys in the response params. The result
 * code is read under the code key and the struct under the response key. encode throws
 * ParseException for a null packet or a negative code, and the message names the servant and
 * function for tracing.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.JceResponseParams;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;

import app.core.UniPacketUtils;

public class JceResultUniPacketParser<T extends JceStruct> extends Parser<T, UniPacket> {

    public JceResponseParams<T> mParams;

    public JceResultUniPacketParser(JceResponseParams<T> params) {
        mParams = params;
    }

    @Override
    public UniPacket decode(JceStruct jceStruct) throws ParseException {
        return null;
    }

    @Override
    public T encode(UniPacket uniPacket) throws ParseException {
        if (uniPacket == null) {
            throw new ParseException(String.format("uniPacket is null when executing servantName: %s & funcName: %s "
                    , mParams.getServantName(), mParams.getFuncName()));
        }
        //取结果
        int resultCode = UniPacketUtils.getResultCode(uniPacket, mParams.getCodeKey());
        // The struct is decoded before the code is checked, so a ParseException from decoding
        // surfaces ahead of a negative-code error.
        T data = decodePacket(uniPacket);

        // Zero and positive codes count as success. For example, -1 throws, while 0 returns the
        // decoded data, which may be null.
        if (resultCode < 0) {//服务器code 失败
            throw new ParseException(String.format("server return code: %d when executing servantName: %s & funcName: %s "
                    , resultCode, mParams.getServantName(), mParams.getFuncName()));
        }
        return data;
    }

    private T decodePacket(UniPacket uniPacket) throws ParseException {
        String responseKey = mParams.getResponseKey();
        // Without a response key nothing is read, and encode returns null even when the code is a
        // success.
        if (responseKey != null) {
            return UniPacketUtils.getObject(uniPacket, responseKey, mParams.getProxy());
        }
        return null;
    }

}
