package com.dallevex.mtp.data.transporter.param;

/**
 * 传输结果，mRsp 为返回的数据
 */
public abstract class Result<Rsp> {

    public final Rsp mRsp;

    public Result(Rsp rsp) {
        this.mRsp = rsp;
    }
}
