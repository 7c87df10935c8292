/*
 * Converts between a NetworkResult and the raw data of its NetworkResponse2. decode reads
 * mRsp.data, and encode wraps the bytes in a new response.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.NetworkResult;
import com.dallevex.mtp.data.exception.ParseException;

import app.core.NetworkResponse2;

public class NetResultBytesParser extends Parser<NetworkResult, byte[]> {

    @Override
    public byte[] decode(NetworkResult netResult) throws ParseException {
        return netResult.mRsp.data;
    }

    @Override
    public NetworkResult encode(byte[] data) throws ParseException {
        return new NetworkResult(new NetworkResponse2(data));
    }
}
