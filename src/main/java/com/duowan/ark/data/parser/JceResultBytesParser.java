/*
 * Turns response bytes into a Jce struct by forwarding encode and decode to mParser. mParser is
 * built from the response params by joining a JceResultUniPacketParser and a UniPacketBytesParser
 * through transit.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.JceResponseParams;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;

public class JceResultBytesParser<T extends JceStruct> extends ObjectBytesParser<T> {
    public Parser<T, byte[]> mParser;

    public JceResultBytesParser(JceResponseParams<T> params) {
        mParser = new JceResultUniPacketParser<>(params)
                .transit(new UniPacketBytesParser());
    }

    @Override
    public byte[] decode(T t) throws ParseException {
        return mParser.decode(t);
    }

    @Override
    public T encode(byte[] data) throws ParseException {
        return mParser.encode(data);
    }
}
