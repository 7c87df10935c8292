/*
 * Defines the SMS verification-code request: mMsgData starts as an empty ReqLoginPhoneSms, and
 * both addresses depend on state held by the shared singletons at call time.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqLoginPhoneSms;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

/**
 * 发送手机短信验证码
 */
public class MsgLoginPhoneSms extends MsgBase<ReqLoginPhoneSms> {
    public static long mMsgId = 0x1005;
    public static String mUrl = "/open/sms/login";

    public MsgLoginPhoneSms() {
        super();
        mMsgData = new ReqLoginPhoneSms();
    }

    public static String getCgi() {
        // Yields a path shaped like "/" + servant name + "/hyMobileSendSms".
        return "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hyMobileSendSms";
    }

    public static String getUrl() {
        // The developer flag decides between the two login hosts before "/open/sms/login" is
        // added.
        return (HuyaAuth.getInstance().isDeveloper() ? HuyaUrlUtil.getLgnUrlDev() : HuyaUrlUtil.getLgnUrl()) + mUrl;
    }
}
