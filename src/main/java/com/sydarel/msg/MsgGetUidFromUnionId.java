/*
 * Request message holding a new ReqGetUidFromUnionId payload, with a static message id and an
 * empty URL path.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetUidFromUnionId;

/**
 * 根据unionId获取uid
 */
public class MsgGetUidFromUnionId extends MsgBase<ReqGetUidFromUnionId> {
    public static long mMsgId = 0xB000027;
    public static String mUrl = "";


    public MsgGetUidFromUnionId() {
        super();
        mMsgData = new ReqGetUidFromUnionId();
    }
}
