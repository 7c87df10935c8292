/*
 * Turns a Jce request struct into bytes by forwarding both directions to mParser. mParser is built
 * from the request params by joining a JceRequestUniPacketParser, which wraps the struct in a
 * UniPacket, with a UniPacketBytesParser through transit.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.JceRequestParams;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;

public class JceRequestBytesParser<T extends JceStruct> extends ObjectBytesParser<T> {

    public Parser<T, byte[]> mParser;

    public JceRequestBytesParser(JceRequestParams jceRequestParams) {
        mParser = new JceRequestUniPacketParser<T>(jceRequestParams)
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
