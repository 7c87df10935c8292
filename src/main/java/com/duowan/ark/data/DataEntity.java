package com.duowan.ark.data;

import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ValidationException;

/**
 * 一次数据读写：请求参数，以及传输结果与业务数据之间的转换和校验
 */
public abstract class DataEntity<Param extends Params, RESULT extends Result<?>, Rsp> {

    private Parser<RESULT, Rsp> mResponseParser;

    public abstract Param getRequestParams();

    public abstract Parser<RESULT, Rsp> initResponseParser();

    public Parser<RESULT, Rsp> getResponseParser() {
        if (mResponseParser == null) {
            mResponseParser = initResponseParser();
        }
        return mResponseParser;
    }

    public Rsp decodeResponse(RESULT result) throws ParseException {
        return getResponseParser().decode(result);
    }

    public RESULT encodeResponse(Rsp rsp) throws ParseException {
        return getResponseParser().encode(rsp);
    }

    /**
     * 默认不校验
     */
    public void validateResponse(Rsp rsp) throws ValidationException {
    }
}
