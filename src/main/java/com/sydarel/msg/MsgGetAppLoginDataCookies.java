/*
 * Request message holding a new ReqGetShareAppLogin payload, with a static message id and an empty
 * URL path.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetShareAppLogin;

/**
 * 获取家族登陆态
 */
public class MsgGetAppLoginDataCookies extends MsgBase<ReqGetShareAppLogin> {
    public static long mMsgId = 0xB000024;
    public static String mUrl = "";

    public MsgGetAppLoginDataCookies() {
        super();
        mMsgData = new ReqGetShareAppLogin();
    }

}
