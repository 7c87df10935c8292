/*
 * Holds a second cancel-login message, id 0x1023, with the same payload type, path and servant
 * call as its neighbour; its constructor fills mMsgData with an empty ReqCancleQrLogin.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqCancleQrLogin;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

/**
 * 取消登陆
 */
public class MsgCancleQrLogin extends MsgBase<ReqCancleQrLogin> {
    public static long mMsgId = 0x1023;
    public static String mUrl = "/open/hy/cancelLogin";

    public MsgCancleQrLogin() {
        super();
        mMsgData = new ReqCancleQrLogin();
    }

    public static String getCgi() {
        // The servant name is read on each call, so it changes if the saved account data changes.
        return "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hycancleScanQr";
    }

    public static String getUrl() {
        return (HuyaAuth.getInstance().isDeveloper() ? HuyaUrlUtil.getLgnUrlDev() : HuyaUrlUtil.getLgnUrl()) + mUrl;
    }
}
