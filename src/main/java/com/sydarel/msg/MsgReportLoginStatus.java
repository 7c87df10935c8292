/*
 * Request message holding a new ReqReportLoginStatus payload, with a static message id and no URL.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqReportLoginStatus;

/**
 * 上报客户端登陆态
 */
public class MsgReportLoginStatus extends MsgBase<ReqReportLoginStatus> {
    public static long mMsgId = 0x900000B;

    public MsgReportLoginStatus() {
        super();
        mMsgData = new ReqReportLoginStatus();
    }

}
