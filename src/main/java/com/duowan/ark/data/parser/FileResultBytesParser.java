/*
 * Converts between a FileResult and its raw bytes. Both directions go through a Cache.ByteResponse
 * stored as the result's mRsp.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.FileResult;
import com.duowan.ark.http.Cache;
import com.dallevex.mtp.data.exception.ParseException;

public class FileResultBytesParser extends Parser<FileResult, byte[]> {
    @Override
    public byte[] decode(FileResult fileResult) throws ParseException {
        // The cast throws ClassCastException if mRsp holds any other kind of response.
        return ((Cache.ByteResponse)fileResult.mRsp).bytes;
    }

    @Override
    public FileResult encode(byte[] bytes) throws ParseException {
        Cache.ByteResponse byteResponse = new Cache.ByteResponse();
        byteResponse.bytes = bytes;
        return new FileResult(byteResponse);
    }
}
