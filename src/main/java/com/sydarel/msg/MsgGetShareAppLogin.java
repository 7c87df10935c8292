/*
 * Request message holding a new ReqGetShareAppLogin payload; it shares that payload type with
 * MsgGetAppLoginDataCookies and differs only in mMsgId.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetShareAppLogin;

/**
 * 获取家族登陆态
 */
public class MsgGetShareAppLogin extends MsgBase<ReqGetShareAppLogin> {
    public static long mMsgId = 0xB000023;
    public static String mUrl = "";

    public MsgGetShareAppLogin() {
        super();
        mMsgData = new ReqGetShareAppLogin();
    }

}
