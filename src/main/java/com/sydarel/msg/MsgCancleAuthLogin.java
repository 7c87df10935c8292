/*
 * Builds a cancel-login request: the constructor fills the inherited mMsgData with an empty
 * ReqCancleQrLogin, and the static getters compose addresses at call time from the saved servant
 * name and the HuyaAuth developer flag.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqCancleQrLogin;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

/**
 * 取消登陆
 */

public class MsgCancleAuthLogin extends MsgBase<ReqCancleQrLogin> {
    public static long mMsgId = 0x1025;
    public static String mUrl = "/open/hy/cancelLogin";

    public MsgCancleAuthLogin() {
        super();
        mMsgData = new ReqCancleQrLogin();
    }

    public static String getCgi() {
        return "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hycancleScanQr";
    }

    public static String getUrl() {
        // Developer mode changes only the login host, so the URL becomes the dev or normal login
        // host followed by the fixed cancel path.
        return (HuyaAuth.getInstance().isDeveloper() ? HuyaUrlUtil.getLgnUrlDev() : HuyaUrlUtil.getLgnUrl()) + mUrl;
    }
}
