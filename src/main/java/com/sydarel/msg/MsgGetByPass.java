/*
 * Defines the bypass request; the constructor sets mMsgData to an empty ReqGetByPass, and its URL
 * and servant-based call path are built fresh whenever requested.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqGetByPass;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

public class MsgGetByPass extends MsgBase<ReqGetByPass> {
    public static long mMsgId = 0x1030;
    public static String mUrl = "/open/hy/bypass/getBypass";

    public MsgGetByPass() {
        super();
        mMsgData = new ReqGetByPass();
    }

    public static String getCgi() {
        return "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hygetBypass";
    }

    public static String getUrl() {
        // This picks the API host pair, not the login hosts, then appends the bypass path.
        return (HuyaAuth.getInstance().isDeveloper() ? HuyaUrlUtil.getApiUrlDev() : HuyaUrlUtil.getApiUrl()) + mUrl;
    }
}
