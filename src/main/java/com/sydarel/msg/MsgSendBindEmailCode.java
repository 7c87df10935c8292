/*
 * Message that asks for an email-binding code: it carries a ReqSendBindEmailCode payload, and
 * getUrl picks the registration host by developer flag before appending mUrl.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqSendBindEmailCode;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

public class MsgSendBindEmailCode extends MsgBase<ReqSendBindEmailCode> {

    public static long mMsgId = 4199L;

    /**
     * Shared mutable path, read by getUrl on each call.
     */
    public static String mUrl = "/open/code/bindLoginEmail";

    public MsgSendBindEmailCode() {
        this.mMsgData = new ReqSendBindEmailCode();
    }

    public static String getCgi() {

        // Built from the stored servant name on each call, so a changed name takes effect
        // immediately.
        String api = "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hwBindEmailSendCode";
        return api;
    }

    public static String getUrl() {

        String host;
        // Email binding goes through the registration host, not the login host.
        if (HuyaAuth.getInstance().isDeveloper()) {
            host = HuyaUrlUtil.getRegUrlDev();
        } else {
            host = HuyaUrlUtil.getRegUrl();
        }
        String url = host + mUrl;
        return url;
    }
}
