/*
 * Request message holding a new ReqGetAnonyUid payload, with a static message id and an empty URL
 * path.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetAnonyUid;

/**
 * 根据unionId和appId获取匿名ID
 */
public class MsgGetLocalAnonyUid extends MsgBase<ReqGetAnonyUid> {
    public static long mMsgId = 0xB000028;
    public static String mUrl = "";


    public MsgGetLocalAnonyUid() {
        super();
        mMsgData = new ReqGetAnonyUid();
    }
}
