/*
 * Request message holding a new ReqGetUnionId payload, with a message id and an empty path.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetUnionId;

/**
 * 获取一账通登陆态
 */
public class MsgGetUnionId extends MsgBase<ReqGetUnionId> {
    public static long mMsgId = 0xB000022;
    public static String mUrl = "";

    public MsgGetUnionId() {
        super();
        mMsgData = new ReqGetUnionId();
    }

}
