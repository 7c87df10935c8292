/*
 * Moves a response object in and out of a MemoryResult. encode wraps the object in a new RspCache;
 * decode returns the stored mRsp cast to Rsp.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.ParseException;

public class MemoryParser<Rsp> extends Parser<MemoryResult, Rsp> {
    @Override
    public Rsp decode(MemoryResult memoryResult) throws ParseException {
        try {
            return (Rsp) memoryResult.mRsp;
        } catch (ClassCastException e) {
            throw new ParseException(e);
        }
    }

    @Override
    public MemoryResult encode(Rsp rsp) throws ParseException {
        // A fresh RspCache is created on each call, and rsp is passed in without a null check.
        return new MemoryResult(new RspCache<>(rsp));
    }
}
