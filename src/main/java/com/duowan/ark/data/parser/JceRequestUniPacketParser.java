/*
 * Wraps a Jce struct in a UniPacket addressed by the servant name, function name and request key
 * from the params given at construction. The params' other values are passed along as well, and
 * the params are read again on each decode call.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.JceRequestParams;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;

import app.core.UniPacketUtils;

public class JceRequestUniPacketParser<T extends JceStruct> extends Parser<T, UniPacket> {

    public JceRequestParams mParams;

    public JceRequestUniPacketParser(JceRequestParams jceRequestParams) {
        mParams = jceRequestParams;
    }

    @Override
    public UniPacket decode(T t) throws ParseException {
        return UniPacketUtils.create(mParams.getServantName(), mParams.getFuncName()
                , mParams.getRequestKey(), t, mParams.getOtherParams());
    }

    @Override
    public T encode(UniPacket uniPacket) throws ParseException {
        return null;
    }
}
