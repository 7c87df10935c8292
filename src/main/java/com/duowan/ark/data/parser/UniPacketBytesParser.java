/*
 * Serialises a UniPacket to bytes with its own encode, and rebuilds one from bytes by decoding
 * them into a freshly created UniPacket.
 */
package com.duowan.ark.data.parser;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.ParseException;

public class UniPacketBytesParser extends Parser<UniPacket, byte[]> {

    @Override
    public byte[] decode(UniPacket uniPacket) throws ParseException {
        return uniPacket.encode();
    }

    @Override
    public UniPacket encode(byte[] data) throws ParseException {
        UniPacket result = new UniPacket();
        result.decode(data);
        return result;
    }
}
